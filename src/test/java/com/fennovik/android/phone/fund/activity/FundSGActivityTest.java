package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import com.fennovik.android.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FundSGActivityTest {

	/** Page 2003 checks the typed fund code before it asks to confirm a purchase. */
	@Test
	public void purchaseChecksTheFundCode() {
		FundWait.loggedIn();
		FundSGActivity activity = Robolectric.buildActivity(FundSGActivity.class).setup().get();
		Button submit = (Button) activity.findViewById(R.id.SubmitButton);
		submit.performClick();
		assertEquals("请输入基金代码！", ShadowToast.getTextOfLatestToast());
		activity.queryButton.setText("1234");
		submit.performClick();
		assertEquals("请输入正确的基金代码！", ShadowToast.getTextOfLatestToast());
	}
}
