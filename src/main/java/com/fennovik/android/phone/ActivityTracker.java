/*
 * Keeps one shared list of open screens so they can all be finished together. register prunes
 * entries that are already finishing before it adds a new one. clearAll finishes and forgets every
 * entry, while clearStack, clearHistory and reset only forget them. release swaps in a new empty
 * tracker, so a reference taken from getInstance before that call keeps the old list.
 */
package com.fennovik.android.phone;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.phone.ActivityHost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录已打开的界面，退出时关闭全部界面。
 */
public final class ActivityTracker {

	private static ActivityTracker instance = new ActivityTracker();

	private final List<ActivityHost> hosts = new ArrayList<ActivityHost>();

	private ActivityTracker() {
	}

	public static ActivityTracker getInstance() {
		return instance;
	}

	/** 记录界面，同一界面只记一次 */
	public final void register(ActivityHost host) {
		// Screens that are already finishing are removed first, so the list does not keep dead
		// entries.
		for (Iterator<ActivityHost> it = hosts.iterator(); it.hasNext();) {
			if (it.next().getActivity().isFinishing()) {
				it.remove();
			}
		}
		// A null host is ignored, and a host already listed (by equals) is not added twice.
		if (host != null && !hosts.contains(host)) {
			hosts.add(host);
		}
	}

	/** 交易登录成功，重新计算超时 */
	public final void notifyLogin() {
		TradeTimeoutConfig.markActivity();
		SessionManager.getInstance().startTimer();
	}

	/** 关闭全部已记录的界面 */
	public static void clearAll() {
		for (ActivityHost host : instance.hosts) {
			host.getActivity().finish();
		}
		instance.hosts.clear();
	}

	public static void clearStack() {
		instance.hosts.clear();
	}

	public static void clearHistory() {
		instance.hosts.clear();
	}

	public static void reset() {
		instance.hosts.clear();
	}

	public static void release() {
		instance = new ActivityTracker();
	}
}
