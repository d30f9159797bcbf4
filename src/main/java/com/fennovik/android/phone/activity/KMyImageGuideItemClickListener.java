/*
 * Item click handler for KMyImageGuideActivity whose click does nothing; the guide's end is driven
 * by item selection in KMyImageGuideItemSelectedListener.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

final class KMyImageGuideItemClickListener implements AdapterView.OnItemClickListener {
	final KMyImageGuideActivity activity;

	KMyImageGuideItemClickListener(KMyImageGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
