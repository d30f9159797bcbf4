/*
 * Tests the stock warning list on page 5301 against StubServer. It covers the fields listed for a
 * user's warnings, and changing and deleting a warning from the panel that a tap opens under its
 * row. It also checks that this panel fits the screen when the page is opened from the home grid.
 * Each test first logs in as the user whose warnings it expects.
 */
package com.fennovik.android.phone.stockwarning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HomeRoute;
import com.fennovik.android.phone.activity.InitActivityTest;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.activity.UserLoginActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GPYJActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Answers still on their way are taken in by this test, not a later one; the loading dialog is shared by all screens. */
	@After
	public void closeLoadingDialog() throws InterruptedException {
		ScreenWait.settle();
	}

	/** Page 5301 lists the warnings of the user logged in on 5008: condition, channel, time and stock. */
	@Test
	public void warningsOfTheAccountAreListed() {
		InitActivityTest.startUp(UserLoginActivityTest.login("10001", "123456"));
		// Built with create, start and resume only, without being made visible; the list fills all
		// the same.
		GPYJActivity activity = Robolectric.buildActivity(GPYJActivity.class).create().start().resume().get();

		// At least two rows are waited for; only the first two are checked.
		ScreenWait.until(() -> activity.adapter.getCount() >= 2);
		View row = activity.adapter.getView(0, null, activity.listView);
		// swdycx_name holds the condition, swdycx_price the channel, and swdycx_code the time and
		// the stock.
		assertEquals("股价上涨到35.00元", text(row, R.id.swdycx_name));
		assertEquals("程序通知", text(row, R.id.swdycx_price));
		assertEquals("2026-12-14 09:30  招商银行", text(row, R.id.swdycx_code));
		assertEquals("短信通知", text(activity.adapter.getView(1, null, activity.listView), R.id.swdycx_price));
	}

	/**
	 * On 5301 a tapped warning opens its panel: 保存 keeps the value typed as that warning's new
	 * value (an empty one, or a change that is no number, is refused and not sent), and 删除, once confirmed, takes the warning off the
	 * user's list.
	 */
	@Test
	public void tappedWarningIsChangedAndDeleted() throws InterruptedException {
		InitActivityTest.startUp(UserLoginActivityTest.login("13800138000", "888888"));
		GPYJActivity activity = Robolectric.buildActivity(GPYJActivity.class).setup().get();
		ScreenWait.until(() -> activity.adapter.getCount() == 2);

		// The tap opens the row's panel. Idling the main looper lets the panel be laid out before
		// findViewById on the list looks for its fields.
		activity.listView.performItemClick(activity.listView.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) activity.listView.findViewById(R.id.swdycx_value)).setText("");
		// An empty value must be refused with a toast.
		activity.listView.findViewById(R.id.swdycx_save).performClick();
		assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
		// After the refusal the row is tapped again before the next value is typed.
		ScreenWait.settle();
		activity.listView.performItemClick(activity.listView.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) activity.listView.findViewById(R.id.swdycx_value)).setText("10.20");
		activity.listView.findViewById(R.id.swdycx_save).performClick();
		// The save is done once the panel's save button is gone and both rows are still listed.
		ScreenWait.until(() -> activity.adapter.getCount() == 2 && activity.listView.findViewById(R.id.swdycx_save) == null);
		// The saved value now appears in row 0's condition text.
		assertEquals("股价下跌到10.20元", text(activity.listView.getChildAt(0), R.id.swdycx_name));

		activity.listView.performItemClick(activity.listView.getChildAt(1), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) activity.listView.findViewById(R.id.swdycx_value)).setText(".");
		// A lone dot is not a number, so it is refused with its own toast.
		activity.listView.findViewById(R.id.swdycx_save).performClick();
		assertEquals("请输入有效数字", ShadowToast.getTextOfLatestToast());
		ScreenWait.settle();
		activity.listView.performItemClick(activity.listView.getChildAt(1), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		activity.listView.findViewById(R.id.swdycx_del).performClick();
		// Deleting asks for confirmation, and the positive button gives it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> activity.adapter.getCount() == 1);
		// The row that remains is the one changed above.
		assertEquals("股价下跌到10.20元", text(activity.adapter.getView(0, null, activity.listView), R.id.swdycx_name));
	}

	/** 股票预警 from the home grid (page 5301): a tapped warning's panel, its value, 保存, 取消 and 删除, stands whole on the screen under the row. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tappedWarningsPanelStandsOnTheScreen() {
		// NATIVE graphics mode and visible() give real text measurement and real window positions,
		// which the checks below need.
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class,
				InitActivityTest.startUp(UserLoginActivityTest.login("10001", "123456"))).setup().visible().get();
		// HomeRoute.tap returns the intent that the home grid's 股票预警 entry starts, so the page is
		// built as the grid opens it.
		GPYJActivity activity = Robolectric.buildActivity(GPYJActivity.class, HomeRoute.tap(main, "股票预警")).setup().visible().get();
		ScreenWait.until(() -> activity.adapter.getCount() > 0);

		activity.listView.performItemClick(activity.listView.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		for (int id : new int[] { R.id.swdycx_value, R.id.swdycx_save, R.id.swdycx_cancel, R.id.swdycx_del }) {
			TextView view = activity.listView.findViewById(id);
			int[] at = new int[2];
			view.getLocationOnScreen(at);
			// A view counts as cut when it is narrower than its measured text, and as off the
			// screen when its left edge is below 0 or its right edge lies past the display width.
			assertTrue("cut or off the screen: " + view.getText(), view.getWidth() >= view.getPaint().measureText(view.getText().toString())
					&& at[0] >= 0 && at[0] + view.getWidth() <= activity.getResources().getDisplayMetrics().widthPixels);
		}
	}

	/**
	 * Returns the text of the TextView with id inside row.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
