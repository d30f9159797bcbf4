/*
 * Click handler for the third server tab. It sets currentServerType to 8, gives the third tab the
 * gold_gr background with black text, turns the first two dark with white text and refreshes the
 * server list. Clicking it again while selected does nothing.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;

final class ServerTabListenerThree implements View.OnClickListener {
	final ServerSelectActivity activity;
	final TextView firstTab;
	final TextView secondTab;
	final TextView thirdTab;

	@Override
	public final void onClick(View v) {
		// Type 8 is the value that ServerGroupCheckedListener stores into savedTypeEightIndex.
		if (this.activity.currentServerType != 8) {
			this.activity.currentServerType = 8;
			this.firstTab.setBackgroundColor(ResourceHelper
					.getColor(R.color.dark));
			this.firstTab.setTextColor(-1);
			this.secondTab.setBackgroundColor(ResourceHelper
					.getColor(R.color.dark));
			this.secondTab.setTextColor(-1);
			this.thirdTab.setBackgroundColor(ResourceHelper
					.getColor(R.color.gold_gr));
			this.thirdTab.setTextColor(-16777216);
			this.activity.refreshServerList();
		}
	}

	ServerTabListenerThree(ServerSelectActivity activity, TextView firstTab,
			TextView secondTab, TextView thirdTab) {
		this.activity = activity;
		this.firstTab = firstTab;
		this.secondTab = secondTab;
		this.thirdTab = thirdTab;
	}
}
