/*
 * Hosts a four-tab TabHost with a button above each tab. selectTabButton maps "TAB_YZZ",
 * "TAB_ZZY", "TAB_ZZCX" and "TAB_YHYE" to their buttons, first clearing all four so only one stays
 * selected, and leaves the selection alone for any other id. onCreate sets the layout, runs
 * initTabManagers, binds all four buttons to one click listener, then attaches the tab change
 * listener and registers the host with TradeStack.
 */
package com.fennovik.android.phone.jy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseTabActivity;
import com.fennovik.android.phone.activity.tabs.TradeStack;

public class JYYZZZTabActivity extends KdsBaseTabActivity {

	Button yzzTabButton;

	Button zzyTabButton;

	Button zzcxTabButton;

	Button yhyeTabButton;

	private View.OnClickListener tabClickListener = new JYYZZZTabClickListener(this);

	private TabHost tabHost;

	private TabHost.OnTabChangeListener tabChangeListener = new JYYZZZTabChangeListener(this);

	// 根据切换到的标签选中对应按钮
	static void selectTabButton(JYYZZZTabActivity activity, String tabId) {
		// tabId must be non-null; the clear happens only on a known id.
		if (tabId.equals("TAB_YZZ")) {
			activity.resetTabSelection();
			activity.yzzTabButton.setSelected(true);
		} else if (tabId.equals("TAB_ZZY")) {
			activity.resetTabSelection();
			activity.zzyTabButton.setSelected(true);
		} else if (tabId.equals("TAB_ZZCX")) {
			activity.resetTabSelection();
			activity.zzcxTabButton.setSelected(true);
		} else if (tabId.equals("TAB_YHYE")) {
			activity.resetTabSelection();
			activity.yhyeTabButton.setSelected(true);
		}
	}

	/**
	 * Called before each selection, so the buttons never show two tabs as selected at once.
	 */
	final void resetTabSelection() {
		yzzTabButton.setSelected(false);
		zzyTabButton.setSelected(false);
		zzcxTabButton.setSelected(false);
		yhyeTabButton.setSelected(false);
	}

	@Override
	protected final void initTabManagers() {
		super.initTabManagers();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jy_yzz_tab_activity);

		// Runs before the buttons are found and before tabChangeListener is attached, so a tab
		// change it causes does not reach that listener.
		super.initTabManagers();

		yzzTabButton = (Button) findViewById(R.id.yzz_tab_btn_id);
		yzzTabButton.setOnClickListener(tabClickListener);
		zzyTabButton = (Button) findViewById(R.id.zzy_tab_btn_id);
		zzyTabButton.setOnClickListener(tabClickListener);
		zzcxTabButton = (Button) findViewById(R.id.zzcx_tab_btn_id);
		zzcxTabButton.setOnClickListener(tabClickListener);
		yhyeTabButton = (Button) findViewById(R.id.yhye_tab_btn_id);
		yhyeTabButton.setOnClickListener(tabClickListener);

		tabHost = getTabHost();
		tabHost.setOnTabChangedListener(tabChangeListener);
		TradeStack.getInstance().register(this, tabHost);
	}
}
