/*
 * Robolectric tests of the timed redemption plan list, reached through the home's 定时定额 menu at
 * position 1. Each test starts the stub server first. One test reads the listed plan and its
 * columns. The other selects the plan, revokes it through the confirmation dialog and then builds
 * a fresh list page to see that the server no longer returns it.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;

import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDSCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** 定时赎回 (2049) of the fund home's 定时定额 lists the timed redemption plan of 10002: 100 shares of 110011 each month on the 15th;
	 * it shows only the buttons it acts on. */
	@Test
	public void plansAreListed() {
		FundDSCXActivity activity = FundWait.regular(1, FundDSCXActivity.class);
		// Waiting on the row count, not on a flag, ensures the single stub plan has arrived before
		// any column is indexed.
		ScreenWait.until(() -> activity.dataRows.length == 1);
		// A count of zero for 明细 means that button is hidden on this page.
		assertEquals(0, FundWait.shownButtons(activity, "明细"));
		// Column 2 holds the plan number and column 1 the fund name.
		assertEquals("DS0001", activity.dataRows[0][2]);
		assertEquals("易方达中小盘混合", activity.dataRows[0][1]);
		assertEquals("100.00", activity.dataRows[0][6]);
		FundWait.dragColumns(activity.scrollListView);
	}

	/** The tapped plan is revoked after the confirmation; the list is then empty. */
	@Test
	public void tappedPlanIsRevoked() {
		FundDSCXActivity activity = FundWait.regular(1, FundDSCXActivity.class);
		ScreenWait.until(() -> activity.dataRows.length == 1);
		ListView rows = activity.scrollListView.getListView();
		// performItemClick with a view made by the adapter selects row 0 the way a tap would,
		// without needing a laid-out list.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, rows.getAdapter().getItemId(0));
		activity.findViewById(R.id.fund_dmcx_button2).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().startsWith("已撤销"));
		// The success text names how many plans were revoked and their numbers.
		assertEquals("已撤销1个计划：DS0001", FundWait.dialogText());
		// The page is built without an intent, so what it lists comes only from the server's
		// current state.
		FundDSCXActivity again = Robolectric.buildActivity(FundDSCXActivity.class).setup().get();
		// queryResult is waited on instead of the row count, because a count of 0 is also the
		// value before any answer arrives.
		ScreenWait.until(() -> again.queryResult != null);
		assertEquals(0, again.dataRows.length);
	}
}
