/*
 * Takes a successful quote response for group position 0: it is stored as rankData0, the shared
 * groupNames table is rebuilt from it, group index 1 is set, the rank adapter is refreshed, and
 * then ZXBActivity.onResponseHandled is called.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.NetListener;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.request.Request;

final class QuoteDataCallbackP extends NetListener
{
	final ZXBActivity activity;

	public QuoteDataCallbackP(ZXBActivity activity, Activity context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onSuccess(Request request, ResponseData response)
	{
		this.activity.rankData0 = (StockPageData) response;
		// One row of 17 cells per count entry, allocated before fillRows writes into it; a count
		// of 20 gives a 20 by 17 table.
		this.activity.groupNames = new String[this.activity.rankData0.count][17];
		RowFormatter.fillRows(this.activity.rankData0, this.activity.groupNames);
		this.activity.setGroupIndex(1);
		this.activity.rankAdapter.notifyDataSetChanged();
		ZXBActivity.onResponseHandled();
	}
}
