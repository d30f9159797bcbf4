/*
 * Hosts a two-tab TabHost with a button above each tab. selectTabButton takes a tab id, clears
 * both buttons and selects the one for "TAB_PHCX" or "TAB_ZQCX", leaving the selection as it was
 * for any other id. onCreate binds both buttons to one click listener, attaches the tab change
 * listener, then registers the host with InfoStack before calling initTabManagers.
 */
package com.fennovik.android.phone.jy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseTabActivity;
import com.fennovik.android.phone.activity.tabs.InfoStack;

public class JYXGPHTabActivity extends KdsBaseTabActivity {

	Button phTabButton;

	Button zqTabButton;

	private View.OnClickListener tabClickListener = new JYXGPHTabClickListener(this);

	private TabHost tabHost;

	private TabHost.OnTabChangeListener tabChangeListener = new JYXGPHTabChangeListener(this);

	// 根据切换到的标签选中对应按钮
	static void selectTabButton(JYXGPHTabActivity activity, String tabId) {
		// tabId must be non-null; unknown ids change nothing.
		if (tabId.equals("TAB_PHCX")) {
			activity.resetTabSelection();
			activity.phTabButton.setSelected(true);
		} else if (tabId.equals("TAB_ZQCX")) {
			activity.resetTabSelection();
			activity.zqTabButton.setSelected(true);
		}
	}

	final void resetTabSelection() {
		phTabButton.setSelected(false);
		zqTabButton.setSelected(false);
	}

	@Override
	protected final void initTabManagers() {
		super.initTabManagers();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jy_xgph_tab_activity);

		phTabButton = (Button) findViewById(R.id.ph_tab_btn_id);
		phTabButton.setOnClickListener(tabClickListener);
		zqTabButton = (Button) findViewById(R.id.zq_tab_btn_id);
		zqTabButton.setOnClickListener(tabClickListener);

		tabHost = getTabHost();
		tabHost.setOnTabChangedListener(tabChangeListener);
		// Buttons and listeners are set before initTabManagers runs, so any tab change it causes
		// already reaches tabChangeListener.
		InfoStack.getInstance().register(this, tabHost);
		super.initTabManagers();
	}
}
