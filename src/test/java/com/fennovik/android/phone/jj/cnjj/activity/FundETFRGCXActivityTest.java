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

	/** Two cash subscriptions made on 2038 are listed on 2042 (认购查询); 撤单 cancels the tapped one, then 全撤 the other. */
	@Test
	public void subscriptionsAreListedAndCancelled() {
		FundETFActivity menu = FundWait.exchangeFunds(1, FundETFActivity.class);
		FundETFXJRGActivityTest.subscribe(FundWait.open(menu, R.id.queryView, 0, FundETFXJRGActivity.class), "1000");
		FundETFXJRGActivityTest.subscribe(FundWait.open(menu, R.id.queryView, 0, FundETFXJRGActivity.class), "2000");
		FundETFRGCXActivity activity = FundWait.open(menu, R.id.queryView, 4, FundETFRGCXActivity.class);
		ScreenWait.until(() -> activity.cellTexts2.length == 2);
		assertEquals("510050", activity.cellTexts2[0][0]);
		assertEquals("1000.00", activity.cellTexts2[0][4]);
		assertEquals("2646.23", activity.cellTexts2[0][5]);

		FundWait.click(((ScrollListView) activity.findViewById(R.id.resultListView)).getListView(), 1);
		activity.findViewById(R.id.jy_wtcx_btn_dc).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> FundWait.dialogText().equals("已撤销1笔委托"));

		FundETFRGCXActivity again = Robolectric.buildActivity(FundETFRGCXActivity.class, TradeWait.next(activity)).setup().get();
		ScreenWait.until(() -> again.cellTexts2.length == 1);
		assertEquals("1000.00", again.cellTexts2[0][4]);
		again.findViewById(R.id.jy_wtcx_btn_all).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> FundWait.dialogText().equals("已撤销1笔委托"));
	}

	/**
	 * An ETF stock subscription of 100 shares of 300750 made on 2039 is listed on 2042; 撤单 with no row picked asks for one,
	 * 全撤 cancels it and the list is empty again, and the shares are back: all 200 held subscribe again.
	 */
	@Test
	public void stockSubscriptionIsListedAndCancelled() {
		FundETFActivity menu = FundWait.exchangeFunds(1, FundETFActivity.class);
		subscribeWithStock(FundWait.open(menu, R.id.queryView, 1, FundETFGPRGActivity.class), "100");
		FundETFRGCXActivity activity = FundWait.open(menu, R.id.queryView, 4, FundETFRGCXActivity.class);
		ScreenWait.until(() -> activity.cellTexts2.length == 1);
		assertEquals("7305.73", activity.cellTexts2[0][4]);
		activity.findViewById(R.id.jy_wtcx_btn_dc).performClick();
		assertEquals("请先选择一条记录", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.jy_wtcx_btn_all).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> FundWait.dialogText().equals("已撤销1笔委托"));
		FundETFRGCXActivity again = Robolectric.buildActivity(FundETFRGCXActivity.class, TradeWait.next(activity)).setup().get();
		ScreenWait.until(() -> again.queried);
		assertEquals(0, again.cellTexts2.length);
		subscribeWithStock(FundWait.open(menu, R.id.queryView, 1, FundETFGPRGActivity.class), "200");
	}

	/** On page 2039, hands volume shares of the held stock 300750 over for the ETF 510050 and waits for the answer. */
	private static void subscribeWithStock(FundETFGPRGActivity page, String volume) {
		page.quantityInput.setText("510050");
		ScreenWait.until(() -> page.loading);
		page.codeInput.setText("300750");
		ScreenWait.until(() -> "宁德时代".equals(page.remarkInput.getText().toString()));
		page.volumeInput.setText(volume);
		page.findViewById(R.id.fund_submit_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> FundWait.dialogText().contains("股票认购委托已受理"));
	}
}
