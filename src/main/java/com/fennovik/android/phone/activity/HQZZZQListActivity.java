/*
 * Lists bonds of sector ZZZQ_SECTOR by building a SectorInfoPacket and sending it through
 * RequestDispatcher to server index QUOTE_SERVER, not through RequestSender. Each request records
 * the previous and new start offsets in lastBeginIndex and beginIndex. onNoData empties the table,
 * and setLoaded passes the load flag on. active is true only while resumed. Row taps go to
 * openStock, and the refresh task follows the auto refresh setting on each resume.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.request.RequestDispatcher;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.packet.SectorInfoPacket;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;

import custom.android.util.ToastUtil;

/**
 * 行情--债券列表
 */
public class HQZZZQListActivity extends HQZSListActivity {

	// 债券板块
	static final int ZZZQ_SECTOR = 108;

	// 行情服务器
	static final int QUOTE_SERVER = 4;

	SectorInfoPacket sectorPacket;
	int beginIndex;
	int lastBeginIndex;
	int rowCount;
	String[][] rowTexts;
	int[][] rowColors;
	int textColumnCount;

	// 页面显示时才处理应答
	boolean active = false;

	private ZZZQListCallback dataCallback = new ZZZQListCallback(this, this);

	Runnable refreshTask = new ZZZQRefreshTask(this);

	public HQZZZQListActivity() {
		pageIndex = 108;
	}

	@Override
	protected final void initData() {
		super.initData();
		// Copied after super.initData, so it holds textColumns as it stands once parent setup is
		// done.
		textColumnCount = textColumns;
	}

	@Override
	protected final void requestData(boolean forceRefresh) {
		super.requestData(forceRefresh);
		// Saved before being overwritten, so lastBeginIndex holds the start of the page shown
		// before this request.
		lastBeginIndex = beginIndex;
		beginIndex = offset;
		SectorInfoPacket packet = new SectorInfoPacket("hq_zzzq", 1);
		// The packet fields carry the query: sortKey goes in startDate, sortOrder cut to a byte
		// goes in endDate, offset goes in remark and pageSize goes in extra.
		packet.sectorCode = ZZZQ_SECTOR;
		packet.startDate = sortKey;
		packet.endDate = (byte) sortOrder;
		packet.remark = offset;
		packet.extra = pageSize;
		RequestDispatcher.dispatchRequest(new PacketRequest("hq_zzzq", Priority.normal, packet,
				ConnectionConfig.createByIndex(QUOTE_SERVER), false, dataCallback));
	}

	/** 没有数据时清空列表 */
	void onNoData() {
		// Zero rows with the normal column widths and total 0, so the list shows empty instead of
		// old rows.
		updateTable(new String[0][textColumns], new int[0][dataColumns], 0);
	}

	void setLoaded(boolean loaded) {
		setPendingRefresh(loaded);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		openStock(position);
	}

	@Override
	protected void onPause() {
		active = false;
		ToastUtil.dismiss();
		refreshHandler.removeCallbacks(refreshTask);
		super.onPause();
		dismissLoadingDialog();
	}

	@Override
	protected void onResume() {
		active = true;
		ToastUtil.dismiss();
		super.onResume();
		setAutoRefresh(AppConfig.isRefreshEnabled());
		refreshHandler.removeCallbacks(refreshTask);
		if (autoRefresh) {
			refreshHandler.postDelayed(refreshTask, 0);
		}
		this.showLoading(this);
		this.requestData(false);
	}
}
