/*
 * Drives the app from InitActivity to MainTabActivity against the stub server. Each screen's next
 * started intent is followed by building that screen, paging the guide where it appears and
 * accepting the risk notice. Once the main tabs are reached, helpers find the home grid and tap an
 * item by name, returning either the intent it starts or the screen built from it.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.TradeWait;
import com.fennovik.android.phone.viewadapter.HomeAdapterNew;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

/** The way a user comes to the main tabs and the home grid: start, guide, risk notice, main tabs. */
public final class HomeRoute {
	/**
	 * Only static helpers, so there are no instances.
	 */
	private HomeRoute() {
	}

	/**
	 * Starts the app at InitActivity, pages the guide past its last image and accepts the risk notice
	 * where they show, and returns the main tabs that the start-up login opens.
	 */
	public static MainTabActivity start() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Activity current = Robolectric.buildActivity(InitActivity.class).setup().visible().get();
		// Each pass follows one started screen. The assertion stops the loop after eight screens
		// and names the screen it got stuck on.
		for (int screens = 0; !(current instanceof MainTabActivity); screens++) {
			assertTrue("no main tabs after " + current, screens < 8);
			// The lambda needs an effectively final copy of the screen, and the one-slot array
			// lets it hand back the intent it finds.
			Activity shown = current;
			Intent[] next = new Intent[1];
			// acceptRiskNotice always returns true, so it only taps the notice before each check.
			// Intents started from the application context are recorded on the application's
			// shadow, so both places are polled.
			ScreenWait.until(() -> acceptRiskNotice() && ((next[0] = shadowOf(shown).getNextStartedActivity()) != null
					|| (next[0] = shadowOf(shown.getApplication()).getNextStartedActivity()) != null));
			// The next screen's class is loaded from the component name in the intent and built
			// with that intent.
			current = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
					.setup().visible().get();
			pageGuide(current);
		}
		return (MainTabActivity) current;
	}

	/** Pages the guide, if that screen is the guide, to its last image, which ends it. */
	public static void pageGuide(Activity screen) {
		if (screen instanceof KMyImageGuideActivity) {
			KMyImageGuideActivity guide = (KMyImageGuideActivity) screen;
			// Selecting the last image ends the guide; idling 100 ms lets the posted work run and
			// start the next screen.
			guide.guideGallery.setSelection(guide.guideImageIds.length - 1);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Taps 接受 on the risk notice if it shows; true once no notice waits. */
	public static boolean acceptRiskNotice() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only a showing dialog whose positive button reads 接受 is tapped; any other dialog is left
		// alone.
		if (dialog != null && dialog.isShowing() && "接受".equals(dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString())) {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Always true, so the call can lead the && chain in ScreenWait.until without ending the
		// wait.
		return true;
	}

	/** The home grid that the main tabs show in their first tab. */
	public static GridView grid(MainTabActivity main) {
		// Looks only in the current tab's view, so the first tab must be showing.
		GridView grid = (GridView) main.getTabHost().getCurrentView().findViewById(R.id.home_grid);
		assertTrue("no home grid shown", grid != null && grid.isShown());
		return grid;
	}

	/** Taps the home item of that name in the grid and returns the screen it opens, started. */
	public static Activity open(MainTabActivity main, String name) throws Exception {
		Intent next = tap(main, name);
		Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	/** Taps the home item of that name in the grid and returns the intent of the screen it opens. */
	public static Intent tap(MainTabActivity main, String name) {
		GridView grid = grid(main);
		// Matches names through HomeAdapterNew.getItemValue and passes the index as both the
		// position and the id of the click.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (name.equals(HomeAdapterNew.getItemValue(i))) {
				grid.performItemClick(grid.getChildAt(i), i, i);
				// Returns whatever TradeWait.next gives for the main screen after the click.
				return TradeWait.next(main);
			}
		}
		// A name missing from the grid fails the test with that name.
		throw new AssertionError("no home item " + name);
	}
}
