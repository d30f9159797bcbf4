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
public class FundOpenActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		stubs.Accounts.reset();
		FundWait.loggedIn();
	}

	/** Page 2015 opens the fund business with the company chosen from those the risk page handed over. */
	@Test
	public void openingIsAcceptedByTheServer() {
		AppState.ExtraBundle.putStringArray("CODE", new String[] { "01", "02" });
		AppState.ExtraBundle.putStringArray("NAME", new String[] { "易方达基金", "招商基金" });
		FundOpenActivity activity = Robolectric.buildActivity(FundOpenActivity.class).setup().get();
		activity.marketSpinner.setSelection(1);
		activity.nameEdit.setText("张三");
		((Button) activity.findViewById(R.id.SubmitButton)).performClick();

		FundWait.until(() -> FundWait.dialogText().startsWith("招商基金基金账户开户申请已受理"));
		assertEquals("", activity.nameEdit.getText().toString());
	}
}
