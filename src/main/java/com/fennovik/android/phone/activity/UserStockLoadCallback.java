/*
 * Turns a quote list reply into HomeUserStockActivity's text and flag tables. It stores the packet
 * and sizes both arrays to the packet's count. It then fills them through QuoteTableBuilder,
 * passes them to the adapter and to KActivityMgr, redraws the list and hides the loading dialog.
 * Failures are left to ErrorDialogHandler.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.QuoteTableBuilder;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.packet.AuthRequestInfo;

final class UserStockLoadCallback extends ErrorDialogHandler
{
	final HomeUserStockActivity activity;

	public UserStockLoadCallback(HomeUserStockActivity activity0, Activity context)
	{
		super(context);
		activity = activity0;
	}

	protected void onSuccess(PacketRequest clientRequest, ResponseData serverResponse)
	{
		activity.quoteHolder = (AuthRequestInfo) serverResponse;
		activity.unusedCount = activity.quoteHolder.count;

		short i = activity.quoteHolder.count;

		//初始化数组
		activity.stockTexts = new String[activity.quoteHolder.count][activity.columnCount];
		activity.stockFlags = new int[activity.quoteHolder.count][activity.itemCount];

		//填充数组
		QuoteTableBuilder.fillTable(activity.quoteHolder, activity.stockTexts, activity.stockFlags);

		activity.stockAdapter.setData(activity.stockTexts, activity.stockFlags, i);
		// The same packet and count are passed to KActivityMgr under the DH_ZIXUAN key before the
		// list is redrawn.
		KActivityMgr.fillRows(activity.quoteHolder, activity.unusedCount, "DH_ZIXUAN");
		activity.stockAdapter.notifyDataSetChanged();
		activity.dismissLoadingDialog();
	}
};
