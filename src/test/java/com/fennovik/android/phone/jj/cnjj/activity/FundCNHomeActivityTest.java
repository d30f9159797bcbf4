/*
 * Logs in with the fixed fund account. It then checks that the exchange funds page lists two rows
 * and that tapping the second starts the ETF menu.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.fund.activity.FundWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundCNHomeActivityTest {

	/** Page 5303 lists the exchange-traded funds; ETF基金 opens page 2037. */
	@Test
	public void exchangeFundsLeadToEtf() throws Exception {
		// This class has no @Before, so the server must be started here, before stockAccount logs
		// in.
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.stockAccount();
		FundCNHomeActivity home = Robolectric.buildActivity(FundCNHomeActivity.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.homeView);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("ETF基金", FundWait.rowText(list, 1));
		assertEquals(FundETFActivity.class.getName(), FundWait.tap(home, list, 1));
	}
}
