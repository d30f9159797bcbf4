/*
 * Handles the reply to the JYPHCXActivity query and fills its result table. On success the payload
 * is kept as pendingBp, and its titlesM count sizes two new arrays on the activity.
 * TableFormatter.fillBsRows fills those arrays, setData hands them to the view, and only then is
 * progress hidden. Each error override hides progress and then defers to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.BsPayload;

import custom.android.util.ToastUtil;

final class JYPHCXQueryCallback extends ErrorDialogHandler
{
	final JYPHCXActivity activity;

	public JYPHCXQueryCallback(final JYPHCXActivity activity, final Activity parent)
	{
		super(parent);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onServerError(packetRequest);
	}

	@Override
	protected final void onSuccess(final PacketRequest packetRequest, final ResponseData livePayload)
	{
		activity.pendingBp = (BsPayload) livePayload;
		final short rowCount1 = activity.pendingBp.titlesM;
		// A count of 0 shows the result_error toast, but execution continues and setData is still
		// handed empty arrays.
		if (rowCount1 <= 0)
		{
			ToastUtil.show(activity,ResourceHelper.getString(R.string.result_error));
		}
		// Both arrays are newly allocated on every success and replace the ones the activity held
		// before.
		activity.cellTexts = new String[rowCount1][activity.columnCount];
		activity.cellTypes = new int[rowCount1][activity.rowCount];
		TableFormatter.fillBsRows(activity.pendingBp, activity.cellTexts, activity.cellTypes);
		activity.setData(activity.cellTexts, activity.cellTypes);
		// Progress stays visible until the table data has been passed to the view.
		activity.hideProgress();
	}

	@Override
	protected final void onParseError(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onParseError(packetRequest);
	}

	@Override
	protected final void onConnError(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onConnError(packetRequest);
	}

	@Override
	protected final void onNetError(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onNetError(packetRequest);
	}

	@Override
	protected final void onSentTimeout(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onSentTimeout(packetRequest);
	}

}
