/*
 * Checks that the image guide, paged one step past its last picture, records the guide as seen and
 * starts the start screen.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennovik.common.android.base.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageGuideActivityTest {

	/** Paging past the last guide image on the first start marks the guide as seen and goes on to page 5000. */
	@Test
	public void pagingPastTheLastImageStartsTheApp() {
		ImageGuideActivity activity = Robolectric.buildActivity(ImageGuideActivity.class).setup().get();
		int images = activity.imageResIds.length;
		// The position is one past the last index: with 3 images the valid positions are 0 to 2
		// and 3 is passed.
		activity.guideGallery.getOnItemSelectedListener().onItemSelected(activity.guideGallery, null, images, images);

		Intent next = shadowOf(activity).getNextStartedActivity();
		ScreenWait.assertOpens(InitActivity.class, next);
		// The default of 1 makes an unset preference fail, so only a stored 0 passes.
		assertEquals(0, ((Integer) PrefsHelper.getPreference("user_data", "key_help_on_first", 1)).intValue());
	}
}
