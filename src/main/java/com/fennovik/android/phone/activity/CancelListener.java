/*
 * Dialog button handler that dismisses the dialog, tries to remove the activity's titleText code
 * from the ConfigCache singleton, and reports the result in a toast.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;

import custom.android.util.ToastUtil;

final class CancelListener implements DialogInterface.OnClickListener {
	final KdsBaseActivity activity;

	CancelListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		boolean removed = false;
		if (ConfigCache.getInstance().removeCode(activity.titleText)) {
			removed = true;
			ToastUtil.show(activity.getActivity(), ResourceHelper.getString(R.string.K_MMMM_CXG));
			// 0 and 8 are View.VISIBLE and View.GONE, so upText is hidden and downText shown only
			// while the stock bar is visible, each view checked for null first.
			if (activity.stockBar != null && activity.stockBar.getVisibility() == 0) {
				if (activity.upText != null) {
					activity.upText.setVisibility(8);
				}
				if (activity.downText != null) {
					activity.downText.setVisibility(0);
				}
			}
		}
		// removed is still false only when removeCode returned false, so each click shows exactly
		// one of the two toasts.
		if (!removed) {
			ToastUtil.show(activity.getActivity(), ResourceHelper.getString(R.string.K_MMMM_CXST));
		}
	}
}
