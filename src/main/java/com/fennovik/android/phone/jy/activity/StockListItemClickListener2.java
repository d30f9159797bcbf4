/*
 * Opens the screen configured for a tapped list row, looked up by position in the
 * JY_YZZZ_HomeClass integer array.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class StockListItemClickListener2 implements
		AdapterView.OnItemClickListener {
	final JY_YZZZ_HomeActivity activity;

	private StockListItemClickListener2(JY_YZZZ_HomeActivity activity) {
		this.activity = activity;
	}

	StockListItemClickListener2(JY_YZZZ_HomeActivity activity,
			byte unused) {
		this(activity);
	}

	@Override
	  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    TradeTimeoutConfig.markRefresh();
	    // The array is reloaded on every click and stored on the activity; a position past its
	    // length throws.
	    this.activity.homeClasses = ResourceHelper.getIntArray(R.array.JY_YZZZ_HomeClass);
	    this.activity.openActivity(this.activity.homeClasses[position], null, -1, false);
	  }
}
