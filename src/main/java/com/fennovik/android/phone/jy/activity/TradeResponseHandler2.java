/*
 * Handles a code-table reply in the background: passes it to KeyboardElfSync.saveKeyboardData,
 * then may start another download depending on the reply's statusCode.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.keyboard.KeyboardElfSync;
import com.fennovik.common.android.base.dispatch.BackgroundResponseListener;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.packet.CodeTableResponse;

final class TradeResponseHandler2 extends BackgroundResponseListener {

	final JY_TurnBackToSale_Activity activity;
	
	private TradeResponseHandler2(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}

	TradeResponseHandler2(JY_TurnBackToSale_Activity activity,
			byte unused) {
		this(activity);
	}

	@Override
	protected final void onSuccess(PacketRequest request,
			ResponseData response) {
		CodeTableResponse codeTableResponse = (CodeTableResponse) response;
        KeyboardElfSync.saveKeyboardData(this.activity, codeTableResponse);
        // Status 3 starts download 32 under "keyboardelf_HK" and status 32 starts download 31
        // under "keyboardelf_QH"; any other status ends the chain. Both requests report to
        // priceWatcher.
        if (codeTableResponse.statusCode == 3)
          KeyboardElfSync.downloadKeyboardData(32, this.activity.priceWatcher, "keyboardelf_HK");
        else if (codeTableResponse.statusCode == 32)
          KeyboardElfSync.downloadKeyboardData(31, this.activity.priceWatcher, "keyboardelf_QH");
	}
}
