/*
 * Handles taps on three news-row buttons. Each copies the code and name from the owning adapter's
 * details[0] into the shared AppState bundle, then opens a screen from the adapter's context.
 * Button 1 starts HQStockDataInfoActivity directly. Buttons 2 and 3 also put HQ_FROM and JY_MM
 * values and open page 1002; they differ only in those two values.
 */
package com.fennovik.android.phone.viewadapter;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HQStockDataInfoActivity;
import com.fennovik.android.phone.news.activity.YJXXNewsActivity;

final class BaseNewsClickListener implements android.view.View.OnClickListener
{

	BaseNewsClickListener(BaseNewsAdapter basenewsadapter)
	{
		owner = basenewsadapter;
	}

	public final void onClick(View view)
	{
		// Any other view id falls through all three branches and does nothing.
		int id = view.getId();
		if(id == R.id.news_button_1)
		{
			// The code and name always come from row 0 of the adapter's details array, in [0][0]
			// and [0][1].
			AppState.ExtraBundle.putString("HQ_STOCKCODE", owner.details[0][0]);
			AppState.ExtraBundle.putString("HQ_STOCKNAME", owner.details[0][1]);
			// The adapter's context must be a YJXXNewsActivity, or this cast throws
			// ClassCastException; the same holds in both branches below.
			KActivityMgr.startActivity2((YJXXNewsActivity)owner.context, HQStockDataInfoActivity.class, AppState.ExtraBundle, -1, false);
		} else
		if(id == R.id.news_button_2)
		{
			AppState.ExtraBundle.putString("HQ_STOCKCODE", owner.details[0][0]);
			AppState.ExtraBundle.putString("HQ_STOCKNAME", owner.details[0][1]);
			// HQ_FROM is 105 here and 106 for button 3; JY_MM is 0 here and 1 there.
			AppState.ExtraBundle.putInt("HQ_FROM", 105);
			AppState.ExtraBundle.putInt("JY_MM", 0);
			YJXXNewsActivity activity = (YJXXNewsActivity)owner.context;
			KActivityMgr.getInstance().startPage(activity, 1002, AppState.ExtraBundle, -1, false);
		} else
		if(id == R.id.news_button_3)
		{
			AppState.ExtraBundle.putString("HQ_STOCKCODE", owner.details[0][0]);
			AppState.ExtraBundle.putString("HQ_STOCKNAME", owner.details[0][1]);
			AppState.ExtraBundle.putInt("HQ_FROM", 106);
			AppState.ExtraBundle.putInt("JY_MM", 1);
			YJXXNewsActivity activity = (YJXXNewsActivity)owner.context;
			KActivityMgr.getInstance().startPage(activity, 1002, AppState.ExtraBundle, -1, false);
		}
	}

	final BaseNewsAdapter owner;
}
