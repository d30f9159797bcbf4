/*
 * Fills the transfer-history table of its activity from the server reply. Each of the five
 * overridden failure hooks closes the shared loading dialog first, then passes the request to the
 * base class handling.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.dispatch.BaseRequestCallback;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.StockBlockRequest;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

/**
 *  划转查询处理
 */
final class HZCXCallback extends BaseRequestCallback {
	
	/**
	 * Screen whose stringGrid and intGrid fields are replaced on success; its stringColumns and
	 * intColumns size the new arrays.
	 */
	final MyJY_DKHDYH_HZCXActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 划转查询界面
	 * @param parent 父界面
	 */
	public HZCXCallback(MyJY_DKHDYH_HZCXActivity activity, Activity parent) {
		// parent goes to the base callback; activity is kept separately for its grid fields and
		// for updateData.
		super(parent);
		this.activity = activity;
	}
	
	/**
	 *  覆写服务器错误
	 */
	@Override
	protected final void onServerError(PacketRequest request) {
		// The dismiss call is static on the activity class, so it closes the loading dialog
		// without using this instance's reference.
		MyJY_DKHDYH_HZCXActivity.dismissLoadingDialog();// 关闭等待窗口
		super.onServerError(request);
	}
	
	/**
	 *  覆写成功，填充查询结果
	 */
	@Override
	protected final void onSuccess(PacketRequest request, ResponseData respData) {
		// Assumes the reply is a StockBlockRequest; any other ResponseData subtype throws
		// ClassCastException here.
		StockBlockRequest response = (StockBlockRequest) respData;
		// 初始化“行数据”、“行颜色”数组
		activity.stringGrid = new String[response.recordCount][activity.stringColumns];
		activity.intGrid = new int[response.recordCount][activity.intColumns];
		// 如果没有转帐记录
		if (response.recordCount == 0) {
			// The empty case does not return: the toast is shown, then the zero-row grids still go
			// through fill and updateData, so the table is cleared too.
			MyJY_DKHDYH_HZCXActivity.dismissLoadingDialog();
			ToastUtil.show(activity, ResourceHelper.getString(R.string.jy_str_nohistorytrade));
		}
		TableFormatter.fillStockBlockRows(response, activity.stringGrid, activity.intGrid);
		activity.updateData(activity.stringGrid, activity.intGrid);
		MyJY_DKHDYH_HZCXActivity.dismissLoadingDialog();
	}

	/**
	 *  覆写解析错误
	 */
	@Override
	protected final void onParseError(PacketRequest request) {
		MyJY_DKHDYH_HZCXActivity.dismissLoadingDialog();// 关闭等待窗口
		super.onParseError(request);
	}

	/**
	 *  覆写连接错误
	 */
	@Override
	protected final void onConnError(PacketRequest request) {
		MyJY_DKHDYH_HZCXActivity.dismissLoadingDialog();// 关闭等待窗口
		super.onConnError(request);
	}

	/**
	 *  覆写网络错误
	 */
	@Override
	protected final void onNetError(PacketRequest request) {
		MyJY_DKHDYH_HZCXActivity.dismissLoadingDialog();// 关闭等待窗口
		super.onNetError(request);
	}

	/**
	 *  覆写网络超时
	 */
	@Override
	protected final void onSentTimeout(PacketRequest request) {
		MyJY_DKHDYH_HZCXActivity.dismissLoadingDialog();// 关闭等待窗口
		super.onSentTimeout(request);
	}
}
