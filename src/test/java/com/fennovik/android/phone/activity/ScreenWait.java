/*
 * Helpers shared by the screen tests. `until` polls a condition while running the main looper,
 * which is where answers from the server threads are handled. `assertOpens` checks a started
 * intent's target class, and `settle` drains late answers before a test ends. `labelled` searches
 * a view tree for a visible text label the way a user would find a button.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** Lets a screen's test wait for the stand-in's answers on the main looper, see which screen a tap opens, and end without leaving the answers to the next test. */
public final class ScreenWait {
	/**
	 * The class only holds static helpers, so no instance is made.
	 */
	private ScreenWait() {
	}

	/** Runs the main looper until done holds; fails after 30 s. */
	public static void until(BooleanSupplier done) {
		// The deadline is wall-clock time, 30000 ms from the call.
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				// `fail` throws, which is what ends the loop once time is up.
				fail("no answer shown in time");
			}
			// `idle` runs only the tasks already queued; the 20 ms sleep below lets other threads
			// post more.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// The interrupt flag is restored and the method returns even though the condition
				// may not hold yet.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** Asserts that next opens screen, or the project's own subclass of it, which its activity manager may open instead. */
	public static void assertOpens(Class<?> screen, Intent next) {
		// The intent must name its component; an implicit or null intent throws here.
		String name = next.getComponent().getClassName();
		try {
			// `isAssignableFrom` also accepts a subclass, so a subclass opened by the activity
			// manager passes.
			assertTrue(name, screen.isAssignableFrom(Class.forName(name)));
		} catch (ClassNotFoundException e) {
			fail("unknown screen " + name);
		}
	}

	/**
	 * Takes in the answers still on their way (for 1.5 s), so that they reach this test and not a later
	 * one, then closes the loading dialog, which all screens share.
	 */
	public static void settle() throws InterruptedException {
		// The loop always runs the full 1.5 s, idling every 20 ms, whether or not anything is
		// queued.
		for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		KdsBaseActivity.dismissLoadingDialog();
	}

	/** The shown view under root that carries this label (or the clickable view around it), as a user finds a button; null if none. */
	public static View labelled(View root, String label) {
		// Hidden and gone subtrees are skipped whole, so a label under an invisible parent is
		// never found.
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		// The label must match the whole text exactly.
		if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = labelled(((ViewGroup) root).getChildAt(i), label);
				if (found != null) {
					// A match is handed up while it is clickable or its parent is not, and
					// otherwise the clickable parent replaces it. For example, a plain TextView
					// inside a clickable row returns the row.
					return found.isClickable() || !root.isClickable() ? found : root;
				}
			}
		}
		return null;
	}
}
