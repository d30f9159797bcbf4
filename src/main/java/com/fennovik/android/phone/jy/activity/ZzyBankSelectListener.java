/*
 * Handles the bank picker dialog. The chosen index becomes the activity's bank index, and
 * ConfigReader lookups on that index set the bank label, the account label and the two
 * password-required flags.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.ConfigReader;

final class ZzyBankSelectListener implements DialogInterface.OnClickListener
{
	final JY_DKHDYH_ZZYActivity	activity;

	ZzyBankSelectListener(final JY_DKHDYH_ZZYActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		TradeTimeoutConfig.markActivity();
		activity.bankIndex = which;
		activity.bankText.setText("转账银行\t" + ConfigReader.getExchangeFlag(activity.bankIndex));
		// ZzyClickListener checks these flags to require passwords, and
		// ZzyVisibilityDialogListener checks them to show or hide the password fields.
		activity.needPassword = ConfigReader.isStockFlagQ(activity.bankIndex);
		activity.needBankPassword = ConfigReader.isStockFlagP(activity.bankIndex);

		activity.accountText.setText("资金账号" + "\t\t" + ConfigReader.getStockAccountName(activity.bankIndex));
	}
}
