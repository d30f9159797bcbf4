/*
 * On success, loads the returned SymbolListPacket into the board data through
 * BanKuaiUtils.fillBanKuai, then shows the board dialog from BanKuaiManager's info. Errors are
 * left to ErrorDialogHandler.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.view.bankuai.BanKuaiManager;
import com.fennovik.android.phone.view.bankuai.BanKuaiUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.SymbolListPacket;
import com.fennovik.common.protocol.net.PacketRequest;

public final class HQListRequestCallback extends ErrorDialogHandler {
	final HQListActivity activity;
	
	public HQListRequestCallback(final HQListActivity activity, final Activity requestActivity) {
		super(requestActivity);
		this.activity = activity;
	}
	
	@Override
	protected void onSuccess(PacketRequest request, ResponseData rps) {
		//填充列表
		BanKuaiUtils.fillBanKuai((SymbolListPacket) rps);
		
		// The data is loaded even while the activity is paused, but the dialog opens only when it
		// is not paused.
		if (!activity.paused) {
			//显示列表
			activity.showBoardDialog(BanKuaiManager.getInstance().getInfo());
		}
	}
}
