/*
 * On a successful reply it stores the StockPageData as the activity's section6, rebuilds and fills
 * the shared rows table, selects scope list 7, notifies the adapter and redraws; the scope number
 * is the section number plus one.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.packet.StockPageData;

final class HsagSectionFourthLoader extends ErrorDialogHandler
{
	final HSAGActivity hsagActivity;
	
	// 构造方法, 初始化并设置Activity
	public HsagSectionFourthLoader(HSAGActivity hsagActivity, Activity activity) {
		super(activity);
		this.hsagActivity = hsagActivity;
	}
	
	@Override
	protected void onSuccess(PacketRequest requestPacket, ResponseData response) {
		this.hsagActivity.section6 = (StockPageData) response;
		// The rows table from any earlier section is dropped here; for example, rowCount 12 gives
		// a new 12 by 17 array.
		this.hsagActivity.rows = new String[this.hsagActivity.section6.rowCount][17];
		RowFormatter.fillRows(this.hsagActivity.section6, this.hsagActivity.rows);
		
		// 更新观察组
		this.hsagActivity.updateScopeList(7);
		// 适配器通知
		this.hsagActivity.adapter.notifyDataSetChanged();
		this.hsagActivity.refreshUi();
	}
}
