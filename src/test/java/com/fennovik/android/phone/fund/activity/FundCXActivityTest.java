package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * Page 2018 from the fund home's 基金查询: 份额查询 opens the share query (2019), 基金公司查询 the companies (2024).
	 * A drag on 2019's titles or rows brings its last columns on, each under its title.
	 */
	@Test
	public void queryMenuOpensShareQuery() {
		FundCXActivity activity = FundWait.open(FundWait.home(), R.id.acct_balance_list, 7, FundCXActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.acct_balance_list);
		assertEquals("份额查询", FundWait.rowText(list, 0));
		assertEquals(MyFundFECXActivity.class.getName(), FundWait.tap(activity, list, 0));
		assertEquals(FundCompanyQryActivity.class.getName(), FundWait.tap(activity, list, 3));
		MyFundFECXActivity shares = FundWait.open(activity, R.id.acct_balance_list, 0, MyFundFECXActivity.class);
		ScreenWait.until(() -> shares.textData.length > 0);
		FundWait.dragColumns(shares.listView);
	}

	/** Account 10041 has no fund account: the home's status answer ("100") keeps 份额查询 closed and its message is shown. */
	@Test
	public void shareQueryStaysClosedWithoutFundAccount() {
		FundCXActivity activity = FundWait.open(FundWait.home("10041", "112233", "100"), R.id.acct_balance_list, 7,
				FundCXActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.acct_balance_list);
		assertEquals(null, FundWait.tap(activity, list, 0));
		assertEquals("您尚未开通基金账户，请先办理基金开户", ShadowToast.getTextOfLatestToast());
	}
}
