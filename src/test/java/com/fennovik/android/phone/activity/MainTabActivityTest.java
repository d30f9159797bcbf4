/*
 * Drives the main tabs screen against the stub server. It checks its tab buttons, the activities
 * hosted per tab, the index quote view, and the home grid's links to other pages. It also covers
 * how going back or home returns to the existing main tabs. Tabs are switched by clicking the
 * buttons and then running the main looper, since the switch is posted. Answers still pending are
 * taken in after each test.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fennovik.android.phone.jy.activity.TradeWait;
import com.fennovik.android.phone.table.HomeItemManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The pages' answers still on their way reach this test, not a later one. */
	@After
	public void settle() throws InterruptedException {
		// Without this, a late quote answer could be handled during the next test and change what
		// it sees.
		ScreenWait.settle();
	}

	/**
	 * From the start (guide paged to its last image, risk notice accepted) the main tabs label the
	 * three home tabs, the SME board index (399101) with the stand-in's quote, and the home tab
	 * first, whose activity the tab host started: its grid lists the home items and opens the
	 * settings (page 21).
	 */
	@Test
	public void startShowsTheHomeGridWhichOpensTheSettings() throws Exception {
		// The screen is reached through the start-up flow, so it reflects the state the login
		// leaves behind.
		MainTabActivity main = HomeRoute.start();
		assertEquals("导航", main.firstTabButton.getText().toString());
		assertEquals("自选", main.secondTabButton.getText().toString());
		assertEquals("资讯", main.thirdTabButton.getText().toString());
		assertEquals("TAB_HOME_DAOHANG", main.getTabHost().getCurrentTabTag());
		// Each tab hosts an activity through the local activity manager, so the current activity
		// shows which tab's page is live.
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof HomeActivity);
		assertTrue(HomeRoute.grid(main).getAdapter().getCount() > 0);
		// The expected text is the exact full label: name, a newline, then value and change. The
		// test waits because the quote comes in after start-up.
		ScreenWait.until(() -> main.smeBoardIndexView.getText().toString().equals("中小板\n6741.85 29.55"));

		// The grid item is found by the name `HomeItemManager` gives item 22, not by a hard-coded
		// label.
		Intent next = HomeRoute.tap(main, HomeItemManager.getInstance().getItemName(22));
		ScreenWait.assertOpens(SHEZHIActivity.class, next);
	}

	/** Tapping the second tab button switches the tab host to the watchlist tab and marks the button. */
	@Test
	public void secondTabButtonShowsTheWatchlistTab() {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		main.secondTabButton.performClick();
		// The click only posts the tab switch, so the looper must run before the tag is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("TAB_HOME_ZIXUAN", main.getTabHost().getCurrentTabTag());
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof HomeUserStockActivity);
		assertTrue(main.secondTabButton.isSelected());
		// Only one tab button is selected at a time, so the first loses its mark.
		assertFalse(main.firstTabButton.isSelected());
	}

	/**
	 * The home item 我的资讯 opens page 5201 on its own tab; the page's way home (its close button)
	 * starts the main tabs, which the manifest keeps once in their task: the device brings back the
	 * main tabs already open instead of stacking another.
	 */
	@Test
	public void returningHomeBringsBackTheOpenMainTabs() throws Exception {
		MainTabActivity main = HomeRoute.start();
		android.app.Activity news = HomeRoute.open(main, "我的资讯");
		// The opened page shows its own tab as a radio button, checked and labelled with the grid
		// item's name.
		android.widget.RadioButton tab = (android.widget.RadioButton) news.findViewById(com.fennovik.android.phone.R.id.rankRadio);
		assertTrue(tab.isChecked());
		assertEquals("我的资讯", tab.getText().toString());
		news.findViewById(com.fennovik.android.phone.R.id.btn_close).performClick();
		Intent home = TradeWait.next(news);
		ScreenWait.assertOpens(MainTabActivity.class, home);
		// The launch mode is read from the package manager's record for the started component.
		// `LAUNCH_SINGLE_TASK` makes the device reuse the running instance.
		assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK,
				main.getPackageManager().getActivityInfo(home.getComponent(), 0).launchMode);
	}

	/** After the 资讯 tab and back to 导航, back on 大盘 (opened on the grid) brings the main tabs back on 导航. */
	@Test
	public void backFromAGridPageShowsTheGridTab() throws Exception {
		MainTabActivity main = HomeRoute.start();
		main.thirdTabButton.performClick();
		// Each tab switch is awaited before the next click, so the grid tab is the current one
		// before the grid is used.
		ScreenWait.until(() -> "TAB_HOME_ZIXUN".equals(main.getTabHost().getCurrentTabTag()));
		main.firstTabButton.performClick();
		ScreenWait.until(() -> "TAB_HOME_DAOHANG".equals(main.getTabHost().getCurrentTabTag()));
		android.app.Activity market = HomeRoute.open(main, "大盘");
		assertTrue(market instanceof HQDaPanActivity);
		// Only the key-down event is sent, which is enough for the page to act on back here.
		market.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		// Back starts the main tabs again rather than only finishing the page.
		assertEquals(MainTabActivity.class.getName(), TradeWait.next(market).getComponent().getClassName());
		// The looper runs any posted work before the tab of the existing main tabs is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("TAB_HOME_DAOHANG", main.getTabHost().getCurrentTabTag());
		assertTrue(main.firstTabButton.isSelected());
	}

	/** Back from the HK list chosen in 大盘's 港股 dialog brings the main tabs back on 导航, and their tab buttons still switch. */
	@Test
	public void mainTabsSwitchAfterTheHongKongDialog() throws Exception {
		MainTabActivity main = HomeRoute.start();
		android.app.Activity market = HomeRoute.open(main, "大盘");
		market.findViewById(com.fennovik.android.phone.R.id.tab_layout_2_btn_gangu).performClick();
		ScreenWait.until(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
		// Item 1 of the dialog is the choice that opens the HK list, which is built from the
		// intent `market` started.
		shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		android.app.Activity list = Robolectric.buildActivity(HQGangGuActivity.class, TradeWait.next(market)).setup().get();
		list.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		assertEquals(MainTabActivity.class.getName(), TradeWait.next(list).getComponent().getClassName());
		assertEquals("TAB_HOME_DAOHANG", main.getTabHost().getCurrentTabTag());
		// A tab switch after this return shows the buttons are still wired to the tab host.
		main.thirdTabButton.performClick();
		ScreenWait.until(() -> "TAB_HOME_ZIXUN".equals(main.getTabHost().getCurrentTabTag()));
	}
}
