package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

	/** The login page (5008) takes name, the verify code picked from the list and password to the start screen. */
	@Test
	public void loginHandsTheCredentialsToTheStartScreen() {
		UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		activity.usernameEdit.setText("zhangsan");
		activity.passwordEdit.setText("secret");
		activity.codeSubmitButton.performClick();
		AlertDialog codes = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(codes).clickOnItem(3);
		activity.findViewById(R.id.registBtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(InitActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("zhangsan", AppState.ExtraBundle.getString("USER_LOGIN_NAME"));
		assertEquals("secret", AppState.ExtraBundle.getString("USER_LGOIN_PSW"));
	}
}
