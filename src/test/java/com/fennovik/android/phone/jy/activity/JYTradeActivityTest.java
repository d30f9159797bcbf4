package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.common.protocol.packet.StockIndexRequest;
import com.fennovik.common.trade.config.LoginSession;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.Accounts;
import stubs.Market;
import stubs.StubServer;

/** Buy order page 1002 for account 10031 of the stand-in's book. */
@RunWith(RobolectricTestRunner.class)
public class JYTradeActivityTest {

	private ArrayList saved;

	@Before
	public void loggedIn() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		saved = LoginSession.altAccountInfos;
		LoginSession.altAccountInfos = null;
		// the holder accounts of the trade login, as the login screen hands them to the session
		StockIndexRequest login = new StockIndexRequest("jy_khjy", 5);
		login.sessionType = 1;
		login.exchangeCodes = new String[] {"1", "2"};
		login.stockNames = new String[] {"上海A股 A100010031", "深圳A股 0100010031"};
		login.stockNames2 = login.stockNames;
		login.exchangeShortNames = new String[] {"SH", "SZ"};
		login.accountTypes = new String[] {"0", "0"};
		login.stockCodes = new String[] {"A100010031", "0100010031"};
		login.secondaryCodes = new String[] {"10031"};
		login.extraNames = new String[] {"10031"};
		login.extraNames2 = new String[] {""};
		login.extraFlags = new String[] {""};
		login.aliases = new String[] {""};
		LoginSession.addAlternateAccount(login);
		LoginSession.setPrimaryAccount("10031", "135790");
		LoginSession.markLoggedIn();
		AppState.ExtraBundle.putInt("JY_MM", 0);
	}

	@After
	public void restore() {
		LoginSession.altAccountInfos = saved;
	}

	/** A buy at the last price is confirmed, filled by the server and lands in the account's book and holdings. */
	@Test
	public void buyIsPlacedAndFilled() throws Exception {
		JYTradeActivity activity = Robolectric.buildActivity(JYTradeActivity.class).setup().get();
		activity.findViewById(2131362061).performClick();
		// the stock search hands the chosen stock to the page
		activity.onStatusReport((short) 1, "600000", "浦发银行", (short) 0);
		ShadowDialog.getLatestDialog().dismiss();
		TextView available = (TextView) activity.findViewById(2131362067);
		waitUntil(() -> !"0".equals(available.getText().toString()) && available.getText().length() > 0);
		String price = String.format("%.2f", Market.last("600000"));
		((EditText) activity.findViewById(R.id.trade_wtjg_edit)).setText(price);
		((EditText) activity.findViewById(R.id.trade_wthl_edit)).setText("200");
		activity.findViewById(R.id.trade_confirm_btn).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("600000"));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		String result = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		Accounts.Order order = Accounts.get("10031").orders.get(0);
		assertEquals("委托已提交，合同号：" + order.no, result);
		assertEquals("已成", order.status);
		assertEquals(200, Accounts.get("10031").holdings.get("600000").qty);
	}

	private static void waitUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("no answer shown in time");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
