/*
 * Handles the reply to a sub-list request by filling the current page with rows of 6 columns,
 * sized to the reply's total count, and redrawing its list.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;

final class ZixunListResponseHandler extends ErrorDialogHandler {
	final ZixunListActivity				owner;
	
	public ZixunListResponseHandler(ZixunListActivity owner,Activity act)
	{
		super(act);
		this.owner = owner;
	}
	
	@Override protected final void onSuccess(PacketRequest _request, ResponseData _response)
	{
		NewsSubscriptionPacket newsSubscriptionPacket = (NewsSubscriptionPacket) _response;

		// The rows go to whichever page is current when the reply arrives, so a page switch during
		// the request sends them to the new page.
		owner.currentPage.data = new String[newsSubscriptionPacket.totalCount][6];
		TableUtils.fillStringRows(newsSubscriptionPacket, owner.currentPage.data);
		
		owner.currentPage.adapter.setData(owner.currentPage.data);
		owner.currentPage.adapter.notifyDataSetChanged();
	}
}
