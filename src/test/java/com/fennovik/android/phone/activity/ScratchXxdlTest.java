package com.fennovik.android.phone.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennovik.android.phone.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScratchXxdlTest {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		StubServer.start(StubServer.DEFAULT_PORT);
		AppState.ExtraBundle.clear();
		AppState.ExtraBundle.putString("HQ_STOCKCODE", "600519");
		AppState.ExtraBundle.putShort("HQ_MARKETID", (short) 1);
		AppState.ExtraBundle.putShort("HQ_STOCKTYPE", (short) 1);
		HQStockDataInfoActivity activity = Robolectric.buildActivity(HQStockDataInfoActivity.class).create().start().resume().get();
		System.out.println("displayed " + activity.viewFlipper.getDisplayedChild());
		activity.requestInfoList();
		for (long end = System.currentTimeMillis() + 4000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
