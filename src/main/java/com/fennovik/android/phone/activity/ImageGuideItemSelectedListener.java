/*
 * Tracks the selected guide page. Selecting a position past the last image finishes the guide. If
 * AppConfig still wants the guide, it is also marked as shown and activity 5000 is opened.
 */
package com.fennovik.android.phone.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.AppConfig;

final class ImageGuideItemSelectedListener implements AdapterView.OnItemSelectedListener
{

	final ImageGuideActivity activity;

	ImageGuideItemSelectedListener(ImageGuideActivity activity0)
	{
		activity = activity0;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		if(position >= activity.imageResIds.length)
		{
			if(AppConfig.isGuideNeeded())
			{
				AppConfig.setGuideShown(true);
				activity.finish();
				activity.openActivity(5000, null, -1, false);
			}
		}
		if(position >= activity.imageResIds.length)
		{
			Log.i("Time", "first");
			activity.finish();
		}
		// The indicator wraps around the image count. For example, position 5 with 4 images
		// selects indicator 1.
		activity.setIndicatorSelected(position % activity.imageResIds.length);
	}

	public void onNothingSelected(AdapterView<?> parent)
	{
	}

}
