package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundFHSZConfirmActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.loggedIn();
	}

	/** Page 2017 confirms the dividend setting handed over in "JJ_ORDER" and sends it. */
	@Test
	public void confirmedSettingIsSent() {
		AppState.ExtraBundle.putStringArray("JJ_ORDER",
				new String[] { "分红设置", "003003", "华夏现金增利货币", "1.0000", "红利再投资" });
		FundFHSZConfirmActivity activity = Robolectric.buildActivity(FundFHSZConfirmActivity.class).setup().get();
		((Button) activity.findViewById(R.id.fund_confirm_ok)).performClick();

		FundWait.until(() -> FundWait.dialogText().contains("分红方式已设为"));
		assertEquals("华夏现金增利货币的分红方式已设为红利再投资", FundWait.dialogText());
	}
}
