package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.common.trade.config.LoginSession;
import custom.android.widget.ScrollListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Accounts;
import stubs.StubServer;

/** Margin holdings query (page 1243) of margin account 10021 of the stand-in's book. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_CCCXActivityTest {
	private String account;
	private String key;

	@Before
	public void loggedIn() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		account = LoginSession.getAccountByType(2);
		key = LoginSession.getSessionKeyByType(2);
		LoginSession.setSecondaryAccount("10021", "246810");
	}

	@After
	public void restore() {
		LoginSession.setSecondaryAccount(account, key);
	}

	/** The margin holdings list shows the account's shares with their quantities. */
	@Test
	public void listsMarginHoldings() {
		JY_RZRQ_CCCXActivity activity = Robolectric.buildActivity(JY_RZRQ_CCCXActivity.class).setup().get();
		ListView list = ((ScrollListView) activity.findViewById(R.id.jy_rzrq_cccx_list)).getListView();
		TradeWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("600000") && row.contains("20000"));
	}
}
