package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundFECXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		FundWait.stockAccount();
	}

	/** Page 2019 lists the 2000 shares of fund 110011 (net value 4.8621); a chosen row is handed to redemption (2005). */
	@Test
	public void sharesAreListedAndHandedToRedemption() {
		FundFECXActivity activity = Robolectric.buildActivity(FundFECXActivity.class).setup().get();
		ScreenWait.until(() -> activity.rowData.length > 0);
		assertEquals("易方达中小盘混合", activity.rowData[0][0]);
		assertEquals("110011", activity.rowData[0][1]);
		assertEquals("2000.00", activity.rowData[0][2]);
		assertEquals("9724.20", activity.rowData[0][5]);
		FundWait.dragColumns(activity.listView);

		ListView list = activity.listView.getListView();
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		activity.findViewById(com.fennovik.android.phone.R.id.fund_fecx_redeem).performClick();
		assertEquals("110011", AppState.ExtraBundle.getString("JJ_FECX"));
		ScreenWait.assertOpens(FundSHActivity.class, shadowOf(activity).getNextStartedActivity());
	}

	/** Once account 10001 has redeemed all its funds on 2005, 2019 shown again lists none of them (no row left to redeem). */
	@Test
	public void redeemedFundsLeaveTheList() {
		FundHomeActivity home = FundWait.home("10001", "123456", "0");
		ActivityController<FundFECXActivity> page = Robolectric.buildActivity(FundFECXActivity.class).setup();
		ScreenWait.until(() -> page.get().rowData.length == 2);
		FundSHActivityTest.redeem(home, "110011", "2000");
		FundSHActivityTest.redeem(home, "003003", "10000");
		page.pause().resume();
		ScreenWait.until(() -> "没有基金份额！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, page.get().listView.getListView().getCount());
	}
}
