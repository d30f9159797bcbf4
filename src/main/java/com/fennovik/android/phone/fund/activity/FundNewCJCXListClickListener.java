/*
 * Handles the single and cancel-all buttons of FundNewCJCXListActivity in the same way as
 * FundCDClickListener, using different fields. A single cancel reads the highlighted row from
 * three index-aligned arrays plus the type-1 account from LoginSession and asks for confirmation.
 * Cancel-all, when allowed, builds one request over all rows, stores it and its prompt on the
 * activity, and asks for confirmation; otherwise a toast is shown.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.net.request.RequestBuilder;
import com.fennovik.common.request.Priority;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;

/**
 * 成交查询列表页面点击事件处理
 */
public final class FundNewCJCXListClickListener implements
        View.OnClickListener {

    final FundNewCJCXListActivity activity;

    /**
     * 构造函数
     *
     * @param activity 新基金成交Activity
     */
    public FundNewCJCXListClickListener(FundNewCJCXListActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		int id = v.getId();
		if (id == R.id.fundcd_btn_cancel) { //基金撤单
					// A negative highlightRow means no row is chosen; with highlightRow 2, element
					// 2 of columnNames, columnKeys and columnTitles fills the code, name and
					// contract lines of the message.
					if (activity.highlightRow >= 0) {
						String fundcode = activity.columnNames[activity.highlightRow];
						String fundname = activity.columnKeys[activity.highlightRow];
						String zqdm = activity.columnTitles[activity.highlightRow];
						// The account line comes from the session, not from a per-row array.
						String gddm = LoginSession.getAccountByType(1);
						CJCXCancelConfirmListener p = new CJCXCancelConfirmListener(this);
						CJCXEmptyClickListener n = new CJCXEmptyClickListener(this);
						activity.showAlertDialog("基金撤单", "操作类型：基金撤单\n基金代码："+fundcode+"\n基金名称："+fundname+"\n合同编号："+
								zqdm+"\n基金账号："+gddm,"确认", "取消", p, n);
					} else {
						// With no selection, loading with selectedIndex above zero picks one
						// message, and anything else picks the other.
						if(activity.loading && activity.selectedIndex > 0)
							ToastUtil.show(activity, ResourceHelper.getString(R.string.commom_commandqueuing));
						else
							ToastUtil.show(activity, ResourceHelper.getString(R.string.commom_deallist));
					}
		} else if (id == R.id.fundcd_btn_allcancel) {
            if(activity.loading && activity.selectedIndex > 0) {
                activity.selectedKey = String.format("您确定撤销全部吗？");
                // The count is columnTitles.length cast to short; the request is only built and
                // stored here, and nothing in this method sends it.
                activity.request = RequestBuilder.build(
                        "Z",
                        LoginSession.getAccountByType(1),
                        LoginSession.getSessionKeyByType(1), "",
                        (short) activity.columnTitles.length,
                        activity.columnNames,
                        activity.columnTitles,
                        activity.resultListener,
                        Priority.normal, "jj_cx_all");
                CJCXDismissClickListener p = new CJCXDismissClickListener(this);
                CJCXIgnoreClickListener n = new CJCXIgnoreClickListener(this);
                activity.showAlertDialog("基金撤单", activity.selectedKey, "确认", "取消", p, n);
            } else {
                ToastUtil.show(activity, ResourceHelper.getString(R.string.commom_deallist));
            }
        }
	}
}
