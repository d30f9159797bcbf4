/*
 * On a successful StockPageData reply, rebuilds HQBanKuaiLevel2Activity's orderY and rowTypes with
 * rp.count rows and fills them through QuoteTableFiller.fillSummaryRows. It then hands both arrays
 * to the adapter, hides the wait dialog and turns on pending refresh. Error cases are left to
 * ErrorDialogHandler.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class BanKuaiLevel2RequestCallback extends ErrorDialogHandler {
	final HQBanKuaiLevel2Activity activity;

	public BanKuaiLevel2RequestCallback(final HQBanKuaiLevel2Activity activity, final Activity requestActivity) {
		super(requestActivity);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData rps) {
		StockPageData rp = (StockPageData) rps;
		activity.orderY = new String[rp.count][activity.textColumns];
		activity.rowTypes = new int[rp.count][activity.dataColumns];

		//填充数据
		QuoteTableFiller.fillSummaryRows(rp, activity.orderY, activity.rowTypes);
		//刷新列表
		activity.adapter.setData(activity.orderY, activity.rowTypes);
		// setData must come first so the redraw reads the new arrays. A count of 0 leaves an empty
		// list.
		activity.adapter.notifyDataSetChanged();
		//消除等待框
		HQBanKuaiLevel2Activity.hideWaitDialog();

		activity.setPendingRefresh(true);
	}
}
