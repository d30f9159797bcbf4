package com.fennovik.android.phone.jy.bjhg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.jy.activity.JYLoginActivity;
import com.fennovik.android.phone.jy.activity.TradeWait;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;
import stubs.StubServer;

/** Quoted repo pages after the trade login of account 10001: products 1102, repos not matured 1110, early repurchase 1104. */
@RunWith(RobolectricTestRunner.class)
public class JY_BJHG_QueriesTest {

	@Before
	public void loggedIn() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		LoginSession.clearLoginData();
		LoginSession.clearTradeLoginData();
		JYLoginActivity login = Robolectric.buildActivity(JYLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.etAccount)).setText("10001");
		((EditText) login.findViewById(R.id.etPassword)).setText("123456");
		String code = ((TextView) login.findViewById(R.id.TextView_VERIFY)).getText().toString();
		((EditText) login.findViewById(R.id.EditText_VERIFY)).setText(code);
		login.findViewById(R.id.dkhdyh_jy_addToOptionalStock_btn).performClick();
		TradeWait.until(() -> shadowOf(login).getNextStartedActivity() != null);
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/** The list shows each product of the server with its term and yearly rate. */
	@Test
	public void listsRepoProducts() {
		JY_BJHG_HGXXCXActivity page = Robolectric.buildActivity(JY_BJHG_HGXXCXActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_list_scrollListView)).getListView();
		TradeWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		String row = TradeWait.texts(list.getAdapter().getView(1, null, list));
		assertTrue(row, row.contains("205014") && row.contains("报价回购14天") && row.contains("14") && row.contains("2.80"));
	}

	/** 1110 lists the account's running repo with its maturity amount. */
	@Test
	public void listsRunningRepos() throws Exception {
		Accounts.Repo repo = Accounts.get("10001").repo("205014", 10000, 14, 2.80);
		JY_BJHG_WDQHGCXActivity page = Robolectric.buildActivity(JY_BJHG_WDQHGCXActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_wdgp_listview)).getListView();
		TradeWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains(repo.no) && row.contains("报价回购14天") && row.contains("10010.74"));
	}

	/** 1103 lists the repo bought today as an open order; its confirmed cancel gives the amount back. */
	@Test
	public void cancelsTodaysRepoOrder() throws Exception {
		Accounts.Repo repo = Accounts.get("10001").repo("205014", 10000, 14, 2.80);
		JY_BJHG_HGCDActivity page = Robolectric.buildActivity(JY_BJHG_HGCDActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_list_scrollListView)).getListView();
		TradeWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains(repo.no) && row.contains("报价回购14天") && row.contains("已报"));
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		page.findViewById(R.id.jy_trl_btnCxd).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TradeWait.until(() -> ShadowToast.showedToast("撤单成功"));
		assertTrue(Accounts.get("10001").repos.isEmpty());
		assertEquals(200000, Accounts.get("10001").cash, 1e-6);
	}

	/** 1109 lists the repos of the chosen date range as deals. */
	@Test
	public void listsRepoDeals() throws Exception {
		Accounts.Repo repo = Accounts.get("10001").repo("205001", 20000, 7, 2.50);
		AppState.ExtraBundle.putString("JY_BJHG_CJCX_START_DATE", "20200101");
		AppState.ExtraBundle.putString("JY_BJHG_CJCX_END_DATE", repo.date);
		JY_BJHG_CJCXListActivity page = Robolectric.buildActivity(JY_BJHG_CJCXListActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_list_scrollListView)).getListView();
		TradeWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("205001") && row.contains("20000.00"));
	}

	/** 1104 lists the running repo; the confirmed early repurchase ends it and gives the amount back. */
	@Test
	public void earlyRepurchaseEndsRepo() throws Exception {
		Accounts.get("10001").repo("205001", 20000, 7, 2.50);
		JY_BJHG_TQGHActivity page = Robolectric.buildActivity(JY_BJHG_TQGHActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_wdgp_listview)).getListView();
		TradeWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		page.findViewById(R.id.left_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || dialog instanceof ProgressDialog) {
			fail("no confirmation shown");
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TradeWait.until(() -> ShadowToast.showedToast("提前购回操作成功！"));
		assertTrue(Accounts.get("10001").repos.isEmpty());
		assertEquals(200000, Accounts.get("10001").cash, 1e-6);
	}
}
