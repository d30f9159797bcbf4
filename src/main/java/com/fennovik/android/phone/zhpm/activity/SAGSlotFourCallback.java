/*
 * Success handler for a stock page request. It saves the response as SAGActivity.fourthRankData,
 * rebuilds the shared rankRows table from it, and calls SAGActivity.access$500 with 4. It then
 * notifies rankAdapter and calls finishLoading. Only onSuccess is overridden; any other result is
 * handled by ErrorDialogHandler as inherited.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class SAGSlotFourCallback extends ErrorDialogHandler
{
	final SAGActivity	sagActivity;

	public SAGSlotFourCallback(final SAGActivity sagActivity, final Activity activity)
	{
		super( activity );
		this.sagActivity = sagActivity;
	}

	@Override
	protected final void onSuccess(final PacketRequest req, final ResponseData ret)
	{
		sagActivity.fourthRankData = (StockPageData) ret;
		// The table has rowCount rows of 17 cells each, so 30 rows give a 30 by 17 array. It must
		// exist before RowFormatter.fillRows fills it.
		sagActivity.rankRows = new String[sagActivity.fourthRankData.rowCount][17];
		RowFormatter.fillRows( sagActivity.fourthRankData, sagActivity.rankRows );
		SAGActivity.access$500( sagActivity, 4 );
		sagActivity.rankAdapter.notifyDataSetChanged();
		SAGActivity.finishLoading();
	}
}
