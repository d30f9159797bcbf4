package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.TradeWait;
import com.fennovik.android.phone.table.HomeItemManager;
import com.fennovik.android.phone.widget.TouchInterceptor;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.common.android.base.stockcode.ConfigCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

/** The watchlist, page 100: its quotes, moving and deleting a stock, its upload to and download from the server; its editor, page 101. */
@RunWith(RobolectricTestRunner.class)
public class UserStockActivityTest {

	private UserStockActivity activity;

	@Before
	public void openWatchlist() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		AppState.ExtraBundle.clear();
		ConfigCache.getInstance().clear();
		ConfigCache.getInstance().addCodeIfAbsent("600519");
		ConfigCache.getInstance().addCodeIfAbsent("600000");
		activity = Robolectric.buildActivity(UserStockActivity.class).create().start().resume().get();
	}

	/** Answers still on their way are taken in by this test, not a later one; the loading dialog is shared by all screens. */
	@After
	public void cleanUp() throws InterruptedException {
		ScreenWait.settle();
		ConfigCache.getInstance().clear();
	}

	@Test
	public void watchlistShowsItsQuotes() {
		ScreenWait.until(() -> activity.rows != null && activity.rows.length == 2);
		assertEquals("贵州茅台", activity.rows[0][0]);
		assertEquals("600000", activity.rows[1][1]);
	}

	/** Menu 上传 keeps the codes on the server; after the local list is emptied, 下载 brings them back. */
	@Test
	public void uploadThenDownload() {
		NavigationPopup menu = new NavigationPopup(activity, new String[] { "" }, new int[] { 0 });
		UserStockItemClickListener2 menuClick = new UserStockItemClickListener2(activity, menu);

		menuClick.onItemClick(null, null, 1, 1);
		ScreenWait.until(() -> "上传自选成功".equals(ShadowToast.getTextOfLatestToast()));

		ConfigCache.getInstance().clear();
		menuClick.onItemClick(null, null, 2, 2);
		ScreenWait.until(() -> ConfigCache.getInstance().size() == 2);
		assertTrue(ConfigCache.getInstance().contains("600519"));
		assertTrue(ConfigCache.getInstance().contains("600000"));
	}

	/** A row's long-press menu: 置顶 moves the stock to the top, 置底 to the bottom, 删除自选股 (confirmed) takes it off the list, and no 更多 comes up in the stock bar. */
	@Test
	public void contextMenuMovesAndDeletes() {
		ConfigCache.getInstance().addCodeIfAbsent("000001");
		activity = Robolectric.buildActivity(UserStockActivity.class).setup().visible().get();
		ScreenWait.until(() -> activity.rows != null && activity.rows.length == 3);
		rowMenu(2, "置顶");
		ScreenWait.until(() -> "000001".equals(activity.rows[0][1]));
		assertEquals("000001,600519,600000", ConfigCache.getInstance().getCodes());
		rowMenu(0, "置底");
		ScreenWait.until(() -> "000001".equals(activity.rows[2][1]));
		assertEquals("600519,600000,000001", ConfigCache.getInstance().getCodes());

		rowMenu(1, "删除自选股");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> activity.rows.length == 2);
		assertEquals("600519,000001", ConfigCache.getInstance().getCodes());
		assertNull("a 更多 shows after the delete", ScreenWait.labelled(activity.stockBar, "更多"));
	}

	/** After the last stock is deleted, menu 编辑自选 opens 101 with no rows, and its 完成 leaves the watchlist empty. */
	@Test
	public void editorAfterTheLastIsDeleted() {
		ConfigCache.getInstance().removeCode("600000");
		activity = Robolectric.buildActivity(UserStockActivity.class).setup().visible().get();
		ScreenWait.until(() -> activity.rows != null && activity.rows.length == 1);
		rowMenu(0, "删除自选股");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		new UserStockItemClickListener2(activity, new NavigationPopup(activity, new String[] { "" }, new int[] { 0 })).onItemClick(null, null, 0, 0);
		UserStockEditActivity edit = Robolectric.buildActivity(UserStockEditActivity.class, TradeWait.next(activity)).setup().visible().get();
		assertEquals(0, ((TouchInterceptor) edit.findViewById(R.id.stkListView)).getCount());
		edit.findViewById(R.id.UserStockEdit_BackButton2).performClick();
		assertEquals("", ConfigCache.getInstance().getCodes());
	}

	/** A row's long-press menu 买入 on a Shenzhen ChiNext stock (market 深圳, type 3) opens the trade page for it. */
	@Test
	public void contextMenuBuysAChiNextStock() {
		ConfigCache.getInstance().addCodeIfAbsent("300750");
		activity = Robolectric.buildActivity(UserStockActivity.class).setup().visible().get();
		ScreenWait.until(() -> activity.rows != null && activity.rows.length == 3);
		int row = java.util.Arrays.asList(activity.rows[0][1], activity.rows[1][1], activity.rows[2][1]).indexOf("300750");
		rowMenu(row, "买入");
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertTrue("no trade page opened", next != null && next.getComponent().getClassName().startsWith("com.fennovik.android.phone.jy.activity.JY"));
		assertEquals("300750", AppState.ExtraBundle.getString("HQ_STOCKCODE"));
		assertEquals(0, AppState.ExtraBundle.getInt("JY_MM"));
	}

	/** Long-presses the row at position and taps the menu entry with this title. */
	private void rowMenu(int position, String title) {
		rowMenu(activity, position, title);
	}

	/** Long-presses the row at position of that watchlist page and taps the menu entry with this title. */
	static void rowMenu(UserStockActivity activity, int position, String title) {
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = activity.listView.getListView();
		list.getChildAt(position).performLongClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter entries = menu.getListView().getAdapter();
		for (int i = 0; i < entries.getCount(); i++) {
			if (title.equals(entries.getItem(i).toString())) {
				shadowOf(menu).clickOnItem(i);
				return;
			}
		}
		throw new AssertionError("no menu entry " + title);
	}

	/** The title's button 返回 closes the watchlist for the home screen. */
	@Test
	public void titleGoesBack() {
		ScreenWait.labelled(activity.titleView, "返回").performClick();
		assertTrue(activity.isFinishing());
	}

	/** Page 101 lists the watchlist; a row dragged onto another swaps the two, 保存 keeps the new order. */
	@Test
	public void editorDragAndSave() {
		ScreenWait.until(() -> activity.rows != null && activity.rows.length == 2);
		UserStockEditActivity edit = Robolectric.buildActivity(UserStockEditActivity.class).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		TouchInterceptor list = edit.findViewById(R.id.stkListView);
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		View second = list.getChildAt(1);
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, second.getLeft() + 1, second.getTop() + 1, 0));
		edit.findViewById(R.id.UserStockEdit_SaveButton).performClick();
		assertEquals("600000,600519", ConfigCache.getInstance().getCodes());
	}

	/**
	 * 自选股 from the home grid: a tap on a header sorts the list by that column, 涨跌幅, 最新 or 代码, the largest first;
	 * a sorted row's 置顶 puts that row's stock first on the watchlist.
	 */
	@Test
	public void headersSortTheWatchlist() throws Exception {
		MainTabActivity main = HomeRoute.start();
		keepOnly(main, "000002", "600000", "000001");
		UserStockActivity watch = Robolectric.buildActivity(UserStockActivity.class, HomeRoute.tap(main, HomeItemManager.getInstance().getItemName(1)))
				.setup().visible().get();
		ScreenWait.until(() -> watch.rows != null && watch.rows.length == 3);
		sortBy(watch, "涨跌幅", "000001,600000,000002");
		sortBy(watch, "最新", "000001,000002,600000");
		sortBy(watch, "代码", "600000,000002,000001");
		rowMenu(watch, 0, "置顶");
		ScreenWait.until(() -> "600000,000002,000001".equals(ConfigCache.getInstance().getCodes()));
	}

	/** Taps the watchlist's header with this title and waits for the rows in that order of codes. */
	private static void sortBy(UserStockActivity watch, String header, String codes) {
		ScreenWait.labelled(watch.listView, header).performClick();
		ScreenWait.until(() -> codes.equals(watch.rows[0][1] + "," + watch.rows[1][1] + "," + watch.rows[2][1]));
	}

	/**
	 * Page 111 opened from the watchlist of 自选股, where a Shenzhen A share was added after a Hong Kong
	 * stock and both are listed: 下一只 steps from the Hong Kong stock to the A share, whose name and price
	 * the page then shows (the step to the other kind of stock ended the app), the name in the title
	 * beside its four buttons, which all stand on the screen.
	 */
	@Test
	public void stockPageStepsFromHongKongToAShare() throws Exception {
		MainTabActivity main = HomeRoute.start();
		keepOnly(main, "00700", "000002");
		UserStockActivity watch = Robolectric.buildActivity(UserStockActivity.class, HomeRoute.tap(main, HomeItemManager.getInstance().getItemName(1)))
				.setup().visible().get();
		ScreenWait.until(() -> watch.rows != null && watch.rows.length == 2);
		ListView list = watch.listView.getListView();
		list.performItemClick(list.getChildAt(0), 0, 0);
		HQStockDataInfoActivity page = Robolectric.buildActivity(HQStockDataInfoActivity.class, shadowOf(watch).getNextStartedActivity()).setup().get();
		ScreenWait.until(() -> "腾讯控股 00700".equals(page.stockNameView.getText().toString()));
		ScreenWait.labelled(page.titleView, "下一只").performClick();
		assertEquals("万科A 000002", page.stockNameView.getText().toString());
		TextView price = (TextView) page.titleBar.getChildAt(0);
		ScreenWait.until(() -> "8.05".equals(price.getText().toString()));
		assertTrue("no room for the name", page.stockNameView.isShown() && page.stockNameView.getWidth() > 0);
		for (String label : new String[] { "上一只", "下一只", "返回", "搜索" }) {
			View button = ScreenWait.labelled(page.titleView, label);
			int[] at = new int[2];
			button.getLocationOnScreen(at);
			assertTrue(label + " off the screen", at[0] >= 0 && at[0] + button.getWidth() <= page.getResources().getDisplayMetrics().widthPixels);
		}
	}

	/**
	 * The way a user leaves just these stocks on the watch list: the home grid's 自选股 (page 100)
	 * deletes each listed stock with its row menu, and its search's add button adds each code.
	 */
	static void keepOnly(MainTabActivity main, String... codes) throws Exception {
		Intent page = HomeRoute.tap(main, HomeItemManager.getInstance().getItemName(1));
		UserStockActivity watch = Robolectric.buildActivity(UserStockActivity.class, page).setup().visible().get();
		ConfigCache saved = ConfigCache.getInstance();
		while (saved.size() > 0) {
			int left = saved.size();
			ScreenWait.until(() -> watch.rows != null && watch.rows.length == left);
			rowMenu(watch, 0, "删除自选股");
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ScreenWait.until(() -> saved.size() < left);
		}
		ScreenWait.labelled(watch.titleView, "搜索").performClick();
		Dialog search = ShadowDialog.getLatestDialog();
		EditText input = search.findViewById(R.id.searchText);
		ListView found = search.findViewById(R.id.list);
		for (String code : codes) {
			View[] row = new View[1];
			ScreenWait.until(() -> {
				input.setText(code);
				row[0] = found.getAdapter().getCount() > 0 ? found.getAdapter().getView(0, null, found) : null;
				return row[0] != null && (" " + TradeWait.texts(row[0])).contains(" " + code + " ")
						&& row[0].findViewById(R.id.searchResultItemAdd).getVisibility() == View.VISIBLE;
			});
			row[0].findViewById(R.id.searchResultItemAdd).performClick();
		}
		search.dismiss();
		ScreenWait.labelled(watch.titleView, "返回").performClick();
	}
}
