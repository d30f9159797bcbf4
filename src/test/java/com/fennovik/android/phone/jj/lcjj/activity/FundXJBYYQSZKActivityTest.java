/*
 * Tests the reserved withdrawals list for 10002. Two reservations load, the first is chosen and
 * cancelled through its confirmation, and the list reloads to one row. The title's right button
 * then leads back to the main tab screen.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.fund.activity.FundWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundXJBYYQSZKActivityTest {

	@Before
	public void login() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Page 2046 lists the two reserved withdrawals of 10002 and cancels the chosen one; its title's 首页 returns to the home screen. */
	@Test
	public void chosenReservationIsCancelled() {
		FundXJBYYQSZKActivity activity = FundWait.open(FundWait.cashTreasure("10002", "654321"), R.id.acct_balance_list, 2,
				FundXJBYYQSZKActivity.class);
		// The reads of rows 0 and 1 need both reservations loaded, so the test waits for two rows.
		ScreenWait.until(() -> activity.cells.length == 2);
		assertEquals("现金宝一号", activity.cells[0][1]);
		assertEquals("3000.00", activity.cells[0][4]);
		// Dragging the columns brings the last ones into view, each under its title.
		FundWait.dragColumns(activity.listView);

		FundWait.click(activity.listView.getListView(), 0);
		activity.findViewById(R.id.cancel_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// The list reloads after the cancel; waiting for one row means the server's answer has
		// arrived before the toast and the row are checked.
		ScreenWait.until(() -> activity.cells.length == 1);
		assertEquals("预约取款YY0001已取消", ShadowToast.getTextOfLatestToast());
		// The remaining row is YY0002, so YY0001, the first row, was the one cancelled.
		assertEquals("YY0002", activity.cells[0][2]);
		activity.findViewById(R.id.fund_title_right).performClick();
		// assertOpens checks that the intent started by the title button targets MainTabActivity.
		ScreenWait.assertOpens(MainTabActivity.class, TradeWait.next(activity));
	}
}
