/*
 * Receives keyboard elf code-table responses in the background and saves each one through
 * KeyboardElfSync. The response's status code then decides whether to chain the next download
 * through the activity's pushListener.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.keyboard.KeyboardElfSync;
import com.fennovik.common.android.base.dispatch.BackgroundResponseListener;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.CodeTableResponse;
import com.fennovik.common.protocol.net.PacketRequest;

final class KeyboardElfCallback2 extends BackgroundResponseListener {
	final JY_RZRQ_HKHQTradeActivity activity;

	// ------------------------------------------------------------------------
	private KeyboardElfCallback2(JY_RZRQ_HKHQTradeActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is unused; it only delegates to the private constructor.
	 */
	KeyboardElfCallback2(JY_RZRQ_HKHQTradeActivity activity, byte marker) {
		this(activity);
	}

	// ------------------------------------------------------------------------
	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		CodeTableResponse ctr = (CodeTableResponse) response;
		KeyboardElfSync.saveKeyboardData(activity, ctr);
		// A status of 3 starts a download with code 32, and a status of 32 starts one with code
		// 31; any other status ends the chain after saving.
		if (ctr.statusCode == 3) { // 下载港股键盘精灵数据
			KeyboardElfSync.downloadKeyboardData(
					32, activity.pushListener, "keyboardelf_HK");
		} else if (ctr.statusCode == 32) { // 下载期货键盘精灵数据
			KeyboardElfSync.downloadKeyboardData(
					31, activity.pushListener, "keyboardelf_QH");
		}
	}

}
