/*
 * Background response listener that stores each downloaded code table and chains the next
 * download. onSuccess saves the CodeTableResponse through KeyboardElfSync and then checks its
 * statusCode: 3 triggers a request for 32 under "keyboardelf_HK", 32 triggers a request for 31
 * under "keyboardelf_QH", and any other status ends the chain. Follow-up downloads report to the
 * activity's quoteCallback.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.keyboard.KeyboardElfSync;
import com.fennovik.common.android.base.dispatch.BackgroundResponseListener;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.CodeTableResponse;
import com.fennovik.common.protocol.net.PacketRequest;

final class KeyboardElfCallback extends BackgroundResponseListener {

	private KeyboardElfCallback(JYTradeActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The byte argument is unused and only selects this package-visible constructor.
	 */
	KeyboardElfCallback(JYTradeActivity activity, byte b) {
		this(activity);
	}

	// Saves the received code table, then requests the next market's table in turn.
	@Override
	protected final void onSuccess(PacketRequest PacketRequest,
			ResponseData ResponseData) {
		CodeTableResponse codeTableResponse = (CodeTableResponse) ResponseData;
		KeyboardElfSync.saveKeyboardData(activity, codeTableResponse);
		if (codeTableResponse.statusCode == 3)
			KeyboardElfSync.downloadKeyboardData(32, activity.quoteCallback,
					"keyboardelf_HK");
		else if (codeTableResponse.statusCode == 32)
			KeyboardElfSync.downloadKeyboardData(31, activity.quoteCallback,
					"keyboardelf_QH");
	}

	final JYTradeActivity activity;
}
