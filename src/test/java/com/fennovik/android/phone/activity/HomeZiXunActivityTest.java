/*
 * Tests for the news tab screen. Each test builds the activity and runs the main looper until
 * `newsData` has come back from the stub server, which is started before every test. It then hands
 * the web view's client a link and checks which screen is started and what that screen receives. A
 * link is the string form of a position in `newsData.names`, so the tests look a label up rather
 * than hard-coding its position. `AppState.ExtraBundle` is static, so it is emptied after each
 * test once late answers have been taken in.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennovik.android.phone.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeZiXunActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The shared bundle outlives one test's application: leave it as a fresh start finds it, the page's answers taken in. */
	@After
	public void clearSharedBundle() throws InterruptedException {
		// Settling has to come before the clear; answers that arrive after the clear would refill
		// the bundle for the next test.
		ScreenWait.settle();
		AppState.ExtraBundle.clear();
	}

	/** The news tab shows the columns; a column link opens page 4000 on that column. */
	@Test
	public void columnLinkOpensTheNewsCentreOnThatColumn() {
		HomeZiXunActivity activity = Robolectric.buildActivity(HomeZiXunActivity.class).setup().get();
		// `newsData` stays null until the page's answer has been handled on the main looper, and
		// reading `names` before then would throw.
		ScreenWait.until(() -> activity.newsData != null);
		assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("研报"));

		// `indexOf` gives -1 for a missing label, so the link becomes "-1" and the failure shows
		// up in the assertions below, not here.
		int column = java.util.Arrays.asList(activity.newsData.names).indexOf("研报");
		// Calling the client's `shouldOverrideUrlLoading` directly acts as a tap on that link,
		// without loading any page.
		shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, String.valueOf(column));

		Intent next = shadowOf(activity).getNextStartedActivity();
		ScreenWait.assertOpens(ZixunWebViewActivity.class, next);
		// The column reaches the next screen through the shared bundle rather than the intent, so
		// the checks read `AppState.ExtraBundle`.
		assertEquals("研报", AppState.ExtraBundle.getString("XX_RESOURCE_KEY"));
		assertEquals(1, AppState.ExtraBundle.getInt("XX_RESCOURCE_TYPE"));
	}

	/** A news link of the news tab opens page 4000 on that article, with its title and text. */
	@Test
	public void newsLinkOpensTheArticle() {
		HomeZiXunActivity activity = Robolectric.buildActivity(HomeZiXunActivity.class).setup().get();
		ScreenWait.until(() -> activity.newsData != null);
		int news = java.util.Arrays.asList(activity.newsData.names).indexOf("宁德时代：海外产能逐步释放");
		shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, String.valueOf(news));

		// The intent the news tab started is passed to the new build, so the article screen gets
		// exactly what the tab handed it.
		ZixunWebViewActivity article = Robolectric.buildActivity(ZixunWebViewActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		// The article text arrives after its own request, so the test waits until the web view has
		// loaded data.
		ScreenWait.until(() -> shadowOf(article.webView).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(article.webView).getLastLoadDataWithBaseURL().data.contains("维持买入评级，海外工厂投产带动出货量增长。"));
		assertEquals("宁德时代：海外产能逐步释放",
				((android.widget.TextView) article.findViewById(com.fennovik.android.phone.R.id.wvtitle_text)).getText().toString());
	}
}
