/*
 * Success handler for a stock page request. It saves the response as SAGActivity.firstRankData,
 * calls SAGActivity.access$500 with 1, and rebuilds the shared rankRows table. It then refreshes
 * rankAdapter and calls finishLoading. Only onSuccess is overridden; other results use the
 * inherited ErrorDialogHandler code.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class SAGSlotOneCallback extends ErrorDialogHandler
{
	final SAGActivity	sagActivity;

	public SAGSlotOneCallback(final SAGActivity sagActivity, final Activity activity)
	{
		super( activity );
		this.sagActivity = sagActivity;
	}

	@Override
	protected final void onSuccess(final PacketRequest req, final ResponseData ret)
	{
		sagActivity.firstRankData = (StockPageData) ret;
		// In this callback access$500 runs before rankRows is rebuilt, while the other slot
		// callbacks call it after fillRows. Keep this order in mind when moving these lines.
		SAGActivity.access$500( sagActivity, 1 );
		sagActivity.rankRows = new String[sagActivity.firstRankData.rowCount][17];
		RowFormatter.fillRows( sagActivity.firstRankData, sagActivity.rankRows );
		sagActivity.rankAdapter.notifyDataSetChanged();
		SAGActivity.finishLoading();
	}
}
