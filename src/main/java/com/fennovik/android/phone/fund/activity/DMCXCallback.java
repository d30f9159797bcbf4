/*
 * Handles the reply to the fund code query of FundDMCXActivity. A successful StockDetailMessage is
 * stored on the activity; with no items a toast is shown, otherwise two tables sized by the item
 * count are filled by TableFiller and handed to refreshData. Every path, success or error, ends by
 * hiding the progress indicator, and each error type is first passed on to ErrorDialogHandler.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.StockDetailMessage;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class DMCXCallback extends ErrorDialogHandler
{

	final FundDMCXActivity activity;

	public DMCXCallback(FundDMCXActivity activity, Activity context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packet)
	{
		super.onServerError(packet);
		activity.hideProgress();
	}

	@Override
	protected final void onSuccess(PacketRequest packet, ResponseData data)
	{

		activity.request = (StockDetailMessage) data;
		int count = activity.request.itemCount;
		// With a count of zero no tables are rebuilt, so dataRows and colorRows keep whatever an
		// earlier reply left in them.
		if (count == 0)
		{
			ToastUtil
					.show(dialogActivity, ResourceHelper.getString(2131296438));
			//无数据直接撤掉loading
			activity.hideProgress();
		}
		else
		{
			// Tables are sized by count; the text rows use columnCount as their width and the
			// colour rows use rowCount.
			activity.dataRows = new String[count][activity.columnCount];
			// Example: 3 items give 3 text rows of columnCount entries and 3 colour rows of
			// rowCount entries, whatever those two widths are set to on the activity.
			activity.colorRows = new int[count][activity.rowCount];
			// Both tables must be filled before refreshData hands them to the view.
			TableFiller.fillIndexRows(activity.request, activity.dataRows, activity.colorRows);
			activity.refreshData(activity.dataRows, activity.colorRows);
			//有数据撤掉loading
			activity.hideProgress();
		}
	}

	@Override
	protected final void onParseError(PacketRequest packet)
	{
		super.onParseError(packet);
		
		activity.hideProgress();
	}

	@Override
	protected final void onConnError(PacketRequest packet)
	{
		super.onConnError(packet);
		activity.hideProgress();
	}

	@Override
	protected final void onNetError(PacketRequest packet)
	{
		super.onNetError(packet);
		activity.hideProgress();
	}

	@Override
	protected final void onSentTimeout(PacketRequest packet)
	{
		super.onSentTimeout(packet);
		activity.hideProgress();
	}
}
