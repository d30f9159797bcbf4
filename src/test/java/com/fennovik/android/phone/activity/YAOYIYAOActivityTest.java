package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.stockcode.ConfigCache;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class YAOYIYAOActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Shaking (page 30) shows the quote of one of the watch-list stocks, fetched from the stand-in. */
	@Test
	public void shakeShowsAWatchListStock() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ConfigCache.getInstance().setCodes(new String[] { "399001", "999999" });
		YAOYIYAOActivity activity = Robolectric.buildActivity(YAOYIYAOActivity.class).setup().get();
		activity.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { 25f, 10f, 9.8f }).build());

		long end = System.currentTimeMillis() + 30000;
		PopupWindow popup = null;
		while ((popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) == null || !popup.isShowing()) {
			if (System.currentTimeMillis() > end) {
				fail("no stock shown");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		String shown = ((TextView) popup.getContentView().findViewById(R.id.stock_name_text)).getText().toString();
		assertTrue(shown, Arrays.asList("399001", "999999").contains(shown));
	}
}
