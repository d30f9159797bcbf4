package com.fennovik.android.phone.jy.ydgh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import custom.android.widget.ScrollListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.Accounts;

/**
 * Pledge repo contract queries of account 10001: each form opened from the pledge home (1121),
 * dates picked with its date pickers, the query tapped, and the list it opens (page 1125 opens
 * its list at once under the configured page manager).
 */
@RunWith(RobolectricTestRunner.class)
public class JY_YDGH_ContractQueriesTest {

	@Before
	public void loggedIn() throws Exception {
		TradeWait.tradeLogin("10001", "123456");
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/** Awaiting repurchase 1122 -> 1123: the two open contracts of March with the amount due (40000 at 6.5% for 90 days). */
	@Test
	public void listsContractsAwaitingRepurchase() {
		ListView list = rows(search(0, JY_YDGH_DGHHYCXActivity.class, 20260301, 20260331), 2);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("YD0001") && row.contains("浦发银行") && row.contains("待购回") && row.contains("40641.10"));
	}

	/**
	 * Pledge information (品种信息查询, page 1126 under the configured page manager): the page lists every contract
	 * of the account, each figure under its title.
	 */
	@Test
	public void listsPledgeInformation() {
		ListView list = rows(fromHome(2, MyJY_YDGH_PZXXCXListActivity.class), 5);
		android.view.ViewParent table = list.getParent();
		while (!(table instanceof ScrollListView)) {
			table = table.getParent();
		}
		String[] titles = TradeWait.texts(((ScrollListView) table).getChildAt(0)).split(" ");
		String[] row = TradeWait.texts(list.getAdapter().getView(0, null, list)).split(" ");
		java.util.Map<String, String> under = new java.util.HashMap<>();
		for (int i = 0; i < titles.length; i++) {
			under.put(titles[i], row[i]);
		}
		assertEquals("600000", under.get("证券代码"));
		assertEquals("浦发银行", under.get("证券名称"));
		assertEquals("8.00", under.get("委托价格"));
		assertEquals("5000", under.get("委托数量"));
		assertEquals("YD0001", under.get("委托编号"));
		assertEquals("40000.00", under.get("成交金额"));
		assertEquals("上海", under.get("市场"));
		assertEquals("50", under.get("质押比例"));
	}

	/** Its date form lists through 1126 the contracts of the dates picked. */
	@Test
	public void listsPledgeInformationOfDates() {
		Intent form = new Intent(RuntimeEnvironment.getApplication(), JY_YDGH_PZXXCXActivity.class);
		ListView list = rows(search(form, 20260305, 20260331), 3);
		assertTrue(TradeWait.texts(list.getAdapter().getView(0, null, list)).contains("YD0002"));
	}

	/** Repurchased 1127 -> 1128: the contract bought back, its whole quantity repurchased. */
	@Test
	public void listsRepurchasedContracts() {
		ListView list = rows(search(3, JY_YDGH_GHHYCXActivity.class, 20260301, 20260331), 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("YD0004") && row.contains("已购回") && row.contains("7841.67"));
	}

	/** Extended 1129 -> 1130. */
	@Test
	public void listsExtendedContracts() {
		ListView list = rows(search(4, JY_YDGH_YQHYCXActivity.class, 20260301, 20260331), 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("YD0003") && row.contains("上证50ETF") && row.contains("25242.47"));
	}

	/** Default disposal 1131 -> 1132. */
	@Test
	public void listsContractsInDefault() {
		ListView list = rows(search(5, JY_YDGH_CWJSHYCXActivity.class, 20260301, 20260331), 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("YD0005") && row.contains("违约处置") && row.contains("10676.05"));
	}

	/** A start after the end is stopped on the form: no list opens. */
	@Test
	public void startAfterEndIsRefusedOnTheForm() {
		assertNull(search(0, JY_YDGH_DGHHYCXActivity.class, 20260331, 20260301));
		assertEquals("开始日期不能大于结束日期！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** The extended contracts query allows at most 60 days. */
	@Test
	public void rangeOverSixtyDaysIsRefused() {
		assertNull(search(4, JY_YDGH_YQHYCXActivity.class, 20260101, 20260303));
		assertEquals("起始时间与结束时间最大间隔为60天", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** When the server refuses the query (the password was changed elsewhere) the list shows its message. */
	@Test
	public void refusedQueryShowsServerMessage() throws Exception {
		Intent open = search(0, JY_YDGH_DGHHYCXActivity.class, 20260301, 20260331);
		Accounts.get("10001").password = "000000";
		Robolectric.buildActivity(JY_YDGH_DGHHYCXListActivity.class, open).setup();
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof DatePickerDialog));
		assertEquals("账号或密码错误，请重新输入", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	private static Intent next(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Opens menu entry position of the pledge home, which must start form; picks start and end
	 * (yyyyMMdd) with its date pickers and taps the query. The intent of the list it opens, or null.
	 */
	private static Intent search(int position, Class<? extends Activity> form, int start, int end) {
		return search(fromHome(position, form), start, end);
	}

	/** The intent that menu entry position of the pledge home starts, which must be of screen. */
	private static Intent fromHome(int position, Class<? extends Activity> screen) {
		JY_YDGH_HomeActivity home = Robolectric.buildActivity(JY_YDGH_HomeActivity.class).setup().get();
		ListView menu = (ListView) home.findViewById(R.id.lvHome);
		menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
		Intent open = next(home);
		ScreenWait.assertOpens(screen, open);
		return open;
	}

	/** Starts the date form of intent open, picks start and end (yyyyMMdd) and taps the query: the intent of the list it opens, or null. */
	private static Intent search(Intent open, int start, int end) {
		Activity page = Robolectric.buildActivity(activity(open), open).setup().get();
		boolean plain = page.findViewById(R.id.Button01) != null;
		pick(page.findViewById(plain ? R.id.Button01 : R.id.start_cal_image), start);
		pick(page.findViewById(plain ? R.id.Button02 : R.id.end_cal_image), end);
		page.findViewById(plain ? R.id.Button03 : R.id.jy_submitbutton).performClick();
		return next(page);
	}

	private static void pick(View button, int date) {
		button.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(date / 10000, date / 100 % 100 - 1, date % 100);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activity(Intent open) {
		try {
			return (Class<? extends Activity>) Class.forName(open.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the list screen of intent and waits until its table shows count rows. */
	private static ListView rows(Intent open, int count) {
		Activity page = Robolectric.buildActivity(activity(open), open).setup().get();
		View table = page.findViewById(R.id.JYSLV1);
		table = table != null ? table : page.findViewById(R.id.result_list);
		table = table != null ? table : page.findViewById(R.id.jy_bb_query_result_list_listview);
		ListView list = ((ScrollListView) table).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		return list;
	}
}
