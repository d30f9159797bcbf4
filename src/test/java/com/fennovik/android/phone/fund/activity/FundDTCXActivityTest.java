/*
 * Robolectric test of the regular investment plan list, reached through 定时定额 at position 0. The
 * test reads the two plans from the stub server and checks which buttons are hidden. It selects
 * row 0, revokes it through a confirmation dialog that names the fund account, and then rebuilds
 * the page. Only the other plan must remain.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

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
public class FundDTCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * 定投撤销 (2026) of the fund home's 定时定额 lists the plans of 10002 with their cycle and amount per period under its own
	 * buttons only; a tapped
	 * plan, confirmed with its fund account, is revoked and the list then holds the other one.
	 */
	@Test
	public void tappedPlanIsRevoked() {
		FundDTCXActivity activity = FundWait.regular(0, FundDTCXActivity.class);
		// The list is ready only once both stub plans are present in cellTexts.
		ScreenWait.until(() -> activity.cellTexts.length == 2);
		assertEquals(0, FundWait.shownButtons(activity, "确定"));
		// Column layout used here: 0 is the plan number, 2 the fund, 4 the cycle and 6 the amount
		// per period.
		assertEquals("DT0002", activity.cellTexts[1][0]);
		assertEquals("招商中证白酒指数", activity.cellTexts[1][2]);
		assertEquals("每周", activity.cellTexts[1][4]);
		assertEquals("200.00", activity.cellTexts[1][6]);
		FundWait.dragColumns(activity.listView);
		FundWait.click(activity.listView.getListView(), 0);
		// The cancel button is the one that revokes the selected plan; it first shows a
		// confirmation.
		activity.findViewById(R.id.optioncontract_btn_cancel).performClick();
		assertTrue(FundWait.dialogText().contains("\n基金账号：880010002\n"));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().startsWith("已撤销"));
		assertEquals("已撤销1个计划：DT0001", FundWait.dialogText());
		FundDTCXActivity again = Robolectric.buildActivity(FundDTCXActivity.class).setup().get();
		ScreenWait.until(() -> again.cellTexts.length == 1);
		// The remaining plan has moved up to index 0.
		assertEquals("DT0002", again.cellTexts[0][0]);
	}
}
