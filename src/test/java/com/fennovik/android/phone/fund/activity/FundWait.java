/*
 * Drives the app's fund screens for tests. It logs in through the fund login page, builds each
 * following screen from the intent its predecessor started, taps list rows, fills order forms, and
 * waits on the main looper until the server's answers are shown. Every login helper clears the
 * shared login state first, so each call starts from a fresh login. The remaining helpers read
 * dialogs, buttons, labels and row texts back for assertions, and dragColumns checks that a
 * sideways-scrolling table keeps its titles over its cells.
 */
package com.fennovik.android.phone.fund.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;

import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.common.trade.config.LoginSession;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import com.fennovik.android.phone.jj.cnjj.activity.FundCNHomeActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundLCHomeActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBActivity;
import com.fennovik.android.phone.jy.activity.TradeWait;

import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.List;

import stubs.Accounts;

/** Runs the main looper until the stand-in server's answers have been shown; menu taps. */
public final class FundWait {
	private FundWait() {
	}

	/**
	 * A fund login of account 10002 through page 2028: the login answer brings its holder accounts (stand-in server
	 * started); returns the intent of the fund home it opens.
	 */
	public static Intent stockAccount() {
		return login("10002", "654321");
	}

	/** A fund login of account through page 2028 in a freshly started app (no earlier login or pages' hand-overs left); returns the intent of the screen it opens. */
	public static Intent login(String account, String password) {
		// Clearing both shared stores first keeps an earlier test's login or handed-over extras
		// from changing what this login opens.
		AppState.ExtraBundle.clear();
		LoginSession.clearLoginData();
		FundLoginActivity login = Robolectric.buildActivity(FundLoginActivity.class).setup().get();
		login.accountEdit.setText(account);
		login.passwordEdit.setText(password);
		login.findViewById(R.id.fund_login_button).performClick();
		// TradeWait.next yields the intent the login screen started, which callers pass to
		// Robolectric to build the next screen.
		return TradeWait.next(login);
	}

	/** Accounts as the data file has them, a fund login of account through page 2028, the wealth products page 5302 and its 现金宝 (2043). */
	public static FundXJBActivity cashTreasure(String account, String password) {
		Accounts.reset();
		login(account, password);
		// The login's own intent is dropped; the wealth products page is built directly and relies
		// on the login state left behind.
		return open(Robolectric.buildActivity(FundLCHomeActivity.class).setup().get(), R.id.acct_balance_list, 1, FundXJBActivity.class);
	}

	/** Accounts as the data file has them, a fund login through page 2028 and the fund home 2000 it opens, its status answered. */
	public static FundHomeActivity home() {
		return home("10002", "654321", "0");
	}

	/** As home(), for account, until the home's status answer brought status ("100": no fund account). */
	public static FundHomeActivity home(String account, String password, String status) {
		Accounts.reset();
		// Emptying protocolVersion first makes the wait below depend on this home's answer; a
		// value left by an earlier login could otherwise satisfy it at once.
		LoginSession.protocolVersion = "";
		FundHomeActivity home = Robolectric.buildActivity(FundHomeActivity.class, login(account, password)).setup().get();
		// The wait ends only once LoginSession.protocolVersion equals status, for example "0" for
		// the default account.
		ScreenWait.until(() -> status.equals(LoginSession.protocolVersion));
		return home;
	}

	/** Accounts as the data file has them, a fund login through page 2028 and row position (LOF基金 0, ETF基金 1) of the exchange funds page 5303. */
	public static <T extends Activity> T exchangeFunds(int position, Class<T> type) {
		Accounts.reset();
		stockAccount();
		return open(Robolectric.buildActivity(FundCNHomeActivity.class).setup().get(), R.id.homeView, position, type);
	}

	/** Row position of the ETF menu 2037 (see exchangeFunds). */
	public static <T extends Activity> T etf(int position, Class<T> type) {
		// Row 1 of the exchange funds page is the ETF menu, whose own rows sit under queryView.
		return open(exchangeFunds(1, FundETFActivity.class), R.id.queryView, position, type);
	}

	/** The fund home's 定时定额 with its agreement confirmed: page 2025. */
	public static FundDSDEActivity regularMenu() {
		FundHomeActivity home = home();
		click((ListView) home.findViewById(R.id.acct_balance_list), 9);
		// Row 9 first shows an agreement dialog; its positive button must be pressed before the
		// next intent is taken.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return Robolectric.buildActivity(FundDSDEActivity.class, TradeWait.next(home)).setup().get();
	}

	/** Row position of the regular investment menu 2025 (定投 0, 定时赎回 1). */
	public static <T extends Activity> T regular(int position, Class<T> type) {
		return open(regularMenu(), R.id.fund_dtcx_listview, position, type);
	}

	/** Taps row position of the list listId on from and starts the screen of type it opens. */
	public static <T extends Activity> T open(Activity from, int listId, int position, Class<T> type) {
		click((ListView) from.findViewById(listId), position);
		// setup() takes the new screen through create, start and resume, so it is visible when
		// returned.
		return Robolectric.buildActivity(type, TradeWait.next(from)).setup().get();
	}

	/** Taps row position of the list. */
	public static void click(ListView list, int position) {
		// The row view is made by the adapter with no view to reuse, then passed with its position
		// and item id so the list's item listener runs as on a real tap.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
	}

	/** From the fund home's 基金认购 (page 2001), subscribes amount of fund code once its net value is shown; returns the server's answer. */
	public static String subscribe(FundHomeActivity home, String code, String amount) {
		FundRGActivity page = open(home, R.id.acct_balance_list, 0, FundRGActivity.class);
		page.fundCodeEdit.setText(code);
		// The page's submitting flag must turn true before the amount goes in.
		ScreenWait.until(() -> page.submitting);
		page.moneyEdit.setText(amount);
		page.findViewById(R.id.SubmitButton).performClick();
		// Submit shows a confirmation; only its positive button sends the subscription.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Only a message starting with the acceptance text ends the wait.
		ScreenWait.until(() -> dialogText().startsWith("认购委托已受理"));
		return dialogText();
	}

	/** From the fund home's 基金申购 (page 2003), buys amount of fund code and waits for the server's answer. */
	public static FundSGActivity purchase(FundHomeActivity home, String code, String amount) {
		FundSGActivity page = open(home, R.id.acct_balance_list, 1, FundSGActivity.class);
		page.queryButton.setText(code);
		ScreenWait.until(() -> page.fundInfoLoaded);
		page.amountEdit.setText(amount);
		page.findViewById(R.id.SubmitButton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> dialogText().startsWith("申购委托已受理"));
		// Unlike subscribe, this returns the page; callers read the answer through dialogText.
		return page;
	}

	/** The message of the dialog shown last, or "" when none is showing. */
	public static String dialogText() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// A dismissed dialog counts as none. A showing dialog without a message gives "null"
		// through String.valueOf.
		return d == null || !d.isShowing() ? "" : String.valueOf(shadowOf(d).getMessage());
	}

	/** The message of the custom message dialog (alertdialog_del_tipsmsg) shown last, or "". */
	public static String messageDialogText() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The message is read from the dialog's own text view, not from its set message, for
		// dialogs built on a custom layout.
		TextView t = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.alertdialog_del_tipsmsg);
		return t == null ? "" : t.getText().toString();
	}

	/** How many shown buttons of the activity read text. */
	public static int shownButtons(Activity activity, String text) {
		int n = 0;
		// getTouchables yields only touchable views. isShown then requires every ancestor to be
		// visible, so buttons on hidden rows are not counted.
		for (View v : activity.getWindow().getDecorView().getTouchables()) {
			n += v instanceof Button && v.isShown() && text.equals(((Button) v).getText().toString()) ? 1 : 0;
		}
		return n;
	}

	/** The text of the label just before field in its form or row, as a user reads it; "" when none. */
	public static String labelOf(View field) {
		ViewGroup form = (ViewGroup) field.getParent();
		// For a field that is the first child, the index is -1; getChildAt gives null for it, and
		// the result is "".
		View label = form.getChildAt(form.indexOfChild(field) - 1);
		// EditText and Button extend TextView, so they are excluded to keep a neighbouring input
		// or button from being read as the label.
		return label instanceof TextView && !(label instanceof EditText) && !(label instanceof Button)
				? ((TextView) label).getText().toString() : "";
	}

	/** The text a menu row shows. */
	public static String rowText(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.jy_page6_list_item))
				.getText().toString();
	}

	/** Taps row position of the list and returns the class name of the screen it starts. */
	public static String tap(Activity activity, ListView list, int position) {
		click(list, position);
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity takes the intent off Robolectric's queue, so a second read sees
		// the next intent or null.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	/**
	 * Drags the table's titles, then its first row, to the left as far as a finger can: after each drag every
	 * scrolled title stands over its column's cell, and the last title and its cell are whole on the screen; so
	 * does each row shown once the list is dragged up to bring in its rows.
	 */
	public static void dragColumns(ScrollListView table) {
		View titles = table.getChildAt(0);
		ListView list = table.getListView();
		// Each drag is ten steps of a third of the table width, about 3.3 widths in all. For a
		// 900-pixel table that is 300 pixels a step and 3000 to the left, more than the scroll
		// range.
		drag(titles, -table.getWidth() / 3f, 0);
		underTitles(titles, list.getChildAt(0));
		// The row is dragged as well, so the alignment is checked whether the drag starts on the
		// titles or on a row.
		drag(list.getChildAt(0), -table.getWidth() / 3f, 0);
		underTitles(titles, list.getChildAt(0));
		// Half a row height per step moves the list up five rows, for example 400 pixels for
		// 80-pixel rows, bringing in rows not shown before.
		drag(list, 0, -list.getChildAt(0).getHeight() / 2f);
		for (int i = 0; i < list.getChildCount(); i++) {
			underTitles(titles, list.getChildAt(i));
		}
	}

	/** Drags view from its middle ten steps of dx, dy as a finger does. */
	private static void drag(View view, float dx, float dy) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The touch starts at the view's centre in window coordinates, which is what the root
		// view's dispatch works in.
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// Moves come 50 ms apart; the release comes at 550 ms, at the final position.
		for (int step = 1; step <= 10; step++) {
			view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + step * 50, MotionEvent.ACTION_MOVE,
					x + step * dx, y + step * dy, 0));
		}
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 550, MotionEvent.ACTION_UP, x + 10 * dx,
				y + 10 * dy, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every scrolled title stands over the row's cell, and the last title and its cell are whole on the screen. */
	private static void underTitles(View titles, View row) {
		List<TextView> heads = scrolledTexts(titles, false, new ArrayList<TextView>());
		List<TextView> cells = scrolledTexts(row, false, new ArrayList<TextView>());
		// Cells are paired with titles by order, so a row needs at least as many scrolled texts as
		// there are titles.
		Assert.assertTrue("a row's cells scroll under the titles", cells.size() >= heads.size());
		for (int i = 0; i < heads.size(); i++) {
			// Titles and cells are compared by their left edge on screen, so both must have
			// scrolled by the same amount.
			Assert.assertEquals(heads.get(i).getText() + " over " + cells.get(i).getText(), screenX(heads.get(i)),
					screenX(cells.get(i)));
		}
		for (TextView last : new TextView[] { heads.get(heads.size() - 1), cells.get(heads.size() - 1) }) {
			Rect shown = new Rect();
			// getGlobalVisibleRect is true for any visible part, so the width check is what
			// requires the whole view to be visible.
			Assert.assertTrue(last.getText() + " off the screen",
					last.getGlobalVisibleRect(shown) && shown.width() == last.getWidth());
		}
	}

	/** The texts of view that stand in a part scrolled sideways, in their order. */
	private static List<TextView> scrolledTexts(View view, boolean scrolled, List<TextView> out) {
		// The view that opens the scrolled part is not collected itself. Only TextViews below a
		// HorizontalScrollView are, including buttons and inputs, which extend TextView.
		if (scrolled && view instanceof TextView) {
			out.add((TextView) view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			// Depth-first order keeps the texts in layout order, which lets titles match cells
			// column by column.
			scrolledTexts(((ViewGroup) view).getChildAt(i), scrolled || view instanceof HorizontalScrollView, out);
		}
		return out;
	}

	private static int screenX(View view) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		return at[0];
	}
}
