/*
 * Robolectric tests of the margin order page MyJY_RZRQ_TradeActivity in its collateral-buy mode 16
 * and financed-buy mode 18. They check the quantity and money offered, the quote rows that set the
 * price, the order types for each market, and the stub account after the fill. marginLogin logs in
 * and sets the default mode 16, which financedBuyBorrows overrides before building its page.
 * restore clears the session and the mode afterwards. offered flattens a spinner's items into one
 * string so whole lists can be compared.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;

/** Margin order page 1244 (the variant screen the page manager opens) for margin account 10021. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_TradeActivityTest {

	@Before
	public void marginLogin() throws Exception {
		TradeWait.marginLogin("10021", "246810");
		// Mode 16 is the collateral buy that collateralBuyFills and
		// shenzhenStockPickedBySearchFills run in.
		AppState.ExtraBundle.putInt("JY_MM", 16);
	}

	@After
	public void restore() {
		SessionManager.reset();
		AppState.ExtraBundle.remove("JY_MM");
	}

	/** A collateral buy (担保品买入) shows the buyable quantity and money after their labels and no repay tabs, and the order typed and confirmed on the scrolled page fills. */
	@Test
	public void collateralBuyFills() throws Exception {
		ActivityController<MyJY_RZRQ_TradeActivity> page = Robolectric.buildActivity(MyJY_RZRQ_TradeActivity.class).setup();
		MyJY_RZRQ_TradeActivity activity = page.get();
		// the spinners' first selections clear the form; the stock chosen again on the quote page comes back with it
		shadowOf(Looper.getMainLooper()).idle();
		// The pause and resume make the page take up HQ_STOCKCODE and HQ_STOCKNAME, which are put
		// in while it is paused.
		page.pause();
		AppState.ExtraBundle.putString("HQ_STOCKCODE", "600000");
		AppState.ExtraBundle.putString("HQ_STOCKNAME", "浦发银行");
		page.resume();
		// Lets the delayed work posted on resume run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		TextView buyable = (TextView) activity.findViewById(2131362067);
		// Without a borrow in this class's setup, the money offered is the full 300000.00 in cash.
		ScreenWait.until(() -> "37700".equals(buyable.getText().toString()));
		assertEquals("300000.00", ((TextView) activity.findViewById(2131362065)).getText().toString());
		String form = TradeWait.texts(activity.getWindow().getDecorView()); // the figures after their labels
		assertTrue(form, form.contains("可买数量: 37700 股 可用金额: 300000.00 "));
		assertFalse(activity.findViewById(R.id.jy_rzrq_smhk_tab).isShown()); // the repay tabs are 1254's, hidden here

		// 1000 shares at 8.00 cost 8000.00, which takes the cash to 292000.00 and the holding from
		// 20000 to 21000.
		activity.priceEdit.setText("8.00");
		TradeWait.tap(activity.quantityEdit); // below the quote: the page scrolls to the field and to the button
		activity.quantityEdit.setText("1000");
		TradeWait.tap(activity.confirmButton);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog != null && !(dialog instanceof ProgressDialog));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托已提交"));

		Accounts.Account a = Accounts.get("10021");
		assertEquals(21000, a.holding("600000").qty);
		assertEquals(300000 - 8000, a.cash, 1e-6);
	}

	/**
	 * A financed buy (融资买入) offers the money the holdings let the account borrow (193560.00 on 20000 600000 and
	 * 30000 580026), not the cash as well; the quote's 卖五 tapped sets its price 8.00, at which the page asks again
	 * and is offered fewer shares. That whole quantity, confirmed, fills on borrowed money, which page 1236 shows as
	 * the financing debt.
	 */
	@Test
	public void financedBuyBorrows() throws Exception {
		// Mode 18, the financed buy, replaces the 16 from marginLogin before the page is built.
		AppState.ExtraBundle.putInt("JY_MM", 18);
		MyJY_RZRQ_TradeActivity activity = Robolectric.buildActivity(MyJY_RZRQ_TradeActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		TradeWait.pickStock(activity.stockInfoEdit, "600000");
		TextView buyable = (TextView) activity.findViewById(2131362067);
		ScreenWait.until(() -> buyable.getText().length() > 0);
		String form = TradeWait.texts(activity.getWindow().getDecorView());
		// 193560.00 is the money the account may borrow, not its cash, and 24300 is the quantity
		// offered at the first price.
		assertTrue(form, form.contains("可买数量: 24300 股 可用金额: 193560.00 "));
		assertTrue(TradeWait.texts(activity.findViewById(R.id.a_btn_05_buy)).startsWith("卖五 8.00 "));
		TradeWait.tap(activity.findViewById(R.id.a_btn_05_buy));
		// At 8.00 that money buys 193560.00 / 8.00 = 24195 shares, and the page offers 24100, a
		// whole hundred, so the wait is on that value.
		ScreenWait.until(() -> "24100".equals(buyable.getText().toString()));
		assertTrue(TradeWait.texts(activity.getWindow().getDecorView()).contains("可买数量: 24100 股 可用金额: 193560.00 "));
		// Orders all 24100 at 8.00: 24100 × 8.00 = 192800.00, all of it borrowed, which becomes
		// marginDebt.
		TradeWait.order(activity, 2131362063, 2131362070, 2131362104, activity.priceEdit.getText().toString(), "24100");
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托已提交"));
		assertEquals(192800, Accounts.get("10021").marginDebt, 1e-6);

		MyJY_RZRQ_ZCFZCXActivity assets = Robolectric.buildActivity(MyJY_RZRQ_ZCFZCXActivity.class).setup().get();
		// Cash stays at 300000.00 because the buy was paid for with borrowed money.
		ScreenWait.until(() -> "300000.00".equals(assets.valueView1.getText().toString()));
		String shown = TradeWait.texts(assets.getWindow().getDecorView());
		assertTrue(shown, shown.contains("融资负债 192800.00"));
	}

	/**
	 * A Shenzhen stock typed into the page's stock search shows its quote, whose rows set the price, and is ordered on
	 * its Shenzhen account; a Shanghai code typed next moves the page to the Shanghai account and its price types;
	 * 重置 clears the form.
	 */
	@Test
	public void shenzhenStockPickedBySearchFills() throws Exception {
		MyJY_RZRQ_TradeActivity activity = Robolectric.buildActivity(MyJY_RZRQ_TradeActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		TradeWait.pickStock(activity.stockInfoEdit, "000001");
		TextView bid = (TextView) activity.findViewById(2131362090);
		// Waits until the field read here shows 11.20, so the quote has arrived before the order
		// types and rows are read.
		ScreenWait.until(() -> "11.20".equals(bid.getText().toString()));
		assertTrue(offered(activity.orderTypeSpinner).contains("对手方最优价格")); // a Shenzhen market-price type
		String row = TradeWait.texts(activity.findViewById(R.id.a_btn_02_sell));
		assertTrue(row, row.startsWith("买二 11.20 "));
		activity.findViewById(R.id.a_btn_02_sell).performClick(); // the second bid of the quote
		assertEquals("11.20", activity.priceEdit.getText().toString());
		assertTrue(!activity.findViewById(R.id.trade_intent_no_edit).isShown()); // no seat for a margin order
		// The price typed, 11.30, replaces the 11.20 set from the quote row.
		TradeWait.order(activity, 2131362063, 2131362070, 2131362104, "11.30", "1000");
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托已提交"));
		assertEquals(1000, Accounts.get("10021").holding("000001").qty);
		ScreenWait.settle(); // a quote of 000001 still on its way would otherwise come after the next pick and stand in its place

		TradeWait.pickStock(activity.stockInfoEdit, "600000");
		// Once the Shanghai code is picked, the account spinner's text begins with 上海A股.
		ScreenWait.until(() -> TradeWait.texts(activity.accountSpinner).startsWith("上海A股 "));
		// Comparing the whole list also shows that the Shenzhen type 对手方最优价格 is gone.
		assertEquals("[限价委托, 最优五档即时成交剩余撤销, 最优五档即时成交剩余转限价]", offered(activity.orderTypeSpinner));
		TradeWait.tap(ScreenWait.labelled(activity.getWindow().getDecorView(), "重置")); // the button beside 确定买入 clears the form
		assertEquals("", activity.stockInfoEdit.getText().toString());
		ScreenWait.settle(); // the quote asked again for the Shanghai account
	}

	/**
	 * Reads every adapter item; List.toString gives the bracketed, comma-separated form compared
	 * in shenzhenStockPickedBySearchFills.
	 */
	private static String offered(Spinner spinner) {
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			items.add(spinner.getAdapter().getItem(i));
		}
		return items.toString();
	}
}
