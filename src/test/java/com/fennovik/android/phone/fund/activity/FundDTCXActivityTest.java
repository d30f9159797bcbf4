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

import org.robolectric.shadows.ShadowAlertDialog;

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDTCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		FundWait.loggedIn();
	}

	/** Page 2026 lists the regular investment plans of 10002 with their cycle and amount per period; 申请 opens 2027. */
	@Test
	public void plansAreListed() {
		FundDTCXActivity activity = Robolectric.buildActivity(FundDTCXActivity.class).setup().get();
		FundWait.until(() -> activity.cellTexts.length == 2);
		assertEquals("DT0002", activity.cellTexts[1][0]);
		assertEquals("招商中证白酒指数", activity.cellTexts[1][2]);
		assertEquals("每周", activity.cellTexts[1][4]);
		assertEquals("200.00", activity.cellTexts[1][6]);
		activity.findViewById(R.id.optioncontract_btn_apply).performClick();
		assertEquals(FundDTSQActivity.class.getName(),
				org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** A tapped plan is revoked after the confirmation; the list then holds the other one. */
	@Test
	public void tappedPlanIsRevoked() {
		FundDTCXActivity activity = Robolectric.buildActivity(FundDTCXActivity.class).setup().get();
		FundWait.until(() -> activity.cellTexts.length == 2);
		ListView rows = activity.listView.getListView();
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, rows.getAdapter().getItemId(0));
		activity.findViewById(R.id.optioncontract_btn_cancel).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		FundWait.until(() -> FundWait.dialogText().startsWith("已撤销"));
		assertEquals("已撤销1个计划：DT0001", FundWait.dialogText());
		FundDTCXActivity again = Robolectric.buildActivity(FundDTCXActivity.class).setup().get();
		FundWait.until(() -> again.cellTexts.length == 1);
		assertEquals("DT0002", again.cellTexts[0][0]);
	}
}
