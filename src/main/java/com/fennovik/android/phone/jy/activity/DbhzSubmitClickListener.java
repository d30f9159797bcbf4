/*
 * Routes button clicks of MyJY_RZRQ_DBHZActivity. The two release buttons and the
 * single-contribution button go straight to the activity. Any other button first needs a stock
 * code of at least six characters, and only the submit button then checks the available quantity
 * and the entered quantity before showing the activity's confirm dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

final class DbhzSubmitClickListener implements View.OnClickListener {
	
	DbhzSubmitClickListener(MyJY_RZRQ_DBHZActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// Every click counts as activity for the trade timeout, even one that ends in a toast.
		TradeTimeoutConfig.markRefresh();
		int id = view.getId();
		if(id == R.id.jy_rzrq_dbhz_single_release) {
			activity.onSingleReleaseButtonClick();
		}
		else if(id == R.id.jy_rzrq_dbhz_release_all) {
			activity.onReleaseAllButtonClick();
		}
		else if(id == R.id.jy_rzrq_dbhz_single_contribution) {
			activity.onSingleContributionButtonClick();
		}
		else {
			if(activity.stockCodeInput.getText().toString().equals("") || activity.stockCodeInput.getText().toString().length() < 6) {
				ToastUtil.showToast(activity, ResourceHelper.getString(R.string.inputStockCode));
			}
			else {
				// Buttons other than submit do nothing once they pass the code check.
				if(id == R.id.jy_rzrq_dbhz_submit) {
					//提交
					if(TextUtils2.isEmpty(activity.availableQuantityInput.getText().toString().trim()))
					{
						ToastUtil.showToast(activity, ResourceHelper.getString(R.string.noStockCanDeposit));
						return;
					}
					// Zero is matched only as the texts "0", "0.0" and "0.00" after trimming, so
					// "00" or "0.000" go on to the confirm dialog.
					if(TextUtils2.isEmpty(activity.quantityInput.getText().toString().trim()) || ("0").equals(activity.quantityInput.getText().toString().trim()) || ("0.0").equals(activity.quantityInput.getText().toString().trim()) || ("0.00").equals(activity.quantityInput.getText().toString().trim()))
					{
						ToastUtil.showToast(activity, ResourceHelper.getString(R.string.noStockCountCanDeposit));
					}
					else
					{
						if( !( ("0").equals(activity.quantityInput.getText().toString().trim()) || ("0.0").equals(activity.quantityInput.getText().toString().trim()) || ("0.00").equals(activity.quantityInput.getText().toString().trim())))
						{
							activity.showActionSubmitTipDialog();
						}
						else
						{
							ToastUtil.showToast(activity, ResourceHelper.getString(2131296433));
						}
					}
				}
			}
		}
	}

	
	final MyJY_RZRQ_DBHZActivity activity;

}
