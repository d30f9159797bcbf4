/*
 * Routes a tap in the repo menu list to the screen for that position by calling openActivity with
 * a fixed screen number. Some positions first write values to the shared AppState.ExtraBundle that
 * the opened screen reads.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.SessionConfig;

/**
 * Opens the screen chosen from the list.
 */
final class JYBJHGItemClickListener implements AdapterView.OnItemClickListener {

	final JY_BJHG_Activity activity;

	private JYBJHGItemClickListener(final JY_BJHG_Activity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	JYBJHGItemClickListener(final JY_BJHG_Activity activity, final byte unused) {
		this(activity);
	}

	@Override
	public final void onItemClick(final AdapterView parent, final View view, //
			final int position,//
			final long id) {
		TradeTimeoutConfig.markActivity();
		// Positions run 0 to 8; any other position matches no case and does nothing.
		switch (position) {
		case 0:
		{
			// 1112 opens on the first product
			AppState.ExtraBundle.putInt("JY_BJHG_Info_ID", 0);
			final String[] configExchangeNames = SessionConfig.getConfigExchangeNames();
			// With no configured exchange names the repo info query is sent instead of opening the
			// screen; the info id set above stays in the bundle either way.
			if (configExchangeNames == null) {
				JY_BJHG_Activity.sendRepoInfoQuery(activity);
			} else {
				AppState.ExtraBundle.putString("JY_BJHG_ZZRQ_DATE", "");
				activity.openActivity(1112, null, -1, false);
			}
			break;
		}
		case 1:
		{
			activity.openActivity(1103, null, -1, false);
			break;
		}
		case 2:
		{
			activity.openActivity(1104, null, -1, false);
			break;
		}
		case 3:
		{
			activity.openActivity(1105, null, -1, false);
			break;
		}
		case 4:
		{
			// clear the dates of the last query
			AppState.ExtraBundle.putString("JY_BJHG_WTCX_START_DATE", "");
			AppState.ExtraBundle.putString("JY_BJHG_WTCX_END_DATE", "");
			activity.openActivity(1106, null, -1, false);
			break;
		}
		case 5:
		{
			// clear the dates of the last query
			AppState.ExtraBundle.putString("JY_BJHG_CJCX_START_DATE", "");
			AppState.ExtraBundle.putString("JY_BJHG_CJCX_END_DATE", "");
			activity.openActivity(1107, null, -1, false);
			break;
		}
		case 6:
		{
			// An info id of -1, unlike the 0 set for position 0, is what the opened screen
			// receives here.
			AppState.ExtraBundle.putInt("JY_BJHG_Info_ID", -1);
			activity.openActivity(1102, null, -1, false);
			break;
		}
		case 7:
		{
			activity.openActivity(1110, null, -1, false);
			break;
		}
		case 8:	 
		{
			activity.openActivity(1111, null, -1, false);
			break;
		}
		}
	}
	
}
