/*
 * Handles the reply to an article-list request for ChanPinZhanShiActivity, working directly on
 * that activity's fields. On success it stores the packet, copies its titles into the activity's
 * item list and refreshes the list adapter. On a server, parse, network, connection or
 * send-timeout failure it hides the loading dialog and invalidates the list, then passes the
 * request to the inherited ErrorDialogHandler.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.viewadapter.JinCaiRenShengEditableListAdapter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.NewsArticlePacket;

import custom.android.util.ToastUtil;

final class ChanPinLoadCallback extends ErrorDialogHandler
{
	final ChanPinZhanShiActivity activity;

	public ChanPinLoadCallback(ChanPinZhanShiActivity activity0, Activity context)
	{
		super(context);
		activity = activity0;
	}

	protected void onSuccess(PacketRequest clientRequest, ResponseData serverResponse)
	{
		activity.articlePacket = (NewsArticlePacket) serverResponse;
		short count = activity.articlePacket.count;
		if(count != 0)
		{
			// The old items are cleared before the copy, so a reload replaces the list instead of
			// appending to it. Only the first count titles are copied, so titles must hold at
			// least count entries.
			activity.itemList.clear();
			for(int i = 0; i < count; i++)
			{
				activity.itemList.add(activity.articlePacket.titles[i]);
			}

			// After the list is rebuilt, the adapter's checked states are reset from the map that
			// JinCaiRenShengEditableListAdapter keeps at class level.
			activity.listAdapter.resetChecked(JinCaiRenShengEditableListAdapter.getCheckedMap());

		}

		// An empty reply also clears the list and shows a toast, so rows from an earlier load do
		// not remain.
		if(count == 0)
		{
			activity.itemList.clear();
			ToastUtil.show(activity, "沒有相关的信息...");
		}

		// This runs for both branches; the loading dialog is dismissed only after the adapter has
		// been updated.
		activity.listAdapter.setItems(activity.itemList);
		activity.listAdapter.notifyDataSetInvalidated();
		activity.dismissLoadingDialog();
	}

	protected void onServerError(PacketRequest clientRequest)
	{
		// Every failure override uses the same order: dismiss the dialog, invalidate the list,
		// then call the base handler.
		activity.dismissLoadingDialog();
		activity.listAdapter.notifyDataSetInvalidated();
		super.onServerError(clientRequest);
	}

	protected void onParseError(PacketRequest clientRequest)
	{
		activity.dismissLoadingDialog();
		activity.listAdapter.notifyDataSetInvalidated();
		super.onParseError(clientRequest);
	}

	protected void onNetError(PacketRequest clientRequest)
	{
		activity.dismissLoadingDialog();
		activity.listAdapter.notifyDataSetInvalidated();
		super.onNetError(clientRequest);
	}

	protected void onConnError(PacketRequest clientRequest)
	{
		activity.dismissLoadingDialog();
		activity.listAdapter.notifyDataSetInvalidated();
		super.onConnError(clientRequest);
	}

	protected void onSentTimeout(PacketRequest clientRequest)
	{
		activity.dismissLoadingDialog();
		activity.listAdapter.notifyDataSetInvalidated();
		super.onSentTimeout(clientRequest);
	}
}
