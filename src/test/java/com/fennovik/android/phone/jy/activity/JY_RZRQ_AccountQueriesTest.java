package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;

import custom.android.widget.ScrollListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;

/** Margin account 10021 after the margin login 1229: collateral securities 1239, fund flow 1240, assets 1258,
 * financing contracts 1260. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_AccountQueriesTest {

	@Before
	public void marginLogin() throws Exception {
		TradeWait.marginLogin("10021", "246810");
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/** 1239 lists the securities accepted as collateral with their ratios. */
	@Test
	public void collateralSecurities() {
		JY_RZRQ_DBPZQCXCXActivity page = Robolectric.buildActivity(JY_RZRQ_DBPZQCXCXActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_dbxxcx_resultListView)).getListView();
		TradeWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		String row = TradeWait.texts(list.getAdapter().getView(2, null, list));
		assertTrue(row, row.contains("000001") && row.contains("平安银行") && row.contains("65"));
	}

	/** 1240 lists today's fund flow of the margin account once the query is tapped. */
	@Test
	public void fundFlowOfToday() throws Exception {
		Accounts.get("10021").transfer(true, 20000);
		JY_RZRQ_ZJLSActivity page = Robolectric.buildActivity(JY_RZRQ_ZJLSActivity.class).setup().get();
		page.findViewById(R.id.jy_zjls_query_button).performClick();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_zjls_result_list)).getListView();
		TradeWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("银行转证券") && row.contains("20000.00") && row.contains("320000.00"));
	}

	/** 1258 shows the margin account's cash and assets. */
	@Test
	public void assets() {
		JY_RZRQ_ZCCXActivity page = Robolectric.buildActivity(JY_RZRQ_ZCCXActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.lv_assets)).getListView();
		TradeWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("300000.00"));
	}

	/** 1260 lists each financing loan as a contract; a repayment pays the oldest one first. */
	@Test
	public void financingContracts() throws Exception {
		Accounts.get("10021").borrow(50000);
		Accounts.get("10021").repay(20000);
		JY_RZRQ_ZDYHYSXCHCX page = Robolectric.buildActivity(JY_RZRQ_ZDYHYSXCHCX.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.zdyhysx_query_lv_result)).getListView();
		TradeWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("RZ0001") && row.contains("50000.00") && row.contains("30000.00"));
	}

	/** 1260: the contract given repay order 1 is paid first by a repayment, ahead of the older one. */
	@Test
	public void repayOrderPaysContractFirst() throws Exception {
		Accounts.get("10021").borrow(30000);
		Accounts.get("10021").borrow(20000);
		Accounts.get("10021").repay(10000);
		JY_RZRQ_ZDYHYSXCHCX page = Robolectric.buildActivity(JY_RZRQ_ZDYHYSXCHCX.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.zdyhysx_query_lv_result)).getListView();
		TradeWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		page.findViewById(R.id.zdyhysx_query_btn_settings4).performClick();
		AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) edit.findViewById(R.id.custom_order_edit)).setText("1");
		edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TradeWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != edit);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TradeWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("RZ0002偿还优先级已设为1"));
		TradeWait.until(() -> TradeWait.texts(list.getAdapter().getView(1, null, list)).contains("10000.00"));
		String first = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(first, first.contains("RZ0001") && first.contains("0.00 30000.00"));
	}
}
