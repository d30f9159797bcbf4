/*
 * Handles a news subscription reply for HomeCsZiXunActivity. It hides the loading dialog,
 * allocates a new six-column table sized to the packet's total count, fills it through TableUtils
 * and hands the result to the list adapter. Failures are left to ErrorDialogHandler.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;

import custom.android.util.ToastUtil;

final class CsNewsLoadCallback extends ErrorDialogHandler
{
	final HomeCsZiXunActivity activity;

	public CsNewsLoadCallback(HomeCsZiXunActivity activity0, Activity context)
	{
		super(context);

		activity = activity0;
	}

	protected void onSuccess(PacketRequest clientRequest, ResponseData serverResponse)
	{
		activity.dismissLoadingDialog();

		NewsSubscriptionPacket packet = (NewsSubscriptionPacket) serverResponse;

		// A count of zero shows a toast but does not return, so an empty table is still built and
		// the list is cleared.
		if(packet.totalCount <= 0)
		{
			ToastUtil.show(activity, "没有相关联的资讯！");
		}

		activity.newsHolder.data = null;
		activity.newsHolder.data = new String[packet.totalCount][6];

		activity.newsHolder.adapter.setData(TableUtils.fillStringRows(packet, activity.newsHolder.data));
		activity.newsHolder.adapter.notifyDataSetChanged();
	}
}
