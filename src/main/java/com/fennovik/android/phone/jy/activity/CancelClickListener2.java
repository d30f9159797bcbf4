/*
 * Handles the two cancel buttons of the order-cancel screen, reading the parallel order arrays and
 * the selected row that WtcdQueryCallback and OrderItemClickListener keep on the activity. The
 * single button shows the selected order in a confirm dialog, and that dialog's confirm handler
 * builds and sends the request. The all button builds the batch request first, stores it in
 * orderRequest, and leaves sending to the dialog's confirm handler.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.request.Priority;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;

public final class CancelClickListener2 implements OnClickListener {
	final JY_RZRQ_WTCDActivity activity;
	public CancelClickListener2(final JY_RZRQ_WTCDActivity paramJY_RZRQ_WTCDActivity) {
		super();
		activity=paramJY_RZRQ_WTCDActivity;
	}

	@Override
	public final void onClick(final View v) {

		TradeTimeoutConfig.markRefresh();
		final int i = v.getId();
		if (i == R.id.jy_wtcx_btn_dc) {
			// firstVisibleRow is -1 until a row is tapped, and it is set back to -1 after each
			// query and each single cancel.
			if (activity.firstVisibleRow >= 0) {
				// 证券名称
				final String name = activity.orderNames[activity.firstVisibleRow];
				// 证券代码
				final String code = activity.orderIds[activity.firstVisibleRow];
				// 委托价格
				final String price = activity.statusNames[activity.firstVisibleRow];
				// 委托数量
				final String sum = activity.sellNames[activity.firstVisibleRow];
				// 委托编号
				final String number = activity.buyNames[activity.firstVisibleRow];
				final DialogInterface.OnClickListener confirmListener = new ConfirmCancelListener(this);
				final DialogInterface.OnClickListener dismissListener = new CancelDismissListener(this);
				final String message = "\n证券名称：" + name + "\n证券代码：" + code + "\n委托价格：" + price + "\n委托数量：" + sum + "\n委托编号：" + number;
				activity.showAlertDialog("撤单确认", message, "确认", "取消", confirmListener, dismissListener);
			} else if (activity.hasMore && activity.orderResult != null && activity.orderResult.rowCount > 0) {
				// Rows exist but none is selected here. hasMore is true only after a successful
				// query, so after a failed query this falls through to the no-data message.
				ToastUtil.show(activity, "请选择撤销的条目！");
			} else {
				ToastUtil.show(activity, "无满足条件数据.....");
			}
		} else if (i == R.id.jy_wtcx_btn_all && activity.orderResult != null) {
			// This branch runs only with a non-null orderResult; a null result skips it without
			// any toast. Batch cancelling also needs a successful query with at least one row.
			if (activity.hasMore && activity.orderResult.rowCount > 0) {
				TradeTimeoutConfig.markRefresh();
				// 弹出确认框
				activity.orderDate = String.format("您确定撤销全部吗？");
				// The batch lists every order number in buyNames but takes the market and type
				// from row 0 only. It is built now and sent only if the user confirms.
				activity.orderRequest = RequestFactory.buildBatchRequest("Z", activity.marketNames[0], activity.typeNames[0], LoginSession.getSessionKeyByType(2), AppSession.getAccount(), LoginSession.getSecondExtraFlag(), LoginSession.getAccountByType(2), "3", (short) activity.buyNames.length, activity.buyNames, activity.cancelCallback,
						Priority.normal, "jy_wtqr_all");
				final DialogInterface.OnClickListener confirmAllListener = new CancelAllConfirmListener(this);
				final DialogInterface.OnClickListener dismissAllListener = new CancelAllDismissListener(this);
				activity.showAlertDialog("撤单确认", activity.orderDate, "确认", "取消", confirmAllListener, dismissAllListener);
			} else {
				ToastUtil.show(activity, "无满足条件数据.....");
			}
		}
	}

}
