/*
 * Routes clicks on the transfer screen. Two view ids open the stock account dialog and the
 * direction dialog. Every other id first needs the amount field to hold at least six characters.
 * After that, only the submit button goes on to validate the available quantity and the quantity,
 * showing a toast on each failed check and calling confirmTransfer when all checks pass.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class DBHZClickListener implements View.OnClickListener {
    final JY_RZRQ_DBHZActivity activity;

    DBHZClickListener(JY_RZRQ_DBHZActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
	    TradeTimeoutConfig.markRefresh();
	    int id = view.getId();
	    if(id == 2131362191) {
		    this.activity.showStockAccountDialog();
	    }
	    else if(id == 2131362193) {
		    this.activity.showDirectionDialog();
	    }
	else if(this.activity.amountEdit.getText().toString().equals("") || this.activity.amountEdit.getText().toString().length() < 6) {
		ToastUtil.show(this.activity, ResourceHelper.getString(2131296430));
	}
	else {
		// Views other than submit that pass the amount check fall through and do nothing.
		if(id != R.id.jy_rzrq_dbhz_submit) {
		}
			else if(TextUtils2.isEmpty(this.activity.availableQtyEdit.getText().toString().trim())) {
				ToastUtil.show(this.activity, ResourceHelper.getString(2131296435));
			}
			else if(TextUtils2.isEmpty(this.activity.quantityEdit.getText().toString().trim()) || "0".equals(this.activity.quantityEdit.getText().toString().trim()) || "0.0".equals(this.activity.quantityEdit.getText().toString().trim()) || "0.00".equals(this.activity.quantityEdit.getText().toString().trim())) {
				ToastUtil.show(this.activity, ResourceHelper.getString(2131296427));
			}
			else if("0".equals(this.activity.quantityEdit.getText().toString().trim()) || "0.0".equals(this.activity.quantityEdit.getText().toString().trim()) || "0.00".equals(this.activity.quantityEdit.getText().toString().trim())) {
				ToastUtil.show(this.activity, ResourceHelper.getString(2131296433));
			}
			else {
				this.activity.confirmTransfer();
			}

		}
	}
}
