/*
 * Handles the three buttons of the fixed investment query page of FundDTCXActivity. Apply
 * navigates to another page. Single revoke builds a confirmation text from the DtcxHoldingCache
 * row at selectedPosition and opens a dialog whose confirm button sends the revoke. Revoke-all
 * prepares a request covering every row of the last query response, keeps it in queryResult, and
 * opens a dialog whose confirm button hands it to the activity. Both revoke paths read data that
 * DtcxRequestCallback stored after a successful query.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import custom.android.util.ToastUtil;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.AccountRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 定投查询页面的按钮点击：跳转定投申请、单个撤单、全部撤单
 */
public final class DtcxClickListener implements View.OnClickListener {

    public DtcxClickListener(FundDTCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TradeTimeoutConfig.markActivity();
        int id = view.getId();
        if (id == R.id.optioncontract_btn_apply) {
            activity.navigateTo(2027,
                    null, -1, false);
        } else if (id == R.id.optioncontract_btn_cancel) { //此处为单个撤单
            // A row counts as selected only when selectedPosition is not negative and
            // lastSelectedPosition is not -1; the query callback resets both to -1 after every
            // successful query.
            if (activity.selectedPosition >= 0
                    && activity.lastSelectedPosition != -1) {
                StringBuilder builder = new StringBuilder();
                builder.append("操作类别：新版定时定额撤销 \n" +
                        "合同号：").append(DtcxHoldingCache.contractNos[activity.selectedPosition]
                ).append("\n基金代码：").append(DtcxHoldingCache.fundCodes[activity.selectedPosition]
                ).append("\n基金名称：").append(DtcxHoldingCache.fundNames[activity.selectedPosition]
                ).append("\n基金账号：").append(DtcxHoldingCache.fundAccounts[activity.selectedPosition]
                ).append("\n扣款周期：").append(DtcxHoldingCache.deductCycles[activity.selectedPosition]
                ).append("\n周期发送日：").append(DtcxHoldingCache.sendDays[activity.selectedPosition]
                ).append("\n每期投资金额：").append(DtcxHoldingCache.periodAmounts[activity.selectedPosition]
                ).append("(元)\n期满条件：").append(DtcxHoldingCache.endConditions[activity.selectedPosition]);

                // endFlags picks the trailing lines: "0" adds the start and end dates, "1" the end
                // count and "2" the end amount, while any other value adds nothing. The checks are
                // separate ifs, but one string matches at most one of them.
                String endflag = DtcxHoldingCache.endFlags[activity.selectedPosition];
                if (endflag.equals("0")) {
                    builder.append("\n开始日期：").append(DtcxHoldingCache.startDates[activity.selectedPosition])
                            .append("\n结束日期：").append(DtcxHoldingCache.endDates[activity.selectedPosition]);
                }
                if (endflag.equals("1")) {
                    builder.append("\n期满次数:").append(DtcxHoldingCache.endValues[activity.selectedPosition]);
                }
                if (endflag.equals("2")) {
                    builder.append("\n期满金额:").append(DtcxHoldingCache.endValues[activity.selectedPosition]);
                }
                DtcxRevokeConfirmListener confirmListener = new DtcxRevokeConfirmListener(this);
                DtcxRevokeCancelListener cancelListener = new DtcxRevokeCancelListener(this);
                activity.showConfirmDialog("基金定投撤单", builder.toString(), "确认", "取消", confirmListener, cancelListener);
            } else {
                // With no selection, the toast tells a loaded list with rows apart from a failed
                // or empty query; isLoading is checked first, so request is not read after a
                // failed query.
                if (activity.isLoading && activity.request.count > 0) {
                    ToastUtil.show(activity, ResourceHelper.getString(R.string.dtcx_no_fund_selected));
                } else {
                    ToastUtil.show(activity, ResourceHelper.getString(R.string.dtcx_no_data));
                }
            }
        } else if (id == R.id.optioncontract_btn_cancelall && activity.request != null) { //全部撤销
            // Revoke-all needs a prior response: a null request skips the branch silently, and an
            // empty one shows a toast.
            if (activity.request.count > 0) {

                activity.queryTag = String.format("您确定撤销全部吗？");
                String fundAccount = LoginSession.getAccountByType(1);
                String branchNo = LoginSession.getFirstExtraFlag();
                String operatorNo = LoginSession.getSessionKeyByType(1);
                // The count is the length of fundAims cast to short, and the four arrays are
                // passed whole, so the request covers every row of the response.
                short count = (short) activity.request.fundAims.length;
                String[] fundAims = activity.request.fundAims;
                String[] xsfsks = activity.request.contractNos;
                String[] scdms = activity.request.scdms;
                String[] aims = activity.request.fundCodes;
                FundDtcxCallback requestCallback = activity.responseCallback;
                AccountRequest accountRequest = new AccountRequest("jj_cx_one");
                accountRequest.accountNo = "Z";
                accountRequest.password = fundAccount;
                accountRequest.branchNo = branchNo;
                accountRequest.operatorNo = operatorNo;
                accountRequest.sessionId = "";
                accountRequest.count = count;
                accountRequest.codes = fundAims;
                accountRequest.names = xsfsks;
                accountRequest.markets = scdms;
                accountRequest.types = aims;
                new PacketRequest("jj_cx_one", Priority.normal, accountRequest,
                        ConnectionConfig.createByIndex(8), false, requestCallback);
                // The prepared request is kept in queryResult for the activity to send when the
                // dialog is confirmed; cancelling leaves it set.
                activity.queryResult = accountRequest;

                DtcxRevokeResultListener resultListener = new DtcxRevokeResultListener(this);
                DtcxDialogCancelListener cancelListener = new DtcxDialogCancelListener(this);
                activity.showConfirmDialog("基金定投撤单", activity.queryTag, "确认", "取消", resultListener, cancelListener);

            } else {
                ToastUtil.show(activity, "无满足条件数据.....");
            }
        }
    }

    final FundDTCXActivity activity;
}
