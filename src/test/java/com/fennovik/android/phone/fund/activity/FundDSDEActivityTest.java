package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.fennovik.android.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FundDSDEActivityTest {

	/** Page 2025 offers the regular investment and the regular redemption: they open 2026 and 2049. */
	@Test
	public void regularInvestmentMenu() {
		FundWait.loggedIn();
		FundDSDEActivity activity = Robolectric.buildActivity(FundDSDEActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.fund_dtcx_listview);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(FundDTCXActivity.class.getName(), FundWait.tap(activity, list, 0));
		assertEquals(FundDSCXActivity.class.getName(), FundWait.tap(activity, list, 1));
	}
}
