/*
 * Robolectric test of the 定时定额 menu. It checks that the menu has exactly two rows and that tapping
 * each row starts its own page: row 0 opens the plan list and row 1 opens the timed redemption
 * list.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.fennovik.android.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDSDEActivityTest {

	/** 定时定额 (2025) of the fund home offers the regular investment and the regular redemption: they open 2026 and 2049. */
	@Test
	public void regularInvestmentMenu() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundDSDEActivity activity = FundWait.regularMenu();
		ListView list = (ListView) activity.findViewById(R.id.fund_dtcx_listview);
		assertEquals(2, list.getAdapter().getCount());
		// FundWait.tap returns the class name of the activity that the tap started.
		assertEquals(FundDTCXActivity.class.getName(), FundWait.tap(activity, list, 0));
		assertEquals(FundDSCXActivity.class.getName(), FundWait.tap(activity, list, 1));
	}
}
