/*
 * Reaches the fund code query through the fund home (row 7), the query menu (row 3) and the
 * company list (row 2), then waits for its rows from the stub server. The first test chooses row
 * 1, presses the purchase button, builds the purchase screen from the started intent and checks
 * that it carries the chosen code. The second test taps the same row three times to check that a
 * tap clears a chosen row and the next one chooses it again.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDMCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * A company of 基金公司查询 (2024) opens the code query 2023, which lists the funds with state, code, name, company
	 * and net value; 申购 takes the chosen code to the purchase page 2003.
	 */
	@Test
	public void fundsAreListedAndChosenOneIsBought() {
		FundCXActivity query = FundWait.open(FundWait.home(), R.id.acct_balance_list, 7, FundCXActivity.class);
		FundCompanyQryActivity companies = FundWait.open(query, R.id.acct_balance_list, 3, FundCompanyQryActivity.class);
		// The company list is complete at 4 rows; opening row 2 earlier could tap a list still
		// loading.
		ScreenWait.until(() -> ((ListView) companies.findViewById(R.id.acct_balance_list)).getAdapter().getCount() == 4);
		FundDMCXActivity activity = FundWait.open(companies, R.id.acct_balance_list, 2, FundDMCXActivity.class);
		// The wait reads length without a null check, so dataRows must already be an array when
		// the screen opens.
		ScreenWait.until(() -> activity.dataRows.length > 0);
		// Row 1 is the fund bought later; columns 0, 1, 2 and 4 hold state, code, name and net
		// value, and column 3 is not checked.
		assertEquals("正常", activity.dataRows[1][0]);
		assertEquals("161725", activity.dataRows[1][1]);
		assertEquals("招商中证白酒指数", activity.dataRows[1][2]);
		assertEquals("1.0532", activity.dataRows[1][4]);
		FundWait.dragColumns(activity.scrollListView);

		// FundWait.click chooses the row, whose code 申购 then reads.
		FundWait.click(activity.scrollListView.getListView(), 1);
		activity.findViewById(R.id.fund_dmcx_button2).performClick();
		// TradeWait.next gives the intent that 申购 started; building the purchase screen from it
		// shows the code went across.
		FundSGActivity purchase = Robolectric.buildActivity(FundSGActivity.class, TradeWait.next(activity)).setup().get();
		assertEquals("161725", purchase.queryButton.getText().toString());
		// The purchase screen then loads the fund's details from the server for that code.
		ScreenWait.until(() -> purchase.fundInfoLoaded);
	}

	/** A row tapped off with a second tap is chosen again by a third tap, and 申购 takes its code. */
	@Test
	public void rowTappedOffIsChosenAgain() {
		FundCXActivity query = FundWait.open(FundWait.home(), R.id.acct_balance_list, 7, FundCXActivity.class);
		FundCompanyQryActivity companies = FundWait.open(query, R.id.acct_balance_list, 3, FundCompanyQryActivity.class);
		ScreenWait.until(() -> ((ListView) companies.findViewById(R.id.acct_balance_list)).getAdapter().getCount() == 4);
		FundDMCXActivity activity = FundWait.open(companies, R.id.acct_balance_list, 2, FundDMCXActivity.class);
		ScreenWait.until(() -> activity.dataRows.length > 0);

		// The first tap chooses the row, the second clears it and the third chooses it again, so
		// an odd count leaves it chosen.
		FundWait.click(activity.scrollListView.getListView(), 1);
		FundWait.click(activity.scrollListView.getListView(), 1);
		FundWait.click(activity.scrollListView.getListView(), 1);
		activity.findViewById(R.id.fund_dmcx_button2).performClick();
		FundSGActivity purchase = Robolectric.buildActivity(FundSGActivity.class, TradeWait.next(activity)).setup().get();
		assertEquals("161725", purchase.queryButton.getText().toString());
	}
}
