package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundHomeActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The fund home 2000 that the fund login opens lists the fund functions; with the fund account open, 基金申购 opens page 2003. */
	@Test
	public void homeListsFunctionsAndOpensPurchase() {
		FundHomeActivity activity = FundWait.home();

		ListView list = (ListView) activity.findViewById(R.id.acct_balance_list);
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("基金申购", FundWait.rowText(list, 1));
		assertEquals(FundSGActivity.class.getName(), FundWait.tap(activity, list, 1));
	}
}
