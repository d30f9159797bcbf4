/*
 * Tests the stock warning page, and its tab to page 5201, against StubServer, which is started
 * before each test. The first test logs in twice: first as a user with no warnings, then as one
 * with two. For the second user MainTabActivity is set up first, so the stock list is loaded
 * before the warning page is built. The test then taps a row, taps its 行情 button, and checks the
 * quote screen and the stock code left in AppState.ExtraBundle.
 */
package com.fennovik.android.phone.news.activity;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HQStockDataInfoActivity;
import com.fennovik.android.phone.activity.InitActivityTest;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.activity.UserLoginActivityTest;
import com.fennovik.android.phone.keyboard.KeyboardElfDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class YJXXNewsActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * Page 5200 lists the stock warnings that the server holds for the user logged in on 5008; a
	 * user with none is told so. A tapped row shows its buttons, and 行情 opens the quote of the
	 * warning's stock.
	 */
	@Test
	public void warningTabListsTheServersWarnings() {
		InitActivityTest.startUp(UserLoginActivityTest.login("10001", "123456"));
		YJXXNewsActivity none = Robolectric.buildActivity(YJXXNewsActivity.class).setup().get();
		// Waits on the hint text, because an empty adapter is also what the page shows before the
		// server answers.
		ScreenWait.until(() -> none.hintView.getText().toString().startsWith("暂无相关消息"));
		assertEquals(0, none.adapter.getCount());

		Robolectric.buildActivity(MainTabActivity.class, InitActivityTest.startUp(UserLoginActivityTest.login("13800138000", "888888"))).setup();
		// the main tabs load the stock list that a row's stock is looked up in
		ScreenWait.until(() -> new KeyboardElfDao(RuntimeEnvironment.getApplication()).queryStockCodesByPrefix("600519").length > 0);
		YJXXNewsActivity activity = Robolectric.buildActivity(YJXXNewsActivity.class).setup().get();
		// Waits for the first rows to arrive, then requires exactly two.
		ScreenWait.until(() -> activity.adapter.getCount() > 0);

		assertEquals(2, activity.adapter.getCount());
		assertEquals("单击预警信息，下单、查看分时更快捷", activity.hintView.getText().toString());
		View row = activity.adapter.getView(0, null, activity.newsListView);
		assertEquals("贵州茅台 股价上涨超过预警涨幅 3%", ((TextView) row.findViewById(R.id.news_name)).getText().toString());

		// The row is fetched again after the tap, because the view taken before the tap was built
		// without the buttons.
		activity.newsListView.performItemClick(null, 0, 0);
		row = activity.adapter.getView(0, null, activity.newsListView);
		TextView quote = (TextView) row.findViewById(R.id.news_button_1);
		assertEquals("行情", quote.getText().toString());
		quote.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		ScreenWait.assertOpens(HQStockDataInfoActivity.class, next);
		// The tapped warning's stock is left in AppState.ExtraBundle under HQ_STOCKCODE.
		assertEquals("600519", AppState.ExtraBundle.getString("HQ_STOCKCODE"));
	}

	/** The "my news" tab of the warning page, in white on the dark page as its two other tabs, opens page 5201. */
	@Test
	public void myNewsTabOpensPage5201() {
		YJXXNewsActivity activity = Robolectric.buildActivity(YJXXNewsActivity.class).setup().get();
		TextView tab = (TextView) activity.findViewById(R.id.rankRadio);
		// Checked before the click, so this is the tab's resting color, not one set by the tap.
		assertEquals(Color.WHITE, tab.getCurrentTextColor());
		tab.performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		ScreenWait.assertOpens(WDZXNewsActivity.class, next);
	}
}
