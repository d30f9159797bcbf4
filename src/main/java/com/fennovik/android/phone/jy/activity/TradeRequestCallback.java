/*
 * Handles replies to the order screen's query and order requests. Mode 0 clears row highlights and
 * passes the response to onQueryResult. Mode 1 hides the loading indicator and shows the server's
 * message in a simple dialog. Other mode values do nothing on success, and each error hook hides
 * the loading indicator before leaving the rest to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.protocol.packet.QuoteRecord;
import com.fennovik.common.protocol.net.PacketRequest;

final class TradeRequestCallback extends ErrorDialogHandler {
	final JY_RZRQ_HKHQTradeActivity activity;

	// ------------------------------------------------------------------------
	public int mode;

	// ------------------------------------------------------------------------
	public TradeRequestCallback(JY_RZRQ_HKHQTradeActivity activity, Activity act, int mode) {
		super(act);
		this.activity = activity;
		this.mode = mode;
	}

	// ------------------------------------------------------------------------
	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		if (mode == 0) { // 查询
			activity.clearQuoteRowBackgrounds();
			activity.onQueryResult(response);
		} else if (mode == 1) {// 买入或卖出
			// The reply is cast to BoPayload when isQuantityFromSelection is false and to
			// QuoteRecord when it is true; the flag is read when the reply arrives, not when the
			// request was sent.
			if (!activity.isQuantityFromSelection()) {
				BoPayload bop = (BoPayload) response;
				JY_RZRQ_HKHQTradeActivity.hideLoading();
				DialogUtils.showSimpleDialog(activity, //
						"温馨提示", bop.comments, "确定", null, null, null);

			} else {
				QuoteRecord qr = (QuoteRecord) response;
				JY_RZRQ_HKHQTradeActivity.hideLoading();
				DialogUtils.showSimpleDialog(activity, //
						"温馨提示", qr.getMessage(), "确定", null, null, null);
			}

			// After any order reply the price type spinner returns to its first entry; true
			// requests an animated change.
			activity.priceTypeSpinner.setSelection(0, true);

		}
	} // onSuccess

	// ------------------------------------------------------------------------
	@Override
	protected final void onServerError(PacketRequest request) {
		// Hidden before the base handler runs, matching the other error hooks.
		JY_RZRQ_HKHQTradeActivity.hideLoading();
		super.onServerError(request);
	}

	// ------------------------------------------------------------------------
	@Override
	protected final void onParseError(PacketRequest request) {
		JY_RZRQ_HKHQTradeActivity.hideLoading();
		super.onParseError(request);
	}

	// ------------------------------------------------------------------------
	@Override
	protected final void onConnError(PacketRequest request) {
		JY_RZRQ_HKHQTradeActivity.hideLoading();
		super.onConnError(request);
	}

	// ------------------------------------------------------------------------
	@Override
	protected final void onNetError(PacketRequest request) {
		JY_RZRQ_HKHQTradeActivity.hideLoading();
		super.onNetError(request);
	}

	// ------------------------------------------------------------------------
	@Override
	protected final void onSentTimeout(PacketRequest request) { // 发包超时
		JY_RZRQ_HKHQTradeActivity.hideLoading();
		super.onSentTimeout(request);
	}

} // post Callback
