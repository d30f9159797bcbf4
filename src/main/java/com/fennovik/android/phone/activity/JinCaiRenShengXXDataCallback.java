/*
 * Handles the article response for JinCaiRenShengXXActivity, whose adapter already exists and is
 * refreshed in place rather than replaced. Every outcome first dismisses the loading dialog.
 * Non-server failures then go to ErrorDialogHandler. Server errors are reported here as in the
 * request callback: by toast, or by message dialog when the stored title is 增值服务.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.widget.Toast;

import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.NewsArticlePacket;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class JinCaiRenShengXXDataCallback extends ErrorDialogHandler {
	final JinCaiRenShengXXActivity activity;

	public JinCaiRenShengXXDataCallback(JinCaiRenShengXXActivity activity,
			Activity dialogActivity) {
		super(dialogActivity);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packet) {
		this.activity.dismissLoadingDialog();
		if (dialogActivity == null) {
			Toast.makeText(AppContext.getContext(), packet.getPacketTag(),
					Toast.LENGTH_SHORT).show();
		} else {
			if (ExtraBundle.getString("JCRS_TEMPE_TITLE").equals("增值服务")) {
				this.activity.showMessageDialog("温馨提醒",
						packet.getPacketTag());
			} else {
				// 如果设置了Activity，就直接使用其上下文
				ToastUtil.showToast(dialogActivity, packet.getPacketTag());
			}
		}
	}

	@Override
	protected final void onSuccess(PacketRequest packet, ResponseData response) {
		// The packet is kept in pendingRequest so JinCaiRenShengXXItemClickListener can look up
		// links by row position.
		this.activity.pendingRequest = (NewsArticlePacket) response;
		int Amount = this.activity.pendingRequest.count;
		String headerText = this.activity.pendingRequest.text;
		// There are three cases. If count is above 0, that many titles are appended. If count is 0
		// and text is empty, a no-information toast appears and nothing is added. If count is 0
		// and text is present, the text becomes the single new row.
		if (Amount != 0) {
			for (int i = 0; i < Amount; ++i) {
				this.activity.items
						.add(this.activity.pendingRequest.titles[i]);
			}
		} else if (TextUtils2.isEmpty(headerText)) {
			ToastUtil.showToast(this.activity, "没有相关信息...");
		} else {
			this.activity.items.add(headerText);
		}
		// When count is 0, the text, possibly empty, is also set as the adapter's header.
		if (Amount == 0) {
			this.activity.adapter.setHeaderText(headerText);
		}
		// items is appended to rather than replaced, so rows from earlier responses stay ahead of
		// the new ones.
		this.activity.adapter.setItems(this.activity.items);
		this.activity.adapter.notifyDataSetInvalidated();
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
