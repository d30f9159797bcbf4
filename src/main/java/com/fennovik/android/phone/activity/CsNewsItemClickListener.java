/*
 * Opens GGZXActivity for a tapped news row of HomeCsZiXunActivity, passing the row's data through
 * the shared AppState.extraBundle. Column 5 decides what happens. "0" also pushes the current list
 * holder and passes the title. "1" passes only the key and type. Any other value does nothing.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;

final class CsNewsItemClickListener implements AdapterView.OnItemClickListener
{
	final HomeCsZiXunActivity activity;

	CsNewsItemClickListener(HomeCsZiXunActivity activity0)
	{
		activity = activity0;
	}

	public void onItemClick(AdapterView<?> parent, View view, int index, long id)
	{
		String warningType = activity.newsHolder.data[index][5];
		String resourceKey = activity.newsHolder.data[index][1];
		if(warningType.equals("0"))
		{
			// The current holder is pushed onto the front of the activity's holderStack before
			// leaving the screen.
			activity.holderStack.addFirst(activity.newsHolder);

			// load bundle
			AppState.extraBundle.putString("XX_RESOURCE_KEY", resourceKey);
			AppState.extraBundle.putString("CS_NEWS_TYPE", warningType);
			AppState.extraBundle.putString("CS_NEWS_TITLE", activity.newsHolder.data[index][2]);

			KActivityMgr.startActivity3(activity.getCallback(), GGZXActivity.class, AppState.extraBundle);
		}
		else if(warningType.equals("1"))
		{
			AppState.extraBundle.putString("XX_RESOURCE_KEY", resourceKey);
			AppState.extraBundle.putString("CS_NEWS_TYPE", warningType);
			KActivityMgr.startActivity3(activity.getCallback(), GGZXActivity.class, AppState.extraBundle);
		}
	}
}
