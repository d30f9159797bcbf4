/*
 * Checks the exit confirmation on the start screen and on the main tabs, reading the latest
 * AlertDialog through Robolectric's shadows. The main looper is idled after each key or click so
 * queued work runs before the asserts.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.fennovik.android.phone.KActivityMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	/** Back on the start screen asks before leaving; confirming closes the open pages and resets the page manager. */
	@Test
	public void confirmedExitClosesThePages() {
		// Only created, not made visible, since the test calls onBackKey directly instead of
		// sending a key.
		InitActivity start = Robolectric.buildActivity(InitActivity.class).create().get();
		SHEZHIActivity settings = Robolectric.buildActivity(SHEZHIActivity.class).setup().get();
		// A second page is opened through KActivityMgr, so the exit has more than the start screen
		// to close.
		KActivityMgr.startActivity2(settings, ServerSelectActivity.class, null, -1, false);

		start.onBackKey();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定要退出吗？", shadowOf(dialog).getMessage().toString());
		// The positive button confirms. Idling afterwards lets work queued on the main looper run
		// before the checks.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(start.isFinishing());
		assertTrue(settings.isFinishing());
		// A confirmed exit leaves KActivityMgr.instance null, so a later start finds no old page
		// manager.
		assertNull(KActivityMgr.instance);
	}

	/** Back on the home grid of the main tabs, and on its 自选 tab, asks before leaving; 取消 keeps the main tabs open. */
	@Test
	public void backOnTheHomeGridAsksBeforeLeaving() throws Exception {
		MainTabActivity main = HomeRoute.start();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定要退出吗？", shadowOf(dialog).getMessage().toString());
		// The negative button cancels, and the tabs must stay open.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());

		// Switches to the second tab so Back is checked there too.
		main.secondTabButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog must be a new one that is showing, not the earlier dialog seen again.
		assertTrue(asked != dialog && asked.isShowing());
		assertEquals("您确定要退出吗？", shadowOf(asked).getMessage().toString());
		asked.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());
		// Cancelling must leave the second tab selected.
		assertTrue(main.secondTabButton.isSelected());
	}
}
