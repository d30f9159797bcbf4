/*
 * Robolectric tests that drive margin account 10021's asset, debt and repayment pages against the
 * stubbed accounts in Accounts, then check both what the screens show and the balances the stub
 * holds afterwards. Each test starts from marginLogin, which logs in and adds a 5000.00 financing
 * debt, and ends with stopSessionCheck, which clears the session and the shared JY_MM mode so a
 * later test does not inherit them. Pages are built one at a time. After a tab or button click,
 * TradeWait.next takes the Intent it started, and that Intent is used to build the page it names.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.fund.activity.FundWait;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;

/** Margin assets (page 1236) and direct repayment (page 1246) of margin account 10021 after the margin login 1229. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_RepayTest {

	/**
	 * Runs before every test, so each one starts with 305000.00 in cash and a 5000.00 financing
	 * debt, which the repayment tests then pay back.
	 */
	@Before
	public void marginLogin() throws Exception {
		TradeWait.marginLogin("10021", "246810");
		Accounts.get("10021").borrow(5000); // borrowed cash of an earlier financed buy: 305000.00 in cash
	}

	@After
	public void stopSessionCheck() {
		// JY_MM is removed as well because assetsAndTheirTabs and saleRepaysDebt put it into the
		// shared AppState.ExtraBundle, where it would otherwise stay for the next test.
		SessionManager.reset();
		AppState.ExtraBundle.remove("JY_MM");
	}

	/**
	 * After a short sale of 200 000001 on 1244, page 1236 shows the cash, the financing and the short
	 * sale debt under their labels; its tabs 融资信息 and 融券信息 open the pages they name, with their figures, and
	 * so do those of its tab 其他负债, where the figures stand under their labels.
	 */
	@Test
	public void assetsAndTheirTabs() throws Exception {
		// Mode 19 is the short-sale mode of page 1244, and it is set before the page is built.
		AppState.ExtraBundle.putInt("JY_MM", 19);
		MyJY_RZRQ_TradeActivity sale = Robolectric.buildActivity(MyJY_RZRQ_TradeActivity.class).setup().get();
		TradeWait.pickStock(sale.stockInfoEdit, "000001");
		// Sells 200 shares at 11.21 and confirms; 200 × 11.21 = 2242.00 is the short-sale debt
		// checked on the asset page below.
		TradeWait.order(sale, 2131362063, 2131362070, 2131362104, "11.21", "200");
		Accounts.Account a = Accounts.get("10021");
		// The order fills while the test waits, so the stub account must record the short position
		// before the asset page is opened.
		ScreenWait.until(() -> a.shorts.containsKey("000001"));

		MyJY_RZRQ_ZCFZCXActivity page = Robolectric.buildActivity(MyJY_RZRQ_ZCFZCXActivity.class).setup().get();
		// Waits on the first figure because the page fills in after its query answers: 305000.00
		// in cash plus the 2242.00 raised by the short sale gives 307242.00, and total debt is
		// 5000.00 + 2242.00 = 7242.00.
		ScreenWait.until(() -> "307242.00".equals(page.valueView1.getText().toString()));
		String shown = TradeWait.texts(page.getWindow().getDecorView());
		assertTrue(shown, shown.contains("可用资金 307242.00") && shown.contains("融资负债 5000.00")
				&& shown.contains("融券负债 2242.00") && shown.contains("总负债 7242.00"));

		assertEquals("融资信息", page.tabButtonThree.getText().toString());
		page.tabButtonThree.performClick();
		// The started Intent is built into a fresh page, while page itself stays open so its other
		// tabs can be tapped next.
		Intent next = TradeWait.next(page);
		ScreenWait.assertOpens(MyJY_RZRQ_RZXXActivity.class, next);
		MyJY_RZRQ_RZXXActivity financing = Robolectric.buildActivity(MyJY_RZRQ_RZXXActivity.class, next).setup().get();
		ScreenWait.until(() -> "5000.00".equals(financing.valueView1.getText().toString()));

		assertEquals("融券信息", page.tabButtonTwo.getText().toString());
		page.tabButtonTwo.performClick();
		next = TradeWait.next(page);
		ScreenWait.assertOpens(MyJY_RZRQ_RQXXActivity.class, next);
		MyJY_RZRQ_RQXXActivity shorts = Robolectric.buildActivity(MyJY_RZRQ_RQXXActivity.class, next).setup().get();
		ScreenWait.until(() -> "2242.00".equals(shorts.valueView1.getText().toString()));
		// 200 is the quantity of the short sale placed at the start of this test.
		assertEquals("200", shorts.valueView5.getText().toString());

		page.tabButtonFour.performClick();
		MyJY_RZRQ_QTFZActivity other = Robolectric.buildActivity(MyJY_RZRQ_QTFZActivity.class, TradeWait.next(page)).setup().get();
		String financed = tab(other, "融资信息", MyJY_RZRQ_RZXXActivity.class, "融资负债 5000.00");
		assertTrue(financed, financed.contains("融资金额 5000.00") && financed.contains("已还金额 0.00"));
		String sold = tab(other, "融券信息", MyJY_RZRQ_RQXXActivity.class, "融券负债 2242.00");
		assertTrue(sold, sold.contains("融券卖出金额 2242.00") && sold.contains("未还数量 200") && sold.contains("融券合约数 1"));
	}

	/** Taps the tab that reads label on page 1236's 其他负债, which must open the page given; returns what it shows once it shows figure. */
	private static String tab(MyJY_RZRQ_QTFZActivity other, String label, Class<? extends android.app.Activity> opens, String figure) {
		// Finds the tab by its text rather than by an id, then checks the started Intent's
		// component against opens before building that page.
		ScreenWait.labelled(other.getWindow().getDecorView(), label).performClick();
		Intent next = TradeWait.next(other);
		assertEquals(opens.getName(), next.getComponent().getClassName());
		android.app.Activity info = Robolectric.buildActivity(opens, next).setup().get();
		// Waits on figure because the page fills after its query, then reads the texts again so
		// the returned string holds the filled page.
		ScreenWait.until(() -> TradeWait.texts(info.getWindow().getDecorView()).contains(figure));
		return TradeWait.texts(info.getWindow().getDecorView());
	}

	/** Page 1246 offers the whole debt under 还款金额, and the confirmed repayment pays it back from the cash. */
	@Test
	public void repaymentPaysDebt() throws Exception {
		// The amount prefilled as 还款金额 is the 5000.00 borrowed in marginLogin.
		MyJY_RZRQ_ZJHKActivity page = Robolectric.buildActivity(MyJY_RZRQ_ZJHKActivity.class).setup().get();
		ScreenWait.until(() -> "5000.00".equals(page.amountEdit.getText().toString()));
		String shown = TradeWait.texts(page.getWindow().getDecorView());
		assertTrue(shown, shown.contains("还款金额 5000.00 "));
		assertEquals(1, FundWait.shownButtons(page, "确定"));
		assertEquals(0, FundWait.shownButtons(page, "股东代码"));
		page.findViewById(R.id.jy_rzrq_zjhk_comfirm_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// ProgressDialog extends AlertDialog, so a progress dialog shown while the request runs
		// must not be taken for the confirmation.
		if (dialog == null || dialog instanceof ProgressDialog) {
			fail("no confirmation shown");
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("还款成功"));

		Accounts.Account a = Accounts.get("10021");
		// The whole debt is paid out of the cash: 305000 - 5000 = 300000, with no debt left.
		assertEquals(0, a.marginDebt, 1e-6);
		assertEquals(305000 - 5000, a.cash, 1e-6);
	}

	/** 1246's 币种 offers the account's currencies; the one picked stays on the button. */
	@Test
	public void currencyIsPicked() {
		MyJY_RZRQ_ZJHKActivity page = Robolectric.buildActivity(MyJY_RZRQ_ZJHKActivity.class).setup().get();
		ScreenWait.until(() -> "5000.00".equals(page.amountEdit.getText().toString()));
		// Here submitButton is the 币种 button, as the check on its text at the end of the test
		// shows.
		page.submitButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog != null && !(dialog instanceof ProgressDialog) && dialog.isShowing());
		android.widget.ListView choices = dialog.getListView();
		assertEquals("人民币", TradeWait.texts(choices.getAdapter().getView(0, null, choices)).trim());
		// Picks the first choice, 人民币; the dialog is then closed with its negative button, and the
		// choice still stays on the button.
		choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The button shows its label and the picked currency separated by three tabs.
		assertEquals("币种\t\t\t人民币", page.submitButton.getText().toString());
	}

	/**
	 * The tab 卖券还款 of page 1254 opens 1245, which shows the sellable shares of the stock picked, with their unit,
	 * and the money after their labels; the sale typed and confirmed on the scrolled page pays the debt back.
	 */
	@Test
	public void saleRepaysDebt() throws Exception {
		// Mode 20 is set before page 1254 is built; its repay tab then opens 1245.
		AppState.ExtraBundle.putInt("JY_MM", 20);
		JY_RZRQ_MQHQActivity order = Robolectric.buildActivity(JY_RZRQ_MQHQActivity.class).setup().get();
		TradeWait.tap(order.findViewById(R.id.jy_rzrq_expl_hk_tab));
		Intent next = TradeWait.next(order);
		ScreenWait.assertOpens(JY_RZRQ_HKHQTradeActivity.class, next);
		JY_RZRQ_HKHQTradeActivity page = Robolectric.buildActivity(JY_RZRQ_HKHQTradeActivity.class, next).setup().get();
		TradeWait.pickStock(page.stockInput, "600000");
		TextView sellable = (TextView) page.findViewById(R.id.jy_value_kmsl);
		// 20000 is the account's holding of 600000, and 305000.00 is the cash left after
		// marginLogin.
		ScreenWait.until(() -> "20000".equals(sellable.getText().toString()));
		String form = TradeWait.texts(page.getWindow().getDecorView());
		assertTrue(form, form.contains("可卖数量: 20000 股 可用金额: 305000.00 "));

		TradeWait.tap(page.amountInput);
		// Selling 1000 of the 20000 held leaves 19000, and the money from the sale pays off the
		// whole 5000.00 debt, as the checks at the end show.
		page.amountInput.setText("1000");
		TradeWait.tap(page.submitButton);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog != null && !(dialog instanceof ProgressDialog));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The latest dialog stays the confirmation until the answer arrives, so the wait compares
		// by identity and also skips progress dialogs.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(shown, shown.startsWith("委托已提交"));

		Accounts.Account a = Accounts.get("10021");
		assertEquals(0, a.marginDebt, 1e-6);
		assertEquals(19000, a.holding("600000").qty);
	}
}
