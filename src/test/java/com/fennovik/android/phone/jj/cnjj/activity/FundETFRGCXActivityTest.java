/*
 * Places two cash ETF subscriptions through FundETFXJRGActivityTest.subscribe, then lists them on
 * the subscription query. It cancels them one at a time: first a tapped row, then the rest with
 * 全撤, awaiting each acceptance by its message.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.fund.activity.FundWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import custom.android.widget.ScrollListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundETFRGCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Two cash subscriptions made on 2038 are listed on 2042 (认购查询); 撤单 asks for a row, cancels the tapped one, then 全撤 the other. */
	@Test
	public void subscriptionsAreListedAndCancelled() {
		FundETFActivity menu = FundWait.exchangeFunds(1, FundETFActivity.class);
		// Each subscription opens a new subscription screen from the same ETF menu.
		FundETFXJRGActivityTest.subscribe(FundWait.open(menu, R.id.queryView, 0, FundETFXJRGActivity.class), "1000");
		FundETFXJRGActivityTest.subscribe(FundWait.open(menu, R.id.queryView, 0, FundETFXJRGActivity.class), "2000");
		FundETFRGCXActivity activity = FundWait.open(menu, R.id.queryView, 4, FundETFRGCXActivity.class);
		// Both rows must be listed before any cell is read.
		ScreenWait.until(() -> activity.cellTexts2.length == 2);
		assertEquals("510050", activity.cellTexts2[0][0]);
		assertEquals("1000.00", activity.cellTexts2[0][4]);
		// Row 0 holds the 1000.00 order, with 2646.23 in column 5, the same sum
		// FundETFSGActivityTest asserts as frozen for 1000 shares.
		assertEquals("2646.23", activity.cellTexts2[0][5]);

		activity.findViewById(R.id.jy_wtcx_btn_dc).performClick();
		// Pressing 撤单 with no row selected gives only a toast.
		assertEquals("请先选择一条记录", ShadowToast.getTextOfLatestToast());
		// Row 1, the 2000 order, is the one cancelled, since the list left afterwards holds only
		// 1000.00.
		FundWait.click(((ScrollListView) activity.findViewById(R.id.resultListView)).getListView(), 1);
		activity.findViewById(R.id.jy_wtcx_btn_dc).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> FundWait.dialogText().equals("已撤销1笔委托"));

		// After the cancel the screen starts itself again; the new instance is built from that
		// intent to read the remaining list.
		FundETFRGCXActivity again = Robolectric.buildActivity(FundETFRGCXActivity.class, TradeWait.next(activity)).setup().get();
		ScreenWait.until(() -> again.cellTexts2.length == 1);
		assertEquals("1000.00", again.cellTexts2[0][4]);
		// 全撤 needs no selected row.
		again.findViewById(R.id.jy_wtcx_btn_all).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> FundWait.dialogText().equals("已撤销1笔委托"));
	}
}
