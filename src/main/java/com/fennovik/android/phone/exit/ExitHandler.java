/*
 * Shuts the app down. It empties the main tab, helper, trade, info and more activity stacks, then
 * clears and releases the activity tracker. Finally it requests garbage collection and ends the
 * process with System.exit(0), so nothing after performExit runs.
 */
package com.fennovik.android.phone.exit;

import com.fennovik.android.phone.ActivityTracker;
import com.fennovik.android.phone.activity.tabs.ActivityStackHelper;
import com.fennovik.android.phone.activity.tabs.InfoStack;
import com.fennovik.android.phone.activity.tabs.MainTabStack;
import com.fennovik.android.phone.activity.tabs.MoreStack;
import com.fennovik.android.phone.activity.tabs.TradeStack;
import com.fennovik.common.android.base.exit.AppShutdownTask;

public final class ExitHandler extends AppShutdownTask {

	@Override
	protected final void performExit() {

		MainTabStack.getInstance().clear();
		ActivityStackHelper.getInstance().clear();

		TradeStack.getInstance().clear();
		InfoStack.getInstance().clear();
		MoreStack.getInstance().clear();
		ActivityTracker.clearAll();
		ActivityTracker.release();
		System.gc();
		System.exit(0);
	}
}
