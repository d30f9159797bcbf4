/*
 * Handles the service-list request sent from JinCaiRenShengActivity. Every outcome first dismisses
 * the loading dialog. Success stores the 增值服务 title and the fixed link value zzfw in ExtraBundle,
 * then opens screen code 4007; the response body is never read. Server errors are reported here
 * rather than by the parent: by toast when there is no dialog activity, otherwise by a message
 * dialog or a toast, chosen by the stored title.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.widget.Toast;

import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class JinCaiRenShengRequestCallback extends ErrorDialogHandler {
	final JinCaiRenShengActivity activity;

	public JinCaiRenShengRequestCallback(JinCaiRenShengActivity activity,
			Activity dialogActivity) {
		super(dialogActivity);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packet) {
		this.activity.dismissLoadingDialog();
		// With no dialog activity, the toast uses the application context from AppContext.
		if (dialogActivity == null) {
			Toast.makeText(AppContext.getContext(), packet.getPacketTag(),
					Toast.LENGTH_SHORT).show();
		} else {
			// equals is called on the stored title, so JCRS_TEMPE_TITLE must be non-null. The list
			// listener stores it before calling requestServiceList.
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
		this.activity.dismissLoadingDialog();
		ExtraBundle.putString("JCRS_TEMPE_TITLE", "增值服务");
		ExtraBundle.putString("JCRS_CPZS_FWLJ", "zzfw");
		this.activity.openActivity(4007, null, -1, false);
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
