/*
 * Reply handler for the stock lookup of JY_BJHG_MRActivity. On success it shows the stock name
 * from the StockSummaryResponse in quantityEdit. On each error kind it dismisses the loading
 * dialog and then defers to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.StockSummaryResponse;
import com.fennovik.common.protocol.net.PacketRequest;

final class MrTextCallback extends ErrorDialogHandler {
	
    public MrTextCallback(JY_BJHG_MRActivity activity, Activity activity1) {
        super(activity1);
        mrActivity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest packetrequest) {
    	// The dialog is dismissed before the base handler runs, so it is gone whatever the base
    	// class shows.
    	JY_BJHG_MRActivity.dismissLoadingDialog();
        super.onServerError(packetrequest);
    }

    @Override
    protected final void onSuccess(PacketRequest packetrequest, ResponseData responsedata) {
        StockSummaryResponse payload = (StockSummaryResponse) responsedata;
        // The stock name replaces whatever quantityEdit held before.
        mrActivity.quantityEdit.setText((payload).getStockName());
        JY_BJHG_MRActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onConnError(PacketRequest packetrequest) {
    	JY_BJHG_MRActivity.dismissLoadingDialog();
        super.onConnError(packetrequest);
    }

    @Override
    protected final void onNetError(PacketRequest packetrequest) {
    	JY_BJHG_MRActivity.dismissLoadingDialog();
        super.onNetError(packetrequest);
    }

    @Override
    protected final void onParseError(PacketRequest packetrequest) {
    	JY_BJHG_MRActivity.dismissLoadingDialog();
        super.onParseError(packetrequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetrequest) {
    	JY_BJHG_MRActivity.dismissLoadingDialog();
        super.onSentTimeout(packetrequest);
    }

    final JY_BJHG_MRActivity mrActivity;

}
