/*
 * Checks WebSiteViewActivity. The address passed under KEY_URL must be the one its WebView loads.
 * On a home-grid web page, 导航 must open a popup grid whose entry 3 leads to SHEZHIActivity, while
 * the settings and 摇一摇 screens show no 导航.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebSiteViewActivityTest {

	/** The web site screen (page 4001) loads the address it was opened with. */
	@Test
	public void loadsTheGivenAddress() throws InterruptedException {
		Intent intent = new Intent().putExtra(WebSiteViewActivity.KEY_URL, "http://127.0.0.1:21900/");
		WebSiteViewActivity activity = Robolectric.buildActivity(WebSiteViewActivity.class, intent).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.web_site_web_view);
		// Robolectric's WebView records the loaded address without fetching it, so nothing has to
		// answer at that port.
		assertEquals("http://127.0.0.1:21900/", shadowOf(webView).getLastLoadedUrl());
		ScreenWait.settle();
	}

	/**
	 * 导航 on the pages of the home grid: 投资者教育's web page opens its own menu (it ended the app
	 * straight after the start, when no page had set a menu yet), whose 设置 opens the settings;
	 * the settings and 摇一摇, which have no menu of their own, show no 导航.
	 */
	@Test
	public void navigationMenuOnTheHomeGridPages() throws Exception {
		MainTabActivity main = HomeRoute.start();
		Activity web = HomeRoute.open(main, "投资者教育");
		ScreenWait.labelled(web.getWindow().getDecorView(), "导航").performClick();
		// The menu is the latest PopupWindow the application showed, and its grid is found by id
		// in that popup's content view.
		GridView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.boce_grid_view);
		assertEquals("最近浏览", TradeWait.texts(menu.getAdapter().getView(0, null, menu)).trim());
		// performItemClick with a freshly rendered view runs the grid's click listener for
		// position 3, the entry taken here for 设置.
		menu.performItemClick(menu.getAdapter().getView(3, null, menu), 3, 3);
		Intent next = TradeWait.next(web);
		ScreenWait.assertOpens(SHEZHIActivity.class, next);
		Activity settings = Robolectric.buildActivity(SHEZHIActivity.class, next).setup().get();
		// labelled gives null when no view in the tree carries that label.
		assertNull(ScreenWait.labelled(settings.getWindow().getDecorView(), "导航"));
		assertNull(ScreenWait.labelled(HomeRoute.open(main, "摇一摇").getWindow().getDecorView(), "导航"));
		ScreenWait.settle();
	}
}
