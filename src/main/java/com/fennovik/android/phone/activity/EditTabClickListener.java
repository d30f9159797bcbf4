/*
 * Routes clicks in HomeEditTabActivity by view id. One id acts as the back key and the other opens
 * activity 10. Any other id is ignored.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class EditTabClickListener implements View.OnClickListener
{

	final HomeEditTabActivity activity;

	EditTabClickListener(HomeEditTabActivity activity0)
	{
		activity = activity0;
	}

	public void onClick(View view)
	{
		switch(view.getId())
		{
			case 2131362435:
				activity.onBackKey();
				break;
			case 2131362564:
				activity.openActivity(10, null, -1, true);
				break;
		}
	}
}
