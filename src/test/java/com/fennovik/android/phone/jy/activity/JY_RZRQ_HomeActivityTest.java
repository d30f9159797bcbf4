/*
 * Robolectric tests of the margin home page, each run with the stub server started. The first test
 * opens the margin order page from the home menu and buys 1000 shares of 600000 with a market-type
 * price. It checks the fill against the stub account's holding and cash. The second test follows
 * the navigation tab through its popup grid and market dialog to a market list.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.HQShiChangActivity;
import com.fennovik.android.phone.activity.ScreenWait;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_HomeActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/**
	 * Page 1230 after the margin login: its second entry (担保品买入) opens the margin order page (1244), where a
	 * buy at 最优五档即时成交剩余撤销 fills at the last price.
	 */
	@Test
	public void menuItemOpensItsPage() throws Exception {
		// The intent returned by marginLogin is the one the home page is opened with.
		JY_RZRQ_HomeActivity activity = Robolectric.buildActivity(JY_RZRQ_HomeActivity.class,
				TradeWait.marginLogin("10021", "246810")).setup().get();
		ListView menu = (ListView) activity.findViewById(R.id.jyHome_bjzr_listView);
		// getChildAt(1) takes the laid-out row, so the list must already hold at least two rows
		// after setup; otherwise the click gets a null view.
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		// Idling the main looper runs posted work, such as a deferred start of the next page,
		// before the test checks what started.
		shadowOf(Looper.getMainLooper()).idle();

		// The start is recorded on whichever context made it, the activity or the application, so
		// both are checked.
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next == null) {
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertNotNull("no page opened", next);
		ScreenWait.assertOpens(MyJY_RZRQ_TradeActivity.class, next);

		MyJY_RZRQ_TradeActivity order = Robolectric.buildActivity(MyJY_RZRQ_TradeActivity.class, next).setup().get();
		TradeWait.pickStock(order.stockInfoEdit, "600000");
		TextView buyable = (TextView) order.findViewById(2131362067);
		// The buyable amount loads after the stock is picked; the price type is changed only once
		// it has arrived.
		ScreenWait.until(() -> "37700".equals(buyable.getText().toString()));
		// The option is found by its label, so the test is not tied to its position. If the label
		// is missing, indexOf gives -1, and the assertion below catches the wrong selection.
		order.orderTypeSpinner.setSelection(Arrays.asList(order.priceTypeOptions[0]).indexOf("最优五档即时成交剩余撤销"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("最优五档即时成交剩余撤销", order.orderTypeSpinner.getSelectedItem());
		TradeWait.tap(order.quantityEdit);
		order.quantityEdit.setText("1000");
		TradeWait.tap(order.confirmButton);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托已提交"));
		// 20000 held before + 1000 bought = 21000. The cash check traces 300000 - 1000 × 7.95 =
		// 292050, within a double tolerance.
		assertEquals(21000, Accounts.get("10021").holding("600000").qty);
		assertEquals(300000 - 7950, Accounts.get("10021").cash, 1e-6); // at the last price 7.95
		ScreenWait.settle(); // the quote asked again as the price type returns to 限价委托
	}

	/** The tab 导航 opens the navigation menu; its 涨跌排行 asks for a market and opens that market's list (page 107). */
	@Test
	public void navigationRankingsOpenMarketList() {
		JY_RZRQ_HomeActivity activity = Robolectric.buildActivity(JY_RZRQ_HomeActivity.class).setup().get();
		// The tab opens a popup window, which the application's shadow records as the latest one.
		activity.findViewById(R.id.market_tab_text).performClick();
		GridView menu = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.boce_grid_view);
		assertEquals("涨跌排行", TradeWait.texts(menu.getAdapter().getView(1, null, menu)).trim());
		menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
		AlertDialog markets = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("市场", shadowOf(markets).getTitle().toString());
		ListView rows = markets.getListView();
		// Row 0 is the first market in the dialog's list; the pick must start the market list page
		// once the looper is idle.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no page opened", next);
		ScreenWait.assertOpens(HQShiChangActivity.class, next);
	}
}
