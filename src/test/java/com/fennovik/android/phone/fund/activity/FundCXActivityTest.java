package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.common.trade.config.LoginSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FundCXActivityTest {

	/** Page 2018: 份额查询 opens the share query (2019); while the business is closed ("100") it does not. */
	@Test
	public void queryMenuOpensShareQueryOnlyWhenOpen() {
		FundWait.loggedIn();
		FundCXActivity activity = Robolectric.buildActivity(FundCXActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.acct_balance_list);
		assertEquals("份额查询", FundWait.rowText(list, 0));

		LoginSession.protocolVersion = "0";
		assertEquals(MyFundFECXActivity.class.getName(), FundWait.tap(activity, list, 0));
		LoginSession.protocolVersion = "100";
		assertEquals(null, FundWait.tap(activity, list, 0));
		assertEquals(FundCompanyQryActivity.class.getName(), FundWait.tap(activity, list, 3));
	}
}
