/*
 * Click handler for the news title's close button that returns to the home screen through
 * KActivityMgr.backToHome, whichever view reports the click.
 */
package com.fennovik.android.phone.news.activity;

import android.view.View;

import com.fennovik.android.phone.KActivityMgr;

final class CloseActivityClickListener implements View.OnClickListener {
	final BaseNewsActivity activity;

	CloseActivityClickListener(final BaseNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		KActivityMgr.backToHome(activity);
	}
}
