/*
 * Checks the LOF menu reached through the exchange fund entry. It shows five rows, the fourth is
 * share merging, and tapping that row starts the merge activity.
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
public class FundLOFActivityTest {

	/** Page 2031 lists the LOF trades; 份额合并 opens page 2032. */
	@Test
	public void lofMenuOpensShareMerge() throws Exception {
		// This class has no @Before method, so the server is started inside the test.
		StubServer.start(StubServer.DEFAULT_PORT);
		FundLOFActivity activity = FundWait.exchangeFunds(0, FundLOFActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.fund_lof_list);
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("份额合并", FundWait.rowText(list, 3));
		// The result of tap is compared with the merge activity's class name, which checks where
		// the fourth row leads.
		assertEquals(FundLOFHBActivity.class.getName(), FundWait.tap(activity, list, 3));
	}
}
