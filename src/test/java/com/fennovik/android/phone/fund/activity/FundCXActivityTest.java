/*
 * Opens the fund query menu from the fund home through FundWait.open on row 7 of the home list,
 * then follows its rows: row 0 to the share query and row 3 to the fund company query. The second
 * test opens the home for an account whose status check answers "100", and expects row 0 to start
 * nothing and show a toast.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * Page 2018 from the fund home's 基金查询: 份额查询 opens the share query (2019), whose money table shows 10002's
	 * 50000.00 yuan less a 1200 subscription and where a drag on the titles or rows brings the last columns on, each
	 * under its title; 基金公司查询 opens the companies (2024).
	 */
	@Test
	public void queryMenuOpensShareQuery() {
		FundHomeActivity home = FundWait.home();
		// The subscription is placed first so that the money table reflects it: 50000.00 less 1200
		// gives 48800.00 in both amount columns.
		FundWait.subscribe(home, "110011", "1200");
		FundCXActivity activity = FundWait.open(home, R.id.acct_balance_list, 7, FundCXActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.acct_balance_list);
		assertEquals("份额查询", FundWait.rowText(list, 0));
		MyFundFECXActivity shares = FundWait.open(activity, R.id.acct_balance_list, 0, MyFundFECXActivity.class);
		ListView money = shares.l_listView.getListView();
		ScreenWait.until(() -> money.getAdapter().getCount() > 0);
		// texts joins the texts of the row's view; trim drops the outer spacing so the currency
		// and both amounts compare as one string.
		assertEquals("人民币 48800.00 48800.00", TradeWait.texts(money.getAdapter().getView(0, null, money)).trim());
		FundWait.dragColumns(shares.listView);
		// FundWait.tap gives the class name of the activity started, or null when none was
		// started, as the second test relies on.
		assertEquals(FundCompanyQryActivity.class.getName(), FundWait.tap(activity, list, 3));
	}

	/** Account 10041 has no fund account: the home's status answer ("100") keeps 份额查询 closed and its message is shown. */
	@Test
	public void shareQueryStaysClosedWithoutFundAccount() {
		// Row 7 still opens the query menu for this account; only the share query is closed.
		FundCXActivity activity = FundWait.open(FundWait.home("10041", "112233", "100"), R.id.acct_balance_list, 7,
				FundCXActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.acct_balance_list);
		// Null means tapping row 0 started no activity.
		assertEquals(null, FundWait.tap(activity, list, 0));
		assertEquals("您尚未开通基金账户，请先办理基金开户", ShadowToast.getTextOfLatestToast());
	}
}
