package com.fennovik.android.phone.jj.lcjj.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.fund.activity.FundWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundXJBQSActivityTest {

	@Before
	public void login() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		FundWait.loggedIn();
	}

	private static void choose(FundXJBQSActivity activity, int row) {
		ListView list = activity.listView.getListView();
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
	}

	/** Page 2044 revokes the signed agreement of 现金宝二号 and then signs it again after showing its text. */
	@Test
	public void agreementIsRevokedAndSigned() {
		FundXJBQSActivity activity = Robolectric.buildActivity(FundXJBQSActivity.class).setup().get();
		FundWait.until(() -> activity.cells.length == 2);
		assertEquals("已签署", activity.cells[1][4]);

		choose(activity, 1);
		activity.findViewById(R.id.second_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		FundWait.until(() -> "未签署".equals(activity.cells[1][4]));
		assertEquals("现金宝二号协议已撤销", ShadowToast.getTextOfLatestToast());

		choose(activity, 1);
		activity.findViewById(R.id.first_button).performClick();
		FundWait.until(() -> FundWait.dialogText().startsWith("《现金宝二号服务协议》"));
		AlertDialog text = ShadowAlertDialog.getLatestAlertDialog();
		text.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		FundWait.until(() -> "已签署".equals(activity.cells[1][4]));
		assertEquals("现金宝二号协议签署成功", ShadowToast.getTextOfLatestToast());
	}
}
