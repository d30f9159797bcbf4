/*
 * Tests for the server choice page against the stub server. One test runs the speed test and
 * checks the answer time on a row. The other opens the page from the start screen's menu, picks an
 * authentication line and confirms it. It then checks `ServerRegistry` and that the choice holds
 * across a restart. Rows are reached by key: server type times 100 plus the row's position.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import com.fennovik.android.phone.R;
import com.fennovik.common.net.config.ServerRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServerSelectActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The speed test (page 40) pings the listed servers and shows each one's answer time. */
	@Test
	public void speedTestShowsTheAnswerTime() {
		ServerSelectActivity activity = Robolectric.buildActivity(ServerSelectActivity.class).setup().get();
		activity.findViewById(R.id.menu_reload_server_btn).performClick();
		// The first row of the current type has the key `currentServerType * 100`.
		ServerItemHolder holder = activity.getItemHolder(activity.currentServerType * 100);
		RadioButton first = holder.getRadioButton();

		// Each row's text gets "(…ms)" only once its ping answer is in, so the test waits for that
		// ending.
		ScreenWait.until(() -> first.getText().toString().endsWith("ms)"));
		// The row shows its server's address followed by the measured time, e.g. "http://host:port(25ms)".
		String title = holder.getTitle();
		assertTrue(title != null);
		// `Pattern.quote` makes the dots and colons of the address match literally, and `\d+`
		// requires a whole number of milliseconds.
		assertTrue(first.getText().toString().matches(java.util.regex.Pattern.quote(title) + "\\(\\d+ms\\)"));
	}

	/**
	 * The start-up login hands out a second authentication line (认证备用线路). The start screen's menu
	 * opens the server choice (page 40) on the authentication lines, which lists both; the line the
	 * user checks and confirms is the one the app logs in through, and the page shows it checked
	 * when opened again (where the user goes back to the first line).
	 */
	@Test
	public void checkedLineIsTheOneUsed() {
		// The start-up login is what hands out the second authentication line, so it must run
		// before the page is opened.
		InitActivityTest.startUp(new Intent());
		ServerSelectActivity choice = openFromTheStartMenu();
		// Row 1 is the second line, the one the login added after the first.
		assertEquals("认证备用线路", row(choice, 1).getText().toString());
		row(choice, 1).performClick();
		choice.findViewById(R.id.menu_confirm_btn).performClick();

		// Server 1 in the registry now holds the checked line's address.
		assertEquals("http://localhost:21900", ServerRegistry.getInstance().getServer(1).getUrl());
		// If no restart intent was queued, a plain intent drives the next start-up instead.
		Intent restart = shadowOf(choice).getNextStartedActivity(); // the start page again, where the line changed
		ScreenWait.assertOpens(MainTabActivity.class, InitActivityTest.startUp(restart != null ? restart : new Intent()));

		ServerSelectActivity again = openFromTheStartMenu();
		assertTrue(row(again, 1).isChecked());
		// A second start-up login must not add the line again, so there is no row 2.
		assertNull("the line is listed once, however often the app starts", row(again, 2));
		row(again, 0).performClick();
		again.findViewById(R.id.menu_confirm_btn).performClick();
		// Checking row 0 and confirming puts the registry back on the first line.
		assertEquals("http://127.0.0.1:21900", ServerRegistry.getInstance().getServer(1).getUrl());
	}

	/** The start screen's menu entry for the server choice, and the authentication lines' tab of page 40. */
	private static ServerSelectActivity openFromTheStartMenu() {
		// The screen is only created, and the menu item is clicked through its shadow.
		InitActivity start = Robolectric.buildActivity(InitActivity.class).create().get();
		shadowOf(start).clickMenuItem(R.id.menu_server_select);
		Intent next = shadowOf(start).getNextStartedActivity();
		ScreenWait.assertOpens(ServerSelectActivity.class, next);
		ServerSelectActivity choice = Robolectric.buildActivity(ServerSelectActivity.class, next).setup().get();
		// `tabone` shows the authentication lines, whose row keys start at 100, as `row` expects.
		choice.findViewById(R.id.tabone).performClick();
		return choice;
	}

	private static RadioButton row(ServerSelectActivity choice, int index) {
		// The index counts from 0 within the authentication lines.
		return choice.getItemHolder(100 + index).getRadioButton();
	}
}
