package com.fennovik.android.phone.zhpm.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HAGActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Answers still on their way are taken in by this test, not a later one; the loading dialog is shared by all screens. */
	@After
	public void closeLoadingDialog() throws InterruptedException {
		com.fennovik.android.phone.activity.ScreenWait.settle();
	}

	/** Page 701 ranks the Shanghai A shares: the first group lists the one that rose most first. */
	@Test
	public void shanghaiRisersAreRanked() {
		HAGActivity activity = Robolectric.buildActivity(HAGActivity.class).create().start().resume().get();

		long end = System.currentTimeMillis() + 30000;
		while (!"贵州茅台".equals(text(activity, R.id.stock_name))) {
			assertTrue("no ranking shown in time", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(text(activity, R.id.range), text(activity, R.id.range).startsWith("1.88"));
	}

	/** A text of the first group's first row as the list's adapter draws it. */
	private static String text(HAGActivity activity, int id) {
		View row = activity.adapter.getChildView(0, 0, false, null, activity.listView);
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
