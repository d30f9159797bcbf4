/*
 * Shake-to-pick screen: an accelerometer reading above the threshold starts a split animation, and
 * then a quote request for every watch-list stock. The reply shows one of those stocks at random
 * in a popup. onResume registers the sensor and onPause unregisters it. The shaking flag blocks
 * further shakes until prepareShake gives up, onShakeResult runs or the screen resumes. stockCount
 * is static and set by prepareShake, so getRandomIndex is meaningful only after a request with a
 * positive count, and stopped tells the reply path that the screen has paused.
 */
package com.fennovik.android.phone.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.popup.StockInfoPopup;
import com.fennovik.android.phone.request.QuoteRequests;
import com.fennovik.android.phone.view.ThemeColors;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.number.DecimalMath;

import custom.android.util.ToastUtil;

import java.util.Random;

/**
 * 摇一摇(30)：摇动手机后从自选股中随机取一只，弹出它的行情。
 */
public class YAOYIYAOActivity extends KdsBaseActivity implements SensorEventListener {

	/** 摇动的加速度阈值 */
	private static final float SHAKE_THRESHOLD = 15f;

	private static final Random random = new Random();
	/** 本次请求的股票数目 */
	private static int stockCount = 0;

	Vibrator vibrator;
	View topView;
	View bottomView;
	BitmapDrawable topDrawable;
	BitmapDrawable bottomDrawable;
	StockInfoPopup stockInfoPopup;
	/** 界面已暂停，不再显示结果 */
	boolean stopped = false;
	/** 正在处理一次摇动 */
	private boolean shaking = false;

	private SensorManager sensorManager;
	private YaoYiYaoResponseHandler responseHandler = new YaoYiYaoResponseHandler(this, this);

	public YAOYIYAOActivity() {
		pageIndex = 30;
		hideTitleBar();
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.yaoyiyao;
	}

	@Override
	protected final void initViews() {
		topView = findViewById(R.id.shake_top);
		bottomView = findViewById(R.id.shake_bottom);
		((Button) findViewById(R.id.shake_back)).setOnClickListener(new YaoYiYaoBackClickListener(this));
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		stopped = false;
		// 离开时未显示的摇动结果已丢弃，回来后可以再摇
		shaking = false;
		// A device without an accelerometer registers no listener, and the screen never reacts.
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}

	@Override
	protected void onPause() {
		stopped = true;
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// Sums the absolute axis values and subtracts gravity; at rest, (0, 0, 9.8) gives about 0,
		// while (15, 8, 9.8) gives about 23, which crosses the threshold of 15.
		if (!shaking && Math.abs(x) + Math.abs(y) + Math.abs(z) - SensorManager.GRAVITY_EARTH > SHAKE_THRESHOLD) {
			startShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/** 上下两半分开再合上，动画结束后取股票 */
	final void startShake() {
		// Set before the animations start, so sensor events during the 800 ms out-and-back cannot
		// start a second shake.
		shaking = true;
		// Moves the top half up by half its height and back once in reverse; for a 200 px view
		// that is 100 px out and back, 400 ms each way.
		Animation up = new TranslateAnimation(0, 0, 0, -topView.getHeight() / 2f);
		up.setDuration(400);
		up.setRepeatCount(1);
		up.setRepeatMode(Animation.REVERSE);
		Animation down = new TranslateAnimation(0, 0, 0, bottomView.getHeight() / 2f);
		down.setDuration(400);
		down.setRepeatCount(1);
		down.setRepeatMode(Animation.REVERSE);
		// Only the top animation has a listener, so its end alone drives the next step; the two
		// halves share the same timing.
		up.setAnimationListener(new YaoYiYaoAnimationListener(this));
		topView.startAnimation(up);
		bottomView.startAnimation(down);
	}

	/** 请求自选股行情 */
	final void prepareShake() {
		stockCount = ConfigCache.getInstance().size();
		// An empty watch list clears the flag and shows a toast, so the user can shake again and
		// no request is sent.
		if (stockCount <= 0) {
			shaking = false;
			ToastUtil.show(this, "暂无自选股");
			return;
		}
		showLoading(this);
		QuoteRequests.sendCodeQuote(ConfigCache.getInstance().getCodes(), stockCount, (byte) 0, 0, responseHandler,
				"hq_yyy", false, false);
	}

	/** 放开上半部的图片 */
	final void refreshTopImage() {
		if (topDrawable != null) {
			topView.setBackgroundDrawable(null);
			topDrawable = null;
		}
	}

	/** 放开下半部的图片 */
	final void refreshBottomImage() {
		if (bottomDrawable != null) {
			bottomView.setBackgroundDrawable(null);
			bottomDrawable = null;
		}
	}

	/** 随机取一只股票的序号 */
	static int getRandomIndex() {
		// nextInt needs a positive bound, which prepareShake checks before sending; with 5 stocks
		// it returns a number from 0 to 4.
		return random.nextInt(stockCount);
	}

	/** 现价相对比较价的颜色 */
	static int calcDiff(Decimal price, Decimal base) {
		// The comparison result shifted by one indexes titlesC, so a result of -1, 0 or 1 selects
		// entry 0, 1 or 2.
		return ThemeColors.titlesC[DecimalMath.compareDecimals(price, base) + 1];
	}

	/** 结果已显示，可以再摇 */
	static void onShakeResult(YAOYIYAOActivity activity) {
		activity.shaking = false;
	}
}
