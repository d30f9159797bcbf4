/*
 * Robolectric test of the timed redemption application page. The page is opened from the plan
 * list's button with that list's started intent. The test fills in the code, cycle, weekday and
 * share count, then confirms. It checks that the page resets, and then that a freshly built plan
 * list holds the new plan.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDSSQActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * 定时赎回 of the fund home's 定时定额 (2049) opens 2050 with its button: fund 110011 with its 2000 shares, and a
	 * weekly redemption of 100 shares (typed under 每期赎回份额) on the third weekday applied for from the fund account; the page then starts over
	 * with a monthly cycle, and the plan list holds the new plan with its cycle and day.
	 */
	@Test
	public void redemptionIsApplied() {
		FundDSCXActivity plans = FundWait.regular(1, FundDSCXActivity.class);
		plans.findViewById(R.id.fund_dmcx_button3).performClick();
		FundDSSQActivity activity = Robolectric.buildActivity(FundDSSQActivity.class, TradeWait.next(plans)).setup().get();
		activity.codeEdit.setText("110011");
		// checkedFlag turns true after the code lookup answers; the name and held shares are
		// filled only then.
		ScreenWait.until(() -> activity.checkedFlag);
		assertEquals("易方达中小盘混合", activity.nameEdit.getText().toString());
		assertEquals("2000.00", activity.shareEdit.getText().toString());
		activity.findViewById(R.id.startDate).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
		// The date picker is closed without a choice, so the page's default start date is the one
		// that gets submitted.
		ShadowDialog.getLatestDialog().dismiss();
		// Cycle index 1 is 每周. Choosing it refills the day spinner with weekdays, and the wait
		// lasts until that refill shows 星期一.
		activity.cycleSpinner.setSelection(1);
		ScreenWait.until(() -> "星期一".equals(activity.daySpinner.getSelectedItem()));
		// Day index 2 is 星期三, the day expected back in the plan list.
		activity.daySpinner.setSelection(2);
		// Idling the main looper lets the selection listeners run before the amount field's label
		// is read.
		ShadowLooper.idleMainLooper();
		assertEquals("每期赎回份额", FundWait.labelOf(activity.amountEdit));
		activity.amountEdit.setText("100");
		activity.findViewById(R.id.fund_dssq_submit_button).performClick();
		assertTrue(FundWait.dialogText().contains("\n基金账号：880010002\n赎回周期：每周"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().contains("定时赎回申请已受理"));
		// After success the page resets to the monthly cycle, and the day spinner shows 1号 again.
		ScreenWait.until(() -> "1号".equals(activity.daySpinner.getSelectedItem()));
		assertEquals("每月", activity.cycleSpinner.getSelectedItem());
		FundDSCXActivity again = Robolectric.buildActivity(FundDSCXActivity.class).setup().get();
		ScreenWait.until(() -> again.dataRows.length == 2);
		// Columns 3 to 6 of the new row, which is row 1 after the existing plan, are code, cycle,
		// day and share count.
		assertArrayEquals(new String[] { "110011", "每周", "星期三", "100.00" }, java.util.Arrays.copyOfRange(again.dataRows[1], 3, 7));
	}
}
