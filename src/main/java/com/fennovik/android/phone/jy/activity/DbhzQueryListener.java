/*
 * Dialog button handler for JY_RZRQ_DBHZActivity that calls queryAvailableQuantity only when
 * amountEdit holds exactly six characters.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**<p>Title: DbhzQueryListener.java</p> 
 * <p>Description: 点击查询按钮时触发</p> 
 */
final class DbhzQueryListener implements android.content.DialogInterface.OnClickListener {

	final JY_RZRQ_DBHZActivity activity;
	DbhzQueryListener(JY_RZRQ_DBHZActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();

		// The length test already excludes empty text; a five- or seven-character entry does
		// nothing and shows no message.
		if(!activity.amountEdit.getText().toString().equals("") && activity.amountEdit.getText().toString().length() == 6) {
			activity.queryAvailableQuantity();
		}
	}

}
