package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.fennovik.android.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebSiteViewActivityTest {

	/** The web site screen (page 4001) loads the address it was opened with. */
	@Test
	public void loadsTheGivenAddress() {
		Intent intent = new Intent().putExtra(WebSiteViewActivity.KEY_URL, "http://127.0.0.1:21900/");
		WebSiteViewActivity activity = Robolectric.buildActivity(WebSiteViewActivity.class, intent).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.web_site_web_view);
		assertEquals("http://127.0.0.1:21900/", shadowOf(webView).getLastLoadedUrl());
	}
}
