/*
 * Applies a transfer bank chosen from the dialog. It stores the index, relabels the bank button
 * and account field, and sets hasExtraInput and hasOptionalInput from ConfigReader.
 * YzzClickListener later checks those flags, and YzzVisibilityDialogListener uses them to show or
 * hide the fields.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.ConfigReader;

final class YzzBankSelectListener implements
		android.content.DialogInterface.OnClickListener {
	YzzBankSelectListener(JY_DKHDYH_YZZActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		activity.selectedBankIndex = which;
		activity.bankButton
				.setText("转账银行\t"
						+ ConfigReader.getExchangeFlag(activity.selectedBankIndex));
		activity.hasExtraInput = ConfigReader.isStockFlagO(activity.selectedBankIndex);
		activity.hasOptionalInput = ConfigReader.isStockFlagW(activity.selectedBankIndex);
		// The account label is written with setText on accountEdit, so the label text replaces
		// whatever the field held.
		activity.accountEdit.setText("资金账号\t\t"
				+ ConfigReader.getStockAccountName(activity.selectedBankIndex));
	}
	final JY_DKHDYH_YZZActivity activity ;
}
