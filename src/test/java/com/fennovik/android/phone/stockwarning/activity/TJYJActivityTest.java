package com.fennovik.android.phone.stockwarning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TJYJActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The loading dialog is shared by all screens: leave none open for the next test. */
	@After
	public void closeLoadingDialog() {
		com.fennovik.android.phone.activity.KdsBaseActivity.dismissLoadingDialog();
	}

	/**
	 * Page 5300 for a stock shows its quote from the quote server; a rise-to price below the latest
	 * price is refused, one above it is added on the server under the user's id, and page 5301
	 * then lists it among the warnings of the user's login account.
	 */
	@Test
	public void addWarningForTheQuotedStock() {
		AppState.extras.clear();
		AppState.extras.putString("HQ_STOCKCODE", "600036");
		AppInfo.userId = 1001;
		AppInfo.setAccount("10001");
		TJYJActivity activity = Robolectric.buildActivity(TJYJActivity.class).create().start().resume().get();

		long end = System.currentTimeMillis() + 30000;
		while (!"招商银行".equals(activity.stockNameView.getText().toString())) {
			assertTrue("no quote shown in time", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("600036", activity.stockCodeView.getText().toString());
		assertEquals("33.55", activity.latestPriceView.getText().toString());

		activity.upPriceCheckBox.setChecked(true);
		activity.upPriceEdit.setText("33.00");
		activity.findViewById(R.id.submitbutton).performClick();
		assertEquals("输入只能在33.55~~99999.9之间", ShadowToast.getTextOfLatestToast());

		activity.upPriceEdit.setText("36.00");
		activity.findViewById(R.id.submitbutton).performClick();
		while (!"添加预警成功".equals(ShadowToast.getTextOfLatestToast())) {
			assertTrue("warning not added in time", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}

		GPYJActivity list = Robolectric.buildActivity(GPYJActivity.class).create().start().resume().get();
		while (list.adapter.getCount() < 3) {
			assertTrue("added warning not listed in time", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
		TextView condition = list.adapter.getView(2, null, list.listView).findViewById(R.id.swdycx_name);
		assertEquals("股价上涨到36.00元", condition.getText().toString());
		AppInfo.userId = 0;
		AppInfo.setAccount("");
	}
}
