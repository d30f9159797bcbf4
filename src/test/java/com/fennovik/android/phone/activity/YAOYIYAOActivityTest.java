/*
 * Drives the shake screen YAOYIYAOActivity with accelerometer events built by SensorEventBuilder.
 * The popup it shows must carry the quote of the only watch-list stock, 600036, as StubServer
 * serves it. UserStockActivityTest.keepOnly prepares the watch list first. A first shake is left
 * unanswered across a pause and resume, and the second must still bring the popup up.
 */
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

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class YAOYIYAOActivityTest {

	/**
	 * Shaking (page 30, from the home grid's 摇一摇) shows the name, code, price, change and change
	 * percent of a watch-list stock as the stand-in quotes it. The user first leaves one stock on the
	 * watch list: 自选股 (page 100) deletes the others, and its search's add button puts 招商银行 on it.
	 * A shake whose answer came while the user had left the page does not stop the next one.
	 */
	@Test
	public void shakeShowsAWatchListStock() throws Exception {
		// Robolectric's SensorManager offers only the sensors added through its shadow, so the
		// accelerometer is added before any screen asks for one.
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		MainTabActivity main = HomeRoute.start();

		UserStockActivityTest.keepOnly(main, "600036");

		Intent shake = HomeRoute.tap(main, "摇一摇");
		ActivityController<YAOYIYAOActivity> page = Robolectric.buildActivity(YAOYIYAOActivity.class, shake).setup();
		// 摇动后未等行情到来就离开，再回来摇动
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { 25f, 10f, 9.8f }).build());
		// Settling while paused lets the first shake's answer arrive while the page is away; the
		// second event has the same values, so only that pause sets the two shakes apart.
		page.pause();
		ScreenWait.settle();
		page.resume();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { 25f, 10f, 9.8f }).build());

		PopupWindow[] popup = new PopupWindow[1];
		// Each poll moves the main looper's clock on by 100 ms so delayed posts come due, and
		// passes only once the popup is showing.
		ScreenWait.until(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && popup[0].isShowing();
		});
		View shown = popup[0].getContentView();
		assertEquals("招商银行", text(shown, R.id.stock_name_text));
		assertEquals("600036", text(shown, R.id.stock_code_text));
		assertEquals("33.55", text(shown, R.id.stock_label_text));
		// Change and percent agree with the price: the previous price is 33.55 + 0.05 = 33.60, and
		// -0.05 / 33.60 is -0.1488%, shown as -0.15%.
		assertEquals("-0.05", text(shown, R.id.stock_value_text));
		assertEquals("-0.15%", text(shown, R.id.stock_extra_text));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
