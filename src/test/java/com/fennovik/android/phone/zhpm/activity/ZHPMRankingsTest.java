/*
 * Checks the ranking pages of other boards, each built directly with Robolectric. Rows are read
 * through their StockListAdapter once the stub server's data has filled them. Groups other than
 * the first load only when their header is tapped or their click listener is called, so each check
 * of such a group follows that step. assertLastRowOpensItsStock is shared with HAGActivityTest: it
 * taps a row, follows the started intent to the stock page and matches that page's title and price
 * to the row.
 */
package com.fennovik.android.phone.zhpm.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HQStockDataInfoActivity;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ZHPMRankingsTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	@After
	public void closeLoadingDialog() throws InterruptedException {
		// Pending answers are drained here so they do not land in the screens of the next test.
		ScreenWait.settle();
	}

	/** Page 702 ranks the Shenzhen A shares: the first group lists the one that rose most first. */
	@Test
	public void shenzhenRisers() {
		// The expected text is the name and the change joined by one space, as assertRow builds it
		// from the row.
		SAGActivity activity = Robolectric.buildActivity(SAGActivity.class).create().start().resume().get();
		assertRow("海康威视 2.50%", activity.adapter, activity.expandableList, 0);
	}

	/**
	 * Page 704 ranks the SME board in the list it shows; a tapped group (fallers, amplitude, volume
	 * ratio, amount) loads and shows its own ranking; the last row of a group opens its stock.
	 */
	@Test
	public void smeBoardRisers() {
		// visible() is needed because the next line checks that rankListView is shown.
		ZXBActivity activity = Robolectric.buildActivity(ZXBActivity.class).setup().visible().get();
		assertTrue(activity.rankListView.isShown());
		assertRow("海康威视 2.50%", activity.rankAdapter, activity.rankListView, 0);
		assertLastRowOpensItsStock(activity, activity.rankAdapter, activity.rankListView, 0);
		// Each tap asks for that group's own ranking, so assertRow waits for its first row to
		// arrive.
		tapGroup(activity.rankListView, 1);
		assertRow("云锦纺织 -2.08%", activity.rankAdapter, activity.rankListView, 1);
		tapGroup(activity.rankListView, 2);
		assertRow("海康威视 3.40%", activity.rankAdapter, activity.rankListView, 2);
		tapGroup(activity.rankListView, 5);
		// Groups 5 and 8 hold volume ratio and amount, so their figures carry no percent sign.
		assertRow("海康威视 1.00", activity.rankAdapter, activity.rankListView, 5);
		assertLastRowOpensItsStock(activity, activity.rankAdapter, activity.rankListView, 5);
		tapGroup(activity.rankListView, 8);
		assertRow("海康威视 14.33亿", activity.rankAdapter, activity.rankListView, 8);
	}

	/** Taps the header of the list's group. */
	private static void tapGroup(ExpandableListView list, int group) {
		// The group index is packed and then turned into the flat list position that
		// performItemClick expects; the id passed is the group number.
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
	}

	/** Page 703: the amplitude group, opened by its header, shows the amplitude of the stock that swung most. */
	@Test
	public void shanghaiShenzhenAmplitudeGroup() {
		HSAGActivity activity = Robolectric.buildActivity(HSAGActivity.class).create().start().resume().get();
		// The listener is called directly with group position 2 and id 2, which makes the page
		// load its amplitude ranking.
		new HSAGGroupClickListener(activity, (byte) 0).onGroupClick(activity.listView, null, 2, 2);
		assertRow("万科A 5.08%", activity.adapter, activity.listView, 2);
	}

	/** Page 705: the amplitude group of the ChiNext board shows amplitude, not the change. */
	@Test
	public void chiNextAmplitudeGroup() {
		CYBActivity activity = Robolectric.buildActivity(CYBActivity.class).create().start().resume().get();
		// This board uses GroupClickListener2, and its amplitude group is also at position 2.
		new GroupClickListener2(activity, (byte) 0).onGroupClick(activity.listView, null, 2, 2);
		assertRow("宁德时代 3.93%", activity.adapter, activity.listView, 2);
	}

	/**
	 * Taps the group's last row, as a user does: page 111 opens with the stock that row shows, and
	 * shows the price the row shows.
	 */
	static void assertLastRowOpensItsStock(Activity activity, StockListAdapter adapter, ExpandableListView list, int group) {
		// The group must already hold rows; the last one's index is the child count minus one.
		int last = adapter.getChildrenCount(group) - 1;
		// The row is read before the click, so the name and price compared later are those the
		// user saw.
		View row = adapter.getChildView(group, last, true, null, list);
		String name = ((TextView) row.findViewById(R.id.stock_name)).getText().toString();
		String price = ((TextView) row.findViewById(R.id.current_price)).getText().toString();
		// The child's packed position becomes its flat list position, and the id passed is the
		// child index.
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, last)), last);
		Intent next = shadowOf(activity).getNextStartedActivity();
		ScreenWait.assertOpens(HQStockDataInfoActivity.class, next);
		// The stock page is built from the intent the click started, so it gets the stock that row
		// carried.
		HQStockDataInfoActivity page = Robolectric.buildActivity(HQStockDataInfoActivity.class, next).setup().get();
		String title = ((TextView) page.findViewById(R.id.hq_title_text)).getText().toString();
		// Only the start of the title is checked: the row's name followed by a space.
		assertTrue(title, title.startsWith(name + " "));
		// The price comes from a later server answer, so it is polled on the first child of
		// hq_title.
		ScreenWait.until(() -> price.equals(((TextView) ((ViewGroup) page.findViewById(R.id.hq_title)).getChildAt(0)).getText().toString()));
	}

	/** Waits until the first row of a group shows this name and figure. */
	private static void assertRow(String expected, StockListAdapter adapter, ExpandableListView list, int group) {
		ScreenWait.until(() -> {
			// Until the group has rows the adapter is not asked for a child, so an empty group
			// just keeps the wait going.
			View row = adapter.getChildrenCount(group) > 0 ? adapter.getChildView(group, 0, false, null, list) : null;
			return row != null && expected.equals(((TextView) row.findViewById(R.id.stock_name)).getText() + " " + ((TextView) row.findViewById(R.id.range)).getText());
		});
	}
}
