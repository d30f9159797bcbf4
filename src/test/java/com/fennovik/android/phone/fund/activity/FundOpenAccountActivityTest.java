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
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundOpenAccountActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.loggedIn();
	}

	/** Page 2012 applies for an account with the company chosen from those the risk page handed over. */
	@Test
	public void accountOpeningIsAcceptedByTheServer() {
		AppState.ExtraBundle.putStringArray("CODE", new String[] { "01", "02" });
		AppState.ExtraBundle.putStringArray("NAME", new String[] { "易方达基金", "招商基金" });
		FundOpenAccountActivity activity = Robolectric.buildActivity(FundOpenAccountActivity.class).setup().get();
		activity.marketSpinner.setSelection(1);
		activity.nameEdit.setText("张三");
		((Button) activity.findViewById(R.id.SubmitButton)).performClick();

		FundWait.until(() -> ShadowToast.getTextOfLatestToast() != null
				&& ShadowToast.getTextOfLatestToast().startsWith("招商基金基金账户开户申请已受理"));
		assertEquals("", activity.nameEdit.getText().toString());
	}
}
