/*
 * Handles the first button of FundXJBCXActivity. With a product row highlighted, it puts that
 * row's code, name and four other per-row values into ExtraBundle under JJ_XJB_PZXXSZ_ keys, then
 * calls requestAction with the row index. With no row highlighted it shows a toast. Clicks from
 * any other view id do nothing.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import custom.android.util.ToastUtil;

public final class ProductSaveClickListener implements View.OnClickListener {
	
	public ProductSaveClickListener(FundXJBCXActivity context){
		this.activity = context;
	}
	
	@Override
	public void onClick(View view) {
		TradeTimeoutConfig.markActivity();
		int id = view.getId();
		if (id == R.id.first_button) {
			// highlightPosition is -1 when no row is highlighted and after each reload, so the
			// arrays are indexed only with a value of 0 or more.
			if (activity.highlightPosition >= 0) {
				ExtraBundle.putString(
						"JJ_XJB_PZXXSZ_PROCODE",
						activity.titlesAll[activity.highlightPosition]);
				ExtraBundle.putString(
						"JJ_XJB_PZXXSZ_PRONAME",
						activity.productNames[activity.highlightPosition]);
				ExtraBundle.putString(
						"JJ_XJB_PZXXSZ_BLJE",
						activity.minAmounts[activity.highlightPosition]);
				ExtraBundle.putString(
						"JJ_XJB_PZXXSZ_BLQX",
						activity.redemptionTerms[activity.highlightPosition]);
				ExtraBundle.putString(
						"JJ_XJB_PZXXSZ_ZTQX",
						activity.settlementTerms[activity.highlightPosition]);
				ExtraBundle.putString(
						"JJ_XJB_PZXXSZ_XYZT",
						activity.titlesZ[activity.highlightPosition]);
				// The six ExtraBundle values are all written before requestAction runs.
				activity.requestAction(
						2047, null,
						activity.highlightPosition, false);
			} else {
				ToastUtil.show(activity, ResourceHelper.getString(2131296438));
			}
		}
	}
	
	final FundXJBCXActivity activity;

}
