/*
 * Handles taps on home list rows. For type code "0" or "1", it pushes the current level onto
 * levelStack, writes the row's resource key (column 1), type code and title (column 2) into the
 * shared AppState.ExtraBundle, and starts GGZXActivity through KActivityMgr. Rows with any other
 * code are ignored.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;

final class ZixunListCSHomeItemClickListener implements AdapterView.OnItemClickListener {
	final ZixunListCSHomeActivity activity;

	ZixunListCSHomeItemClickListener(ZixunListCSHomeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String type = activity.currentLevel.data[position][5];
		String XX_RESOURCE_KEY = activity.currentLevel.data[position][1];
		// The two branches differ only in the CS_NEWS_TYPE value they store, which carries the
		// tapped code to the started screen.
		if (type.equals("0")) {
			activity.levelStack.addFirst(activity.currentLevel);
			// ExtraBundle is shared, so these keys overwrite whatever an earlier tap stored under
			// the same names.
			AppState.ExtraBundle.putString("XX_RESOURCE_KEY", XX_RESOURCE_KEY);//xx资源key
			AppState.ExtraBundle.putString("CS_NEWS_TYPE", type);
			AppState.ExtraBundle.putString("CS_NEWS_TITLE", activity.currentLevel.data[position][2]);//栏目名称
			KActivityMgr.startActivity3(activity.getCallback(), GGZXActivity.class, AppState.ExtraBundle);	
		}else if (type.equals("1")) {
			activity.levelStack.addFirst(activity.currentLevel);
			AppState.ExtraBundle.putString("XX_RESOURCE_KEY", XX_RESOURCE_KEY);//xx资源key
			AppState.ExtraBundle.putString("CS_NEWS_TYPE", type);
			AppState.ExtraBundle.putString("CS_NEWS_TITLE", activity.currentLevel.data[position][2]);//栏目名称
			KActivityMgr.startActivity3(activity.getCallback(), GGZXActivity.class, AppState.ExtraBundle);

		}
	}

}
