package com.fennovik.android.phone.stockwarning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.InitActivityTest;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.activity.UserLoginActivityTest;
import com.fennovik.android.phone.jy.activity.TradeWait;
import com.fennovik.android.phone.news.activity.YJXXNewsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TJYJActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Answers still on their way are taken in by this test, not a later one; the loading dialog is shared by all screens. */
	@After
	public void closeLoadingDialog() throws InterruptedException {
		ScreenWait.settle();
	}

	/**
	 * A user logged in on 5008 opens the warning list 5301 from 5200 without being asked to log in
	 * again, picks a stock in the search that 添加预警 opens, and gets page 5300 with its quote (latest
	 * and high price) from the quote server; a rise-to price below the latest price is refused, one above it is added on
	 * the server under the user's login name, and page 5301 then lists it among the user's warnings.
	 */
	@Test
	public void addWarningForTheQuotedStock() {
		Intent home = InitActivityTest.startUp(UserLoginActivityTest.login("10001", "123456"));
		ScreenWait.assertOpens(MainTabActivity.class, home);
		Robolectric.buildActivity(MainTabActivity.class, home).setup();
		YJXXNewsActivity news = Robolectric.buildActivity(YJXXNewsActivity.class).setup().get();
		news.findViewById(R.id.btn_opration).performClick();
		GPYJActivity warnings = Robolectric.buildActivity(GPYJActivity.class, TradeWait.next(news)).setup().get();
		ScreenWait.until(() -> warnings.adapter.getCount() == 2);
		assertEquals(View.GONE, warnings.findViewById(R.id.add_warning_button).getVisibility());

		warnings.findViewById(R.id.btn_ok).performClick();
		Dialog search = ShadowDialog.getLatestDialog();
		EditText input = (EditText) search.findViewById(R.id.searchText);
		ListView found = (ListView) search.findViewById(R.id.list);
		ScreenWait.until(() -> {
			input.setText("600036");
			return found.getAdapter().getCount() > 0;
		});
		View row = found.getAdapter().getView(0, null, found);
		assertEquals("招商银行", ((TextView) row.findViewById(R.id.searchResultItemStockName)).getText().toString());
		found.performItemClick(row, 0, 0);
		TJYJActivity activity = Robolectric.buildActivity(TJYJActivity.class, TradeWait.next(warnings)).setup().get();

		ScreenWait.until(() -> "招商银行".equals(activity.stockNameView.getText().toString()));
		assertEquals("600036", activity.stockCodeView.getText().toString());
		assertEquals("33.55", activity.latestPriceView.getText().toString());
		assertEquals("34.10", activity.highPriceView.getText().toString());
		// the title bar shows one 返回: the page's own back button
		assertEquals(View.GONE, activity.findViewById(R.id.btn_close).getVisibility());
		TextView back = (TextView) activity.findViewById(R.id.add_warning_button);
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals("返回", back.getText().toString());

		activity.upPriceCheckBox.setChecked(true);
		activity.upPriceEdit.setText("33.00");
		activity.findViewById(R.id.submitbutton).performClick();
		assertEquals("输入只能在33.55~~99999.9之间", ShadowToast.getTextOfLatestToast());

		activity.upPriceEdit.setText(".");
		activity.findViewById(R.id.submitbutton).performClick();
		assertEquals("输入格式不正确", ShadowToast.getTextOfLatestToast());

		activity.upPriceEdit.setText("36.00");
		activity.findViewById(R.id.submitbutton).performClick();
		ScreenWait.until(() -> "添加预警成功".equals(ShadowToast.getTextOfLatestToast()));
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

		GPYJActivity list = Robolectric.buildActivity(GPYJActivity.class, TradeWait.next(activity)).setup().get();
		ScreenWait.until(() -> list.adapter.getCount() == 3);
		TextView condition = list.adapter.getView(2, null, list.listView).findViewById(R.id.swdycx_name);
		assertEquals("股价上涨到36.00元", condition.getText().toString());

		TJYJActivity again = Robolectric.buildActivity(TJYJActivity.class).setup().get();
		again.findViewById(R.id.add_warning_button).performClick();
		assertTrue(again.isFinishing());
	}
}
