/*
 * Copies the stock picked in the picker into JY_TurnBackToSale_Activity once the picker dialog
 * closes. The spinner's selected position is read once and used as the row index for every
 * StockTableResponse getter. Code and name fields are set first, then the code input label, the
 * amounts, the quote rows and the market selection, and the loading dialog is dismissed last.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Spinner;

import com.fennovik.common.protocol.packet.StockTableResponse;

/**
 * JY_TurnBackToSale_Activity 下拉框选择确认处理
 */
final class TurnBackSpinnerDismissListener implements DialogInterface.OnDismissListener {
	final JY_TurnBackToSale_Activity activity;
	final Spinner spinner;
	final StockTableResponse dataSource;

	TurnBackSpinnerDismissListener(JY_TurnBackToSale_Activity activity, Spinner spinner, StockTableResponse dataSource) {
		this.activity = activity;
		this.spinner = spinner;
		this.dataSource = dataSource;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		int position = spinner.getSelectedItemPosition();

		activity.stockName = dataSource.getSubtitleAt(position);
		// stockCode must be non-null here, since its length sets where the colored span below
		// ends.
		activity.stockCode = dataSource.getTitleAt(position);

		SpannableString spannedLabel = new SpannableString(activity.stockCode
				+ "\t" + activity.stockName);
		// Only the code prefix, characters 0 to stockCode.length(), is drawn in opaque red (-65536
		// is ARGB 0xFFFF0000); the tab and the name keep the default color.
		spannedLabel.setSpan(new ForegroundColorSpan(-65536), 0,
				activity.stockCode.length(), 33);
		activity.codeInput.setText(spannedLabel);

		activity.showAmounts(
				dataSource.getNameAt(position), dataSource.getRemarkAt(position),
				dataSource.getCodeAt(position));

		activity.status = dataSource.getLevelAt(position);
		// unitText and the statusName passed to showQuotes both come from getStatusNameAt for the
		// same row.
		activity.unitText = dataSource.getStatusNameAt(position);

		String lotSize = "" + dataSource.getLotSizeAt(position);
		String tradeFlag = "" + dataSource.getTradeFlagAt(position);
		String[] bidPrices = dataSource.getBidPrices(position);
		String[] bidVolumes = dataSource.getBidVolumes(position);
		int[] levels = dataSource.getDecodedLevels(position);
		String openPrice = dataSource.getOpenPriceAt(position);
		String statusName = dataSource.getStatusNameAt(position);
		dataSource.getTagAt(position);
		activity.showQuotes(bidPrices, bidVolumes, levels, openPrice, statusName);

		// The type code is cast to int before being turned into a string, so any fractional part
		// is dropped.
		activity.selectMarket(
				"" + (int) dataSource.getTypeCodeAt(position));

		JY_TurnBackToSale_Activity.dismissLoadingDialog();
	}
}
