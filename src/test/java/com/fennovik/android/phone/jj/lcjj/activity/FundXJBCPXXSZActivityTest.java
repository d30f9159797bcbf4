package com.fennovik.android.phone.jj.lcjj.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.fennovik.android.phone.AppState;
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
public class FundXJBCPXXSZActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		FundWait.loggedIn();
	}

	/** Page 2047 suspends cash treasure 970001 of 10002 (50000.00 yuan) keeping 8000.00 yuan back. */
	@Test
	public void agreementIsSetAtTheServer() {
		AppState.ExtraBundle.putString("JJ_XJB_PZXXSZ_PROCODE", "970001");
		AppState.ExtraBundle.putString("JJ_XJB_PZXXSZ_PRONAME", "现金宝一号");
		AppState.ExtraBundle.putString("JJ_XJB_PZXXSZ_BLJE", "5000");
		AppState.ExtraBundle.putString("JJ_XJB_PZXXSZ_XYZT", "正常");
		FundXJBCPXXSZActivity activity = Robolectric.buildActivity(FundXJBCPXXSZActivity.class).setup().get();
		FundWait.until(() -> activity.requesting);
		assertEquals("正常", activity.spinner.getSelectedItem());
		activity.spinner.setSelection(1);
		activity.amountEdit.setText("8000");
		((Button) activity.findViewById(R.id.submit_btn)).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		FundWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("设置成功"));
		assertEquals("设置成功：现金宝一号协议状态暂停，保留额度8000.00元，可转入42000.00元", ShadowToast.getTextOfLatestToast());
	}
}
