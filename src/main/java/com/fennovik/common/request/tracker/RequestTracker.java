/*
 * Keeps one shared list of Request objects: track appends, and remove deletes the first entry that
 * is the very same object. Both methods lock on the single instance. Tracking a request twice
 * leaves two entries, and each remove takes out only one.
 */
package com.fennovik.common.request.tracker;

import com.fennovik.common.request.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 已发出、尚未交给接收器的请求
 */
public final class RequestTracker {
	private static final RequestTracker instance = new RequestTracker();

	private final List<Request> requests = new ArrayList<Request>();

	private RequestTracker() {
	}

	public static RequestTracker getInstance() {
		return instance;
	}

	public synchronized void track(Request request) {
		requests.add(request);
	}

	public synchronized void remove(Request request) {
		// equals compares URLs only, so remove by identity
		for (int i = 0; i < requests.size(); i++) {
			if (requests.get(i) == request) {
				requests.remove(i);
				return;
			}
		}
	}
}
