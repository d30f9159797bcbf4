/*
 * Contract shared by the base activities; both shown implementations return the same index from
 * getTabIndex and getPageId.
 */
package com.fennovik.common.android.phone;

import android.app.Activity;

public interface ActivityHost {
	public abstract Activity getActivity();
	public abstract void onVisibilityChanged(boolean visible, boolean byUser);
	
	public abstract void onBackKey();
	public abstract void onBackDone();

	public abstract int getTabIndex();

	public abstract int getPageId();


}
