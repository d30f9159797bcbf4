/*
 * Handles the two buttons on the reservation list screen. The first button starts request 2048
 * with the selected row index. The cancel button opens a delete confirmation when a row is
 * selected; otherwise it picks a toast based on hasData and the last query's count.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

/**
 * 按钮点击事件监听器
 */
public final class FundXJBYYQSZKClickListener implements View.OnClickListener {

	final FundXJBYYQSZKActivity activity;

	/** 按钮点击事件监听器 */
	public FundXJBYYQSZKClickListener(FundXJBYYQSZKActivity currentActivity) {
		activity = currentActivity;
	}

	@Override
	public final void onClick(View v) {
		/** 用于检测页面操作者是否超过等待时间未进行操作 */
		TradeTimeoutConfig.markActivity();

		int resourceId = v.getId();
		if (resourceId == R.id.first_button) {
			activity.startRequest(2048, null, activity.selectedPosition, false);
		} else if (resourceId == R.id.cancel_button) {
			// selectedPosition is -1 when nothing is selected; the query callback, the row click
			// listener and the delete confirm all reset it to that.
			if (activity.selectedPosition >= 0) {
				StringBuilder swapResult = new StringBuilder();
				swapResult.append("您确定删除该预约取款记录?");

				DeleteConfirmListener confirmListener = new DeleteConfirmListener(this);
				DeleteCancelListener cancelListener = new DeleteCancelListener(this);

				activity.showConfirmDialog("取消预约", swapResult.toString(), "确认", "取消", confirmListener, cancelListener);
			} else if (activity.hasData && activity.queryRequest.count > 0) {
				ToastUtil.show(activity, "请选择撤销的条目！");
			} else {
				ToastUtil.show(activity, "无满足条件数据.....");
			}
		}
	}
}
