/*
 * Handles three views of the repo buy screen: the date field opens the date dialog, the query
 * button opens screen 1102, and the confirm button checks the amount and shows a confirmation
 * dialog. The dialog's confirm and cancel listeners get this listener and reach the activity
 * through it, and both clear the amount and re-enable the submit button.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

import java.util.Calendar;

/**
 * OnClickListener for the views of {@link MyJY_BJHG_MRActivity}.
 */
final class MRViewClickListener implements View.OnClickListener {

	final MyJY_BJHG_MRActivity activity;

	MRViewClickListener(final MyJY_BJHG_MRActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View view) {

		TradeTimeoutConfig.markActivity();
		final int id = view.getId();
		final Calendar cal = Calendar.getInstance();
		
		if(id==R.id.my_jy_bjhg_mr_date){
			// Sets the activity's initialized flag before the dialog is shown.
			activity.initialized = true;
			cal.setTime(activity.date);
			activity.year = cal.get(Calendar.YEAR);
			// Calendar months start at 0, so 1 is added (0 becomes 1 for January), and setDate
			// gets the 1-based month.
			activity.month = cal.get(Calendar.MONTH) + 1;
			activity.day = cal.get(Calendar.DAY_OF_MONTH);
			activity.setDate(activity.year, activity.month, activity.day);
			activity.showDialog(0);
		}
		
		else if(id==R.id.my_jy_bjhg_mr_rzhgcx_btn){
			activity.openActivity(1102, null, -1, false);
		}
		
		else if(id==R.id.my_jy_bjhg_mr_confirm_btn){
			// A blank or whitespace-only amount shows a prompt and stops before any dialog.
			if (TextUtils2.isEmpty(activity.quantityEdit.getText().toString().trim())) {
				ToastUtil.show(activity, ResourceHelper.getString(R.string.requery_input_money));
				return;
			}	
	
			// The summary lists market code, trade type, product name, amount with 元 appended (for
			// example 1000 becomes 1000元), trade unit from dateEdit and rate from amountEdit, all
			// trimmed.
			final String cornfirm_msg = String.format("股东代码：%s\n产品代码：%s\n产品名称：%s\n委托金额：%s\n交易单位：%s\n到期合约利率：%s\n您确认委托此单吗？", //
					activity.marketCode, //
					activity.tradeType, //
					activity.productNameEdit.getText().toString().trim(), //
					activity.quantityEdit.getText().toString().trim() + "元",//
					activity.dateEdit.getText().toString().trim(), //
					activity.amountEdit.getText().toString().trim() //
			);
	
			final DialogInterface.OnClickListener listener = new MRRefundConfirmListener(this);
			
			final DialogInterface.OnClickListener listener_cancel = new MRRefundCancelListener(this) ;
			
			activity.showAlertDialog("回购申报确认", //
					cornfirm_msg, //
					"确认", //
					"取消", //
					listener, listener_cancel);
		}
	}
	
}
