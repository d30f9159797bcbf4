/*
 * Robolectric tests of the margin holdings list, run against the stub accounts after
 * TradeWait.marginLogin. The first test reaches the list from the margin home menu, reads its
 * first row, picks that row and follows the sell button to the sale page. The second test builds
 * the list directly and pauses it. While it is paused, the test sells every holding through
 * Accounts, then resumes the page and expects the list to reload empty.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;
import custom.android.widget.ScrollListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.Accounts;

/** Margin holdings query (page 1243) of margin account 10021, opened by 持仓查询 of the margin home. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_CCCXActivityTest {

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/**
	 * The page lists the account's shares and stays open after the margin login (it sends no one to the
	 * ordinary trade login); 卖券还款 on the row of 600000 opens 1245 on that stock with its sellable shares.
	 */
	@Test
	public void listsMarginHoldings() throws Exception {
		JY_RZRQ_HomeActivity home = Robolectric.buildActivity(JY_RZRQ_HomeActivity.class,
				TradeWait.marginLogin("10021", "246810")).setup().get();
		ListView menu = (ListView) home.findViewById(R.id.jyHome_bjzr_listView);
		// getView(0, null, menu) builds a fresh row rather than the one on screen; the click goes
		// to the menu's item listener with position 0 and id 0, the holdings entry.
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
		Intent next = TradeWait.next(home);
		ScreenWait.assertOpens(JY_RZRQ_CCCXActivity.class, next);

		JY_RZRQ_CCCXActivity activity = Robolectric.buildActivity(JY_RZRQ_CCCXActivity.class, next).setup().get();
		ListView list = ((ScrollListView) activity.findViewById(R.id.jy_rzrq_cccx_list)).getListView();
		// The adapter is still null until the query answers, so the null check comes before the
		// count check; two rows means both holdings arrived.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
		// Nothing started means the page did not hand the user on to another login.
		assertNull(shadowOf(activity).getNextStartedActivity());
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("600000") && row.contains("20000"));

		// The row must be picked first, because the sell button acts on the picked row.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		activity.findViewById(R.id.jy_btn_rzrqccFN_EX).performClick();
		next = TradeWait.next(activity);
		ScreenWait.assertOpens(JY_RZRQ_HKHQTradeActivity.class, next);
		JY_RZRQ_HKHQTradeActivity sale = Robolectric.buildActivity(JY_RZRQ_HKHQTradeActivity.class, next).setup().get();
		TextView sellable = (TextView) sale.findViewById(R.id.jy_value_kmsl);
		// The sale page loads its sellable amount after it opens, so the test waits until it
		// matches the 20000 shown in the list row.
		ScreenWait.until(() -> "20000".equals(sellable.getText().toString()));
		assertTrue(((TextView) sale.findViewById(R.id.jy_value_gpdm)).getText().toString().startsWith("600000"));
	}

	/** Back on 1243 after every share of the account was sold, the page lists none, where it kept the rows sold. */
	@Test
	public void soldOutHoldingsListNone() throws Exception {
		TradeWait.marginLogin("10021", "246810");
		// No intent is passed; the session comes from the marginLogin call just above.
		ActivityController<JY_RZRQ_CCCXActivity> page = Robolectric.buildActivity(JY_RZRQ_CCCXActivity.class).setup();
		ListView list = ((ScrollListView) page.get().findViewById(R.id.jy_rzrq_cccx_list)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// The holdings change directly in the stub account, not through the page, so only the
		// resume can make the page query again.
		page.pause();
		Accounts.Account a = Accounts.get("10021");
		// With false as the sell side, all 20000 shares of 600000 go at 7.00, under the last
		// price, so the sale fills and empties the holding.
		a.order("600000", false, 7.00, 20000);
		a.order("580026", false, 0.50, 30000);
		page.resume();
		ScreenWait.until(() -> list.getAdapter().getCount() == 0);
	}
}
