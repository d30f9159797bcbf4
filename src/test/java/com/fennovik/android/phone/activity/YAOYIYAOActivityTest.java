package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.TradeWait;
import com.fennovik.common.android.base.stockcode.ConfigCache;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class YAOYIYAOActivityTest {

	/**
	 * Shaking (page 30, from the home grid's 摇一摇) shows the name, code, price, change and change
	 * percent of a watch-list stock as the stand-in quotes it.
	 */
	@Test
	public void shakeShowsAWatchListStock() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ConfigCache.getInstance().setCodes(new String[] { "999999" });
		Intent shake = HomeRoute.tap(HomeRoute.start(), "摇一摇");
		YAOYIYAOActivity activity = Robolectric.buildActivity(YAOYIYAOActivity.class, shake).setup().get();
		activity.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { 25f, 10f, 9.8f }).build());

		PopupWindow[] popup = new PopupWindow[1];
		TradeWait.until(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && popup[0].isShowing();
		});
		View shown = popup[0].getContentView();
		assertEquals("上证指数", text(shown, R.id.stock_name_text));
		assertEquals("999999", text(shown, R.id.stock_code_text));
		assertEquals("3204.73", text(shown, R.id.stock_label_text));
		assertEquals("19.47", text(shown, R.id.stock_value_text));
		assertEquals("0.61%", text(shown, R.id.stock_extra_text));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
