/*
 * Handles server replies for TJYJActivity, covering both the quote request from onResume and the
 * warning request from sendWarningRequest. Every success first closes the loading dialog, then
 * branches on the reply type. A BatchRecord shows a success toast and posts TJYJSuccessRunnable
 * two seconds later. ConditionData is ignored. An AuthRequestInfo fills the activity's quote
 * fields and price views, and checkConditions later validates input against those fields.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.view.ThemeColors;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.number.DecimalMath;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.packet.AuthRequestInfo;
import com.fennovik.common.protocol.records.BatchRecord;
import com.fennovik.common.protocol.records.ConditionData;
import custom.android.util.ToastUtil;

final class TJYJResponseHandler extends ErrorDialogHandler {

	final TJYJActivity activity;

	public TJYJResponseHandler(TJYJActivity activity, Activity activity1) {
		super(activity1);
		this.activity = activity;
	}

	// ----------------------------------------------------------------------------------------//

	@Override
	protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {
		activity.dismissLoadingDialog();

		if (responseData instanceof BatchRecord) {
			BatchRecord batchAdd = (BatchRecord) responseData;
			short size = batchAdd.total;
			ToastUtil.showToast(activity, "添加预警成功");
			// 2秒后执行
			activity.stockNameView.postDelayed(new TJYJSuccessRunnable(this), 2000L);
		} else if (responseData instanceof ConditionData) {
			return;
		} else if (responseData instanceof AuthRequestInfo) {
			// quoteSet and stockInfo are replaced before the empty check, so a reply with no
			// stocks leaves stockIndex at -1 and the views unchanged.
			activity.quoteSet = new Decimal();
			activity.stockInfo = (AuthRequestInfo) responseData;
			activity.stockIndex = activity.stockInfo.stockCount - 1;
			if (activity.stockIndex < 0) {
				return;
			}
			activity.latestPrice = new Decimal(activity.stockInfo.latestPrices[activity.stockIndex]);
			activity.referencePrice = new Decimal(activity.stockInfo.referencePrices[activity.stockIndex]);

			// Adding 1 shifts a comparison result of -1, 0 or 1 to index 0, 1 or 2 of
			// ThemeColors.colors; the latest price, change and change percent all take this one
			// color.
			int latestColor = ThemeColors.colors[DecimalMath.compareDecimals(activity.latestPrice, activity.referencePrice) + 1];
			activity.stockNameView.setText(activity.stockInfo.stockNames[activity.stockIndex]);
			activity.stockCodeView.setText(activity.stockInfo.stockCodes[activity.stockIndex]);
			activity.latestPriceView.setText(activity.latestPrice.toString());
			activity.latestPriceView.setTextColor(latestColor);

			String changePrice = activity.quoteSet.unpack(activity.stockInfo.prices[activity.stockIndex]).toString();

			// A missing change shows as 0.00 rather than ---.
			if (changePrice.equals("---")) {
				changePrice = "0.00";
			}

			activity.priceView.setText(changePrice);
			activity.priceView.setTextColor(latestColor);
			// 涨幅
			String changePercent = activity.quoteSet.unpack(activity.stockInfo.changePercents[activity.stockIndex]).toString();
			if (changePercent.equals("---")) {
				changePercent = "0.00%";
			} else {
				changePercent = changePercent + "%";
			}
			activity.changePercentView.setText(changePercent);
			activity.changePercentView.setTextColor(latestColor);

			// 最高价
			Decimal highPrice = activity.quoteSet.unpack(activity.stockInfo.highPrices[activity.stockIndex]);
			// High and bid prices each get their own color from comparing against the reference
			// price, not the latest price.
			int highColor = ThemeColors.colors[DecimalMath.compareDecimals(highPrice, activity.referencePrice) + 1];
			activity.highPriceView.setText(highPrice.toString());
			activity.highPriceView.setTextColor(highColor);

			// 买入价
			Decimal bidPrice = activity.quoteSet.unpack(activity.stockInfo.bidPrices[activity.stockIndex]);
			int buyColor = ThemeColors.colors[DecimalMath.compareDecimals(bidPrice, activity.referencePrice) + 1];
			activity.bidPriceView.setText(bidPrice.toString());
			activity.bidPriceView.setTextColor(buyColor);
		}
	}
}
