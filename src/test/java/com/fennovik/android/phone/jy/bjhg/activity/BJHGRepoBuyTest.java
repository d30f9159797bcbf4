package com.fennovik.android.phone.jy.bjhg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import custom.android.widget.LoadingDialog;
import custom.android.widget.ScrollListView;
import stubs.Accounts;
import stubs.StubServer;

/** Quoted repo purchase: page 1101 after the trade login of account 10001, its product list and page 1112. */
@RunWith(RobolectricTestRunner.class)
public class BJHGRepoBuyTest {

	@Before
	public void loggedIn() throws Exception {
		TradeWait.tradeLogin("10001", "123456");
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/**
	 * After a look at the products (1102), "报价回购买入" of the menu opens 1112 on the first product, and the confirmed
	 * amount becomes a repo; 1110 shows it 续作 as ordered with 自动展期 ticked, and the next one, unticked, 不续作.
	 */
	@Test
	public void buyRepo() throws Exception {
		JY_BJHG_Activity home = Robolectric.buildActivity(JY_BJHG_Activity.class).setup().get();
		ScreenWait.assertOpens(JY_BJHG_HGXXCXActivity.class, menuItem(home, 6));
		buy(menuItem(home, 0), "报价回购7天", "205001", true);
		Accounts.Account a = Accounts.get("10001");
		assertEquals(1, a.repos.size());
		assertEquals(10000, a.repos.get(0).amount, 1e-6);
		assertEquals(200000 - 10000, a.cash, 1e-6);
		buy(menuItem(home, 0), "报价回购7天", "205001", false);
		JY_BJHG_WDQHGCXActivity running = Robolectric.buildActivity(JY_BJHG_WDQHGCXActivity.class, menuItem(home, 7)).setup().get();
		ListView list = ((ScrollListView) running.findViewById(R.id.jy_wdgp_listview)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertTrue(TradeWait.texts(list.getAdapter().getView(0, null, list)).contains(" 续作 "));
		assertTrue(TradeWait.texts(list.getAdapter().getView(1, null, list)).contains(" 不续作 "));
	}

	/** 1112 shows the money of the account logged in, not that of the account logged in before (10002's 50000.00). */
	@Test
	public void buyPageShowsCashOfAccountLoggedIn() throws Exception {
		TradeWait.tradeLogin("10002", "654321");
		JY_BJHG_Activity home = Robolectric.buildActivity(JY_BJHG_Activity.class).setup().get();
		MyJY_BJHG_MRActivity page = Robolectric.buildActivity(MyJY_BJHG_MRActivity.class, menuItem(home, 0)).setup().get();
		ScreenWait.until(() -> page.productNameEdit.getText().length() > 0);
		assertTrue(TradeWait.texts(page.getWindow().getDecorView()).contains("可用资金 50000.00"));
		TradeWait.tradeLogin("10001", "123456");
		buy(menuItem(Robolectric.buildActivity(JY_BJHG_Activity.class).setup().get(), 0), "报价回购7天", "205001", false);
	}

	/** The button 报价回购买入 of 1102 opens 1112 on the product picked in its list. */
	@Test
	public void buyPickedProduct() throws Exception {
		JY_BJHG_Activity home = Robolectric.buildActivity(JY_BJHG_Activity.class).setup().get();
		JY_BJHG_HGXXCXActivity products = Robolectric.buildActivity(JY_BJHG_HGXXCXActivity.class, menuItem(home, 6)).setup().get();
		ListView list = ((ScrollListView) products.findViewById(R.id.jy_list_scrollListView)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getAdapter().getItemId(1));
		products.findViewById(R.id.jy_trl_btnCxd).performClick();
		buy(TradeWait.next(products), "报价回购14天", "205014", false);
		assertEquals("205014", Accounts.get("10001").repos.get(0).code);
	}

	/**
	 * 1112's 取消, at the foot of the scrolled page, leaves the purchase for the product list 1102; its 报价回购买入
	 * opens 1112 again with the same date, a year from today.
	 */
	@Test
	public void cancelOpensProductList() throws Exception {
		JY_BJHG_Activity home = Robolectric.buildActivity(JY_BJHG_Activity.class).setup().get();
		MyJY_BJHG_MRActivity page = Robolectric.buildActivity(MyJY_BJHG_MRActivity.class, menuItem(home, 0)).setup().get();
		ScreenWait.until(() -> page.productNameEdit.getText().length() > 0);
		TextView cancel = (TextView) page.findViewById(R.id.my_jy_bjhg_mr_rzhgcx_btn);
		TradeWait.tap(cancel);
		Intent next = TradeWait.next(page);
		ScreenWait.assertOpens(JY_BJHG_HGXXCXActivity.class, next);
		JY_BJHG_HGXXCXActivity products = Robolectric.buildActivity(JY_BJHG_HGXXCXActivity.class, next).setup().get();
		ListView list = ((ScrollListView) products.findViewById(R.id.jy_list_scrollListView)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
		products.findViewById(R.id.jy_trl_btnCxd).performClick();
		MyJY_BJHG_MRActivity again = Robolectric.buildActivity(MyJY_BJHG_MRActivity.class, TradeWait.next(products)).setup().get();
		java.util.Calendar due = java.util.Calendar.getInstance();
		due.add(java.util.Calendar.YEAR, 1);
		String date = due.get(java.util.Calendar.YEAR) + "-" + (due.get(java.util.Calendar.MONTH) + 1) + "-" + due.get(java.util.Calendar.DATE);
		assertEquals(date, ((TextView) again.findViewById(2131362052)).getText().toString());
		ScreenWait.settle(); // the product's details asked on opening
	}

	/** With the server out of reach, "报价回购买入" of the menu asks for the products in vain and closes its loading dialog. */
	@Test
	public void buyWithoutServerClosesTheLoadingDialog() throws Exception {
		JY_BJHG_Activity home = Robolectric.buildActivity(JY_BJHG_Activity.class).setup().get();
		ListView menu = (ListView) home.findViewById(R.id.listView);
		StubServer.stop();
		try {
			menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
			Dialog loading = ShadowDialog.getLatestDialog();
			assertTrue(loading instanceof LoadingDialog && loading.isShowing());
			ScreenWait.until(() -> !loading.isShowing() || ShadowDialog.getLatestDialog() != loading);
			assertFalse("the loading dialog stays up", loading.isShowing());
		} finally {
			StubServer.start(StubServer.DEFAULT_PORT);
		}
	}

	/** Taps the menu entry of page 1101 and returns the screen it opens. */
	private static Intent menuItem(JY_BJHG_Activity home, int item) {
		ListView menu = (ListView) home.findViewById(R.id.listView);
		menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
		Intent[] next = new Intent[1];
		ScreenWait.until(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
		return next[0];
	}

	/**
	 * On page 1112 (the intent), which shows the product under its labels, buys 10000 of it on the scrolled page, with
	 * 自动展期 ticked when renew (the page ticks it for a product that can renew), and waits for the answer.
	 */
	private static void buy(Intent intent, String name, String code, boolean renew) {
		ScreenWait.assertOpens(MyJY_BJHG_MRActivity.class, intent);
		MyJY_BJHG_MRActivity page = Robolectric.buildActivity(MyJY_BJHG_MRActivity.class, intent).setup().get();
		ScreenWait.until(() -> name.equals(page.productNameEdit.getText().toString()));
		for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) {
				fail("dialog on opening: " + shadowOf((AlertDialog) d).getMessage());
			}
		}
		assertFalse("still loading", ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(code, page.productCodeEdit.getText().toString());
		String shown = TradeWait.texts(page.getWindow().getDecorView());
		assertTrue(shown, shown.contains("产品代码 " + code) && shown.contains("产品名称 " + name) && shown.contains("可用资金 200000.00"));
		for (int value : new int[] {R.id.bjhg_mr_amount_edit, R.id.bjhg_mr_balance_edit}) { // 到期利率 and 可用资金, at the foot of the page
			assertTrue(TradeWait.reach((TextView) page.findViewById(value)).length() > 0);
		}
		TradeWait.tap(page.quantityEdit);
		page.quantityEdit.setText("10000");
		CheckBox renewal = (CheckBox) page.findViewById(R.id.bjhg_mr_editable_check);
		if (renewal.isChecked() != renew) {
			TradeWait.tap(renewal);
		}
		TradeWait.tap(page.submitButton);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || dialog instanceof ProgressDialog) {
			fail("no confirmation shown");
		}
		int toasts = ShadowToast.shownToastCount();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> ShadowToast.shownToastCount() > toasts
				&& String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("回购委托已提交"));
		assertFalse("still loading", ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
