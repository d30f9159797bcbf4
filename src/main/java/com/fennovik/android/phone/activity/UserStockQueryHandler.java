/*
 * Handles the reply to the watch-list quote request. A reply whose serviceNo still matches the
 * codes cached in ConfigCache is kept on the owner, sized into fresh row and type arrays, filled
 * by QuoteTableBuilder and pushed to the list. The reply's status then decides whether editing is
 * allowed.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.QuoteTableBuilder;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.log.Logger;
import com.fennovik.common.packet.AuthRequestInfo;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;

final class UserStockQueryHandler extends ErrorDialogHandler {
	final UserStockActivity			owner;
	
	public UserStockQueryHandler(UserStockActivity owner,Activity act)
	{
        super(act);        
        this.owner = owner;
	}
	
	@Override protected final void onComplete(int _status, PacketRequest _request)
	{
	    // Only statuses other than success and none close the dialog here; on success, onSuccess
	    // closes it after the rows are shown.
	    if(_status == super.statusSuccess || _status == super.statusNone)
	    {
	    	return;
	    }
		
		owner.dismissLoadingDialog();
    }
	
	@Override protected final void onSuccess(PacketRequest _request, ResponseData _response)
	{
		// An answer for the list as it was before a move or a deletion is dropped: the later request's answer shows the list.
		if (!ConfigCache.getInstance().getCodes().equals(((AuthRequestInfo) _response).serviceNo)) {
			return;
		}
		owner.quoteRequest = (AuthRequestInfo) _response;

		owner.pageIndex2 = owner.quoteRequest.count;
		// Each reply gets new arrays sized to its count, with textColumns and dataColumns per row;
		// a count of zero gives empty arrays.
		owner.rows = new String[owner.quoteRequest.count][owner.textColumns];
		owner.rowTypes = new int[owner.quoteRequest.count][owner.dataColumns];
		
		QuoteTableBuilder.fillTable(owner.quoteRequest, owner.rows, owner.rowTypes);
		owner.updateData(owner.rows, owner.rowTypes, owner.offset);
		
		KActivityMgr.fillRows(owner.quoteRequest, owner.pageIndex2, "ZIXUAN");
		
		owner.adapter.notifyDataSetChanged();
		
		Logger.getInstance().debug("Net","自选，隐藏对话框onSuccess");
		// A status of 0 allows editing the list, and any other value disables it.
		if (0 == owner.quoteRequest.status)
		{
			owner.canEditStock = true;
		}
		else
		{
			owner.canEditStock = false;
		}
		owner.dismissLoadingDialog();
		
		owner.setPendingRefresh(true);
	}
}
