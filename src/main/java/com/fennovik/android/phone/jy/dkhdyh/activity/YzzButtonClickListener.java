/*
 * Handles clicks on the YZZ screen. The bank button opens the bank name dialog. The return button
 * runs three input checks in order, stops at the first failure with a toast, and opens the confirm
 * dialog only when all three pass.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

final class YzzButtonClickListener implements View.OnClickListener {
	
	final MyJY_DKHDYH_YZZActivity activity;
	
	YzzButtonClickListener(MyJY_DKHDYH_YZZActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
        int id = v.getId();      
        if (id == R.id.yhye_bankButton) {  		
        	activity.showBankNameDialog();   
        }else if(id == R.id.returnButton){
        	// showCurrencyRow gates secondInputEdit and showFeeRow gates inputEdit, so a field
        	// whose row is switched off is never checked.
        	if (activity.showCurrencyRow && TextUtils2.isEmpty(
        			activity.secondInputEdit.getText().toString().trim())) {
        		activity.secondInputEdit.setFocusable(true);
        		ToastUtil.showToast(activity, ResourceHelper.getString(2131296423));
        	}else if(activity.showFeeRow && TextUtils2.isEmpty(
        			activity.inputEdit.getText().toString().trim())){
        		activity.inputEdit.setFocusable(true);
        		ToastUtil.showToast(activity, ResourceHelper.getString(2131296422));
        	}else if(TextUtils2.isEmpty(activity.amountEdit.getText().toString().trim()) || 
        			"0".equals(activity.amountEdit.getText().toString().trim())){
        		// The amount is always required. It fails when it is blank or exactly "0",
        		// comparing only the trimmed text, so "0.00" or "00" pass this check.
        		activity.amountEdit.setFocusable(true);
        		ToastUtil.showToast(activity, ResourceHelper.getString(2131296424));
        	}else{
        		// No request is sent from this click; it only opens the confirm dialog.
        		activity.showConfirmDialog();
        	}
        	
        }
	}
}
