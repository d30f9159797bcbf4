/*
 * Holds shared helpers for the Robolectric trade tests. The login helpers restart the stub server,
 * reset the Accounts data and both LoginSession stores, fill and send a login form, and then poll
 * with ScreenWait.until until the activity or the application records the next started intent. The
 * other helpers act on built screens as a user would: they type into fields and pick stocks, dates
 * or orders from the dialogs those screens open. texts flattens a view tree into one
 * space-separated string that the tests match against labels and values. Most helpers read the
 * latest dialog from ShadowDialog or ShadowAlertDialog, so each must be called right after the tap
 * that opens that dialog.
 */
package com.fennovik.android.phone.jy.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

import java.util.Calendar;

import org.junit.Assert;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.Accounts;
import stubs.StubServer;

/** Lets the trade tests wait for the stand-in's answers on the main looper and read what a view shows. */
public final class TradeWait {
	/**
	 * Only static helpers are offered; the private constructor prevents instances.
	 */
	private TradeWait() {
	}

	/**
	 * Starts the stand-in, drops earlier trade state and sessions, logs in through the margin login (page 1229)
	 * and returns the intent of the screen it opens (the margin home) once it is started.
	 */
	public static Intent marginLogin(String account, String password) throws Exception {
		// Restarting the server and clearing both login stores makes the result depend only on the
		// account and password given, not on a session left by an earlier test.
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		LoginSession.clearLoginData();
		LoginSession.clearTradeLoginData();
		JY_RZRQ_LoginActivity login = Robolectric.buildActivity(JY_RZRQ_LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_account_input)).setText(account);
		((EditText) login.findViewById(R.id.login_password_input)).setText(password);
		// The login accepts the code that the page itself displays, so that text is copied into
		// the input.
		TextView code = (TextView) login.findViewById(R.id.login_captcha_text);
		((EditText) login.findViewById(R.id.login_captcha_input)).setText(code.getText());
		// The click only sends the login; next polls until the follow-on screen has been started.
		login.rightButton.performClick();
		return next(login);
	}

	/**
	 * Starts the stand-in, drops earlier trade state and sessions, logs in through the trade login (page 1001)
	 * and returns the intent of the screen it opens once it is started.
	 */
	public static Intent tradeLogin(String account, String password) throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		LoginSession.clearLoginData();
		LoginSession.clearTradeLoginData();
		return next(submitLogin(account, password));
	}

	/** The trade login page 1001 after account, password and the check code it shows were entered and sent. */
	public static JYLoginActivity submitLogin(String account, String password) {
		JYLoginActivity login = Robolectric.buildActivity(JYLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.etAccount)).setText(account);
		((EditText) login.findViewById(R.id.etPassword)).setText(password);
		// The displayed check code is copied into its input, as in marginLogin.
		String code = ((TextView) login.findViewById(R.id.TextView_VERIFY)).getText().toString();
		((EditText) login.findViewById(R.id.EditText_VERIFY)).setText(code);
		login.findViewById(R.id.dkhdyh_jy_addToOptionalStock_btn).performClick();
		return login;
	}

	/** Waits for the next screen that activity (or the application) starts and returns its intent. */
	public static Intent next(android.app.Activity activity) {
		// A one-element array lets the lambda store the intent it finds, because a lambda can only
		// capture effectively final locals.
		Intent[] next = new Intent[1];
		// The activity's record is tried first, and the application's record only when the first
		// is empty. getNextStartedActivity removes what it returns, so the assignment keeps the
		// intent that ended the wait.
		ScreenWait.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
				|| (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Taps the range button of the order query 1040 and returns what the one order row of the list 1041 shows. */
	static String onlyOrderRow(JYWTCXActivity query) {
		query.findViewById(R.id.date_range_button).performClick();
		ScreenWait.assertOpens(JYWTCXListActivity.class, next(query));
		// The list page is built with a default intent; of the started intent only its class is
		// checked.
		JYWTCXListActivity page = Robolectric.buildActivity(JYWTCXListActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_wtcx_ygx_result_listview)).getListView();
		// Waits until the adapter exists and holds exactly one row; with no rows or with two rows
		// the wait goes on.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		return texts(list.getAdapter().getView(0, null, list));
	}

	/** The texts of a view and its children, each followed by a space. */
	public static String texts(View view) {
		// A TextView ends the recursion and contributes its text plus a space. A group with texts
		// "A" and "B" gives "A B " with a trailing space, which is why callers match strings such
		// as " 续作 ".
		if (view instanceof TextView) {
			return ((TextView) view).getText() + " ";
		}
		StringBuilder all = new StringBuilder();
		// Views that are neither TextViews nor groups add nothing.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				all.append(texts(group.getChildAt(i)));
			}
		}
		return all.toString();
	}

	/** Taps the code field, types code into the stock search it opens and picks the first row it lists. */
	public static void pickStock(View codeField, String code) {
		codeField.performClick();
		// The search dialog is taken as the latest dialog, so it must be the one this click just
		// opened.
		android.app.Dialog search = ShadowDialog.getLatestDialog();
		((EditText) search.findViewById(R.id.searchQueryEditor)).setText(code);
		ListView rows = (ListView) search.findViewById(R.id.resultListView);
		// The wait requires the typed code in the first row, so that a row left from an earlier
		// search is never picked.
		ScreenWait.until(() -> rows.getAdapter().getCount() > 0 && texts(rows.getAdapter().getView(0, null, rows)).contains(code));
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
	}

	/** Taps the date button and picks the date of a week ago in the date picker it opens; returns that date. */
	public static Calendar pickWeekAgo(View dateButton) {
		Calendar from = Calendar.getInstance();
		from.add(Calendar.DATE, -7);
		// pickDate takes a month counting from 1, hence the +1 on Calendar.MONTH, which counts
		// from 0. Calendar.add has already rolled the month and year back when the seven days
		// cross them.
		pickDate(dateButton, from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1, from.get(Calendar.DATE));
		return from;
	}

	/**
	 * On an order page whose quote shows a quantity above 0 (view 2131362067), types the price and the
	 * quantity into their fields, taps the confirm button and confirms the order in the dialog it shows.
	 */
	public static void order(android.app.Activity page, int priceField, int quantityField, int confirm, String price,
			String quantity) {
		TextView shown = (TextView) page.findViewById(2131362067);
		// Waits for a value other than empty or "0", so the order is not typed in before the quote
		// has arrived.
		ScreenWait.until(() -> shown.getText().length() > 0 && !"0".equals(shown.getText().toString()));
		((EditText) page.findViewById(priceField)).setText(price);
		((EditText) page.findViewById(quantityField)).setText(quantity);
		page.findViewById(confirm).performClick();
		// The confirm click must open an AlertDialog at once; its positive button sends the order.
		android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Taps the query button of the contract query form 1241 and returns the list page 1242 it opens. */
	public static MyJY_RZRQ_HYCXListActivity queryContracts(MyJY_RZRQ_HYCXActivity form) {
		form.findViewById(2131362037).performClick();
		// The list page is built from the intent the form started, so it receives whatever extras
		// the form put there.
		return Robolectric.buildActivity(MyJY_RZRQ_HYCXListActivity.class, next(form)).setup().get();
	}

	/** Taps the date button and picks year, month (from 1) and day in the date picker it opens. */
	public static void pickDate(View dateButton, int year, int month, int day) {
		dateButton.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate counts months from 0, so the month is shifted back by one; month 3 is passed
		// as 2.
		picker.updateDate(year, month - 1, day);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		// Idling the looper runs the date-set callback, so the button shows the date before the
		// caller reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Scrolls the screen as far as a user must to see view whole, fails if it still isn't, and returns it. */
	public static <T extends View> T reach(T view) {
		// Passing true makes the scroll immediate rather than animated. Idling the looper then
		// applies the layout the scroll triggers.
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
		shadowOf(Looper.getMainLooper()).idle();
		Rect shown = new Rect();
		// Passes only when the visible rectangle matches the view's full width and height, so a
		// view cut off at the screen's edge fails. A view of zero height also fails.
		Assert.assertTrue("not on the screen: " + texts(view), view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
				&& shown.height() == view.getHeight() && shown.width() == view.getWidth());
		return view;
	}

	/** Scrolls to view as a user does and taps the screen at its middle. */
	public static void tap(View view) {
		int[] at = new int[2];
		reach(view).getLocationInWindow(at);
		// This is the middle of the view in window coordinates: a 200 by 40 view at (10, 500) is
		// tapped at (110, 520).
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// Down and up are sent to the root view at the same point, so ordinary hit testing decides
		// which view receives the tap, as it would on a device.
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		// On ACTION_UP a view posts its click, so the looper is idled to run it.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
