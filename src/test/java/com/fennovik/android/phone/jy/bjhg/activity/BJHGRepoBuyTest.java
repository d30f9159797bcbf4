package com.fennovik.android.phone.jy.bjhg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;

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

	/** "报价回购买入" loads the products, page 1112 names the first one, and the confirmed amount becomes a repo. */
	@Test
	public void buyRepo() throws Exception {
		JY_BJHG_Activity home = Robolectric.buildActivity(JY_BJHG_Activity.class).setup().get();
		ListView menu = (ListView) home.findViewById(R.id.listView);
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
		Intent[] next = new Intent[1];
		TradeWait.until(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
		assertEquals(MyJY_BJHG_MRActivity.class.getName(), next[0].getComponent().getClassName());

		MyJY_BJHG_MRActivity page = Robolectric.buildActivity(MyJY_BJHG_MRActivity.class, next[0]).setup().get();
		TradeWait.until(() -> "报价回购7天".equals(page.productNameEdit.getText().toString()));
		assertEquals("205001", page.productCodeEdit.getText().toString());
		page.quantityEdit.setText("10000");
		page.submitButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || dialog instanceof ProgressDialog) {
			fail("no confirmation shown");
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TradeWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("回购委托已提交"));

		Accounts.Account a = Accounts.get("10001");
		assertEquals(1, a.repos.size());
		assertEquals(10000, a.repos.get(0).amount, 1e-6);
		assertEquals(200000 - 10000, a.cash, 1e-6);
	}
}
