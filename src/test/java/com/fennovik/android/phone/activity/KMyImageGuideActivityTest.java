package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.prefs.PrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The project's guide screen (page 5011 through the project's activity manager). */
@RunWith(RobolectricTestRunner.class)
public class KMyImageGuideActivityTest {
	private final boolean firstStart = AppConfig.isFirstStart();

	@After
	public void restore() {
		AppConfig.setGuideShown(!firstStart);
	}

	/**
	 * One dot per guide image follows the shown image; on the first start the last image marks the
	 * guide as seen and, a moment later, closes the guide and opens the start screen (5000).
	 */
	@Test
	public void dotsFollowTheImagesAndTheLastOneStartsTheApp() {
		AppConfig.setGuideShown(false);
		KMyImageGuideActivity activity = Robolectric.buildActivity(KMyImageGuideActivity.class).setup().get();
		int images = activity.guideImageIds.length;
		assertEquals(images, ((LinearLayout) activity.findViewById(R.id.ll_radio)).getChildCount());

		activity.guideGallery.getOnItemSelectedListener().onItemSelected(activity.guideGallery, null, 1, 1);
		assertEquals(1, activity.currentPosition);

		activity.guideGallery.getOnItemSelectedListener().onItemSelected(activity.guideGallery, null, images - 1, images - 1);
		assertEquals(images - 1, activity.currentPosition);
		assertEquals(0, ((Integer) PrefsHelper.getPreference("user_data", "key_help_on_first", 1)).intValue());

		ScreenWait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		ScreenWait.assertOpens(InitActivity.class, shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	/** On the first start, closing the guide at its last image, before that moment passes, leaves nothing to open later. */
	@Test
	public void guideClosedAtTheLastImageOpensNothingLater() throws InterruptedException {
		AppConfig.setGuideShown(false);
		ActivityController<KMyImageGuideActivity> guide = Robolectric.buildActivity(KMyImageGuideActivity.class).setup();
		KMyImageGuideActivity activity = guide.get();
		int last = activity.guideImageIds.length - 1;
		activity.guideGallery.getOnItemSelectedListener().onItemSelected(activity.guideGallery, null, last, last);

		activity.findViewById(R.id.btnPopupRight).performClick();
		assertTrue(activity.isFinishing());
		guide.pause().stop().destroy();
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).peekNextStartedActivity());
	}
}
