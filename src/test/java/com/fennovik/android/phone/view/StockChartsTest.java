/*
 * Opens the stock detail activity for one stock and checks each page of its flipper: the minute
 * chart, the K-line and the detail list. The stock is handed over through the shared
 * AppState.ExtraBundle rather than an intent. Each chart test selects its page, triggers a reload
 * with onBackDone and waits until the stub server's data has filled the view. It then turns the
 * phone and checks the landscape view made from the same data. drawn paints a view onto a
 * capturing canvas, so text a custom view draws itself can be compared as a string.
 */
package com.fennovik.android.phone.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HQStockDataInfoActivity;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.StubServer;

/** The charts of the stock detail (page 111): minute chart, K-line and their landscape views, the detail page. */
@RunWith(RobolectricTestRunner.class)
public class StockChartsTest {

	/**
	 * Kept so that turnPhone can push a configuration change through the same activity instance.
	 */
	private ActivityController<HQStockDataInfoActivity> controller;
	private HQStockDataInfoActivity activity;
	private ViewGroup flipper;

	@Before
	public void openStock() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		// The bundle is static and shared by all tests, so it is cleared first; otherwise keys
		// left by an earlier test could reach this page.
		AppState.ExtraBundle.clear();
		AppState.ExtraBundle.putString("HQ_STOCKCODE", "600519");
		AppState.ExtraBundle.putShort("HQ_MARKETID", (short) 1);
		AppState.ExtraBundle.putShort("HQ_STOCKTYPE", (short) 1);
		// visible() attaches the window; the isShown checks in detailPage depend on the view tree
		// having a root.
		controller = Robolectric.buildActivity(HQStockDataInfoActivity.class).create().start().resume().visible();
		activity = controller.get();
		flipper = (ViewGroup) activity.findViewById(R.id.mainFlipper);
	}

	/** Answers still on their way are taken in by this test, not a later one; the loading dialog is shared by all screens. */
	@After
	public void closeLoadingDialog() throws InterruptedException {
		ScreenWait.settle();
	}

	/** The minute chart (menu 分时) holds the day's minutes of the stock, also in landscape. */
	@Test
	public void minuteChart() {
		MinuteView minutes = (MinuteView) flipper.getChildAt(0);
		((android.widget.ViewFlipper) flipper).setDisplayedChild(0);
		activity.onBackDone();
		ScreenWait.until(() -> minutes.count > 0);
		// The stub answers with eight minutes for this stock.
		assertEquals(8, minutes.count);

		turnPhone();
		FrameLayout container = (FrameLayout) activity.findViewById(R.id.ggk_contentContainer);
		// In landscape the content container holds the landscape view as its first child; it
		// already has the eight minutes without a new wait, so the data must survive the
		// configuration change.
		MinuteLandscapeView landscape = (MinuteLandscapeView) container.getChildAt(0);
		assertEquals(8, landscape.count);
	}

	/** The K-line page (menu K线) asks for the daily bars of the stock, shown also in landscape. */
	@Test
	public void kLine() {
		KLine kLine = (KLine) flipper.getChildAt(1);
		((android.widget.ViewFlipper) flipper).setDisplayedChild(1);
		activity.onBackDone();
		ScreenWait.until(() -> kLine.dataCount > 0);
		// The stub answers with ten daily bars.
		assertEquals(10, kLine.dataCount);

		turnPhone();
		FrameLayout container = (FrameLayout) activity.findViewById(R.id.ggk_contentContainer);
		assertEquals(10, ((KLineLandscape) container.getChildAt(0)).dataCount);
	}

	/**
	 * Menu 盘口明细 (from the tab 导航) shows the detail page: the stock's figures, among them the
	 * change 1.88% under 涨幅, and its ticks with their times; it stays upright, with its title and tabs,
	 * when the phone is turned.
	 */
	@Test
	public void detailPage() {
		activity.findViewById(R.id.market_tab_text).performClick();
		GridView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.boce_grid_view);
		// Item 1 of the popup grid is the detail entry, and choosing it puts a MingXiView in the
		// flipper's third slot.
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		assertTrue(flipper.getChildAt(2) instanceof MingXiView);
		// The wait is on a tick line with its time, which is drawn only after the ticks have
		// arrived.
		ScreenWait.until(() -> drawn(flipper.getChildAt(2)).contains("15:00 1719.80 364"));
		assertTrue(drawn(flipper.getChildAt(2)).contains("涨幅: 今开:"));
		// Values are drawn in a row after their labels, so 1.88% appears between the prices in
		// drawing order.
		assertTrue(drawn(flipper.getChildAt(2)).contains("1690.00 1719.80 1.88% 1688.00"));

		turnPhone();
		// The page asks to ignore the sensor, so turnPhone does nothing and the title and tab bars
		// must still be shown.
		assertTrue("title or tabs hidden", activity.findViewById(R.id.title_bar).isShown() && activity.findViewById(R.id.tab_bar).isShown());
		assertTrue(flipper.getChildAt(2).isShown());
	}

	/** Turns the phone to landscape: the page turns with it (and turns its own views) unless it asked to ignore the sensor. */
	private void turnPhone() {
		// A page requesting NOSENSOR keeps its orientation, so no configuration change is sent and
		// its views stay as built.
		if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_NOSENSOR) {
			// "+land" adds landscape to the current qualifiers, and configurationChange then runs
			// the activity's handling of the new orientation.
			RuntimeEnvironment.setQualifiers("+land");
			controller.configurationChange();
		}
	}

	/** The texts that a view draws at 480 x 700, in the order drawn, each followed by a space. */
	public static String drawn(View view) {
		// Exact 480 by 700 specs force the same size on every call, whatever the parent, so text
		// positions and wrapping are repeatable.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 700);
		StringBuilder texts = new StringBuilder();
		// Only the drawText(String, float, float, Paint) overload is overridden; text drawn
		// through the other overloads is not captured.
		view.draw(new Canvas(Bitmap.createBitmap(480, 700, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.append(text).append(' ');
			}
		});
		return texts.toString();
	}
}
