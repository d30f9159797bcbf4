/*
 * Handles a successful quote response for group position 6: it is kept as rankData6, groupNames is
 * rebuilt from it, group index 7 is set, the adapter is refreshed and
 * ZXBActivity.onResponseHandled is called.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.NetListener;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.request.Request;

final class QuoteDataCallbackV extends NetListener
{
	final ZXBActivity activity;

	public QuoteDataCallbackV(ZXBActivity activity, Activity context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onSuccess(Request request, ResponseData response)
	{
		activity.rankData6 = ((StockPageData) response);
		activity.groupNames = new String[activity.rankData6.count][17];
		RowFormatter.fillRows(activity.rankData6, activity.groupNames);
		activity.setGroupIndex(7);
		// Notifying only after fillRows and setGroupIndex means the adapter is told of the change
		// once the new rows and group index are both in place.
		activity.rankAdapter.notifyDataSetChanged();
		ZXBActivity.onResponseHandled();
	}
}
