package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundNewCJCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		FundWait.loggedIn();
		AppState.ExtraBundle.clear();
	}

	/** Page 2029 with a start date a week back opens the history deals (2030), which hold today's redemption. */
	@Test
	public void historyDealsAreListed() throws Exception {
		Accounts.get("10002").redeem("110011", 100);
		FundNewCJCXActivity dates = Robolectric.buildActivity(FundNewCJCXActivity.class).setup().get();
		Calendar week = Calendar.getInstance();
		week.add(Calendar.DAY_OF_MONTH, -7);
		FundNewCJCXActivity.applyStartDate(dates, week.get(Calendar.YEAR), week.get(Calendar.MONTH) + 1,
				week.get(Calendar.DAY_OF_MONTH));
		dates.findViewById(R.id.query).performClick();
		Intent next = shadowOf(dates).getNextStartedActivity();
		assertEquals(FundNewCJCXListActivity.class.getName(), next.getComponent().getClassName());

		FundNewCJCXListActivity list = Robolectric.buildActivity(FundNewCJCXListActivity.class, next).setup().get();
		FundWait.until(() -> list.loading);
		assertEquals(true, list.isHistoryQuery);
		assertEquals("110011", list.rowData[0][0]);
		assertEquals("486.21", list.rowData[0][4]);
		assertEquals("赎回", list.rowData[0][6]);
	}
}
