/*
 * On a successful AuthRequestInfo reply, sizes rows and rowTypes to its count and fills them with
 * QuoteTableBuilder.fillTable. It shows them with the activity's current orderL2, reports the
 * count to KActivityMgr and sets browseFlag from the reply's flag. It then hides the wait dialog
 * and turns on pending refresh. There is no empty check, so a count of 0 shows an empty table.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.QuoteTableBuilder;
import com.fennovik.common.log.Logger;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.AuthRequestInfo;
import com.fennovik.common.protocol.net.PacketRequest;

final class HQNewBrowseRequestCallback extends ErrorDialogHandler {
	final HQNewBrowseActivity activity;
	
	public HQNewBrowseRequestCallback(final HQNewBrowseActivity activity, final Activity requestActivity) {
		super(requestActivity);
		this.activity = activity;
	}
	
	@Override
	protected void onSuccess(PacketRequest request, ResponseData rps) {
		activity.browseData = (AuthRequestInfo) rps;
		activity.browseIndex = activity.browseData.count;
		Logger.getInstance().debug("Net", String.format("自选，返回记录数：%s", activity.browseIndex));
		
		activity.rows = new String[activity.browseData.count][activity.textColumns];
		activity.rowTypes = new int[activity.browseData.count][activity.dataColumns];
		
		//填充数据
		QuoteTableBuilder.fillTable(activity.browseData, activity.rows, activity.rowTypes);
		
		//刷新列表
		activity.updateData(activity.rows, activity.rowTypes, activity.orderL2);
		
		//记录数
		KActivityMgr.fillRows(activity.browseData, activity.browseIndex, "ZIXUAN");
		
		//标志
		if(activity.browseData.flag == 0){
			activity.browseFlag = true;
		}else{
			activity.browseFlag = false;
		}
		
		//消除等待框
		HQNewBrowseActivity.hideWaitDialog();
		activity.setPendingRefresh(true);
	}
}
