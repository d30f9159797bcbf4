/*
 * Handles the article-list response for JinCaiRenShengActivity. Every outcome first dismisses the
 * activity's loading dialog, and failure callbacks then defer to ErrorDialogHandler. On success
 * the NewsArticlePacket is kept in pendingRequest and its first count titles are appended to
 * items. A new JinCaiRenShengListAdapter is then built over items and set on listView, together
 * with the activity's itemClickListener.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.viewadapter.JinCaiRenShengListAdapter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.NewsArticlePacket;

final class JinCaiRenShengDataCallback extends ErrorDialogHandler {
	final JinCaiRenShengActivity activity;

	public JinCaiRenShengDataCallback(JinCaiRenShengActivity activity,
			Activity dialogActivity) {
		super(dialogActivity);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packet) {
		activity.dismissLoadingDialog();
		super.onServerError(packet);
	}

	@Override
	protected final void onSuccess(PacketRequest packet, ResponseData response) {
		// pendingRequest is kept because JinCaiRenShengListItemClickListener later reads its
		// titles and links by row position.
		activity.pendingRequest = (NewsArticlePacket) response;
		int Amount = activity.pendingRequest.count;
		// When count is 0 nothing is appended, but the adapter is still rebuilt over whatever
		// items already holds.
		if (Amount != 0) {
			// The loop is bounded by count rather than titles.length, so titles needs at least
			// count entries.
			for (int i = 0; i < Amount; ++i) {
				activity.items
						.add(activity.pendingRequest.titles[i]);
			}
		}
		activity.adapter = new JinCaiRenShengListAdapter(
				activity, activity.items);
		activity.listView.setAdapter(activity.adapter);
		activity.listView
				.setOnItemClickListener(activity.itemClickListener);
		this.activity.dismissLoadingDialog();
	}

	@Override
	protected final void onParseError(PacketRequest packet) {
		this.activity.dismissLoadingDialog();
		super.onParseError(packet);
	}

	@Override
	protected final void onConnError(PacketRequest packet) {

		this.activity.dismissLoadingDialog();
		super.onConnError(packet);
	}

	@Override
	protected final void onNetError(PacketRequest packet) {
		this.activity.dismissLoadingDialog();
		super.onNetError(packet);

	}

	@Override
	protected final void onSentTimeout(PacketRequest packet) {
		this.activity.dismissLoadingDialog();
		super.onSentTimeout(packet);
	}

}
