/*
 * Robolectric test of the margin account query menu, run after the margin login. It opens the
 * assets page with the page made visible, so layout and on-screen position are real. It checks
 * that the last figure fits inside the window, then follows the 其他负债 tab and checks the other
 * debt's fields against the page's text.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Margin account 10021: the account query menu 1231. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_MoreQueriesTest {

	@Before
	public void marginLogin() throws Exception {
		TradeWait.marginLogin("10021", "246810");
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/**
	 * 1231: the account query menu's third entry (资产负债) opens the assets page 1236, whose last figure (融资负债)
	 * stands on the screen under its tabs; its tab 其他负债 shows the other debt's name, amount and rate beside their labels.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device
	public void queryMenuOpensItsPage() {
		JY_RZRQ_ZHCXActivity page = Robolectric.buildActivity(JY_RZRQ_ZHCXActivity.class).setup().get();
		ListView menu = (ListView) page.findViewById(R.id.homepage_scHome_list);
		// getChildAt(2) needs the menu to have laid out at least three rows after setup.
		menu.performItemClick(menu.getChildAt(2), 2, 2);
		Intent next = TradeWait.next(page);
		ScreenWait.assertOpens(MyJY_RZRQ_ZCFZCXActivity.class, next);

		// visible() attaches the window, so the views are laid out and getLocationInWindow gives
		// real coordinates.
		MyJY_RZRQ_ZCFZCXActivity assets = Robolectric.buildActivity(MyJY_RZRQ_ZCFZCXActivity.class, next).setup().visible().get();
		ScreenWait.until(() -> "0.00".equals(assets.valueView11.getText().toString()));
		int[] at = new int[2];
		assets.valueView11.getLocationInWindow(at);
		int height = assets.valueView11.getHeight();
		// The view is laid out and its bottom lies within the decor view. For example, top 1500
		// and height 50 give 1550, which passes for a decor height of 1600.
		assertTrue("融资负债 at " + at[1] + ", " + height + " high", height > 0 && at[1] + height <= assets.getWindow().getDecorView().getHeight());
		ScreenWait.labelled(assets.getWindow().getDecorView(), "其他负债").performClick();
		next = TradeWait.next(assets);
		ScreenWait.assertOpens(MyJY_RZRQ_QTFZActivity.class, next);
		MyJY_RZRQ_QTFZActivity other = Robolectric.buildActivity(MyJY_RZRQ_QTFZActivity.class, next).setup().get();
		ScreenWait.until(() -> other.rateView.getText().length() > 0);
		String shown = TradeWait.texts(other.getWindow().getDecorView());
		// The parse fails the test with NumberFormatException unless the amount and the rate are
		// plain numbers.
		Double.parseDouble(other.amountView.getText().toString());
		Double.parseDouble(other.rateView.getText().toString());
		// The joined text must hold each value right after its label, separated by single spaces.
		assertTrue(shown, other.nameView.getText().length() > 0 && shown.contains("名称 " + other.nameView.getText()
				+ " 金额 " + other.amountView.getText() + " 利率 " + other.rateView.getText() + " "));
	}
}
