/*
 * Callback for a paged sector-list request from HQZZZQListActivity. Each failure hook hides the
 * progress indicator and then hands off to ErrorDialogHandler. On success the SectorInfoPacket is
 * stored on the activity and turned into text and colour rows by QuoteTableFiller. The table is
 * then updated from the page start, and the rows are passed to KActivityMgr. The activity's
 * beginIndex and lastBeginIndex together track which page is shown.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.SectorInfoPacket;
import com.fennovik.common.protocol.net.PacketRequest;

final class ZZZQListCallback extends ErrorDialogHandler {
	final HQZZZQListActivity activity;

	public ZZZQListCallback(HQZZZQListActivity activity, Activity dialogActivity) {
		super(dialogActivity);
		this.activity = activity;
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		activity.hideProgress();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		activity.hideProgress();
		super.onConnError(request);
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		activity.hideProgress();
		super.onServerError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		activity.hideProgress();
		super.onNetError(request);
	}

	
	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		// Ignores a response that arrives while the activity is inactive, leaving all of its
		// fields unchanged.
		if (!activity.active) {
			return;
		}

		activity.sectorPacket = (SectorInfoPacket) response;
		// An empty page shows the no-data state only when it was the first page (beginIndex 0). In
		// every empty case beginIndex is restored to lastBeginIndex.
		if (activity.sectorPacket.count == 0) {
			if (activity.beginIndex == 0) {
				activity.onNoData();
			}
			activity.beginIndex = activity.lastBeginIndex;
			
			activity.hideProgress();
			return;
		}

		System.out.println(String.format("应答，beginIndex = %s,hqpx.req_wFrom=%s",
				activity.beginIndex, activity.sectorPacket.reqFrom));
		
		// The server's reqFrom becomes the page start. For example, a reply with reqFrom 20 and
		// count 15 gives beginIndex 20 and rowCount 15.
		activity.beginIndex = activity.sectorPacket.reqFrom;
		activity.rowCount = activity.sectorPacket.count;

		// New arrays are allocated for each page, sized count by the activity's column counts, so
		// fillBoardRows always fills arrays that match this packet.
		activity.rowTexts = new String[activity.sectorPacket.count][activity.textColumnCount];
		activity.rowColors = new int[activity.sectorPacket.count][activity.colorColumnCount];
		QuoteTableFiller.fillBoardRows(activity.sectorPacket, activity.rowTexts, activity.rowColors);
		
		activity.updateTable(activity.rowTexts, activity.rowColors, activity.beginIndex);
		KActivityMgr.fillRows(activity.sectorPacket, activity.rowCount, "ZZZQ");
		activity.hideProgress();
		// The activity is marked loaded only after the table and KActivityMgr have both received
		// the rows.
		activity.setLoaded(true);
	}

	
	
	@Override
	protected final void onSentTimeout(PacketRequest request) {
		activity.hideProgress();
		super.onSentTimeout(request);
	}

}
