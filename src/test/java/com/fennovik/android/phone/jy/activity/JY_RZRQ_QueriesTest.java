/*
 * Robolectric tests of the margin queries for account 10021 after the margin login. The tests
 * cover the bank transfer history, the eligible securities, and the short-sale sources with their
 * 融券卖出 button. That button hands the picked stock and mode 19 to the order page through
 * AppState.ExtraBundle, and @After removes the mode.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;

import custom.android.widget.ScrollListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Accounts;

/** Margin queries of margin account 10021: eligible securities 1238, short-sale sources 1237, transfers 1252. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_QueriesTest {

	@Before
	public void marginLogin() throws Exception {
		TradeWait.marginLogin("10021", "246810");
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
		AppState.ExtraBundle.remove("JY_MM");
	}

	/** 1252 lists the account's bank transfers. */
	@Test
	public void transferHistory() throws Exception {
		// With true, the transfer is listed as 银行转证券, and its amount is shown with two decimals as
		// 20000.00.
		Accounts.get("10021").transfer(true, 20000);
		JY_RZRQ_ZZCXActivity page = Robolectric.buildActivity(JY_RZRQ_ZZCXActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_zzcx_list)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("银行转证券") && row.contains("20000.00"));
	}

	/** 1238 lists every eligible security with its margin ratios, 1237 only those with shares to lend. */
	@Test
	public void eligibleSecuritiesAndSources() {
		JY_RZRQ_BDZQCXActivity eligible = Robolectric.buildActivity(JY_RZRQ_BDZQCXActivity.class).setup().get();
		ListView list = ((ScrollListView) eligible.findViewById(R.id.jy_bdzqcx_list)).getListView();
		// All three eligible securities load; row 1 is 600036 with a ratio shown as 70.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		String row = TradeWait.texts(list.getAdapter().getView(1, null, list));
		assertTrue(row, row.contains("600036") && row.contains("招商银行") && row.contains("70"));

		JY_RZRQ_RQQYCXActivity sources = Robolectric.buildActivity(JY_RZRQ_RQQYCXActivity.class).setup().get();
		ListView lendable = ((ScrollListView) sources.findViewById(R.id.resultListView)).getListView();
		// Only two of the three securities have shares to lend; row 1 is 000001, with 150000
		// lendable shares and a price of 8.60.
		ScreenWait.until(() -> lendable.getAdapter() != null && lendable.getAdapter().getCount() == 2);
		row = TradeWait.texts(lendable.getAdapter().getView(1, null, lendable));
		assertTrue(row, row.contains("000001") && row.contains("150000") && row.contains("8.60"));

		// 1237's 融券卖出 opens the short sale 1244 for the picked source
		lendable.performItemClick(lendable.getAdapter().getView(1, null, lendable), 1, 1);
		Button sell = (Button) sources.findViewById(R.id.btnMiddle);
		assertEquals("融券卖出", sell.getText().toString());
		sell.performClick();
		ScreenWait.assertOpens(MyJY_RZRQ_TradeActivity.class, TradeWait.next(sources));
		// The order page gets its stock code and mode 19 from the bundle, not from the intent.
		assertEquals("000001", AppState.ExtraBundle.getString("HQ_STOCKCODE"));
		assertEquals(19, AppState.ExtraBundle.getInt("JY_MM"));
	}
}
