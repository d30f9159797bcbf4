/*
 * Handles the reply to a news list request for MyCustomActivity, writing into its newsList and
 * list adapter. On success the reply replaces the list contents and the adapter is rebound. Each
 * failure callback dismisses the loading dialog, invalidates the adapter and then passes the
 * request to the ErrorDialogHandler base. All state lives on the activity passed to the
 * constructor.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.viewadapter.JinCaiRenShengEditableListAdapter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.NewsArticlePacket;

import custom.android.util.ToastUtil;

final class ActivityListCallback extends ErrorDialogHandler {
	final MyCustomActivity activity;

	@Override
	protected final void onServerError(PacketRequest packetRequest) {
		MyCustomActivity.dismissLoadingDialog();
		this.activity.listAdapter.notifyDataSetInvalidated();
		super.onServerError(packetRequest);
	}

	@Override
	protected final void onSuccess(
			PacketRequest packetRequst,
			ResponseData data) {
		// The packet is kept on the activity, and its count decides how many entries of items are
		// copied, so items must hold at least count entries.
		this.activity.newsPacket = (NewsArticlePacket) data;
		short s = this.activity.newsPacket.count;
		// A positive count replaces the list and resets the adapter's checked map. A negative
		// count also clears the list here, but it copies nothing and shows no toast.
		if (s != 0) {
			this.activity.newsList.clear();
			for (int i = 0; i < s; i++) {
				this.activity.newsList.add(this.activity.newsPacket.items[i]);
			}
			JinCaiRenShengEditableListAdapter.resetChecked(JinCaiRenShengEditableListAdapter.getCheckedMap());
		}

		// An empty reply clears the list and shows a toast saying there is no matching
		// information.
		if (s == 0) {
			this.activity.newsList.clear();
			if (s == 0) {
				this.activity.newsList.clear();
				ToastUtil.show(this.activity, "沒有相关的信息...");
			}
		}

		this.activity.listAdapter.setItems(this.activity.newsList);
		this.activity.listAdapter.notifyDataSetInvalidated();
		MyCustomActivity.dismissLoadingDialog();

	}

	@Override
	protected final void onParseError(PacketRequest packetRequest) {
		MyCustomActivity.dismissLoadingDialog();
		this.activity.listAdapter.notifyDataSetInvalidated();
		super.onParseError(packetRequest);
	}

	@Override
	protected final void onConnError(PacketRequest packetRequest) {
		MyCustomActivity.dismissLoadingDialog();
		this.activity.listAdapter.notifyDataSetInvalidated();
		super.onConnError(packetRequest);
	}

	@Override
	protected final void onNetError(PacketRequest packetRequest) {
		MyCustomActivity.dismissLoadingDialog();
		this.activity.listAdapter.notifyDataSetInvalidated();
		super.onNetError(packetRequest);
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetRequest) {
		MyCustomActivity.dismissLoadingDialog();
		this.activity.listAdapter.notifyDataSetInvalidated();
		super.onSentTimeout(packetRequest);
	}

	public ActivityListCallback(MyCustomActivity activity,
			Activity outerActivity) {
		super(outerActivity);
		this.activity = activity;

	}
}
