/*
 * Handles the symbol-list response for the home menu. The packet is passed to
 * BanKuaiUtils.fillBanKuai, and the info is then read from the BanKuaiManager singleton. That info
 * is shown on the activity, or a toast from a string resource appears when it is empty. Send
 * timeouts are swallowed here rather than passed to ErrorDialogHandler, while other failures keep
 * its inherited handling.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.view.bankuai.BanKuaiInfo;
import com.fennovik.android.phone.view.bankuai.BanKuaiManager;
import com.fennovik.android.phone.view.bankuai.BanKuaiUtils;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.SymbolListPacket;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

/**
 * 主菜单的请求回调
 */
public final class HomeRequestCallback extends
		ErrorDialogHandler {
	final HomeActivity homeActivity;

	/**
	 * 主菜单的请求回调
	 * @param activity 菜单界面
	 */
	public HomeRequestCallback(HomeActivity activity,
			Activity dialogActivity) {
		super(dialogActivity);
		this.homeActivity = activity;
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		// The cast assumes the request behind this callback returns a SymbolListPacket.
		SymbolListPacket smbListPacket = (SymbolListPacket) response;
		BanKuaiUtils.fillBanKuai(smbListPacket);
		
		// Reads the result from the singleton, not from the packet, so it depends on fillBanKuai
		// having just updated it.
		BanKuaiInfo info = BanKuaiManager.getInstance().getInfo();
		if(info.isEmpty()) {
			ToastUtil.show(homeActivity.getActivityContext(),ResourceHelper.getString(2131296347));
		} else {
			homeActivity.showBanKuai(info);
		}
	}
	
	@Override
	protected final void onSentTimeout(PacketRequest request) {
		// 超时时不做处理
	}
}
