package com.fennovik.android.phone.stocksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HQStockDataInfoActivity;
import com.fennovik.android.phone.keyboard.KeyboardElfSync;
import com.fennovik.common.android.base.dispatch.BaseRequestCallback;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.packet.CodeTableResponse;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StockSearchDialogTest {
	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * The code table comes from the quote server; typing a code prefix lists the matching stocks,
	 * a listed stock can be added to the watchlist, and a tap on it opens its detail page 111.
	 */
	/** Downloads the code table from the quote server and saves it where the search looks codes up. */
	public static void loadCodeTable(final Activity activity) {
		final boolean[] saved = { false };
		KeyboardElfSync.downloadKeyboardData(3, new BaseRequestCallback(activity) {
			@Override
			protected void onSuccess(PacketRequest request, ResponseData data) {
				KeyboardElfSync.saveKeyboardData(activity, (CodeTableResponse) data);
				saved[0] = true;
			}
		}, "keyboardelf");
		long end = System.currentTimeMillis() + 30000;
		while (!saved[0]) {
			assertTrue("no code table in time", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void typedPrefixListsMatchingStocks() {
		AppState.ExtraBundle.clear();
		AppState.ExtraBundle.putString("HQ_STOCKCODE", "600519");
		AppState.ExtraBundle.putShort("HQ_MARKETID", (short) 1);
		AppState.ExtraBundle.putShort("HQ_STOCKTYPE", (short) 1);
		final Activity activity = Robolectric.buildActivity(HQStockDataInfoActivity.class).setup().get();
		loadCodeTable(activity);

		StockSearchDialog dialog = new StockSearchDialog(((HQStockDataInfoActivity) activity).getCallback());
		dialog.show();
		dialog.input.setText("60000");
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, dialog.results.length);
		assertEquals("600000", dialog.results[0][0]);
		assertEquals("浦发银行", dialog.results[0][1]);
		assertEquals(1, dialog.adapter.getCount());

		// The row's add button puts the stock on the watchlist.
		ConfigCache.getInstance().clear();
		View row = dialog.adapter.getView(0, null, null);
		row.findViewById(R.id.searchResultItemAdd).performClick();
		assertTrue(ConfigCache.getInstance().contains("600000"));
		ConfigCache.getInstance().clear();

		new SearchItemClickListener(dialog).onItemClick(null, null, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(HQStockDataInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("600000", AppState.ExtraBundle.getString("HQ_STOCKCODE"));
	}
}
