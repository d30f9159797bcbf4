/*
 * Tests for the settings page against the stub server. They cover the version check dialog, the
 * refresh interval choice stored in `TradeTimeoutConfig`, and the default home tab. The home tab
 * choice is shown at the next start and kept when a later pick is cancelled. Dialogs are driven by
 * clicking list items and buttons, then running the main looper so their handlers finish.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SHEZHIActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The version check (page 21) asks the stand-in and reports that this version is the latest. */
	@Test
	public void versionCheckReportsTheLatestVersion() {
		SHEZHIActivity activity = Robolectric.buildActivity(SHEZHIActivity.class).setup().get();
		// The view with id `ll_logout` is the one that starts the version check on this page.
		activity.findViewById(R.id.ll_logout).performClick();

		// The check asks the server, so the test waits for a dialog whose message mentions 版本.
		ScreenWait.until(SHEZHIActivityTest::shownVersion);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The comparison is exact, including the newline and the five trailing spaces.
		assertEquals("您目前的版本是最新的版本\n     ", shadowOf(dialog).getMessage().toString());
	}

	private static boolean shownVersion() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// No dialog may exist before the answer, so a null dialog counts as not yet shown.
		return dialog != null && shadowOf(dialog).getMessage().toString().contains("版本");
	}

	/** Choosing a refresh interval stores it as the refresh timeout and shows its label. */
	@Test
	public void refreshIntervalIsStored() {
		SHEZHIActivity activity = Robolectric.buildActivity(SHEZHIActivity.class).setup().get();
		activity.findViewById(R.id.ll_systemsetting_solo).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// List position 1 is the interval that is stored as 10000 ms and shown as "10秒".
		dialog.getListView().performItemClick(null, 1, 1);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The raw value is read, so this is the stored milliseconds with nothing else applied.
		assertEquals(10000, TradeTimeoutConfig.getInstance().getRawTimeoutMillis());
		assertEquals("10秒", activity.choiceText.getText().toString());
	}

	/**
	 * 默认首页 chosen on the settings page (from the home grid) is the tab the main tabs show at the next
	 * start, and the choice that the settings' dialog holds when opened again, also after another pick
	 * was cancelled.
	 */
	@Test
	public void chosenHomeTabShowsAtTheNextStart() throws Exception {
		SHEZHIActivity activity = (SHEZHIActivity) HomeRoute.open(HomeRoute.start(), "系统设置");
		activity.menuItem.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Position 1 is the 自选 tab, which the checks below expect by tag, by hosted activity and
		// by label.
		dialog.getListView().performItemClick(null, 1, 1);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("自选", activity.thirdChoiceText.getText().toString());

		// A second start reads the stored choice, which is how the test sees it survive.
		MainTabActivity main = HomeRoute.start();
		assertEquals("TAB_HOME_ZIXUAN", main.getTabHost().getCurrentTabTag());
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof HomeUserStockActivity);
		assertTrue(main.secondTabButton.isSelected());

		// The test goes back to the grid tab, because the settings page is opened from the home
		// grid.
		main.firstTabButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		SHEZHIActivity again = (SHEZHIActivity) HomeRoute.open(main, "系统设置");
		again.menuItem.performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Position 0 is picked and then cancelled, so the stored choice must stay at 1.
		dialog.getListView().performItemClick(null, 0, 0);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		again.menuItem.performClick();
		// The reopened dialog still checks position 1, which shows the cancelled pick left no
		// trace.
		assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming without a new pick keeps the label at 自选.
		assertEquals("自选", again.thirdChoiceText.getText().toString());
	}
}
