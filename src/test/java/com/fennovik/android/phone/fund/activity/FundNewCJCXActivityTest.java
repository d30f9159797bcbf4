/*
 * Robolectric test of the deal query. A redemption of 100 shares is made first so the history has
 * a deal. The query menu's date page then starts the history list with a start date a week back.
 * The test builds the list from the started intent and reads the deal's columns.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundNewCJCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * 成交查询 (2029) of the fund home's 基金查询, with a start date a week back picked, opens the history deals (2030),
	 * which hold the redemption made today on 2005.
	 */
	@Test
	public void historyDealsAreListed() throws Exception {
		FundHomeActivity home = FundWait.home();
		// Redeeming before the query gives the history a deal dated today, which falls inside the
		// range picked below.
		FundSHActivityTest.redeem(home, "110011", "100");
		FundCXActivity query = FundWait.open(home, R.id.acct_balance_list, 7, FundCXActivity.class);
		FundNewCJCXActivity dates = FundWait.open(query, R.id.acct_balance_list, 2, FundNewCJCXActivity.class);
		TradeWait.pickWeekAgo(dates.findViewById(R.id.start_date));
		dates.findViewById(R.id.query).performClick();
		// The intent carries the picked dates to the list page, which is built from it below.
		Intent next = shadowOf(dates).getNextStartedActivity();
		ScreenWait.assertOpens(FundNewCJCXListActivity.class, next);

		FundNewCJCXListActivity list = Robolectric.buildActivity(FundNewCJCXListActivity.class, next).setup().get();
		// The list is read only after loading becomes true.
		ScreenWait.until(() -> list.loading);
		assertEquals(true, list.isHistoryQuery);
		assertEquals("110011", list.rowData[0][0]);
		// Column 4 is the amount: 100 shares at the net value of 4.8621 give 486.21.
		assertEquals("486.21", list.rowData[0][4]);
		assertEquals("赎回", list.rowData[0][6]);
		FundWait.dragColumns(list.listView);
	}
}
