/*
 * Places, fills and converts orders on the order page 1002, the newer order page and page 1005
 * under Robolectric. It checks the results in the stubs.Accounts book and against the prices of
 * stubs.Market. Each test logs in through TradeWait.tradeLogin, builds a page, types into its
 * fields and confirms. The helpers order, convert and answerTo click the latest AlertDialog's
 * positive button, then wait with ScreenWait.until until the answer shows as a new dialog or
 * toast. Because every helper reads whatever dialog or toast is latest, steps must run one request
 * at a time, in order. assertReadable and luminance draw the window into a bitmap and compute a
 * contrast ratio from its pixels.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;

import custom.android.widget.ScrollListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;
import stubs.Market;

/** Order page 1002 after a trade login through the login page 1001 against the stand-in's book. */
@RunWith(RobolectricTestRunner.class)
public class JYTradeActivityTest {

	/**
	 * Runs after every test, a failed one too, so the session begun by tradeLogin is reset before
	 * the next test logs in.
	 */
	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/**
	 * A buy of a Shenzhen stock at the last price is confirmed, filled by the server on the Shenzhen
	 * account and lands in the account's book and holdings.
	 */
	@Test
	public void buyIsPlacedAndFilled() throws Exception {
		// Account 10031 holds no shares at the start, as zeroProfitReadable in JYTradePagesTest
		// relies on, so the holding checked below comes only from this buy.
		TradeWait.tradeLogin("10031", "135790");
		// Mode 0 opens the page as a buy; the result is the message of the dialog shown after the
		// confirmation.
		String result = order(0, "000001", "200");
		// The account's first order is taken as the one just placed; the contract number in the
		// answer must be its number.
		Accounts.Order order = Accounts.get("10031").orders.get(0);
		assertEquals("委托已提交，合同号：" + order.no, result);
		// 已成 shows the buy at the last price was filled by the time the answer came, not only
		// accepted.
		assertEquals("已成", order.status);
		assertEquals(200, Accounts.get("10031").holdings.get("000001").qty);
	}

	/**
	 * A holding whose code is tapped on the holdings query 1020 is sold through its 卖出 button: the sell page shows the shares that
	 * can be sold, and a sell at the last price takes them out of the holding, which then lists them as sold today.
	 */
	@Test
	public void sellIsPlacedAndFilled() throws Exception {
		// Account 10001 holds three positions, so the holdings list fills three rows; the first is
		// 600000 with 10000 shares.
		TradeWait.tradeLogin("10001", "123456");
		// visible() attaches the page to a window so the list lays out its rows; getChildCount and
		// the tap need laid-out children, which the adapter count alone does not give.
		JYCCCXActivity holdings = Robolectric.buildActivity(JYCCCXActivity.class).setup().visible().get();
		ListView list = ((ScrollListView) holdings.findViewById(R.id.listView)).getListView();
		ScreenWait.until(() -> list.getChildCount() == 3);
		TradeWait.tap(((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)); // the code in the first row
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the list takes a tap once its press has shown
		// TradeWait.texts ends every text with a space, hence the trailing space; the buttons are
		// read only after a holding was picked.
		assertEquals("买入 卖出 ", TradeWait.texts(holdings.findViewById(R.id.leftMenuBtn2))
				+ TradeWait.texts(holdings.findViewById(R.id.rightMenuBtn2)));
		// The right button is 卖出; it starts the sell page for the picked holding.
		holdings.findViewById(R.id.rightMenuBtn2).performClick();
		// TradeWait.next returns the intent the holdings page started, so the sell page opens with
		// the holding it was given.
		JYTradeActivity page = Robolectric.buildActivity(JYTradeActivity.class, TradeWait.next(holdings)).setup().get();
		// The price is formatted to two decimals as the page's price field shows it; 500 of the
		// 10000 shares are sold.
		TradeWait.order(page, R.id.trade_wtjg_edit, R.id.trade_wthl_edit, R.id.trade_confirm_btn,
				String.format("%.2f", Market.last("600000")), "500");
		// String.valueOf turns a still missing message into "null", so the wait goes on until the
		// answer replaces the confirmation.
		ScreenWait.until(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("委托已提交"));
		Accounts.Order order = Accounts.get("10001").orders.get(0);
		assertEquals("委托已提交，合同号：" + order.no, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(order.buy);
		assertEquals("已成", order.status);
		// A fresh holdings page asks the server again, so its rows show the holding after the
		// sale.
		JYCCCXActivity after = Robolectric.buildActivity(JYCCCXActivity.class).setup().get();
		ListView rows = ((ScrollListView) after.findViewById(R.id.listView)).getListView();
		// Still three rows: 9500 shares are left, so 600000 stays in the list.
		ScreenWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
		// The row view is built straight from the adapter, as this second page is not made visible
		// and has no laid-out children.
		String row = TradeWait.texts(rows.getAdapter().getView(0, null, rows));
		// 9500 is 10000 − 500 in both quantity columns; 71250.00 is 9500 × 7.500, the cost price
		// holdingsQueryListsHoldings shows for 600000; the 500 after the 0 is the quantity sold
		// today.
		assertTrue(row, row.startsWith("600000 浦发银行 9500 9500 ") && row.contains(" 上海A股 71250.00 0 500 "));
	}

	/** The newer order page sells a holding picked from its holdings list. */
	@Test
	public void newPageSellsPickedHolding() throws Exception {
		TradeWait.tradeLogin("10001", "123456");
		// JY_MM is 1 for sell here and 0 for buy in the next test; these tests set it in
		// AppState.preferences for this page, while order() puts it into AppState.ExtraBundle for
		// the older page.
		AppState.preferences.putInt("JY_MM", 1);
		JYTradeActivityNew activity = Robolectric.buildActivity(JYTradeActivityNew.class).setup().get();
		ListView holdings = (ListView) activity.findViewById(R.id.trade_new_holding_list);
		// The page is not made visible, so the adapter count, not the child count, shows that the
		// three holdings arrived.
		ScreenWait.until(() -> holdings.getAdapter().getCount() == 3);
		// The first holding, 600000, is picked with a row view built from the adapter at position
		// 0; the confirmation below names it.
		holdings.performItemClick(holdings.getAdapter().getView(0, null, holdings), 0, 0);
		((EditText) activity.findViewById(R.id.trade_new_price_edit)).setText(String.format("%.2f", Market.last("600000")));
		((EditText) activity.findViewById(R.id.trade_new_quantity_edit)).setText("500");
		activity.findViewById(R.id.a_btn_submit).performClick();
		// The confirmation is shown during the click, so the latest dialog right after it is that
		// confirmation.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		String text = shadowOf(confirm).getMessage().toString();
		assertTrue(text, text.contains("600000") && text.contains("卖出数量：500股"));
		String answer = answerTo(confirm);
		Accounts.Order order = Accounts.get("10001").orders.get(0);
		assertEquals("委托已提交，合同号：" + order.no, answer);
		// 10000 − 500 = 9500 shares remain once the sell is filled.
		assertEquals(9500, Accounts.get("10001").holdings.get("600000").qty);
	}

	/**
	 * The newer order page fills in the quote of a stock picked in its search, its + and - buttons step the price,
	 * and it buys at the price it shows.
	 */
	@Test
	public void newPageBuysAtQuotedPrice() throws Exception {
		TradeWait.tradeLogin("10002", "654321");
		AppState.preferences.putInt("JY_MM", 0);
		JYTradeActivityNew activity = Robolectric.buildActivity(JYTradeActivityNew.class).setup().get();
		TradeWait.pickStock(activity.findViewById(R.id.a_btn_search), "000002");
		TextView price = (TextView) activity.findViewById(R.id.trade_new_price_edit);
		// 8.06 is the price the page fills in from the quote of 000002; waiting for it also waits
		// for the quote request.
		ScreenWait.until(() -> "8.06".equals(price.getText().toString()));
		TextView up = (TextView) activity.findViewById(R.id.a_btn_add);
		TextView down = (TextView) activity.findViewById(R.id.a_btn_sub);
		assertEquals("+ -", up.getText() + " " + down.getText());
		// + raises the price by one step of 0.01, so 8.06 becomes 8.07.
		up.performClick();
		assertEquals("8.07", price.getText().toString());
		// - steps it back to 8.06, the price the confirmation must then show.
		down.performClick();
		((EditText) activity.findViewById(R.id.trade_new_quantity_edit)).setText("300");
		activity.findViewById(R.id.a_btn_submit).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("委托价格：8.06元"));
		answerTo(confirm);
		assertEquals(300, Accounts.get("10002").holdings.get("000002").qty);
		// Account 10002 starts with 50000 in cash; 300 × 8.06 = 2418, so 47582 remains; 0.001
		// absorbs double rounding.
		assertEquals(50000 - 300 * 8.06, Accounts.get("10002").cash, 0.001);
	}

	/** The + and - buttons of the newer order page leave a price field the user has emptied as it is. */
	@Test
	public void stepButtonsLeaveEmptiedPrice() throws Exception {
		TradeWait.tradeLogin("10002", "654321");
		AppState.preferences.putInt("JY_MM", 0);
		JYTradeActivityNew activity = Robolectric.buildActivity(JYTradeActivityNew.class).setup().get();
		EditText price = (EditText) activity.findViewById(R.id.trade_new_price_edit);
		// With the field emptied, + and - must neither put a number in nor fail.
		price.setText("");
		activity.findViewById(R.id.a_btn_add).performClick();
		activity.findViewById(R.id.a_btn_sub).performClick();
		assertEquals("", price.getText().toString());
	}

	/**
	 * Page 1005: convertible bonds bought on 1002 are converted into shares of their stock, and
	 * some sold back to the issuer at its put price, each after the confirmation; a tapped quote row
	 * puts its price into the price field. The holdings query 1020 books the 138 shares at what the 20 bonds cost
	 * (108.60 each): cost 75000 + 2172.
	 */
	@Test
	public void convertibleConvertedAndSoldBack() throws Exception {
		TradeWait.tradeLogin("10001", "123456");
		// 100 bonds 110059 are bought through 1002 at their last price; the holding then reads
		// exactly 100.
		String result = order(0, "110059", "100");
		assertEquals("委托已提交，合同号：" + Accounts.get("10001").orders.get(0).no, result);
		Accounts.Holding bonds = Accounts.get("10001").holdings.get("110059");
		assertEquals(100, bonds.qty);
		JY_TurnBackToSale_Activity activity = Robolectric.buildActivity(JY_TurnBackToSale_Activity.class).setup().get();
		// Page 1005 starts on its first kind, conversion: 20 of the 100 bonds are converted, and
		// its toast begins with 转股委托已提交.
		assertTrue(convert(activity, "20").startsWith("转股委托已提交"));
		// Picked again so the quote rows of 110059 fill in.
		TradeWait.pickStock(activity.findViewById(R.id.jysb_sb_zqdm_edit), "110059");
		TextView bid = (TextView) activity.findViewById(R.id.huishou_buy_1_4);
		// The wait ends once the bid shows only digits and dots.
		ScreenWait.until(() -> bid.getText().toString().matches("[0-9.]+"));
		TextView price = (TextView) activity.findViewById(R.id.jysb_sb_zqdm_jg);
		// The price field must differ before the tap, or the next check would pass without the tap
		// moving anything.
		assertFalse(bid.getText().toString().equals(price.getText().toString()));
		activity.findViewById(R.id.linearlayout_buy_1_4).performClick(); // a tapped quote row gives its price
		assertEquals(bid.getText().toString(), price.getText().toString());
		String rows = TradeWait.texts((android.view.View) bid.getParent().getParent());
		// The tapped row is the one labelled 卖五, and the rows run 卖五 before 卖一 before 买一.
		assertTrue(rows, rows.contains(" 卖五 " + price.getText() + " ") && rows.indexOf(" 卖五 ") < rows.indexOf(" 卖一 ") && rows.indexOf(" 卖一 ") < rows.indexOf(" 买一 "));
		assertEquals(80, bonds.qty);
		// The 20 bonds became 138 shares of 600000 on top of the 10000 held.
		assertEquals(10000 + 138, Accounts.get("10001").holdings.get("600000").qty);

		Spinner kind = (Spinner) activity.findViewById(R.id.typeSpinner3);
		kind.setSelection(1, false); // the real spinner's path: the page hears of it on the next layout, with the item's view
		// Idling runs the layout that delivers the selection, so item 1, the sale back to the
		// issuer, is chosen before convert runs.
		shadowOf(Looper.getMainLooper()).idle();
		// Cash before the sale back, so its credit can be checked alone.
		double cash = Accounts.get("10001").cash;
		assertTrue(convert(activity, "30").startsWith("回售委托已提交"));
		assertEquals(50, bonds.qty);
		// 80 − 30 = 50 bonds remain, and cash rises by 30 × 100.30 = 3009.00.
		assertEquals(cash + 30 * 100.30, Accounts.get("10001").cash, 0.001);

		JYCCCXActivity holdings = Robolectric.buildActivity(JYCCCXActivity.class).setup().get();
		ListView list = ((ScrollListView) holdings.findViewById(R.id.listView)).getListView();
		// Four rows now: the three holdings from before plus the bonds.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		// Cost is 10000 × 7.500 = 75000 plus 20 × 108.60 = 2172, so 77172.00. The cost price is
		// 77172 / 10138 = 7.612, the value 10138 × 7.950 = 80597.10, and the gain 80597.10 −
		// 77172.00 = 3425.10.
		assertTrue(row, row.startsWith("600000 浦发银行 10138 10000 7.612 7.950 80597.10 3425.10 ") && row.contains(" 77172.00 "));
	}

	/**
	 * On page 1002 the chosen price type 限价委托 and account, and a typed quantity, stand out from what is drawn
	 * behind them on the dark page (the chosen items in their light boxes, the typed value light).
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void chosenAndTypedValuesCanBeRead() throws Exception {
		// tradeLogin returns the intent the login page started, so the order page opens as after a
		// login. visible() gives it a window and a size, and the native graphics mode makes the
		// drawing below produce real pixels.
		JYTradeActivity page = Robolectric.buildActivity(JYTradeActivity.class, TradeWait.tradeLogin("10002", "654321")).setup().visible().get();
		TradeWait.pickStock(page.findViewById(R.id.trade_stock_code_edit), "000001");
		assertReadable(page, page.priceTypeSpinner);
		assertReadable(page, page.findViewById(R.id.trade_zh_spinner));
		EditText quantity = (EditText) page.findViewById(R.id.trade_wthl_edit);
		// Focus puts the field into the state it has while the user types, whose colours are the
		// ones checked.
		quantity.requestFocus();
		quantity.setText("200");
		assertReadable(page, quantity);
	}

	/**
	 * Asserts that the text of field (of a spinner: its chosen item) is on the screen and its colour has a contrast of
	 * 4.5:1 or more to the colour drawn most where it stands.
	 */
	private static void assertReadable(android.app.Activity page, android.view.View field) {
		// Idling first runs pending layout and answers, so the sizes and positions read below are
		// current.
		shadowOf(Looper.getMainLooper()).idle();
		// For a spinner the chosen item's view is what shows, so its text colour is the one
		// checked.
		TextView text = (TextView) (field instanceof Spinner ? ((Spinner) field).getSelectedView() : field);
		android.view.View root = page.getWindow().getDecorView();
		// The whole window is drawn into one bitmap; getLocationInWindow gives positions in the
		// same coordinates, as the decor view is the window's root.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		int[] at = new int[2];
		text.getLocationInWindow(at);
		android.graphics.Rect shown = new android.graphics.Rect(at[0], at[1], at[0] + text.getWidth(), at[1] + text.getHeight());
		// intersect clips the field's box to the bitmap and returns false when none of it is on
		// the screen; the clipping also keeps getPixel inside the bitmap.
		assertTrue(text.getText() + " is on the screen", shown.intersect(0, 0, root.getWidth(), root.getHeight()));
		java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
		for (int x = shown.left; x < shown.right; x++) {
			for (int y = shown.top; y < shown.bottom; y++) {
				counts.merge(screen.getPixel(x, y), 1, Integer::sum);
			}
		}
		// The most frequent colour in the box is taken as the background, since the glyphs cover
		// less of it than what lies behind them.
		int behind = java.util.Collections.max(counts.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
		// The text colour is blended over the background. The background is blended over itself,
		// so its own alpha has no effect. Each side gets the 0.05 the contrast ratio adds.
		double a = luminance(text.getCurrentTextColor(), behind) + 0.05, b = luminance(behind, behind) + 0.05;
		// Larger over smaller makes the ratio independent of which side is lighter: white on black
		// gives 1.05 / 0.05 = 21, and 4.5 is the least that passes.
		assertTrue(text.getText() + " on " + Integer.toHexString(behind), Math.max(a, b) / Math.min(a, b) >= 4.5);
	}

	/** The relative luminance of color (with its alpha) drawn over the opaque colour under. */
	private static double luminance(int color, int under) {
		// alpha is the top byte scaled to 0..1; the weights are those of red, green and blue in
		// relative luminance.
		double alpha = (color >>> 24) / 255.0, l = 0, weights[] = { 0.2126, 0.7152, 0.0722 };
		for (int i = 0; i < 3; i++) {
			int shift = 16 - 8 * i;
			// Each channel is mixed with the one under it by alpha: alpha 1 keeps the colour's own
			// value, alpha 0 leaves the colour under.
			double c = (alpha * (color >> shift & 0xff) + (1 - alpha) * (under >> shift & 0xff)) / 255;
			// Channels are made linear before weighting: a mid grey 0x80 gives c ≈ 0.502 and
			// ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216, while values at or below 0.03928 are only
			// divided by 12.92.
			l += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
		}
		return l;
	}

	/**
	 * Picks 110059 on page 1005 in the code field (which asks for it, the price field under it for the price it confirms), enters the
	 * quantity, confirms and returns the answer it shows.
	 */
	private static String convert(JY_TurnBackToSale_Activity activity, String quantity) {
		// The hints show that both fields are empty when the page opens.
		assertEquals("请输入证券代码", ((EditText) activity.findViewById(R.id.jysb_sb_zqdm_edit)).getHint().toString());
		assertEquals("请输入委托价格", ((EditText) activity.findViewById(R.id.jysb_sb_zqdm_jg)).getHint().toString());
		TradeWait.pickStock(activity.findViewById(R.id.jysb_sb_zqdm_edit), "110059");
		TextView available = (TextView) activity.findViewById(R.id.availableText3);
		// A non-zero available quantity shows the holding has loaded before the quantity is typed.
		ScreenWait.until(() -> available.getText().length() > 0 && !"0".equals(available.getText().toString()));
		((EditText) activity.findViewById(R.id.quantityInput3)).setText(quantity);
		activity.findViewById(R.id.submitButton).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("110059"));
		// This page answers with a toast, so the count taken before the confirmation tells the new
		// toast from older ones.
		int toasts = ShadowToast.shownToastCount();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Opens page 1002 in the mode (0 buy, 1 sell), whose code field asks for the code, picks it there; the page shows the buyable
	 * quantity (with its unit) and money after their labels,
	 * taps its quote row 卖三, whose price goes into the price field,
	 * orders code at its last price and returns the answer shown.
	 */
	private static String order(int mode, String code, String quantity) {
		// The mode is put into AppState.ExtraBundle before the page is built, so the page has it
		// when it starts.
		AppState.ExtraBundle.putInt("JY_MM", mode);
		JYTradeActivity activity = Robolectric.buildActivity(JYTradeActivity.class).setup().get();
		assertEquals("请输入证券代码", ((EditText) activity.findViewById(2131362061)).getHint().toString());
		TradeWait.pickStock(activity.findViewById(2131362061), code);
		TextView available = (TextView) activity.findViewById(2131362067);
		// Waits until the buyable quantity has loaded and is not 0.
		ScreenWait.until(() -> !"0".equals(available.getText().toString()) && available.getText().length() > 0);
		// android.R.id.content holds the whole form, so its texts read in layout order.
		String form = TradeWait.texts(activity.findViewById(android.R.id.content)); // the figures after their labels, the unit after the quantity
		// The buyable quantity sits after its label and before the unit 股; the money sits after
		// its own label.
		assertTrue(form, form.contains("可买数量: " + available.getText() + " 股 可用金额: "
				+ ((TextView) activity.findViewById(2131362065)).getText() + " "));
		android.view.View ask3 = activity.findViewById(R.id.a_btn_03_buy);
		ask3.performClick(); // the quote row 卖三 gives its price
		String row = TradeWait.texts(ask3);
		// The row's text starts with its label and then the price now in the price field.
		assertTrue(row, row.startsWith("卖三 " + ((TextView) activity.findViewById(R.id.trade_wtjg_edit)).getText() + " "));
		// The typed last price replaces the one the tap put in, so the order fills as
		// buyIsPlacedAndFilled expects.
		String price = String.format("%.2f", Market.last(code));
		((EditText) activity.findViewById(R.id.trade_wtjg_edit)).setText(price);
		((EditText) activity.findViewById(R.id.trade_wthl_edit)).setText(quantity);
		activity.findViewById(R.id.trade_confirm_btn).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains(code));
		return answerTo(confirm);
	}

	/** Confirms the dialog and returns the message of the answer shown after it. */
	private static String answerTo(AlertDialog confirm) {
		// After the positive button a progress dialog may show while the request runs; the wait
		// skips it as well as the confirmation.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
