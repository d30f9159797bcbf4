/*
 * Walks the services page and one of its columns against the stub server. The page is reached from
 * the main tabs' grid by its label. The list is read once its adapter exists, a row is tapped, and
 * the started intent is used to build the column screen. That screen's search dialog is then
 * driven until it opens a quote.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;

import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JinCaiRenShengActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * The services page (4003, the home grid's 金彩人生) lists its three sections and then the
	 * services the stand-in offers; its 晨会纪要 opens 4007 with that column's entries, whose 搜索
	 * finds a stock and opens its quote.
	 */
	@Test
	public void listsTheSectionsAndTheServices() throws Exception {
		// The label is looked up on the home grid of a freshly started main tabs screen.
		JinCaiRenShengActivity activity = (JinCaiRenShengActivity) HomeRoute.open(HomeRoute.start(), "金彩人生");
		// The adapter is set only once the services have arrived, so the counts below would be
		// wrong earlier.
		ScreenWait.until(() -> activity.adapter != null);
		// There are five rows: the three sections at positions 0 to 2, then the two services at 3
		// and 4.
		assertEquals(5, activity.listView.getAdapter().getCount());
		assertEquals("产品展示", activity.items.get(0));
		assertEquals("晨会纪要", activity.items.get(3));
		assertEquals("行业研究", activity.items.get(4));

		activity.listView.performItemClick(null, 3, 3);
		Intent next = TradeWait.next(activity);
		ScreenWait.assertOpens(JinCaiRenShengXXActivity.class, next);
		JinCaiRenShengXXActivity column = Robolectric.buildActivity(JinCaiRenShengXXActivity.class, next).setup().get();
		// The test waits for exactly two entries, so a third entry in the answer would time out
		// here.
		ScreenWait.until(() -> column.items.size() == 2);
		assertEquals("12月14日晨会纪要", column.items.get(0));
		assertEquals("12月13日晨会纪要", column.items.get(1));
		// an entry is an article, not a column: a tap on it opens no other list
		((ListView) column.findViewById(R.id.jcrs_list)).performItemClick(null, 0, 0);
		assertNull(shadowOf(column).getNextStartedActivity());

		TextView search = (TextView) column.findViewById(R.id.title_right_button);
		assertEquals("搜索", search.getText().toString());
		search.performClick();
		// The latest dialog is the one the search tap just showed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.searchText)).setText("600036");
		ListView rows = (ListView) dialog.findViewById(R.id.list);
		ScreenWait.until(() -> rows.getAdapter().getCount() > 0);
		// A real row view from the adapter is passed for position 0, not null.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		ScreenWait.assertOpens(HQStockDataInfoActivity.class, TradeWait.next(column));
		// The quote screen receives its stock code through the shared bundle.
		assertEquals("600036", AppState.ExtraBundle.getString("HQ_STOCKCODE"));
	}
}
