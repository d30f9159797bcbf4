package com.fennovik.android.phone.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HQStockDataInfoActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/** The charts of the stock detail (page 111): minute chart, K-line and their landscape views. */
@RunWith(RobolectricTestRunner.class)
public class StockChartsTest {

	private HQStockDataInfoActivity activity;
	private ViewGroup flipper;

	@Before
	public void openStock() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		AppState.ExtraBundle.clear();
		AppState.ExtraBundle.putString("HQ_STOCKCODE", "600519");
		AppState.ExtraBundle.putShort("HQ_MARKETID", (short) 1);
		AppState.ExtraBundle.putShort("HQ_STOCKTYPE", (short) 1);
		activity = Robolectric.buildActivity(HQStockDataInfoActivity.class).create().start().resume().get();
		flipper = (ViewGroup) activity.findViewById(R.id.mainFlipper);
	}

	/** Answers still on their way are taken in by this test, not a later one; the loading dialog is shared by all screens. */
	@After
	public void closeLoadingDialog() throws InterruptedException {
		com.fennovik.android.phone.activity.ScreenWait.settle();
	}

	private static void waitFor(String what, BooleanSupplier done) {
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			assertTrue(what + " not shown in time", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The minute chart (menu 分时) holds the day's minutes of the stock, also in landscape. */
	@Test
	public void minuteChart() {
		MinuteView minutes = (MinuteView) flipper.getChildAt(0);
		((android.widget.ViewFlipper) flipper).setDisplayedChild(0);
		activity.onBackDone();
		waitFor("minute chart", () -> minutes.count > 0);
		assertEquals(8, minutes.count);

		RuntimeEnvironment.setQualifiers("+land");
		activity.onConfigurationChanged(activity.getResources().getConfiguration());
		FrameLayout container = (FrameLayout) activity.findViewById(R.id.ggk_contentContainer);
		MinuteLandscapeView landscape = (MinuteLandscapeView) container.getChildAt(0);
		assertEquals(8, landscape.count);
	}

	/** The K-line page (menu K线) asks for the daily bars of the stock, shown also in landscape. */
	@Test
	public void kLine() {
		KLine kLine = (KLine) flipper.getChildAt(1);
		((android.widget.ViewFlipper) flipper).setDisplayedChild(1);
		activity.onBackDone();
		waitFor("K-line", () -> kLine.dataCount > 0);
		assertEquals(10, kLine.dataCount);

		RuntimeEnvironment.setQualifiers("+land");
		activity.onConfigurationChanged(activity.getResources().getConfiguration());
		FrameLayout container = (FrameLayout) activity.findViewById(R.id.ggk_contentContainer);
		assertEquals(10, ((KLineLandscape) container.getChildAt(0)).dataCount);
	}
}
