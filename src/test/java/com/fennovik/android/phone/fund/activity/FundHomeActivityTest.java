package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.common.trade.config.LoginSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundHomeActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.loggedIn();
	}

	/** Page 2000 lists the fund functions; with the fund account open, 基金申购 opens page 2003. */
	@Test
	public void homeListsFunctionsAndOpensPurchase() {
		LoginSession.protocolVersion = "";
		FundHomeActivity activity = Robolectric.buildActivity(FundHomeActivity.class).setup().get();
		FundWait.until(() -> "0".equals(LoginSession.protocolVersion));

		ListView list = (ListView) activity.findViewById(R.id.acct_balance_list);
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("基金申购", FundWait.rowText(list, 1));
		assertEquals(FundSGActivity.class.getName(), FundWait.tap(activity, list, 1));
	}
}
