package com.fennovik.android.phone.jy.activity;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Margin account 10021: the account query menu 1231. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_MoreQueriesTest {

	@Before
	public void marginLogin() throws Exception {
		TradeWait.marginLogin("10021", "246810");
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/** 1231: the account query menu's third entry (资产负债) opens the assets page 1236. */
	@Test
	public void queryMenuOpensItsPage() {
		JY_RZRQ_ZHCXActivity page = Robolectric.buildActivity(JY_RZRQ_ZHCXActivity.class).setup().get();
		ListView menu = (ListView) page.findViewById(R.id.homepage_scHome_list);
		menu.performItemClick(menu.getChildAt(2), 2, 2);
		ScreenWait.assertOpens(MyJY_RZRQ_ZCFZCXActivity.class, TradeWait.next(page));
	}
}
