/*
 * Response handler for JYTradeActivityNew requests, built on ErrorDialogHandler, that routes each
 * successful reply by its runtime type. A BasicRequest fills ccAdapter and a RequestInfo feeds
 * minuteView. A StockSummaryResponse updates quote levels, price, unit label, industry and board
 * text and priceStep, and a BoPayload shows its comments in a dialog. The loading dialog is
 * dismissed in onComplete and at the end of onSuccess.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.utils.PriceUtils;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.RequestInfo;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.protocol.packet.BasicRequest;
import com.fennovik.common.protocol.packet.StockSummaryResponse;
import custom.android.util.ToastUtil;

final class StockQueryResponseHandler extends
		ErrorDialogHandler {

	public StockQueryResponseHandler(JYTradeActivityNew activity1,
			Activity activity) {
		super(activity);
		tradeActivity = activity1;
	}

	@Override
	protected final void onComplete(int i, PacketRequest PacketRequest) {
		// The superclass completion handling runs before the loading dialog is dismissed.
		super.onComplete(i, PacketRequest);
		JYTradeActivityNew jytradeactivitynew = tradeActivity;
		JYTradeActivityNew.dismissLoadingDialog();
	}

	@Override
	protected final void onSuccess(PacketRequest PacketRequest,
			ResponseData ResponseData) {
		// quoteData is replaced before the emptiness check, so even an empty reply becomes what
		// StockItemClickListener indexes.
		if (ResponseData instanceof BasicRequest) {
			tradeActivity.quoteData = (BasicRequest) ResponseData;
			// With mainCount 0 a toast is shown and the adapter keeps its old rows; the return
			// also skips the dismissLoadingDialog call at the end of this method.
			if (tradeActivity.quoteData.mainCount == 0) {
				ToastUtil.showToast(dialogActivity, ResourceHelper
						.getString(R.string.not_got_stock_list));
				return;
			}
			tradeActivity.ccAdapter.setData(tradeActivity.quoteData);
			tradeActivity.ccAdapter.notifyDataSetChanged();
		} else if (ResponseData instanceof RequestInfo) {
			RequestInfo requestinfo = (RequestInfo) ResponseData;
			// The minute data is bound using the activity's current marketKey.
			tradeActivity.minuteView.setData(requestinfo,
					tradeActivity.marketKey);
			JYTradeActivityNew.dismissLoadingDialog();
		} else if (ResponseData instanceof StockSummaryResponse) {
			StockSummaryResponse stocksummaryresponse = (StockSummaryResponse) ResponseData;
			tradeActivity.updateQuoteLevels(stocksummaryresponse);
			JYTradeActivityNew.fillPriceFromQuote(tradeActivity,
					stocksummaryresponse);
			// The label is the stock name or the market code, chosen by useStockName, plus a
			// suffix chosen by marketKey: "手" for 5, "张" for 6 and "股" for any other value. For
			// example, marketKey 6 with useStockName false and market code "A1" gives "A1张".
			if (tradeActivity.marketKey == 5) {
				String s = (new StringBuilder())
						.append(tradeActivity.useStockName ? stocksummaryresponse.stockName
								: stocksummaryresponse.marketCode)
						.append("手").toString();
				tradeActivity.unitLabel.setText(s);
			} else if (tradeActivity.marketKey == 6) {
				String s1 = (new StringBuilder())
						.append(tradeActivity.useStockName ? stocksummaryresponse.stockName
								: stocksummaryresponse.marketCode)
						.append("张").toString();
				tradeActivity.unitLabel.setText(s1);
			} else {
				String s2 = (new StringBuilder())
						.append(tradeActivity.useStockName ? stocksummaryresponse.stockName
								: stocksummaryresponse.marketCode)
						.append("股").toString();
				tradeActivity.unitLabel.setText(s2);
			}
			tradeActivity.industryText.setText(stocksummaryresponse.industry);
			tradeActivity.boardText.setText(stocksummaryresponse.remark);
			// recordCount becomes the decimal string of its int value (100 gives "100"), and
			// PriceUtils.parseNumber turns that text into priceStep.
			tradeActivity.priceStep = PriceUtils.parseNumber((new StringBuilder())
					.append((int) stocksummaryresponse.recordCount).toString());
		} else if (ResponseData instanceof BoPayload) {
			// Reply types not matched here change nothing but the dialog dismissal below.
			BoPayload orderresponse = (BoPayload) ResponseData;
			DialogUtils.showSimpleDialog(tradeActivity, "温馨提示",
					orderresponse.comments, "确定", null, null, null);
		}
		JYTradeActivityNew jytradeactivitynew1 = tradeActivity;
		JYTradeActivityNew.dismissLoadingDialog();
	}

	final JYTradeActivityNew tradeActivity;
}
