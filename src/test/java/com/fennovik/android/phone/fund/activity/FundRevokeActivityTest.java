/*
 * Robolectric tests of the order cancel page, opened from the fund home at position 3. The first
 * test makes two purchases, cancels the one it taps and then cancels the remaining one with 全撤.
 * The second test shows that 撤单 with no rows asks for a choice. The third test checks that the
 * text contrasts with the white rows. It also checks that dragging the columns, or the touch that
 * stops a row's fling, selects no row, while a later tap does.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import custom.android.widget.ScrollListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundRevokeActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * The fund home's 基金撤单 (2007) lists two purchases made on 2003, each value under its title; a row tapped on
	 * its fund name is cancelled alone, then 全撤 cancels the other.
	 */
	@Test
	public void tappedAndAllOrdersAreCancelled() throws Exception {
		FundHomeActivity home = FundWait.home();
		FundWait.purchase(home, "110011", "1000");
		FundWait.purchase(home, "161725", "500");
		// Keeps only the digits after 合同号 in the last purchase's dialog, which is the contract
		// number expected in the third field of that order's row.
		String no = FundWait.dialogText().replaceAll(".*合同号(\\d+).*", "$1");
		FundRevokeActivity activity = FundWait.open(home, R.id.acct_balance_list, 3, FundRevokeActivity.class);
		ScreenWait.until(() -> activity.dataLoaded);
		// Row 1 is the second purchase, and its first seven fields are compared in their column
		// order.
		assertArrayEquals(new String[] { "161725", "招商中证白酒指数", no, "880010002", "500.00", "470.00", "申购" },
				java.util.Arrays.copyOf(activity.tableData[1], 7));
		ListView list = ((ScrollListView) activity.findViewById(R.id.fundListView0)).getListView();
		// The tap lands on the name cell inside row 1, which must select the whole row.
		TradeWait.tap(ScreenWait.labelled(list.getChildAt(1), "招商中证白酒指数"));
		((Button) activity.findViewById(R.id.ok)).performClick();
		assertTrue(FundWait.dialogText().contains("基金代码：161725"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> "已撤销1笔委托".equals(ShadowToast.getTextOfLatestToast()));

		// The toast record is cleared so that the next wait can only be met by the second
		// cancellation, not by the first one's toast.
		ShadowToast.reset();
		// The page is rebuilt with the intent the first page was started with, and it shows the
		// orders that remain.
		FundRevokeActivity again = Robolectric.buildActivity(FundRevokeActivity.class, TradeWait.next(activity)).setup().get();
		ScreenWait.until(() -> again.dataLoaded);
		// fundCodes now holds only the first purchase's fund, so exactly one order is left for 全撤.
		assertArrayEquals(new String[] { "110011" }, again.fundCodes);
		((Button) again.findViewById(R.id.cancelAll)).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> "已撤销1笔委托".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** With no open orders, 基金撤单 (2007)'s 撤单 asks for an order to be chosen instead of ending the app. */
	@Test
	public void cancelWithoutOrdersAsksForOne() {
		FundRevokeActivity activity = FundWait.open(FundWait.home(), R.id.acct_balance_list, 3, FundRevokeActivity.class);
		ScreenWait.until(() -> activity.dataLoaded);
		((Button) activity.findViewById(R.id.ok)).performClick();
		// The page must answer with this toast rather than fail on an empty selection.
		assertEquals("请选择撤销的条目！", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The fund home's 基金撤单 (2007) shows an order's fields on its white rows in a colour that reads there; a drag
	 * on its titles or rows brings its last columns on, each under its title, and picks no row, nor does the touch that
	 * stops a row's sideways fling; a tap after it does.
	 */
	@Test
	public void fieldsReadOnWhiteRows() throws Exception {
		FundHomeActivity home = FundWait.home();
		FundWait.purchase(home, "110011", "1000");
		FundRevokeActivity activity = FundWait.open(home, R.id.acct_balance_list, 3, FundRevokeActivity.class);
		ScreenWait.until(() -> activity.dataLoaded);
		ListView list = ((ScrollListView) activity.findViewById(R.id.fundListView0)).getListView();
		TextView name = (TextView) ScreenWait.labelled(list.getAdapter().getView(0, null, list), "易方达中小盘混合");
		float text = Color.luminance(name.getCurrentTextColor());
		float row = Color.luminance(((ColorDrawable) list.getBackground()).getColor());
		// A contrast ratio of (lighter + 0.05) / (darker + 0.05) of at least 4 is required. Black
		// on white gives 1.05 / 0.05 = 21, and a white text on white rows gives 1.
		assertTrue(text + " on " + row, (Math.max(text, row) + 0.05f) / (Math.min(text, row) + 0.05f) >= 4);
		FundWait.dragColumns((ScrollListView) activity.findViewById(R.id.fundListView0));
		// Child 1 of the first row is its scrolling part, the one holding the values.
		View values = ((ViewGroup) list.getChildAt(0)).getChildAt(1);
		TradeWait.tap(values); // stops the row's sideways fling
		((Button) activity.findViewById(R.id.ok)).performClick();
		// Neither the drag nor the fling-stopping tap may have selected the row, so 撤单 still asks
		// for one.
		assertEquals("请选择撤销的条目！", ShadowToast.getTextOfLatestToast());
		// A tap after the fling has stopped selects the row, so the confirmation names the fund.
		TradeWait.tap(values);
		((Button) activity.findViewById(R.id.ok)).performClick();
		assertTrue(FundWait.dialogText().contains("基金代码：110011"));
	}
}
