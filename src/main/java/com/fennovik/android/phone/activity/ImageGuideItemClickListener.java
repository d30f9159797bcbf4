/*
 * Item-click listener for the image guide. Its handler is empty, so tapping a guide item does
 * nothing here.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

final class ImageGuideItemClickListener implements AdapterView.OnItemClickListener
{

	final ImageGuideActivity activity;

	ImageGuideItemClickListener(ImageGuideActivity activity0)
	{
		activity = activity0;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
	}
}
