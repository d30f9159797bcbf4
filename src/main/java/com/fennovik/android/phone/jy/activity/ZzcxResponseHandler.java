/*
 * Handles the reply to the host activity's balance query. The BalanceResponse row count sizes the
 * text and value grids, TableFormatter fills them, and updateData hands them to the host. Every
 * failure callback hides the progress indicator before the inherited ErrorDialogHandler reports
 * the error.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BalanceResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

final class ZzcxResponseHandler extends ErrorDialogHandler
{
	final JY_DKHDYH_ZZCXActivity	hostActivity;

	public ZzcxResponseHandler(final JY_DKHDYH_ZZCXActivity _hostActivity, final Activity activity)
	{
		super(activity);
		hostActivity = _hostActivity;
	}

	@Override
	protected final void onServerError(final PacketRequest request)
	{
		JY_DKHDYH_ZZCXActivity.hideProgress();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(final PacketRequest request, final ResponseData response)
	{
		final BalanceResponse resp = (BalanceResponse) response;
		// Rows come from rowCount and columns from the host's fixed column counts. With 4 rows and
		// 6 value columns, valueCells becomes a 4 by 6 array.
		hostActivity.textCells = new String[resp.rowCount][hostActivity.textColumnCount];
		hostActivity.valueCells = new int[resp.rowCount][hostActivity.valueColumnCount];

		// On zero rows the toast is shown but execution continues, so the host still receives
		// empty grids through updateData.
		if (resp.rowCount == 0)
		{
			JY_DKHDYH_ZZCXActivity.hideProgress();
			ToastUtil.show(hostActivity, ResourceHelper.getString(R.string.d_no_data));
		}

		TableFormatter.fillBalanceRows(resp, hostActivity.textCells, hostActivity.valueCells);
		hostActivity.updateData(hostActivity.textCells, hostActivity.valueCells);
		// hideProgress runs here even when the zero-row branch has already called it.
		JY_DKHDYH_ZZCXActivity.hideProgress();
	}

	@Override
	protected final void onParseError(final PacketRequest request)
	{
		JY_DKHDYH_ZZCXActivity.hideProgress();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(final PacketRequest request)
	{
		JY_DKHDYH_ZZCXActivity.hideProgress();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(final PacketRequest request)
	{
		JY_DKHDYH_ZZCXActivity.hideProgress();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(final PacketRequest request)
	{
		JY_DKHDYH_ZZCXActivity.hideProgress();
		super.onSentTimeout(request);
	}
}
