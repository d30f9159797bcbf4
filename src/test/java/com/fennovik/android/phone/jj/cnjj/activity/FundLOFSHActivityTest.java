/*
 * Checks LOF redemption on the third LOF menu row for fund 110011. The account already holds this
 * fund, so no purchase is made first. After the lookup the test checks the available shares, types
 * 500 into the amount field, accepts the confirmation and waits for the server's answer.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.fund.activity.FundWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundLOFSHActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** LOF赎回 (2036) of the LOF menu shows the 2000 shares of fund 110011 held (under 可用份额) (net value 4.8621) and redeems 500 of them. */
	@Test
	public void redemptionIsOrderedAtTheServer() {
		// The redemption screen is index 2, the third row of the LOF menu.
		FundLOFSHActivity activity = FundWait.open(FundWait.exchangeFunds(0, FundLOFActivity.class), R.id.fund_lof_list, 2,
				FundLOFSHActivity.class);
		activity.codeInput.setText("110011");
		ScreenWait.until(() -> activity.submitting);
		assertEquals("易方达中小盘混合", activity.nameInput.getText().toString());
		// The available shares are read with their label from the parent of quantityInput.
		assertEquals("可用份额 2000.00", TradeWait.texts((View) activity.quantityInput.getParent()).trim());
		// On this screen amountInput takes the number of shares to redeem.
		activity.amountInput.setText("500");
		((Button) activity.findViewById(R.id.fund_submit_button)).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().contains("赎回委托已受理"));
		// 500 shares at the net value 4.8621 come to 2431.05 yuan.
		assertTrue(FundWait.dialogText().endsWith("赎回金额2431.05元"));
	}
}
