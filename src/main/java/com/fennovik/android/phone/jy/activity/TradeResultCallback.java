package com.fennovik.android.phone.jy.activity;

import com.fennovik.common.android.base.dispatch.BackgroundResponseListener;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.packet.CodeTableResponse;

/**
 * Result callback for the trade page.
 * Stores the received keyboard data, then requests the HK or QH keyboard data.
 */
final class TradeResultCallback extends BackgroundResponseListener {

    private final JY_RZRQ_TradeActivity activity;

    private TradeResultCallback(JY_RZRQ_TradeActivity activity) {
        this.activity = activity;
    }

    // Constructor used by the activity; the extra parameter is ignored.
    TradeResultCallback(JY_RZRQ_TradeActivity activity, byte b) {
        this(activity);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData response) {
        // The cast throws ClassCastException if any other response type reaches this handler.
        CodeTableResponse resp = (CodeTableResponse) response;
        com.fennovik.android.phone.keyboard.KeyboardElfSync.saveKeyboardData(activity, resp);
        // The data is saved before the next download starts. Status 3 requests type 32 under
        // "keyboardelf_HK". Status 32 requests type 31 under "keyboardelf_QH". Any other status
        // ends the chain.
        if (resp.statusCode == 3) {
            com.fennovik.android.phone.keyboard.KeyboardElfSync.downloadKeyboardData(32, activity.quoteCallback, "keyboardelf_HK");
        } else if (resp.statusCode == 32) {
            com.fennovik.android.phone.keyboard.KeyboardElfSync.downloadKeyboardData(31, activity.quoteCallback, "keyboardelf_QH");
        }
    }
}
