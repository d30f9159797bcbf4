package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundCompanyQryActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** 基金公司查询 (2024) of the fund home's 基金查询 lists the server's fund companies; a tap hands the company code to the code query (2023). */
	@Test
	public void companyListLeadsToCodeQuery() {
		FundCXActivity query = FundWait.open(FundWait.home(), R.id.acct_balance_list, 7, FundCXActivity.class);
		FundCompanyQryActivity activity = FundWait.open(query, R.id.acct_balance_list, 3, FundCompanyQryActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.acct_balance_list);
		FundWait.until(() -> list.getAdapter().getCount() == 4);

		assertEquals(FundDMCXActivity.class.getName(), FundWait.tap(activity, list, 2));
		assertEquals("03", AppState.ExtraBundle.getString("CODE"));
	}
}
