/*
 * Makes a purchase through FundWait, takes its contract number from the confirmation text, and
 * checks that the fund deal query lists it when the start and end dates in AppState.ExtraBundle
 * are both today.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundCJCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Page 2022 lists the deals of the chosen days: the purchase of 110011 made today on 2003. */
	@Test
	public void todaysDealsAreListed() throws Exception {
		FundWait.purchase(FundWait.home(), "110011", "1000");
		String answer = FundWait.dialogText();
		// The number lies between "合同号" (three characters, hence +3) and "，确认份额"; if either marker
		// is missing, indexOf gives -1 and substring fails.
		String no = answer.substring(answer.indexOf("合同号") + 3, answer.indexOf("，确认份额"));
		// Today in yyyyMMdd form is used for both ends of the range, so only today's deals are
		// asked for.
		String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
		AppState.ExtraBundle.putString("JY_WTCX_START_DATE", today);
		AppState.ExtraBundle.putString("JY_WTCX_END_DATE", today);
		FundCJCXActivity activity = Robolectric.buildActivity(FundCJCXActivity.class).setup().get();
		ScreenWait.until(() -> activity.cellValues != null);
		// The columns read are 0 for the code, 2 for the contract number, 4 for the amount with
		// two decimals and 6 for the business type.
		assertEquals("110011", activity.cellValues[0][0]);
		assertEquals(no, activity.cellValues[0][2]);
		assertEquals("1000.00", activity.cellValues[0][4]);
		assertEquals("申购", activity.cellValues[0][6]);
		FundWait.dragColumns(activity.listView);
	}
}
