/*
 * Handles a successful quote response for group position 8: it is kept as rankData8, groupNames is
 * rebuilt from it, group index 9 is set, the adapter is refreshed and
 * ZXBActivity.onResponseHandled is called.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.NetListener;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.request.Request;

final class QuoteDataCallbackX extends NetListener
{
	final ZXBActivity activity;

	public QuoteDataCallbackX(ZXBActivity activity, Activity context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onSuccess(Request request, ResponseData response)
	{
		activity.rankData8 = (StockPageData) response;
		activity.groupNames = new String[activity.rankData8.count][17];
		RowFormatter.fillRows(activity.rankData8, activity.groupNames);
		// Index 9 is the highest any of these callbacks sets, one past position 8, the last group
		// the click listeners handle.
		activity.setGroupIndex(9);
		activity.rankAdapter.notifyDataSetChanged();
		ZXBActivity.onResponseHandled();
	}
}
