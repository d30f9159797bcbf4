/*
 * Receives the quote page for HQBanKuaiContentActivity and writes it into that activity. Every
 * lifecycle hook first dismisses the activity's loading dialog and then defers to RequestCallback.
 * A response with rows fills freshly sized text and color tables through QuoteTableFiller and
 * pushes them to the table. It then registers the rows with KActivityMgr under "BANKUAI" and
 * refreshes the views.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.callback.RequestCallback;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

import java.lang.reflect.Array;

final class HQBanKuaiContentCallback extends RequestCallback {
	final HQBanKuaiContentActivity activity;

	public HQBanKuaiContentCallback(HQBanKuaiContentActivity activity, Activity host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected final void onStart(PacketRequest request) {
		activity.dismissLoadingDialog();
		super.onStart(request);
	}

	@Override
	protected final void onResponse(PacketRequest request, ResponseData data) {
		// When responseEnabled is false, the response is dropped and the activity keeps its
		// current table.
		if (activity.responseEnabled) {
			activity.stockData = (StockPageData)data;
			// An empty page only swaps in defaultTitles. rowData, rowColors and rowCount keep
			// their previous values, and updateViews is not called.
			if(activity.stockData.count == 0) {
				activity.titles = activity.defaultTitles;
				activity.dismissLoadingDialog();
			}
			else {
				activity.titles = activity.stockData.titles;
				activity.rowCount = activity.stockData.count;
				// Tables are sized per response: a count of 20 with a columnCount of 8 gives a
				// 20×8 text array. columnCount and colorColumnCount must already be set when data
				// arrives.
				activity.rowData = (String[][])Array.newInstance(String.class, new int[] {activity.stockData.count, activity.columnCount});
				activity.rowColors = (int[][])Array.newInstance(int.class, new int[] {activity.stockData.count, activity.colorColumnCount});
				QuoteTableFiller.fillStockRowsByType(activity.stockData, activity.rowData, activity.rowColors, 502);
				activity.updateTable(activity.rowData, activity.rowColors, activity.titles);
				KActivityMgr.fillRows(activity.stockData, activity.rowCount, "BANKUAI");
				activity.dismissLoadingDialog();
				activity.updateViews(true);
			}
		}
	}

	@Override
	protected final void onError(PacketRequest request) {
		activity.dismissLoadingDialog();
		super.onError(request);
	}

	@Override
	protected final void onCancel(PacketRequest request) {
		activity.dismissLoadingDialog();
		super.onCancel(request);
	}

	@Override
	protected final void onTimeout(PacketRequest request) {
		activity.dismissLoadingDialog();
		super.onTimeout(request);
	}

	@Override
	protected final void onFinish(PacketRequest request) {
		activity.dismissLoadingDialog();
		super.onFinish(request);
	}
}
