/*
 * Tests the cash treasure agreement settings. agreements opens the second cash treasure menu row
 * and waits until two rows are loaded. The first test picks row 1 and presses the apply button,
 * then builds the settings activity from the intent that button started. It sets a reserve amount
 * and date, confirms, and reopens the list to see the new values. The second test shows that
 * tapping a row twice deselects it, so apply starts nothing.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.fund.activity.FundWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundXJBCPXXSZActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The agreement list 2045 of the cash treasure menu, its rows answered. */
	private static FundXJBCXActivity agreements(FundXJBActivity menu) {
		FundXJBCXActivity list = FundWait.open(menu, R.id.acct_balance_list, 1, FundXJBCXActivity.class);
		// cells fills in after the server answers; waiting for two rows keeps the reads of row 1
		// below in range.
		ScreenWait.until(() -> list.cells.length == 2);
		return list;
	}

	/**
	 * 申请 on a row of 2045 opens its settings 2047: the suspended cash treasure 970002 of 10002 (50000.00 yuan) shows its
	 * state and suspension deadline (under 暂停期限), keeps 8000.00 yuan back until a reserve deadline picked on the page, and 2045 then
	 * shows the new figure and deadline.
	 */
	@Test
	public void agreementIsSetAtTheServer() {
		FundXJBActivity menu = FundWait.cashTreasure("10002", "654321");
		FundXJBCXActivity list = agreements(menu);
		assertEquals("现金宝二号", list.cells[1][1]);
		// Before the change, the reserve column of row 1 reads 0.00.
		assertEquals("0.00", list.cells[1][4]);
		ListView rows = list.listView.getListView();
		FundWait.click(rows, 1);
		list.findViewById(R.id.first_button).performClick();
		// The settings activity is built from the intent the apply button started, the same way
		// the system would start it.
		FundXJBCPXXSZActivity activity = Robolectric.buildActivity(FundXJBCPXXSZActivity.class, TradeWait.next(list)).setup().get();
		// The state and deadlines are read only after the activity's requesting flag turns true.
		ScreenWait.until(() -> activity.requesting);
		assertEquals("暂停", activity.spinner.getSelectedItem());
		// The suspension deadline is read together with its label from the parent of its date
		// button.
		assertEquals("暂停期限 2027-6-30", TradeWait.texts((View) activity.findViewById(R.id.result_rate_box4_button_2).getParent()).trim());
		activity.amountEdit.setText("8000");
		// The reserve deadline is picked on the first date button; the list later shows the same
		// date as 20270309.
		TradeWait.pickDate(activity.findViewById(R.id.result_rate_box4_button_1), 2027, 3, 9);
		((Button) activity.findViewById(R.id.submit_btn)).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("设置成功"));
		// The amount that can be transferred in is 50000.00 less the 8000.00 reserved, which is
		// 42000.00.
		assertEquals("设置成功：现金宝二号协议状态暂停，保留额度8000.00元，可转入42000.00元", ShadowToast.getTextOfLatestToast());
		// Opening the list again loads it anew, so the new state, reserve and deadline must come
		// back from the server.
		FundXJBCXActivity again = agreements(menu);
		assertEquals("暂停", again.cells[1][3]);
		assertEquals("8000.00", again.cells[1][4]);
		assertEquals("20270309", again.cells[1][5]);
	}

	/** A row of 2045 tapped off with a second tap is no longer chosen: 申请 opens no settings page and tells to pick a row. */
	@Test
	public void rowTappedOffIsNotApplied() {
		FundXJBCXActivity list = agreements(FundWait.cashTreasure("10002", "654321"));
		ListView rows = list.listView.getListView();
		FundWait.click(rows, 1);
		// The second tap on the same row clears the choice made by the first.
		FundWait.click(rows, 1);
		list.findViewById(R.id.first_button).performClick();
		// With no row chosen, apply starts no activity.
		assertNull(shadowOf(list).getNextStartedActivity());
		assertEquals(list.getString(2131296438), ShadowToast.getTextOfLatestToast());
	}
}
