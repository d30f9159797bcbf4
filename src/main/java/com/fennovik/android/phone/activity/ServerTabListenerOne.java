/*
 * Click handler for the first server tab. It sets currentServerType to 1, highlights the first
 * tab, dims the other two and refreshes the server list. Clicking the tab that is already selected
 * changes nothing and sends no refresh.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;

final class ServerTabListenerOne implements View.OnClickListener {
	final ServerSelectActivity activity;
	final TextView firstTab;
	final TextView secondTab;
	final TextView thirdTab;

	@Override
	public final void onClick(View view) {
		// Type 1 is the value that ServerGroupCheckedListener stores into savedTypeOneIndex.
		if (this.activity.currentServerType != 1) {
			this.activity.currentServerType = 1;
			this.firstTab.setBackgroundColor(ResourceHelper
					.getColor(R.color.gold_gr));
			// -16777216 is 0xFF000000, opaque black, for the selected tab; -1 is 0xFFFFFFFF,
			// opaque white, for the others.
			this.firstTab.setTextColor(-16777216);
			this.secondTab.setBackgroundColor(ResourceHelper
					.getColor(R.color.dark));
			this.secondTab.setTextColor(-1);
			this.thirdTab.setBackgroundColor(ResourceHelper
					.getColor(R.color.dark));
			this.thirdTab.setTextColor(-1);
			this.activity.refreshServerList();
		}
	}

	ServerTabListenerOne(ServerSelectActivity activity, TextView firstTab,
			TextView secondTab, TextView thirdTab) {
		this.activity = activity;
		this.firstTab = firstTab;
		this.secondTab = secondTab;
		this.thirdTab = thirdTab;
	}
}
