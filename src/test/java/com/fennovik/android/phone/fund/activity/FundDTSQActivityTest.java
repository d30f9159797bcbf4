/*
 * Robolectric tests of the regular investment application page, which both tests open through the
 * apply helper from the plan list. Each test types a fund code and waits for the lookup to fill
 * the name and price. The first test applies with start and end dates and finds them in a rebuilt
 * plan list. The second switches the expiry condition to a count and checks which fields are
 * shown. It stops at the confirmation dialog, so nothing is sent.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDTSQActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** 申请 on the plan list 2026 opens 2027, which shows fund 110011 and applies for 500.00 a month on the 1st to its fund account
	 * from a start to an end date picked on the page; the plan list then holds it with these dates. */
	@Test
	public void planIsApplied() {
		FundDTSQActivity activity = apply();
		activity.codeEdit.setText("110011");
		// checked becomes true once the code lookup has answered. The name and net value read
		// below are filled only after that.
		ScreenWait.until(() -> activity.checked);
		assertEquals("易方达中小盘混合", activity.nameEdit.getText().toString());
		assertEquals("4.8621", activity.priceEdit.getText().toString());
		activity.amountEdit.setText("500");
		// The month passed to pickDate counts from 1, and the list later shows each picked date as
		// year, month and day digits joined together.
		TradeWait.pickDate(activity.findViewById(R.id.optioncontract_dtsq_startdate), 2027, 1, 5);
		TradeWait.pickDate(activity.findViewById(R.id.optioncontract_dtsq_enddate), 2029, 6, 30);
		activity.findViewById(R.id.optioncontract_dtsq_btn_submit).performClick();
		assertTrue(FundWait.dialogText().contains("\n基金账号：880010002\n"));
		assertTrue(FundWait.dialogText().contains("\n期满条件：按日期\n"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().contains("定投申请已受理"));
		assertTrue(FundWait.dialogText().endsWith("每月1日扣款500.00元"));
		FundDTCXActivity again = Robolectric.buildActivity(FundDTCXActivity.class).setup().get();
		// Three rows means the two stub plans plus the new one, which is read at index 2.
		ScreenWait.until(() -> again.cellTexts.length == 3);
		// Columns 7 and 8 hold the start and end dates.
		assertEquals("20270105", again.cellTexts[2][7]);
		assertEquals("20290630", again.cellTexts[2][8]);
	}

	/** Under 期满条件 按次数, page 2027 shows the labelled field 期满次数 in place of the start and end dates; the count typed there is applied for. */
	@Test
	public void countTakesThePlaceOfDates() {
		FundDTSQActivity activity = apply();
		activity.codeEdit.setText("161725");
		ScreenWait.until(() -> activity.checked);
		// Type index 1 is 按次数, which swaps the date pickers for the count field.
		activity.typeSpinner.setSelection(1);
		ScreenWait.until(() -> activity.selectedDay == 1);
		assertFalse(activity.findViewById(R.id.optioncontract_dtsq_startdate).isShown());
		assertFalse(activity.findViewById(R.id.optioncontract_dtsq_enddate).isShown());
		View label = ScreenWait.labelled(activity.getWindow().getDecorView(), "期满次数");
		// The label is found by its text, and it must be visible together with volumeEdit, not
		// just exist.
		assertTrue(label != null && label.isShown() && activity.volumeEdit.isShown());
		activity.amountEdit.setText("300");
		activity.volumeEdit.setText("24");
		activity.findViewById(R.id.optioncontract_dtsq_btn_submit).performClick();
		// The count replaces the dates in the confirmation text. The dialog is left open, so no
		// application is sent.
		assertTrue(FundWait.dialogText().contains("\n期满条件：按次数\n期满次数：24\n"));
	}

	/** 申请 on the plan list 2026 of the fund home's 定时定额 opens 2027. */
	private static FundDTSQActivity apply() {
		// The plan list's 申请 button starts the page, and TradeWait.next passes the intent it
		// started to the new activity.
		FundDTCXActivity plans = FundWait.regular(0, FundDTCXActivity.class);
		plans.findViewById(R.id.optioncontract_btn_apply).performClick();
		return Robolectric.buildActivity(FundDTSQActivity.class, TradeWait.next(plans)).setup().get();
	}
}
