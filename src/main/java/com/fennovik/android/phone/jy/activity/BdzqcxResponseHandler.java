/*
 * Receives the reply to the host activity's account-summary request and writes it into the host's
 * table state. On success it stores the AccountData, sizes the text and value cell grids to
 * recordCount rows by the host's column counts, fills them, drops any highlighted cell and hands
 * the grids to setData. Every failure callback hides the progress indicator and sets dataLoaded to
 * false before the inherited handler reports the error.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.graphics.Color;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.AccountData;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

final class BdzqcxResponseHandler extends ErrorDialogHandler
{
	final JY_RZRQ_BDZQCXActivity	hostActivity;

	public BdzqcxResponseHandler(final JY_RZRQ_BDZQCXActivity _hostActivity, final Activity activity)
	{
		super(activity);
		hostActivity = _hostActivity;
	}
	
	@Override
	protected final void onServerError(final PacketRequest request)
	{
		JY_RZRQ_BDZQCXActivity.hideProgress();
		hostActivity.dataLoaded = false;
		super.onServerError(request);
	}
	
	@Override
    protected final void onSuccess(final PacketRequest request, final ResponseData response)
	{
		hostActivity.accountData = (AccountData) response;
		hostActivity.dataLoaded = true;
		// The grids are allocated fresh on each reply. With 3 records and 5 text columns,
		// textCells becomes a 3 by 5 array.
		hostActivity.textCells = new String[hostActivity.accountData.recordCount][hostActivity.textColumnCount];
		hostActivity.valueCells = new int[hostActivity.accountData.recordCount][hostActivity.valueColumnCount];
		
		// With zero records the user gets a no-data toast and the adapter is invalidated. The
		// method then goes on below, so setData still receives the empty 0-row grids.
		if (hostActivity.accountData.recordCount == 0)
		{
			JY_RZRQ_BDZQCXActivity.hideProgress();
			ToastUtil.show(hostActivity, ResourceHelper.getString(R.string.d_no_data));
			hostActivity.tableAdapter.notifyDataSetInvalidated();
			hostActivity.selectedRow = hostActivity.selectedColumn = -1;
		}
		TableFiller2.fillAccountSummary(hostActivity.accountData, hostActivity.textCells, hostActivity.valueCells);
		
		// Any previously selected cell view is repainted white, because the selection is discarded
		// along with the old data.
		if (hostActivity.selectedView != null){
			hostActivity.selectedView.setBackgroundColor(Color.WHITE);
		}
		hostActivity.selectedRow = hostActivity.selectedColumn = -1;
		hostActivity.selectedView = null;

		hostActivity.setData(hostActivity.textCells, hostActivity.valueCells);
		JY_RZRQ_BDZQCXActivity.hideProgress();
	}
	
	@Override
	protected final void onParseError(final PacketRequest request)
	{
		JY_RZRQ_BDZQCXActivity.hideProgress();
		hostActivity.dataLoaded = false;
		super.onParseError(request);
	}
	
	@Override
	protected final void onConnError(final PacketRequest request)
	{
		JY_RZRQ_BDZQCXActivity.hideProgress();
		hostActivity.dataLoaded = false;
		super.onConnError(request);
	}
	
	@Override
	protected final void onNetError(final PacketRequest request)
	{
		JY_RZRQ_BDZQCXActivity.hideProgress();
		hostActivity.dataLoaded = false;
		super.onNetError(request);
	}
	
	@Override
	protected final void onSentTimeout(final PacketRequest request)
	{
		JY_RZRQ_BDZQCXActivity.hideProgress();
		hostActivity.dataLoaded = false;
		super.onSentTimeout(request);
	}
}
