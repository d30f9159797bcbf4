package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;

import com.fennovik.android.phone.fund.activity.FundWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundETFGPRGActivityTest {

	@Before
	public void login() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.stockAccount();
	}

	/** Page 2039: with stock 600000 in the stock field, completing the ETF code 510050 looks the stock up. */
	@Test
	public void stockIsLookedUp() {
		FundETFGPRGActivity activity = Robolectric.buildActivity(FundETFGPRGActivity.class).setup().get();
		activity.codeInput.setText("600000");
		activity.quantityInput.setText("510050");
		FundWait.until(() -> activity.remarkInput.getText().length() > 0);
		assertEquals("浦发银行", activity.remarkInput.getText().toString());
	}
}
