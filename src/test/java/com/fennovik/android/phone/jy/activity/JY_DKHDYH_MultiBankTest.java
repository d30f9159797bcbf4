package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_YZZActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_ZZYActivity;
import com.fennovik.common.trade.config.LoginSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.Accounts;
import stubs.StubServer;

/**
 * Multi-bank accounts of account 10001 (工商银行 and 建设银行; 500000.00 in the bank, 200000.00 in
 * cash): the trade menu's bank transfer entry fetches the multi-bank list and opens the multi-bank
 * home (page 1401), as the settings turn multi-bank mode on.
 */
@RunWith(RobolectricTestRunner.class)
public class JY_DKHDYH_MultiBankTest {
	private Intent opened;

	@Before
	@SuppressWarnings("unchecked")
	public void bankListFetched() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		LoginSession.clearLoginData();
		JYLoginActivity login = Robolectric.buildActivity(JYLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.etAccount)).setText("10001");
		((EditText) login.findViewById(R.id.etPassword)).setText("123456");
		String code = ((TextView) login.findViewById(R.id.TextView_VERIFY)).getText().toString();
		((EditText) login.findViewById(R.id.EditText_VERIFY)).setText(code);
		login.findViewById(R.id.dkhdyh_jy_addToOptionalStock_btn).performClick();
		Intent home = nextScreen(login);
		Class<? extends JYBaseActivity> type = (Class<? extends JYBaseActivity>) Class.forName(home.getComponent().getClassName());
		JYBaseActivity page = Robolectric.buildActivity(type, home).setup().get();

		page.modeToggle.setChecked(true); // the title opens the trade menu
		GridView menu = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.boce_grid_view);
		int[] codes = page.getResources().getIntArray(R.array.jy_menu_codes);
		int item = 0;
		while (codes[item] != 9) {
			item++;
		}
		menu.performItemClick(menu, item, item);
		opened = nextScreen(page);
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/** The bank transfer entry opens the multi-bank home once the list is there. */
	@Test
	public void menuOpensMultiBankHome() {
		assertEquals(JY_DKHDYH_HomeActivity.class.getName(), opened.getComponent().getClassName());
	}

	/** Page 1212 moves money from the first bank of the list into the account. */
	@Test
	public void bankToSecurities() throws Exception {
		MyJY_DKHDYH_YZZActivity page = Robolectric.buildActivity(MyJY_DKHDYH_YZZActivity.class).setup().get();
		assertEquals("工商银行", ((Button) page.findViewById(R.id.yhye_bankButton)).getText().toString());
		((EditText) page.findViewById(R.id.yzz_amountEdit)).setText("1000");
		page.findViewById(R.id.returnButton).performClick();
		confirm();
		Accounts.Account a = Accounts.get("10001");
		TradeWait.until(() -> a.cash > 200000);
		assertEquals(499000, a.bank, 1e-6);
	}

	/** Page 1213 sends money from the account to the first bank of the list. */
	@Test
	public void securitiesToBank() throws Exception {
		MyJY_DKHDYH_ZZYActivity page = Robolectric.buildActivity(MyJY_DKHDYH_ZZYActivity.class).setup().get();
		assertEquals("工商银行", ((Button) page.findViewById(R.id.jy_btnBankName)).getText().toString());
		((EditText) page.findViewById(R.id.jy_etJE)).setText("500");
		page.findViewById(R.id.jy_btnJyConfirm).performClick();
		confirm();
		Accounts.Account a = Accounts.get("10001");
		TradeWait.until(() -> a.bank > 500000);
		assertEquals(199500, a.cash, 1e-6);
	}

	private static void confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("工商银行"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static Intent nextScreen(Activity activity) {
		Intent[] next = new Intent[1];
		TradeWait.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
				|| (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}
}
