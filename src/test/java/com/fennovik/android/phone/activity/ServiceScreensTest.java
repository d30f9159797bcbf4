/*
 * Opens the service screens against the stub server and waits on the main looper for their lists
 * and answers before checking them. Some screens are built directly, with their input put into
 * `AppState.extras` first; others are reached from the home grid by label. The appointment test
 * drives the province, city and branch spinners in order, since each list is filled from the
 * choice above it.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

/** The service screens 4005, 4007, 4008 and 4009 open and show their data; 4008 takes an appointment. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** 4005 lists the services subscribed; all checked (全选) but the second and unsubscribed, the second is left. */
	@Test
	public void customPageUnsubscribesTheCheckedService() {
		MyCustomActivity activity = Robolectric.buildActivity(MyCustomActivity.class).setup().get();
		// The subscription list arrives later; two entries are expected before anything is
		// checked.
		ScreenWait.until(() -> activity.newsList.size() == 2);
		assertEquals("晨会纪要", activity.newsList.get(0));
		ListView list = (ListView) activity.findViewById(R.id.jcrs_list);
		activity.selectAllButton.performClick();
		// A row view is made from the adapter for position 1, and its checkbox is clicked to
		// uncheck that service after 全选.
		View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.systemsettings_editable_list_item_checkbox).performClick();
		// `kid_9` is the button that sends the unsubscribe request for the checked services.
		activity.findViewById(R.id.kid_9).performClick();
		// The test waits for both the toast and the shorter list, since the list refreshes
		// separately from the toast.
		ScreenWait.until(() -> "退订成功!".equals(ShadowToast.getTextOfLatestToast()) && activity.newsList.size() == 1);
		assertEquals("金股组合", activity.newsList.get(0));
	}

	/** 4007 lists the services of the list its caller chose (here the product list "cpzs"). */
	@Test
	public void serviceDetailPageListsTheChosenServices() {
		// The caller's choice is put into `AppState.extras` before the build, which is where this
		// screen is given its list key and title.
		AppState.extras.putString("JCRS_CPZS_FWLJ", "cpzs");
		AppState.extras.putString("JCRS_TEMPE_TITLE", "产品展示");
		JinCaiRenShengXXActivity activity = Robolectric.buildActivity(JinCaiRenShengXXActivity.class).setup().get();
		ScreenWait.until(() -> activity.items.size() >= 2);
		assertEquals(2, activity.adapter.getCount());
		assertEquals("金股组合", activity.items.get(0));
		assertEquals("基金优选", activity.items.get(1));
	}

	/** 4008, opened from the home grid, fills its province choice from the stand-in's province list, after a placeholder row. */
	@Test
	public void openAccountPageListsTheProvinces() throws Exception {
		SubscribeOpenAccountActivity activity = (SubscribeOpenAccountActivity) HomeRoute.open(HomeRoute.start(), "我要开户");
		// Position 0 is the placeholder, so at least 3 entries means the two provinces have
		// arrived.
		ScreenWait.until(() -> activity.provinceSpinner.getAdapter().getCount() >= 3);
		assertEquals("广东", activity.provinceSpinner.getAdapter().getItem(1));
		assertEquals("北京", activity.provinceSpinner.getAdapter().getItem(2));
	}

	/**
	 * 4008: a user picks 北京, its city and branch, then changes the province to 广东: the form asks
	 * for the city again. The city and then a branch of the stand-in's list are chosen, the form
	 * filled and confirmed; the stand-in's confirmation names the branch chosen.
	 */
	@Test
	public void openAccountAppointmentIsConfirmed() {
		SubscribeOpenAccountActivity activity = Robolectric.buildActivity(SubscribeOpenAccountActivity.class).setup().get();
		ScreenWait.until(() -> activity.provinceSpinner.getAdapter().getCount() >= 3);
		// Position 2 is 北京; its cities and then its branches are loaded in turn, so each spinner
		// is awaited before the next is set.
		activity.provinceSpinner.setSelection(2);
		ScreenWait.until(() -> activity.citySpinner.getAdapter().getCount() >= 2);
		activity.citySpinner.setSelection(1);
		ScreenWait.until(() -> activity.branchSpinner.getAdapter().getCount() >= 2);
		activity.branchSpinner.setSelection(1);
		// `selectedBranch` is set by the spinner's listener, so the test waits for it rather than
		// reading it at once.
		ScreenWait.until(() -> activity.selectedBranch == 1);
		activity.provinceSpinner.setSelection(1);
		// Switching to 广东 loads a new city list, and the wait for at least 3 entries shows that
		// list has replaced the old one.
		ScreenWait.until(() -> activity.citySpinner.getAdapter().getCount() >= 3);
		activity.nameEdit.setText("张三");
		activity.phoneEdit.setText("13800138000");
		activity.managerEdit.setText("李四");
		// The city was reset by the province change, so the submit is refused with a toast.
		activity.submitButton.performClick();
		assertEquals("请选择开户城市", ShadowToast.getTextOfLatestToast());

		activity.citySpinner.setSelection(1);
		ScreenWait.until(() -> activity.branchSpinner.getAdapter().getCount() >= 3);
		activity.branchSpinner.setSelection(2);
		ScreenWait.until(() -> activity.selectedBranch == 2);
		activity.submitButton.performClick();
		// Submitting first shows a confirmation dialog, and the request is sent only after its
		// positive button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// `syncPacket` is set once the server has answered, and only then is the latest dialog the
		// result.
		ScreenWait.until(() -> activity.syncPacket != null);
		String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(shown, shown.startsWith("预约成功"));
		// The result must name the person entered and end with the branch chosen at position 2.
		assertTrue(shown, shown.contains("张三") && shown.endsWith("到广州环市东路营业部办理开户"));
	}

	/** 4009, opened from the home grid, loads the insurance address from the start-up login, adding the missing scheme. */
	@Test
	public void insureServicePageLoadsTheLoginAddress() throws Exception {
		MainTabActivity main = HomeRoute.start();
		InsureServiceViewActivity activity = (InsureServiceViewActivity) HomeRoute.open(main, "投保服务");
		assertEquals("http://127.0.0.1:21900/insure", shadowOf(activity.webView).getLastLoadedUrl());
		// This class has no `@After`, so this test settles on its own to keep its late answers
		// from reaching the next test.
		ScreenWait.settle();
	}
}
