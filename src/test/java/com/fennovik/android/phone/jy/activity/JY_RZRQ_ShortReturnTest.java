/*
 * Robolectric tests of the short-sale life cycle of margin account 10021 against the stubbed
 * accounts. Before every test, shortSale opens a short of 1000 shares of 600000 at 7.95, and each
 * test then returns, checks or refuses something against that position. withStock builds an order
 * page in a given JY_MM mode with a stock chosen. confirm presses the positive button of the
 * latest dialog, and answer confirms, then waits for the reply dialog and returns its message.
 * Results are checked both on the screens and in the stub's shorts and holdings.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import custom.android.widget.ScrollListView;
import stubs.Accounts;

/**
 * Short sale (融券卖出) of 1000 shares of 600000 on page 1244 by margin account 10021, then their
 * return: bought back on page 1245 (买券还券) or handed back from the holding on page 1247 (直接还券).
 */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_ShortReturnTest {

	@Before
	public void shortSale() throws Exception {
		TradeWait.marginLogin("10021", "246810");
		// Mode 19 is the short-sale mode of page 1244.
		MyJY_RZRQ_TradeActivity sale = withStock(MyJY_RZRQ_TradeActivity.class, 19, "600000", "浦发银行");
		TextView shortable = (TextView) sale.findViewById(2131362067);
		// Waits until the field read here shows 24300, so the stock's query has answered before
		// the order is typed.
		ScreenWait.until(() -> "24300".equals(shortable.getText().toString()));
		sale.priceEdit.setText("7.95");
		sale.quantityEdit.setText("1000");
		sale.confirmButton.performClick();
		confirm();
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托已提交"));
		// The cast unboxes the stub's value so assertEquals compares two longs; the 1000 shares at
		// 7.95 make the 7950.00 later seen on the contract.
		assertEquals(1000L, (long) Accounts.get("10021").shorts.get("600000"));
	}

	@After
	public void stopSessionCheck() {
		// JY_MM is removed because withStock leaves it in the shared AppState.ExtraBundle.
		SessionManager.reset();
		AppState.ExtraBundle.remove("JY_MM");
	}

	/** The short-sale sources 1237 list the shares of 600000 left to lend after the 1000 borrowed. */
	@Test
	public void sourcesLessTheShortSale() {
		JY_RZRQ_RQQYCXActivity sources = Robolectric.buildActivity(JY_RZRQ_RQQYCXActivity.class).setup().get();
		ListView list = ((ScrollListView) sources.findViewById(R.id.resultListView)).getListView();
		// The list is filled after its query answers, so the test waits for both the adapter and
		// the two rows it expects; the 199000 left plus the 1000 borrowed is 200000.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		// The spaces around 199000 keep it from matching inside a longer number.
		assertTrue(row, row.contains("600000") && row.contains(" 199000 "));
	}

	/** Page 1245 in mode 20 buys the shares back, and the filled buy returns them to the lender, which closes the short contract. */
	@Test
	public void buyToReturn() throws Exception {
		// Mode 20 of page 1245 buys shares back to return them.
		JY_RZRQ_HKHQTradeActivity page = withStock(JY_RZRQ_HKHQTradeActivity.class, 20, "600000", "浦发银行");
		// Any text in the quantity field shows that the quote and the form have loaded.
		ScreenWait.until(() -> ((TextView) page.findViewById(R.id.jy_value_kmsl)).getText().length() > 0);
		String row = TradeWait.texts(page.findViewById(R.id.jy_value_gslsw1));
		assertTrue(row, row.startsWith("买一 7.95 "));
		assertTrue(!page.findViewById(R.id.jy_hk_xwh_value).isShown()); // no seat for a margin order
		page.findViewById(R.id.jy_value_gslsw1).performClick(); // the first bid of the quote
		assertEquals("7.95", page.priceInput.getText().toString());
		page.submitButton.performClick();
		// A submit with no quantity is refused with a toast before any dialog is shown.
		assertEquals("请输入委托数量", ShadowToast.getTextOfLatestToast());
		page.amountInput.setText("1000");
		page.submitButton.performClick();
		String shown = answer();
		assertTrue(shown, shown.startsWith("委托已提交"));

		Accounts.Account a = Accounts.get("10021");
		// The filled buy of 1000 closes the whole short, so shorts is empty. The holding stays at
		// 20000 because the bought shares go back to the lender.
		assertTrue(a.shorts.isEmpty());
		assertEquals(20000, a.holding("600000").qty);

		// 1241 with the closed status lists the short contract on 1242, closed
		MyJY_RZRQ_HYCXActivity form = Robolectric.buildActivity(MyJY_RZRQ_HYCXActivity.class).setup().get();
		// The click opens a choice dialog, item 1 picks the closed status, and
		// TradeWait.queryContracts opens the contract list from the form.
		form.findViewById(2131362197).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ListView list = ((ScrollListView) TradeWait.queryContracts(form).findViewById(2131361833)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String closed = TradeWait.texts(list.getAdapter().getView(0, null, list));
		// 7.95 is the price of the short sale made in shortSale.
		assertTrue(closed, closed.contains("融券") && closed.contains("已了结") && closed.contains("7.95"));
	}

	/** Page 1254 in mode 20 refuses to buy back a stock that was never shorted (600036), and buys none. */
	@Test
	public void buyToReturnWithoutShortIsRefused() throws Exception {
		// 600036 has no short position, so the buy back is refused and no holding of it appears.
		JY_RZRQ_MQHQActivity page = withStock(JY_RZRQ_MQHQActivity.class, 20, "600036", "招商银行");
		TextView buyable = (TextView) page.findViewById(2131362067);
		ScreenWait.until(() -> buyable.getText().length() > 0);
		((EditText) page.findViewById(2131362070)).setText("100");
		page.findViewById(2131362104).performClick();
		String shown = answer();
		assertTrue(shown, shown.contains("该证券无融券负债"));
		// holdings.get yields null because no share of 600036 was bought.
		assertTrue(Accounts.get("10021").holdings.get("600036") == null);
	}

	/** Page 1247 offers the borrowed shares held and hands them back out of the holding. */
	@Test
	public void directReturn() throws Exception {
		JY_RZRQ_ZJHQActivity page = Robolectric.buildActivity(JY_RZRQ_ZJHQActivity.class).setup().get();
		page.stockCodeEdit.setText("600000");
		// Typing the code fills priceEdit with 1000, the shares borrowed in shortSale.
		ScreenWait.until(() -> "1000".equals(page.priceEdit.getText().toString()));
		page.quantityEdit.setText("600");
		page.findViewById(R.id.share_transfer_common_btnSubmit).performClick();
		// 600 of the 1000 borrowed are handed back from the holding: 1000 - 600 = 400 stay short,
		// and 20000 - 600 = 19400 stay held.
		assertEquals("还券成功，还券数量：600股", answer());

		Accounts.Account a = Accounts.get("10021");
		assertEquals(400L, (long) a.shorts.get("600000"));
		assertEquals(19400, a.holding("600000").qty);
	}

	/** Returning more shares than were borrowed is refused, and the position stays. */
	@Test
	public void directReturnBeyondBorrowedIsRefused() throws Exception {
		JY_RZRQ_ZJHQActivity page = Robolectric.buildActivity(JY_RZRQ_ZJHQActivity.class).setup().get();
		page.stockCodeEdit.setText("600000");
		ScreenWait.until(() -> "1000".equals(page.priceEdit.getText().toString()));
		// 1500 exceeds the 1000 borrowed, so the return is refused and the short stays at 1000.
		page.quantityEdit.setText("1500");
		page.findViewById(R.id.share_transfer_common_btnSubmit).performClick();
		String shown = answer();
		assertTrue(shown, shown.contains("还券数量不正确"));
		assertEquals(1000L, (long) Accounts.get("10021").shorts.get("600000"));
	}

	/** A stock the broker lends none of (600036) shows nothing to short, and its short sale is refused. */
	@Test
	public void shortSaleOfUnlendableStockIsRefused() throws Exception {
		MyJY_RZRQ_TradeActivity sale = withStock(MyJY_RZRQ_TradeActivity.class, 19, "600036", "招商银行");
		TextView shortable = (TextView) sale.findViewById(2131362067);
		ScreenWait.until(() -> shortable.getText().length() > 0);
		// The page offers 0 shares to short, yet the order is still sent, and the refusal comes
		// back in the answer dialog.
		assertEquals("0", shortable.getText().toString());
		sale.priceEdit.setText("33.55");
		sale.quantityEdit.setText("100");
		sale.confirmButton.performClick();
		String shown = answer();
		assertTrue(shown, shown.contains("可融券数量不足"));
		assertTrue(Accounts.get("10021").shorts.get("600036") == null);
	}

	/** The short contract (1241 -> 1242) keeps the price of its short sale after a collateral sale of the same stock. */
	@Test
	public void shortContractIsPricedAtItsSale() throws Exception {
		// Mode 17 is a collateral sale: selling 500 of 600000 at 7.90 leaves 20000 - 500 = 19500
		// held.
		MyJY_RZRQ_TradeActivity sale = withStock(MyJY_RZRQ_TradeActivity.class, 17, "600000", "浦发银行");
		TextView sellable = (TextView) sale.findViewById(2131362067);
		ScreenWait.until(() -> sellable.getText().length() > 0);
		sale.priceEdit.setText("7.90");
		sale.quantityEdit.setText("500");
		sale.confirmButton.performClick();
		confirm();
		Accounts.Holding held = Accounts.get("10021").holding("600000");
		// The wait ends once the fill brings the holding to 19500.
		ScreenWait.until(() -> held.qty == 19500);

		MyJY_RZRQ_HYCXListActivity page = TradeWait.queryContracts(Robolectric.buildActivity(MyJY_RZRQ_HYCXActivity.class).setup().get());
		ListView list = ((ScrollListView) page.findViewById(2131361833)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		// The contract keeps its own price 7.95 and its value 1000 × 7.95 = 7950.00, not the 7.90
		// of the later collateral sale.
		assertTrue(row, row.contains("融券") && row.contains("7.95") && row.contains("7950.00"));
	}

	/** Opens a margin order page in the mode with the stock chosen again after the first selections cleared the form. */
	private static <T extends android.app.Activity> T withStock(Class<T> type, int mode, String code, String name) {
		// The mode goes into the shared bundle before the page is built, as every test in this
		// class does.
		AppState.ExtraBundle.putInt("JY_MM", mode);
		ActivityController<T> page = Robolectric.buildActivity(type).setup();
		// Runs the posted work first, including the spinners' first selections that clear the
		// form, so they do not wipe the stock put in next.
		shadowOf(Looper.getMainLooper()).idle();
		page.pause();
		// Code and name go into the shared bundle while the page is paused, and the page takes
		// them up when it resumes.
		AppState.ExtraBundle.putString("HQ_STOCKCODE", code);
		AppState.ExtraBundle.putString("HQ_STOCKNAME", name);
		page.resume();
		// Lets work posted with a short delay after resume run before the page is returned.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		return page.get();
	}

	/** Confirms the order in the dialog shown and returns the message of the answer shown next. */
	private static String answer() {
		AlertDialog dialog = confirm();
		// Compares by identity because the latest dialog stays the confirmation until another one
		// is shown; a ProgressDialog shown while waiting is skipped.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Fails the test if no confirmation is shown, and returns the dialog so answer can wait for a
	 * different one.
	 */
	private static AlertDialog confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog != null && !(dialog instanceof ProgressDialog));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return dialog;
	}
}
