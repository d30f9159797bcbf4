/*
 * Response handler for JYTradeActivity requests whose behaviour depends on mode. Each error
 * callback dismisses the loading dialog and shows an error, then calls onLoad when mode is 2.
 * Server errors skip the superclass and show the packet tag in a dialog whose button goes through
 * ErrorDialogClickListener. Successful replies are cast per mode; mode 0 hands the data to
 * onQueryResult.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.protocol.packet.QuoteRecord;
import com.fennovik.common.protocol.packet.BoPayload;

// Handles trade responses; mode 0 is a query, 1 an order, 2 a risk confirmation.
final class TradeResponseHandler extends
		ErrorDialogHandler {

	public TradeResponseHandler(JYTradeActivity activity,
			Activity activity1, int i) {
		super(activity1);
		tradeActivity = activity;
		mode = i;
	}

	@Override
	protected final void onConnError(PacketRequest PacketRequest) {
		JYTradeActivity jytradeactivity = tradeActivity;
		JYTradeActivity.dismissLoadingDialog();
		super.onConnError(PacketRequest);
		if (mode == 2)
			tradeActivity.onLoad();
	}

	@Override
	protected final void onNetError(PacketRequest PacketRequest) {
		JYTradeActivity jytradeactivity = tradeActivity;
		JYTradeActivity.dismissLoadingDialog();
		super.onNetError(PacketRequest);
		if (mode == 2)
			tradeActivity.onLoad();
	}

	@Override
	protected final void onParseError(PacketRequest PacketRequest) {
		JYTradeActivity jytradeactivity = tradeActivity;
		JYTradeActivity.dismissLoadingDialog();
		super.onParseError(PacketRequest);
		if (mode == 2)
			tradeActivity.onLoad();
	}

	@Override
	protected final void onSentTimeout(PacketRequest PacketRequest) {
		JYTradeActivity jytradeactivity = tradeActivity;
		JYTradeActivity.dismissLoadingDialog();
		super.onSentTimeout(PacketRequest);
		if (mode == 2)
			tradeActivity.onLoad();
	}

	@Override
	protected final void onServerError(PacketRequest PacketRequest) {
		JYTradeActivity jytradeactivity = tradeActivity;
		JYTradeActivity.dismissLoadingDialog();
		// handleServerError runs before the dialog appears, and the dialog text is
		// PacketRequest.getPacketTag() rather than anything parsed from a reply.
		JYTradeActivity.handleServerError(tradeActivity);
		DialogUtils.showSimpleDialog(dialogActivity, "错误提示",
				PacketRequest.getPacketTag(), "确认", null,
				new ErrorDialogClickListener(this), null);
		if (mode == 2)
			tradeActivity.onLoad();
	}

	@Override
	protected final void onSuccess(PacketRequest packetrequest,
			ResponseData ResponseData) {
		// Modes other than 0, 1 and 2 ignore the reply.
		if (mode == 0) {
			JYTradeActivity.beforeQueryResult(tradeActivity);
			tradeActivity.onQueryResult(ResponseData);
		} else if (mode == 1) {
			// In mode 1 the expected type follows the activity's current price mode: market price
			// casts to QuoteRecord and shows resultMessage, otherwise the reply must be a
			// BoPayload and its comments are shown.
			if (tradeActivity.isMarketPrice()) {
				QuoteRecord ResponseData1 = (QuoteRecord) ResponseData;
				JYTradeActivity jytradeactivity = tradeActivity;
				JYTradeActivity.dismissLoadingDialog();
				DialogUtils.showSimpleDialog(tradeActivity, "温馨提示",
						ResponseData1.resultMessage, "确定", null, null, null);
			} else {
				BoPayload ResponseData2 = (BoPayload) ResponseData;
				JYTradeActivity jytradeactivity1 = tradeActivity;
				JYTradeActivity.dismissLoadingDialog();
				DialogUtils.showSimpleDialog(tradeActivity, "温馨提示",
						ResponseData2.comments, "确定", null, null, null);
			}
			// After either dialog the price type spinner returns to position 0; the true argument
			// asks for the change to be animated.
			tradeActivity.priceTypeSpinner.setSelection(0, true);
		} else if (mode == 2) {
			AccountQueryResult riskResponse = (AccountQueryResult) ResponseData;
			JYTradeActivity jytradeactivity2 = tradeActivity;
			JYTradeActivity.dismissLoadingDialog();
			DialogUtils.showSimpleDialog(tradeActivity, "温馨提示",
					(riskResponse.field7 > 0 ? riskResponse.field8[0] : ""), "确定", null, null, null);
			tradeActivity.isRiskDialogShowing = false;
		}
	}

	final JYTradeActivity tradeActivity;
	/**
	 * mode is public and not final, so it can change after construction, and every callback reads
	 * its current value.
	 */
	public int mode;
}
