/*
 * Checks that the ETF menu has five rows and that its last row, position 4, starts the
 * subscription query screen.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.fund.activity.FundWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundETFActivityTest {

	/** Page 2037 lists the ETF trades; 认购查询 opens page 2042. */
	@Test
	public void etfMenuOpensSubscriptionQuery() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		// exchangeFunds resets the accounts and logs in before opening row 1, the ETF menu.
		FundETFActivity activity = FundWait.exchangeFunds(1, FundETFActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.queryView);
		assertEquals(5, list.getAdapter().getCount());
		// tap returns the class name of the started screen, or null if none started.
		assertEquals(FundETFRGCXActivity.class.getName(), FundWait.tap(activity, list, 4));
	}
}
