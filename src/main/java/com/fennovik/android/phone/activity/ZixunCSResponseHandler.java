/*
 * Handles the reply to the news subscription request. A positive total count rebuilds the owner's
 * rows, type flags and display rows from the packet, resets the selection to the first row and
 * binds the list again. A count of zero or less leaves the rows as they were and shows a notice
 * dialog with only an OK button.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;

final class ZixunCSResponseHandler extends ErrorDialogHandler {
	final ZixunCSActivity				owner;
	
	public ZixunCSResponseHandler(ZixunCSActivity owner,Activity act)
	{
		super(act);
		this.owner = owner;
	}
	
	@Override protected final void onSuccess(PacketRequest _request, ResponseData _response)
	{
		NewsSubscriptionPacket newsSubscriptionPacket = (NewsSubscriptionPacket) _response;
		owner.count = newsSubscriptionPacket.totalCount;

		if (owner.count > 0)
		{
			// Each row holds 6 text columns and one type flag, and the arrays are sized to the
			// reply's total count.
			owner.rows = new String[newsSubscriptionPacket.totalCount][6];
			owner.typeFlags = new int[owner.count][1];
			
			int sortType = newsSubscriptionPacket.sortType;

			TableUtils.fillStringRows(newsSubscriptionPacket, owner.rows);
			// The packet's sort type goes to toTableRows together with the rows and the flags.
			owner.displayRows = TableUtils.toTableRows(owner.rows, owner.typeFlags, sortType);
			TableUtils.selectedIndex = 0;
	
			owner.adapter.setItems(owner.displayRows, owner.count);
			// Setting the adapter again makes the list rebuild its rows from the new items.
			owner.listView.setAdapter(owner.adapter);
			owner.listView.invalidate();
			
			ZixunCSActivity.refreshList(owner);
		}
		else
		{
			// 没有数据的弹出框
			String title = 
				"温馨提示";
			String text  = 
				"没有相关信息";
			String okText   = 
				"确定";
			DialogUtils.showSimpleDialog(
					owner, 
					title, text, okText, null, 
					null, null
			);
		}
	}
}
