/*
 * Walks from the wealth product list to the cash treasure menu. The second list row must be cash
 * treasure and lead to its activity. A cash treasure login for 10002 then gives a three-row menu
 * whose first row leads to the agreement signing screen.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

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
public class FundLCHomeActivityTest {

	/** Page 5302 lists the wealth products; 现金宝 opens page 2043 and its menu opens the quick redeem. */
	@Test
	public void wealthProductsLeadToCashTreasure() throws Exception {
		// The server is started in the test itself because the class has no @Before method.
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.stockAccount();
		// setup runs the activity through its normal start so that its list is built before it is
		// read.
		FundLCHomeActivity home = Robolectric.buildActivity(FundLCHomeActivity.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.acct_balance_list);
		assertEquals("现金宝", FundWait.rowText(list, 1));
		assertEquals(FundXJBActivity.class.getName(), FundWait.tap(home, list, 1));

		// The menu is reached through cashTreasure with the account and password, not through the
		// intent tapped above.
		FundXJBActivity cash = FundWait.cashTreasure("10002", "654321");
		ListView cashList = (ListView) cash.findViewById(R.id.acct_balance_list);
		assertEquals(3, cashList.getAdapter().getCount());
		assertEquals(FundXJBQSActivity.class.getName(), FundWait.tap(cash, cashList, 0));
	}
}
