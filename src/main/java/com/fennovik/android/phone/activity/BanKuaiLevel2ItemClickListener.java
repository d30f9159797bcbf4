/*
 * Opens screen 502 for the tapped row. The row of activity.orderY at the clicked position supplies
 * the code, market and type from its columns 2, 3 and 4, which are written into the shared
 * ViewParams.bundle.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.util.NumberUtils;

final class BanKuaiLevel2ItemClickListener implements AdapterView.OnItemClickListener {
	final HQBanKuaiLevel2Activity activity;
	
	BanKuaiLevel2ItemClickListener(final HQBanKuaiLevel2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> adapter, final View view, final int position, final long viewId) {
		String[] row = activity.orderY[position];
		ViewParams.bundle.putString("HQ_BK_CODE", row[2]);
		// Market and type go through parseIntSafe with 0 as the second argument.
		ViewParams.bundle.putInt("HQ_BK_MARKET", NumberUtils.parseIntSafe(row[3], 0));
		ViewParams.bundle.putInt("HQ_BK_TYPE", NumberUtils.parseIntSafe(row[4], 0));
		
		activity.openActivity(502, ViewParams.bundle, -1, true);
	}
}
