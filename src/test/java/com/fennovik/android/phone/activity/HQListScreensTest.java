/*
 * Covers the quote list screens built on HQListActivity: the rows they load, and what their
 * header, tab strip, title and row taps open. The helpers: open builds a screen up to resume and
 * polls with ScreenWait until rows arrive. shown reads a row back as its texts keyed by the header
 * titles. tapRow clicks a row and returns the code the screen put into AppState.extras. tab clicks
 * a strip button, and optionally an entry of the dialog it opens, then reports the next started
 * activity.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.TradeWait;
import com.fennovik.android.phone.view.ChartTheme;
import com.fennovik.android.phone.view.StockChartsTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/** The quote list screens of one market or sector, by default the one that rose most first. */
@RunWith(RobolectricTestRunner.class)
public class HQListScreensTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		// ExtraBundle is shared across tests and would carry one test's choices into the next
		// one's screens.
		AppState.ExtraBundle.clear();
	}

	/** Answers still on their way are taken in by this test, not a later one; the loading dialog is shared by all screens. */
	@After
	public void closeLoadingDialog() throws InterruptedException {
		ScreenWait.settle();
	}

	/**
	 * Gives the rows a freshly opened screen holds, not the texts its list shows.
	 */
	private static String[][] shown(Class<? extends HQListActivity> screen) {
		return open(screen).rows;
	}

	private static <T extends HQListActivity> T open(Class<T> screen) {
		T activity = Robolectric.buildActivity(screen).create().start().resume().get();
		// Requires at least one row, so a board without stocks cannot go through here; that test
		// builds its screen by hand.
		ScreenWait.until(() -> activity.rows != null && activity.rows.length > 0);
		return activity;
	}

	/** Page 107 without a chosen market: the first market of the list, 沪A, its volume under 总手 in lots as on page 111; a tapped row opens that stock's page 111. */
	@Test
	public void marketListsShanghaiAShares() {
		HQShiChangActivity activity = open(HQShiChangActivity.class);
		assertEquals("贵州茅台", activity.rows[0][0]);
		assertEquals(6, activity.rows.length);
		assertEquals("2.84万", shown(activity, 0).get("总手"));

		assertEquals("600519", tapRow(activity, 0));
	}

	/**
	 * Page 111 opened from the list of 沪A shows and draws the stock's minute chart; 下一只 steps to the list's
	 * second stock and 上一只 back, the price bar, the name and the chart following each.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void nextAndPrevButtonsStepThroughTheList() {
		HQShiChangActivity list = open(HQShiChangActivity.class);
		tapRow(list, 0);
		// Robolectric does not launch the started page, so the stock page is built here after the
		// row tap.
		HQStockDataInfoActivity activity = Robolectric.buildActivity(HQStockDataInfoActivity.class).setup().get();
		// The title bar's first child is the price text that waitFor polls.
		TextView price = (TextView) activity.titleBar.getChildAt(0);
		waitFor(price, "1719.80");
		assertTrue("minute chart hidden", activity.minuteView.isShown());
		assertTrue("no minute chart drawn", minuteLinePixels(activity) > 0);

		// btn_next steps to the list's second row, 浦发银行, whose price reads 7.95.
		activity.titleView.findViewById(R.id.btn_next).performClick();
		waitFor(price, "7.95");
		assertEquals("浦发银行 600000", activity.stockNameView.getText().toString());
		assertTrue("minute chart hidden", activity.minuteView.isShown());
		assertTrue("no minute chart drawn", minuteLinePixels(activity) > 0);

		activity.titleView.findViewById(R.id.btn_prev).performClick();
		waitFor(price, "1719.80");
		assertEquals("贵州茅台 600519", activity.stockNameView.getText().toString());
	}

	private static void waitFor(TextView view, String text) {
		ScreenWait.until(() -> text.equals(view.getText().toString()));
	}

	/** The pixels of the price line that the page's minute chart draws (at 480 x 300). */
	private static int minuteLinePixels(HQStockDataInfoActivity activity) {
		View chart = activity.minuteView;
		// The chart is measured and laid out at a fixed 480 x 300, so the pixel count does not
		// depend on the screen's own layout.
		chart.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		chart.layout(0, 0, 480, 300);
		Bitmap bitmap = Bitmap.createBitmap(480, 300, Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(bitmap));
		int n = 0;
		for (int x = 0; x < 480; x++) {
			// Only rows 0 to 224 are scanned, the top three quarters of the 300 px height.
			for (int y = 0; y < 225; y++) {
				int pixel = bitmap.getPixel(x, y);
				// Only exact matches with ChartTheme's rise and fall colours are counted; pixels
				// of any other shade add nothing.
				n += pixel == ChartTheme.colorRise || pixel == ChartTheme.colorFall ? 1 : 0;
			}
		}
		return n;
	}

	/** The quote tab strip of a list opened under the main screen: 大盘, 全球股指 and 外汇 open their pages; 市场, 板块, 港股 and 期货 open a dialog whose entry opens its page. */
	@Test
	public void tabStripOpensItsDialogsAndPages() {
		// The main tabs are set up first, so the list is opened as under the main screen.
		Robolectric.buildActivity(MainTabActivity.class).setup();
		HQShiChangActivity activity = open(HQShiChangActivity.class);
		// Entry -1 means the button opens its page directly, with no dialog.
		assertEquals(HQDaPanActivity.class.getName(), tab(activity, R.id.tab_layout_1_btn_recent, -1));
		assertEquals(HQZZZQListActivity.class.getName(), tab(activity, R.id.tab_layout_1_btn_rank, 6));
		assertEquals(HQBanKuaiLevel2Activity.class.getName(), tab(activity, R.id.tab_layout_1_btn_news, 0));
		assertEquals(HQGangGuActivity.class.getName(), tab(activity, R.id.tab_layout_2_btn_gangu, 1));
		assertEquals(HQQiHuoActivity.class.getName(), tab(activity, R.id.tab_layout_2_btn_qihuo, 1));
		assertEquals(HQQuanQiuGuZhiActivity.class.getName(), tab(activity, R.id.tab_layout_2_btn_global, -1));
		assertEquals(HQWaihuiActivity.class.getName(), tab(activity, R.id.tab_layout_2_btn_futures, -1));
	}

	/** Under the main screen's tabs, the HK and futures dialogs open again and again. */
	@Test
	public void hongKongAndFuturesDialogsOpenTwice() {
		Robolectric.buildActivity(MainTabActivity.class).setup();
		HQShiChangActivity activity = open(HQShiChangActivity.class);
		assertEquals(HQGangGuActivity.class.getName(), tab(activity, R.id.tab_layout_2_btn_gangu, 1));
		// The second tap must open a new dialog again, because tab waits for a dialog other than
		// the latest one before the click.
		assertEquals(HQGangGuActivity.class.getName(), tab(activity, R.id.tab_layout_2_btn_gangu, 2));
		assertEquals(HQQiHuoActivity.class.getName(), tab(activity, R.id.tab_layout_2_btn_qihuo, 0));
	}

	/** Taps the strip's button, then (entry >= 0) the entry of the dialog it opens; gives the screen then started. */
	private static String tab(HQListActivity activity, int button, int entry) {
		// Remembers the latest dialog before the click; a different latest dialog afterwards shows
		// that the click opened a new one.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		activity.findViewById(button).performClick();
		// With entry below 0 the condition holds at once and the wait ends.
		ScreenWait.until(() -> entry < 0 || ShadowAlertDialog.getLatestAlertDialog() != before);
		if (entry >= 0) {
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
		}
		// Lets queued main-looper work run, so the dialog item's start is recorded before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity consumes the intent it returns, so each call sees only the start
		// that its own tap caused.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** A second tap on the sorted column's header turns the order: the stock that fell most comes first. */
	@Test
	public void headerTapTurnsTheOrder() {
		HQShiChangActivity activity = open(HQShiChangActivity.class);
		// sortIndex is used as a view id: the header cell of the column the list is sorted by.
		TextView header = activity.findViewById(activity.sortIndex);
		header.performClick();
		// One click on the already sorted header reverses the order, and the arrow at the end of
		// its text turns to ↑.
		ScreenWait.until(() -> "中国平安".equals(activity.rows[0][0]));
		assertTrue(header.getText().toString().endsWith("↑"));
	}

	/** Page 201 for the Hong Kong main board (type chosen in the market dialog). */
	@Test
	public void hongKongMainBoard() {
		// The board type is put into the bundle before the screen is built.
		AppState.ExtraBundle.putInt("HQ_GANGGU_TYPE", 0x101);
		String[][] rows = shown(HQGangGuActivity.class);
		assertEquals("腾讯控股", rows[0][0]);
		assertEquals("00700", rows[0][1]);
	}

	/** 港股's 香港创业板, a board the quote server lists no stock of: the empty answer closes page 201's loading dialog. */
	@Test
	public void hongKongBoardWithoutStocksClosesTheLoadingDialog() {
		Robolectric.buildActivity(MainTabActivity.class).setup();
		HQShiChangActivity market = open(HQShiChangActivity.class);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		market.findViewById(R.id.tab_layout_2_btn_gangu).performClick();
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		// Built from the intent the market screen started, because open would wait for rows that
		// never come.
		HQGangGuActivity board = Robolectric.buildActivity(HQGangGuActivity.class, shadowOf(market).getNextStartedActivity()).setup().get();
		ScreenWait.until(() -> board.gangGuData != null);
		// A count of 0 shows the empty answer was taken in rather than still awaited.
		assertEquals(0, board.gangGuData.count);
		assertTrue(ShadowDialog.getLatestDialog() instanceof custom.android.widget.LoadingDialog);
		// The LoadingDialog is still the latest dialog but must no longer be showing.
		assertTrue("the loading dialog stays up", !ShadowDialog.getLatestDialog().isShowing());
	}

	/** Page 301 without a chosen market: the first futures market's contracts (中金所), under the header 涨跌幅↓. */
	@Test
	public void futures() {
		HQQiHuoActivity activity = open(HQQiHuoActivity.class);
		assertEquals("沪深300股指2501", activity.rows[0][0]);
		assertEquals(1, activity.rows.length);
		// The sorted header's text carries the order arrow.
		assertEquals("涨跌幅↓", ((TextView) activity.findViewById(activity.sortIndex)).getText().toString());
		assertEquals("0.77%", shown(activity, 0).get("涨跌幅"));
	}

	/** A list's title: 搜索 opens the stock search, 返回 closes the list for the home screen. */
	@Test
	public void titleSearchesAndGoesBack() {
		HQShiChangActivity activity = open(HQShiChangActivity.class);
		ScreenWait.labelled(activity.titleView, "搜索").performClick();
		// The search dialog is recognised by its searchText field.
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.searchText) != null);
		// The search dialog is dismissed before 返回 is tapped.
		ShadowDialog.getLatestDialog().dismiss();
		ScreenWait.labelled(activity.titleView, "返回").performClick();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Page 301 for the Shanghai futures (期货 dialog, under the main screen): its two contracts; a tapped
	 * one opens page 111 with its price, its minute chart (分时, up to 620.12) and under 盘口明细 its ticks.
	 */
	@Test
	public void futuresContractPageShowsItsPrice() {
		Robolectric.buildActivity(MainTabActivity.class).setup();
		HQQiHuoActivity first = open(HQQiHuoActivity.class);
		// Picks entry 1 of the 期货 dialog. The list opened next has two rows, not the default
		// market's single row.
		tab(first, R.id.tab_layout_2_btn_qihuo, 1);
		HQQiHuoActivity list = open(HQQiHuoActivity.class);
		assertEquals(2, list.rows.length);
		int row = 0;
		// The contract is found by its code in column 1 rather than by position.
		while (!"AU2502".equals(list.rows[row][1])) {
			row++;
		}
		assertEquals("AU2502", tapRow(list, row));
		HQStockDataInfoActivity page = Robolectric.buildActivity(HQStockDataInfoActivity.class).setup().get();
		TextView price = (TextView) page.titleBar.getChildAt(0);
		waitFor(price, "619.86");
		assertEquals("沪金2502 AU2502", page.stockNameView.getText().toString());
		// StockChartsTest.drawn gives the texts the minute chart draws, and 620.12 must be among
		// them.
		assertTrue(StockChartsTest.drawn(page.minuteView).contains("620.12"));

		page.findViewById(R.id.market_tab_text).performClick();
		// The menu is the grid in the application's latest popup window.
		GridView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.boce_grid_view);
		// Menu entry 2 switches the page's flipper to the tick list.
		menu.performItemClick(menu.getChildAt(2), 2, 2);
		ListView ticks = (ListView) ((ViewFlipper) page.findViewById(R.id.mainFlipper)).getCurrentView();
		assertEquals(7, ticks.getAdapter().getCount());
		// Row 6 is the last of the seven ticks.
		assertEquals("15:00 619.86 14860 153870 空平仓 ", TradeWait.texts(ticks.getAdapter().getView(6, null, ticks)));
	}

	/**
	 * Page 108 after a Hong Kong stock's page: the bonds; a tapped bond opens its page 111 with its
	 * price, and 下一只 steps to the list's next bond.
	 */
	@Test
	public void bonds() {
		AppState.ExtraBundle.putInt("HQ_GANGGU_TYPE", 0x101);
		assertEquals("00700", tapRow(open(HQGangGuActivity.class), 0));
		HQZZZQListActivity activity = open(HQZZZQListActivity.class);
		assertEquals("国债1901", activity.rows[0][0]);
		assertEquals("101901", tapRow(activity, 0));
		HQStockDataInfoActivity page = Robolectric.buildActivity(HQStockDataInfoActivity.class).setup().get();
		TextView price = (TextView) page.titleBar.getChildAt(0);
		waitFor(price, "101.75");
		assertEquals("国债1901 101901", page.stockNameView.getText().toString());

		page.titleView.findViewById(R.id.btn_next).performClick();
		// The name is checked right after btn_next, before the price arrives. The expected price
		// depends on which bond is second in the list.
		assertEquals(activity.rows[1][0] + " " + activity.rows[1][1], page.stockNameView.getText().toString());
		waitFor(price, activity.rows[1][1].equals("019666") ? "100.05" : "99.90");
	}

	/** 资讯中心 (page 4000) from the home grid: its menu's 涨跌排行 asks for a market, and 债券 lists the bonds (page 108), not the Shanghai A shares. */
	@Test
	public void newsMenuMarketBondsListsTheBonds() throws Exception {
		ZixunWebViewActivity news = (ZixunWebViewActivity) HomeRoute.open(HomeRoute.start(), "资讯中心");
		news.findViewById(R.id.market_tab_text).performClick();
		GridView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.boce_grid_view);
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		// Entry 6 of the market dialog is 债券.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
		Intent next = TradeWait.next(news);
		ScreenWait.assertOpens(HQZZZQListActivity.class, next);
		HQZZZQListActivity bonds = Robolectric.buildActivity(HQZZZQListActivity.class, next).setup().get();
		// Waits for three rows, then checks a bond name, so a list of shares of the same size
		// would still fail.
		ScreenWait.until(() -> bonds.rows != null && bonds.rows.length == 3);
		assertTrue(bonds.rows[0][0].contains("国债"));
	}

	/** Page 401: the global indices, in the server's order (the screen asks for no sort); a tapped row opens its page 111. */
	@Test
	public void globalIndices() {
		HQQuanQiuGuZhiActivity activity = open(HQQuanQiuGuZhiActivity.class);
		assertEquals("道琼斯工业指数", activity.rows[0][0]);
		assertEquals(3, activity.rows.length);
		assertEquals("43005.18", shown(activity, 0).get("现价"));
		assertEquals("DJI", tapRow(activity, 0));
	}

	/** Page 601: the exchange rates, in the server's order, each with its price; a tapped row opens its page 111. */
	@Test
	public void forex() {
		HQWaihuiActivity activity = open(HQWaihuiActivity.class);
		assertEquals("美元人民币", activity.rows[0][0]);
		assertEquals(3, activity.rows.length);
		assertEquals("7.305", shown(activity, 0).get("现价"));
		assertEquals("0.08%", shown(activity, 0).get("涨跌幅"));
		// Row 1 is tapped, so the returned code is that of the second rate.
		assertEquals("EURUSD", tapRow(activity, 1));
	}

	/** The texts that the list's row at position shows, by the titles of the list's header. */
	private static Map<String, String> shown(HQListActivity activity, int position) {
		ListView list = activity.listView.getListView();
		List<String> cells = new ArrayList<>();
		// The adapter is given no view for reuse, so the row is built afresh.
		texts(list.getAdapter().getView(position, null, list), cells);
		Map<String, String> row = new HashMap<>();
		String[] titles = activity.adapter.getTitles();
		for (int i = 0; i < titles.length; i++) {
			// Titles and cells pair by index, so a row needs at least one text per header title;
			// with fewer, cells.get throws IndexOutOfBoundsException.
			row.put(titles[i], cells.get(i));
		}
		return row;
	}

	private static void texts(View view, List<String> out) {
		// Texts are collected depth-first in child order; views that are neither TextView nor
		// ViewGroup add nothing.
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** Taps the list's row at position: the screen opens page 111, for the code that this gives. */
	private static String tapRow(HQListActivity activity, int position) {
		ListView list = activity.listView.getListView();
		// The clicked row is a real view from getView, so the screen's item listener receives a
		// view as well as a position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Intent next = shadowOf(activity).getNextStartedActivity();
		ScreenWait.assertOpens(HQStockDataInfoActivity.class, next);
		// The code is read from AppState.extras, where the screen's row click left it.
		return AppState.extras.getString("HQ_STOCKCODE");
	}

	/** Each list under the quote tab strip (pages 106 to 601 and 102) stands below the strip, with a height of its own once laid out. */
	@Test
	public void listsStandUnderTheTabStrip() {
		// The two sector keys are set for the sector screens in the loop.
		AppState.ExtraBundle.putString("HQ_BK_CODE", "BK01");
		AppState.ExtraBundle.putString("HQ_BK_CODE_FOR_REQ_LEVEL2", "行业");
		for (Class<? extends HQListActivity> screen : List.of(HQDaPanActivity.class, HQShiChangActivity.class, HQZZZQListActivity.class,
				HQGangGuActivity.class, HQQiHuoActivity.class, HQQuanQiuGuZhiActivity.class, HQBanKuaiLevel2Activity.class,
				HQBanKuaiContentActivity.class, HQWaihuiActivity.class, HQNewBrowseActivity.class)) {
			HQListActivity activity = Robolectric.buildActivity(screen).setup().get();
			// HQBanKuaiLevel2Activity keeps its list under a different id from the other screens.
			View list = activity.findViewById(screen == HQBanKuaiLevel2Activity.class ? R.id.lv_bankuai_level2 : R.id.lv_stock);
			// The strip is taken to be the parent of tab_scroll_view.
			View strip = (View) activity.findViewById(R.id.tab_scroll_view).getParent();
			// Waits until layout has run, so heights and tops are real values rather than zero.
			ScreenWait.until(() -> !list.isLayoutRequested());
			assertTrue(screen.getSimpleName() + " list has no height", list.getHeight() > 0);
			// The list's top must be at or below the strip's bottom, and the strip must have
			// height, so an empty strip cannot pass.
			assertTrue(screen.getSimpleName() + " list not under the strip", list.getTop() >= strip.getBottom() && strip.getHeight() > 0);
		}
	}

	/** Page 501 for a group lists its sectors; a tap hands the sector on to page 502. */
	@Test
	public void sectorsOfAGroup() {
		AppState.ExtraBundle.putString("HQ_BK_CODE_FOR_REQ_LEVEL2", "行业");
		HQBanKuaiLevel2Activity activity = Robolectric.buildActivity(HQBanKuaiLevel2Activity.class).create().start().resume().get();
		// orderY holds the sector rows; column 2 of the first row must be the code handed on
		// through ExtraBundle.
		ScreenWait.until(() -> activity.orderY.length > 0);
		assertEquals(4, activity.orderY.length);
		ListView list = (ListView) activity.findViewById(R.id.lv_bankuai_level2);
		// A null view is enough here; position 0 hands on the first sector.
		list.performItemClick(null, 0, 0);
		assertTrue(activity.orderY[0][2].startsWith("BK"));
		assertEquals(activity.orderY[0][2], AppState.ExtraBundle.getString("HQ_BK_CODE"));
	}

	/** Page 502 for a sector: its members only. */
	@Test
	public void sectorMembers() {
		AppState.ExtraBundle.putString("HQ_BK_CODE", "BK01");
		String[][] rows = shown(HQBanKuaiContentActivity.class);
		assertEquals("平安银行", rows[0][0]);
		assertEquals(4, rows.length);
	}
}
