/*
 * Handles the reply to the host activity's detail query by turning a DetailResponse into the
 * host's text and value cell grids and passing them to updateData. The row count comes from
 * recordCount narrowed to a short. Each error callback hides the progress indicator first and then
 * defers to the inherited ErrorDialogHandler behaviour.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.DetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

final class ZjyeResponseHandler extends ErrorDialogHandler
{
	final JY_DKHDYH_ZJYEActivity hostActivity;

	public ZjyeResponseHandler(final JY_DKHDYH_ZJYEActivity _hostActivity, final Activity activity)
	{
		super(activity);
		hostActivity = _hostActivity;
	}

	@Override
	protected final void onServerError(final PacketRequest request)
	{
		JY_DKHDYH_ZJYEActivity.hideProgress();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(final PacketRequest request, final ResponseData response)
	{
		final DetailResponse resp = (DetailResponse) response;
		// shortValue narrows the count to 16 bits, so a count above 32767 wraps. For example,
		// 40000 becomes -25536, and the array allocation then throws NegativeArraySizeException.
		hostActivity.textCells = new String[resp.recordCount.shortValue()][hostActivity.textColumnCount];
		hostActivity.valueCells = new int[resp.recordCount.shortValue()][hostActivity.valueColumnCount];

		// A zero count shows a no-data toast, but filling and updateData still run with the empty
		// grids, and hideProgress is called a second time below.
		if (resp.recordCount.shortValue() == 0)
		{
			JY_DKHDYH_ZJYEActivity.hideProgress();
			ToastUtil.show(hostActivity, ResourceHelper.getString(R.string.d_no_data));
		}

		TableFormatter.fillDetailRows(resp, hostActivity.textCells, hostActivity.valueCells);
		hostActivity.updateData(hostActivity.textCells, hostActivity.valueCells);
		JY_DKHDYH_ZJYEActivity.hideProgress();
	}

	@Override
	protected final void onParseError(final PacketRequest request)
	{
		JY_DKHDYH_ZJYEActivity.hideProgress();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(final PacketRequest request)
	{
		JY_DKHDYH_ZJYEActivity.hideProgress();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(final PacketRequest request)
	{
		JY_DKHDYH_ZJYEActivity.hideProgress();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(final PacketRequest request)
	{
		JY_DKHDYH_ZJYEActivity.hideProgress();
		super.onSentTimeout(request);
	}
}
