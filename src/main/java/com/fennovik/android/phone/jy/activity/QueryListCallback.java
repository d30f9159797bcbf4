/*
 * Fills the order-query list from a query response. isHistoryQuery picks the response type and the
 * TableFiller2 routine. Both paths allocate row-by-column string and int tables on the activity,
 * fill them and hand them to setData. Each error path lets ErrorDialogHandler handle the failure
 * first and then logs.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.ArrayDetailData;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class QueryListCallback extends ErrorDialogHandler {
	final JY_RZRQ_WTCXListActivity activity179;
	public QueryListCallback(final JY_RZRQ_WTCXListActivity act, final Activity paramActivity) {
		super(paramActivity);
		activity179=act;
	}
	@Override
	protected final void onServerError(final PacketRequest req) {
		super.onServerError(req);
		JY_RZRQ_WTCXListActivity.logCall();
	}

	@Override
	protected final void onSuccess(final PacketRequest req, final ResponseData resp) {
		// 处理业务逻辑
		if (activity179.isHistoryQuery) {
			// History responses are ArrayDetailData; a response of another type throws
			// ClassCastException.
			final ArrayDetailData data = (ArrayDetailData) resp;
			// rowCount sets the row dimension and the activity supplies the column counts. For
			// example, 5 rows and 8 columns give a 5x8 table.
			activity179.stringCells = new String[data.rowCount][activity179.stringColumnCount];
			activity179.intCells = new int[data.rowCount][activity179.intColumnCount];
			// With no rows, the new empty tables are stored but setData is skipped, so the list
			// keeps what it last received.
			if (data.rowCount == 0) {
				JY_RZRQ_WTCXListActivity.logCall();
				ToastUtil.show(activity179, ResourceHelper.getString(R.string.no_data));
				return;
			}
			TableFiller2.fillTrade(data, activity179.stringCells, activity179.intCells);
		} else {
			final ContractData data = (ContractData) resp;

			activity179.stringCells = new String[data.rowCount][activity179.stringColumnCount];
			activity179.intCells = new int[data.rowCount][activity179.intColumnCount];
			// Unlike the history path, an empty contract result still goes through fillContract
			// and setData, so the list is given the empty tables.
			if (data.rowCount == 0) {
				JY_RZRQ_WTCXListActivity.logCall();
				ToastUtil.show(activity179, ResourceHelper.getString(R.string.no_data));
			}
			TableFiller2.fillContract(data, activity179.stringCells, activity179.intCells);
		}

		activity179.setData(activity179.stringCells, activity179.intCells);
		JY_RZRQ_WTCXListActivity.logCall();
	}

	@Override
	protected final void onParseError(final PacketRequest req) {
		super.onParseError(req);
		JY_RZRQ_WTCXListActivity.logCall();
	}

	@Override
	protected final void onConnError(final PacketRequest req) {
		super.onConnError(req);
		JY_RZRQ_WTCXListActivity.logCall();
	}

	@Override
	protected final void onNetError(final PacketRequest req) {
		super.onNetError(req);
		JY_RZRQ_WTCXListActivity.logCall();
	}

	@Override
	protected final void onSentTimeout(final PacketRequest req) {
		super.onSentTimeout(req);
		JY_RZRQ_WTCXListActivity.logCall();
	}
}
