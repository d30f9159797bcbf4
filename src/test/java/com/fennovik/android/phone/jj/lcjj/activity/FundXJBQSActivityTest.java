/*
 * Tests signing and revoking cash treasure agreements on the signing screen. choose stands in for
 * a user tap. The first test deselects a row and checks that revoke then shows nothing. It then
 * revokes a signed agreement while the list is reloaded by a pause and resume under the open
 * confirmation, and signs it again after the agreement text dialog. The second test signs for
 * 10001 and checks that the query screen then lists that product.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.fund.activity.FundWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundXJBQSActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * Taps row: the adapter builds the row's view and performItemClick hands it to the list's item
	 * click handling, with row used as both position and id. Two calls on the same row deselect
	 * it.
	 */
	private static void choose(FundXJBQSActivity activity, int row) {
		ListView list = activity.listView.getListView();
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
	}

	/**
	 * Page 2044 from the cash treasure menu: 撤销 does nothing for a row tapped twice (deselected); it revokes the
	 * agreement of 现金宝二号 even when the list is refreshed under its confirmation, and the agreement is then signed
	 * again after showing its text. A drag on the titles or rows brings the last columns on, each under its title.
	 */
	@Test
	public void agreementIsRevokedAndSigned() {
		FundXJBActivity menu = FundWait.cashTreasure("10002", "654321");
		FundWait.click((ListView) menu.findViewById(R.id.acct_balance_list), 0);
		// The signing activity is built through a controller from the intent the menu tap started,
		// so the test can pause and resume it later.
		ActivityController<FundXJBQSActivity> page = Robolectric.buildActivity(FundXJBQSActivity.class, TradeWait.next(menu)).setup();
		FundXJBQSActivity activity = page.get();
		ScreenWait.until(() -> activity.cells.length == 2);
		assertEquals("已签署", activity.cells[1][4]);
		// Dragging the columns brings the last ones into view, each under its title.
		FundWait.dragColumns(activity.listView);

		choose(activity, 1);
		choose(activity, 1);
		activity.findViewById(R.id.second_button).performClick();
		// An empty dialog text shows that, with no row chosen, revoke opened no confirmation.
		assertEquals("", FundWait.dialogText());

		choose(activity, 1);
		activity.findViewById(R.id.second_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The array shown now is kept so that a reload can be told apart: the refresh puts a new
		// array into cells.
		String[][] shown = activity.cells;
		page.pause().resume();
		// Waiting for a new array that again has two rows means the reload has finished before the
		// confirmation is accepted.
		ScreenWait.until(() -> activity.cells != shown && activity.cells.length == 2);
		// Accepting after the refresh checks that the revoke still applies to the product chosen
		// before the refresh.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> "未签署".equals(activity.cells[1][4]));
		assertEquals("现金宝二号协议已撤销", ShadowToast.getTextOfLatestToast());

		choose(activity, 1);
		activity.findViewById(R.id.first_button).performClick();
		// Signing first shows the agreement text; accepting that dialog sends the signature.
		ScreenWait.until(() -> FundWait.dialogText().startsWith("《现金宝二号服务协议》"));
		AlertDialog text = ShadowAlertDialog.getLatestAlertDialog();
		text.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> "已签署".equals(activity.cells[1][4]));
		assertEquals("现金宝二号协议签署成功", ShadowToast.getTextOfLatestToast());
	}

	/** 10001 signs the agreement of 现金宝一号 on 2044; 现金宝查询 (2045) then lists it, its last columns brought on by a drag, each under its title. */
	@Test
	public void signedAgreementIsListed() {
		FundXJBActivity menu = FundWait.cashTreasure("10001", "123456");
		// Here the signing screen is opened from the first menu row through FundWait.open, not
		// from a captured intent.
		FundXJBQSActivity activity = FundWait.open(menu, R.id.acct_balance_list, 0, FundXJBQSActivity.class);
		ScreenWait.until(() -> activity.cells.length == 2);
		choose(activity, 0);
		activity.findViewById(R.id.first_button).performClick();
		ScreenWait.until(() -> FundWait.dialogText().startsWith("《现金宝一号服务协议》"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Row 0 must read as signed before the query screen is opened, so the list there includes
		// it.
		ScreenWait.until(() -> "已签署".equals(activity.cells[0][4]));

		FundXJBCXActivity list = FundWait.open(menu, R.id.acct_balance_list, 1, FundXJBCXActivity.class);
		// For 10001 only the newly signed agreement is listed, so the test waits for exactly one
		// row.
		ScreenWait.until(() -> list.cells.length == 1);
		assertEquals("现金宝一号", list.cells[0][1]);
		FundWait.dragColumns(list.listView);
	}
}
