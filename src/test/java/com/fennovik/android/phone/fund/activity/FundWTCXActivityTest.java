/*
 * Reaches the date screen through row 7 of the fund home and that menu's row 1, then checks what
 * 确定 does there. Two tests place a subscription first and read the list screen built from the
 * intent that 确定 starts. The other two stay on the date screen: they check how the start and end
 * pickers hand on their dates, and that a start after the end is refused.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundWTCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * 委托查询 (2020) of the fund home's 基金查询 queries today's orders (2021, titled 基金委托查询), which lists the
	 * subscription of 110011 made on 2001; a drag on its titles or rows brings its last columns on, each under its title.
	 */
	@Test
	public void todaysOrdersAreListed() throws Exception {
		// queryAfterSubscription leaves one order at the server, so the list below has a row to
		// read.
		FundWTCXActivity dates = queryAfterSubscription();
		// The date screen shows exactly one visible 确定 button; the list screen must show none.
		assertEquals(1, FundWait.shownButtons(dates, "确定"));
		dates.findViewById(R.id.confirm_button).performClick();
		Intent next = shadowOf(dates).getNextStartedActivity();
		ScreenWait.assertOpens(FundWTCXListActivity.class, next);

		// The list screen is built from the captured intent so that its load can be awaited.
		FundWTCXListActivity list = Robolectric.buildActivity(FundWTCXListActivity.class, next).setup().get();
		ScreenWait.until(() -> list.hasLoaded);
		assertEquals(0, FundWait.shownButtons(list, "确定"));
		assertEquals("基金委托查询", list.titleView.getText().toString());
		// textData holds the cells by row and column: column 0 is the code, 2 the amount and 4 the
		// kind of order.
		assertEquals("110011", list.textData[0][0]);
		assertEquals("1000.00", list.textData[0][2]);
		assertEquals("认购", list.textData[0][4]);
		FundWait.dragColumns(list.listView);
	}

	/** With a start date a week back picked on 2020, 2021 asks for the history of orders, which holds today's subscription. */
	@Test
	public void historyOrdersAreListed() throws Exception {
		FundWTCXActivity dates = queryAfterSubscription();
		// Only the start date is moved back a week; the end date keeps the screen's default.
		TradeWait.pickWeekAgo(dates.findViewById(R.id.start_date_btn));
		dates.findViewById(R.id.confirm_button).performClick();

		FundWTCXListActivity list = Robolectric
				.buildActivity(FundWTCXListActivity.class, shadowOf(dates).getNextStartedActivity()).setup().get();
		ScreenWait.until(() -> list.hasLoaded);
		// The list still reports isCurrentPeriod as true for this history query.
		assertEquals(true, list.isCurrentPeriod);
		assertEquals("110011", list.textData[0][0]);
		assertEquals("1000.00", list.textData[0][2]);
		assertEquals("认购", list.textData[0][4]);
	}

	/** The order query 2020 of the fund home's 基金查询, after a subscription of 1000.00 of 110011 on 2001. */
	private static FundWTCXActivity queryAfterSubscription() {
		// home() resets the accounts, so this subscription is the only order placed.
		FundHomeActivity home = FundWait.home();
		FundWait.subscribe(home, "110011", "1000");
		FundCXActivity query = FundWait.open(home, R.id.acct_balance_list, 7, FundCXActivity.class);
		return FundWait.open(query, R.id.acct_balance_list, 1, FundWTCXActivity.class);
	}

	/** After the start-date picker is closed with its cancel button, the date picked for the end date goes to the end date. */
	@Test
	public void endDateAfterCancelledStartPicker() {
		FundCXActivity query = FundWait.open(FundWait.home(), R.id.acct_balance_list, 7, FundCXActivity.class);
		FundWTCXActivity dates = FundWait.open(query, R.id.acct_balance_list, 1, FundWTCXActivity.class);
		Button start = (Button) dates.findViewById(R.id.start_date_btn);
		// The start button's text before any pick is kept, to show that the cancelled picker
		// leaves it unchanged.
		String today = start.getText().toString();
		start.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.getButton(DatePickerDialog.BUTTON_NEGATIVE).performClick();
		// Idling lets the picker's dismissal run before the end picker opens.
		shadowOf(Looper.getMainLooper()).idle();
		Calendar end = TradeWait.pickWeekAgo(dates.findViewById(R.id.end_date_btn));
		assertEquals(today, start.getText().toString());
		// Calendar months count from 0, hence the +1. The button text has no zero padding, so a
		// month of 3 reads "3", not "03".
		assertEquals(end.get(Calendar.YEAR) + "-" + (end.get(Calendar.MONTH) + 1) + "-" + end.get(Calendar.DATE),
				((Button) dates.findViewById(R.id.end_date_btn)).getText().toString());
	}

	/** A start date after the end date is refused before anything is sent. */
	@Test
	public void startAfterEndIsRefused() {
		FundCXActivity query = FundWait.open(FundWait.home(), R.id.acct_balance_list, 7, FundCXActivity.class);
		FundWTCXActivity dates = FundWait.open(query, R.id.acct_balance_list, 1, FundWTCXActivity.class);
		dates.findViewById(R.id.start_date_btn).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month index 0 is the first month; the year lies after the end date the screen starts
		// with.
		picker.updateDate(2030, 0, 2);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		dates.findViewById(R.id.confirm_button).performClick();
		assertEquals("开始日期不能大于结束日期！", FundWait.dialogText());
		// A null intent shows that the refusal stopped the screen before anything was started.
		assertEquals(null, shadowOf(dates).getNextStartedActivity());
	}
}
