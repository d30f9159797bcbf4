package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundWTCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		FundWait.loggedIn();
		AppState.ExtraBundle.clear();
	}

	/** 委托查询 (2020) of the fund home's 基金查询 queries today's orders (2021), which lists the subscription of 110011 made on 2001. */
	@Test
	public void todaysOrdersAreListed() throws Exception {
		FundHomeActivity home = FundWait.home();
		FundWait.subscribe(home, "110011", "1000");
		FundCXActivity query = FundWait.open(home, R.id.acct_balance_list, 7, FundCXActivity.class);
		FundWTCXActivity dates = FundWait.open(query, R.id.acct_balance_list, 1, FundWTCXActivity.class);
		assertEquals(1, FundWait.shownButtons(dates, "确定"));
		dates.findViewById(R.id.confirm_button).performClick();
		Intent next = shadowOf(dates).getNextStartedActivity();
		assertEquals(FundWTCXListActivity.class.getName(), next.getComponent().getClassName());

		FundWTCXListActivity list = Robolectric.buildActivity(FundWTCXListActivity.class, next).setup().get();
		FundWait.until(() -> list.hasLoaded);
		assertEquals(0, FundWait.shownButtons(list, "确定"));
		assertEquals("110011", list.textData[0][0]);
		assertEquals("1000.00", list.textData[0][2]);
		assertEquals("认购", list.textData[0][4]);
	}

	/** With a start date a week back, 2021 asks for the history of orders, which holds today's purchase. */
	@Test
	public void historyOrdersAreListed() throws Exception {
		Accounts.get("10002").subscribe("申购", "110011", 1000);
		FundWTCXActivity dates = Robolectric.buildActivity(FundWTCXActivity.class).setup().get();
		java.util.Calendar week = java.util.Calendar.getInstance();
		week.add(java.util.Calendar.DAY_OF_MONTH, -7);
		dates.updateStartDate(week.get(java.util.Calendar.YEAR), week.get(java.util.Calendar.MONTH) + 1,
				week.get(java.util.Calendar.DAY_OF_MONTH));
		dates.findViewById(R.id.confirm_button).performClick();

		FundWTCXListActivity list = Robolectric
				.buildActivity(FundWTCXListActivity.class, shadowOf(dates).getNextStartedActivity()).setup().get();
		FundWait.until(() -> list.hasLoaded);
		assertEquals(true, list.isCurrentPeriod);
		assertEquals("110011", list.textData[0][0]);
		assertEquals("1000.00", list.textData[0][2]);
		assertEquals("申购", list.textData[0][4]);
	}

	/** A start date after the end date is refused before anything is sent. */
	@Test
	public void startAfterEndIsRefused() {
		FundWTCXActivity dates = Robolectric.buildActivity(FundWTCXActivity.class).setup().get();
		dates.updateStartDate(2030, 1, 2);
		dates.findViewById(R.id.confirm_button).performClick();
		assertEquals("开始日期不能大于结束日期！", FundWait.dialogText());
		assertEquals(null, shadowOf(dates).getNextStartedActivity());
	}
}
