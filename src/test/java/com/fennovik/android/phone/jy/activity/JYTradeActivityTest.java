package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.Accounts;
import stubs.Market;

/** Order page 1002 after a trade login through the login page 1001 against the stand-in's book. */
@RunWith(RobolectricTestRunner.class)
public class JYTradeActivityTest {

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/** A buy at the last price is confirmed, filled by the server and lands in the account's book and holdings. */
	@Test
	public void buyIsPlacedAndFilled() throws Exception {
		TradeWait.tradeLogin("10031", "135790");
		String result = order(0, "200");
		Accounts.Order order = Accounts.get("10031").orders.get(0);
		assertEquals("委托已提交，合同号：" + order.no, result);
		assertEquals("已成", order.status);
		assertEquals(200, Accounts.get("10031").holdings.get("600000").qty);
	}

	/** A sell at the last price shows the shares that can be sold and takes them out of the holding. */
	@Test
	public void sellIsPlacedAndFilled() throws Exception {
		TradeWait.tradeLogin("10001", "123456");
		String result = order(1, "500");
		Accounts.Order order = Accounts.get("10001").orders.get(0);
		assertEquals("委托已提交，合同号：" + order.no, result);
		assertFalse(order.buy);
		assertEquals("已成", order.status);
		assertEquals(9500, Accounts.get("10001").holdings.get("600000").qty);
	}

	/** The newer order page sells a holding picked from its holdings list. */
	@Test
	public void newPageSellsPickedHolding() throws Exception {
		TradeWait.tradeLogin("10001", "123456");
		AppState.preferences.putInt("JY_MM", 1);
		JYTradeActivityNew activity = Robolectric.buildActivity(JYTradeActivityNew.class).setup().get();
		ListView holdings = (ListView) activity.findViewById(R.id.trade_new_holding_list);
		TradeWait.until(() -> holdings.getAdapter().getCount() == 3);
		holdings.performItemClick(holdings.getAdapter().getView(0, null, holdings), 0, 0);
		((EditText) activity.findViewById(R.id.trade_new_price_edit)).setText(String.format("%.2f", Market.last("600000")));
		((EditText) activity.findViewById(R.id.trade_new_quantity_edit)).setText("500");
		activity.findViewById(R.id.a_btn_submit).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		String text = shadowOf(confirm).getMessage().toString();
		assertTrue(text, text.contains("600000") && text.contains("卖出数量：500股"));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TradeWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		Accounts.Order order = Accounts.get("10001").orders.get(0);
		assertEquals("委托已提交，合同号：" + order.no, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(9500, Accounts.get("10001").holdings.get("600000").qty);
	}

	/** Opens page 1002 in the mode (0 buy, 1 sell), orders 600000 at its last price and returns the answer shown. */
	private static String order(int mode, String quantity) {
		AppState.ExtraBundle.putInt("JY_MM", mode);
		JYTradeActivity activity = Robolectric.buildActivity(JYTradeActivity.class).setup().get();
		activity.findViewById(2131362061).performClick();
		// the stock search hands the chosen stock to the page
		activity.onStatusReport((short) 1, "600000", "浦发银行", (short) 0);
		ShadowDialog.getLatestDialog().dismiss();
		TextView available = (TextView) activity.findViewById(2131362067);
		TradeWait.until(() -> !"0".equals(available.getText().toString()) && available.getText().length() > 0);
		String price = String.format("%.2f", Market.last("600000"));
		((EditText) activity.findViewById(R.id.trade_wtjg_edit)).setText(price);
		((EditText) activity.findViewById(R.id.trade_wthl_edit)).setText(quantity);
		activity.findViewById(R.id.trade_confirm_btn).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("600000"));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TradeWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** A Shenzhen stock typed into the page's stock search is bought on the Shenzhen account and fills. */
	@Test
	public void shenzhenStockPickedBySearchFills() throws Exception {
		TradeWait.tradeLogin("10031", "135790");
		AppState.ExtraBundle.putInt("JY_MM", 0);
		JYTradeActivity activity = Robolectric.buildActivity(JYTradeActivity.class).setup().get();
		TradeWait.searchStock(activity.findViewById(2131362061), "000001");
		TradeWait.order(activity, R.id.trade_wtjg_edit, R.id.trade_wthl_edit, R.id.trade_confirm_btn, "11.30", "300");
		Accounts.Account account = Accounts.get("10031");
		TradeWait.until(() -> account.holdings.containsKey("000001"));
		assertEquals(300, account.holdings.get("000001").qty);
	}
}
