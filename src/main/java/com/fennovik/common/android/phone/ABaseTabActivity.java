/*
 * Tab-container counterpart of ABaseActivity: it drives its LifecycleManager the same way on
 * pause, resume and destroy, and sends back-key down events to onBackKey. Tab index and page id
 * both come from tabIndex.
 */
package com.fennovik.common.android.phone;

import android.app.Activity;
import android.app.TabActivity;
import android.view.KeyEvent;

import com.fennovik.common.android.base.postqueue.LifecycleManager;

public class ABaseTabActivity extends TabActivity implements ActivityHost{

	@Override
	public int getTabIndex() {
		return this.tabIndex;
	}

	@Override
	public int getPageId() {
		return this.tabIndex;
	}

	public final void onVisibilityChanged(boolean visible, boolean byUser) {

	}

	@Override
	public void onBackKey() {

	}

	@Override
	public void onBackDone() {

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			onBackKey();
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}

	@Override
	public Activity getActivity(){
		return this;
	}


	protected final LifecycleManager lifecycleManager = new LifecycleManager();
	public final ActivityHost getCallback() {
		return this.callback;
	}

	@Override
	protected void onPause() {
		lifecycleManager.cancelAll();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		lifecycleManager.postAll();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		lifecycleManager.clear();
		super.onDestroy();
	}
	
	/**
	 * Unlike ABaseActivity this starts null and nothing here assigns it, so getCallback returns
	 * null until a subclass sets it.
	 */
	protected ActivityHost callback;
	protected int tabFlags = 0;
	protected int tabOffset = 0;
	protected int tabIndex = 0;
}
