/*
 * Robolectric test for the product query list that 基金查询 opens, and for the redemption page that
 * its 赎回 button leads to. The stub server is started before each test so the pages get server
 * answers. The test reaches the list through the home and the query menu. It selects a row,
 * follows the started intent into FundSHActivity and redeems part of the holding there. It then
 * reopens the list from the same query page, which shows that the redemption reached the server.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDQLCMXCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** 到期理财明细查询 (2060) of the fund home's 基金查询 lists the wealth products of 10002 with their income: 50000.00 for 30 days at 3.2% earn 131.51;
	 * 赎回 asks for a product to be chosen first; on a chosen product it opens the redemption page 2005 with that product and the 20000.00 shares held;
	 * after 5000 of them are redeemed there, 2060 lists the 15000.00 shares left. */
	@Test
	public void productsAreListedWithTheirIncome() {
		FundCXActivity query = FundWait.open(FundWait.home(), R.id.acct_balance_list, 7, FundCXActivity.class);
		FundDQLCMXCXActivity activity = FundWait.open(query, R.id.acct_balance_list, 5, FundDQLCMXCXActivity.class);
		// A non-null request marks the list as loaded; only then are dataRows filled and safe to
		// index.
		ScreenWait.until(() -> activity.request != null);
		assertEquals(2, activity.dataRows.length);
		// Columns used here: 1 is the product name, 4 the income, 5 the shares held and 6 the
		// status.
		assertEquals("稳健理财30天", activity.dataRows[0][1]);
		assertEquals("131.51", activity.dataRows[0][4]);
		assertEquals("已到期", activity.dataRows[0][6]);
		FundWait.dragColumns(activity.scrollListView);

		// Pressing 赎回 before any row is tapped must show a toast and start nothing.
		activity.findViewById(R.id.fund_dmcx_button3).performClick();
		assertEquals("请先选择一条记录", ShadowToast.getTextOfLatestToast());
		FundWait.click(activity.scrollListView.getListView(), 1);
		activity.findViewById(R.id.fund_dmcx_button3).performClick();
		// TradeWait.next hands over the intent that 赎回 started, so the redemption page receives
		// the chosen product.
		FundSHActivity redemption = Robolectric.buildActivity(FundSHActivity.class, TradeWait.next(activity)).setup().get();
		ScreenWait.until(() -> redemption.infoReady);
		assertEquals("970102", redemption.queryButton.getText().toString());
		assertEquals("稳健理财五年期", redemption.fundNameEdit.getText().toString());
		assertEquals("20000.00", redemption.balanceEdit.getText().toString());
		redemption.shareEdit.setText("5000");
		redemption.findViewById(R.id.SubmitButton).performClick();
		// The positive button of the confirmation dialog is what sends the redemption.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> FundWait.dialogText().startsWith("赎回委托已受理"));
		FundDQLCMXCXActivity again = FundWait.open(query, R.id.acct_balance_list, 5, FundDQLCMXCXActivity.class);
		ScreenWait.until(() -> again.request != null);
		// Row 1 is checked because the tapped row was index 1, the five-year product, not row 0.
		assertEquals("15000.00", again.dataRows[1][5]);
	}
}
