/*
 * Handles the reply to the statement list request for its host list activity. On success the
 * CategoryListPacket count sizes the host's cell grids; when rows exist, TableFormatter fills them
 * and updateData receives them, and an empty reply shows only a no-data toast. A server error
 * whose tag equals one fixed message is shown in a simple dialog wired to DzdErrorDialogListener,
 * and any other server error goes to the inherited handler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.widget.Toast;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.CategoryListPacket;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

final class DzdListResponseHandler extends ErrorDialogHandler
{
	final JY_DZD_ListActivity	hostActivity;

	public DzdListResponseHandler(final JY_DZD_ListActivity _hostActivity, final Activity activity)
	{
		super(activity);
		hostActivity = _hostActivity;
	}

	@Override
	protected final void onServerError(final PacketRequest request)
	{
		JY_DZD_ListActivity.hideProgress();
		// dialogActivity is inherited, not set here. When it is null, only a short toast of the packet
		// tag can be shown.
		if (dialogActivity == null) Toast.makeText(AppContext.getContext(), request.getPacketTag(), Toast.LENGTH_SHORT).show(); 
		else{
			// Only this exact tag text takes the custom dialog path; any other text falls through
			// to super.onServerError.
			if(request.getPacketTag().equals("E数据格式有误:暂无数据")){
				// The packet tag itself becomes the dialog message, and the confirm button gets a
				// DzdErrorDialogListener owned by this handler.
				DialogUtils.showSimpleDialog(dialogActivity, "温馨提醒", request.getPacketTag(), "确认", null,new DzdErrorDialogListener(this), null);
			}else{
				super.onServerError(request);
			}
		}
	}

	@Override
	protected final void onSuccess(final PacketRequest request, final ResponseData response)
	{
		final CategoryListPacket resp = (CategoryListPacket) response;
		hostActivity.textCells = new String[resp.count][hostActivity.textColumnCount];
		hostActivity.valueCells = new int[resp.count][hostActivity.valueColumnCount];

		// For zero rows updateData is not called; only the host's grid fields are replaced with
		// empty arrays.
		if (resp.count == 0)
		{
			JY_DZD_ListActivity.hideProgress();
			ToastUtil.show(hostActivity, ResourceHelper.getString(R.string.d_no_data));
		}else{
		    TableFormatter.fillCategoryRows(resp, hostActivity.textCells, hostActivity.valueCells);
		    hostActivity.updateData(hostActivity.textCells, hostActivity.valueCells);
		    JY_DZD_ListActivity.hideProgress();
		}
	}

	@Override
	protected final void onParseError(final PacketRequest request)
	{
		// Unlike the server-error path, these callbacks run the inherited error handling first and
		// hide the progress indicator afterwards.
		super.onParseError(request);
		JY_DZD_ListActivity.hideProgress();
	}

	@Override
	protected final void onConnError(final PacketRequest request)
	{
		super.onConnError(request);
		JY_DZD_ListActivity.hideProgress();
	}

	@Override
	protected final void onNetError(final PacketRequest request)
	{
		super.onNetError(request);
		JY_DZD_ListActivity.hideProgress();
	}

	@Override
	protected final void onSentTimeout(final PacketRequest request)
	{
		super.onSentTimeout(request);
		JY_DZD_ListActivity.hideProgress();
	}
}
