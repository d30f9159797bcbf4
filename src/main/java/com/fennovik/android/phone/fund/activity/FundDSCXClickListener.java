/*
 * Handles the three buttons on the FundDSCXActivity screen. One button goes to page 2050. The
 * single-cancel button needs a selected row and shows a confirmation built from the
 * FundDSCXRecords arrays, whose confirm listener sends the cancel. The cancel-all button builds a
 * ForexRecord with every serial number from queryResult, keeps it in queryParam and asks for
 * confirmation; FundDSCXDismissListener then submits it. Row selection comes from
 * FundDSCXItemClickListener through highlightedPosition and selectedPosition.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.ForexRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.trade.config.LoginSession;
import custom.android.util.ToastUtil;

public final class FundDSCXClickListener implements View.OnClickListener {
    final FundDSCXActivity activity;

    public FundDSCXClickListener(FundDSCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TradeTimeoutConfig.markActivity();
        int viewId = view.getId();
        if (viewId == R.id.fund_dmcx_button3) {
            activity.goToPage(2050, null, -1, false);
        } else if (viewId == R.id.fund_dmcx_button2) {
            // highlightedPosition holds the last tapped row and selectedPosition is -1 once that
            // row has been toggled off. Tapping row 2 once sets both to 2 and passes; tapping it a
            // second time sets selectedPosition to -1 and falls through to the toasts.
            if (activity.highlightedPosition >= 0 && activity.selectedPosition != -1) {
                // highlightedPosition must be a valid index into the arrays copied by
                // FundDSCXCallback from the last successful query.
                String contractNo = FundDSCXRecords.contractNos[activity.highlightedPosition];
                String fundCode = FundDSCXRecords.fundCodes[activity.highlightedPosition];
                String fundName = FundDSCXRecords.fundNames[activity.highlightedPosition];
                String fundAccount = FundDSCXRecords.fundAccounts[activity.highlightedPosition];
                String redeemCycle = FundDSCXRecords.redeemCycles[activity.highlightedPosition];
                String redeemDay = FundDSCXRecords.redeemDays[activity.highlightedPosition];
                String redeemAmount = FundDSCXRecords.redeemShares[activity.highlightedPosition];
                String startDate = FundDSCXRecords.startDates[activity.highlightedPosition];
                String endDate = FundDSCXRecords.endDates[activity.highlightedPosition];
                String largeAmount = FundDSCXRecords.largeAmountFlags[activity.highlightedPosition];

                // The confirm listener sends a one-row cancel for highlightedPosition; the cancel
                // listener does nothing.
                FundDSCXConfirmCancelListener confirmCancelListener = new FundDSCXConfirmCancelListener(this);
                FundDSCXCancelDialogListener cancelDialogListener = new FundDSCXCancelDialogListener(this);
                activity.showConfirmDialog("基金定赎撤单",
                        "操作类别：新版定时定额撤销\n合同号：" + contractNo + "\n基金代码：" + fundCode + "\n基金名称：" + fundName + "\n基金账号：" + fundAccount + "\n赎回周期：" + redeemCycle + "\n每期赎回日 ：" + redeemDay + "\n每期赎回份额：" + redeemAmount + "份\n开始日期：" + startDate + "\n结束日期：" + endDate + "\n巨额标志：" + largeAmount,
                        "确认", "取消", confirmCancelListener, cancelDialogListener);
            } else if (activity.hasHighlight && activity.queryResult.count > 0) {
                ToastUtil.show(activity, ResourceHelper.getString(R.string.custom_alert_PLEASETIPCANCELFUNDNOTICEEDMLISTDATA));
            } else {
                ToastUtil.show(activity, ResourceHelper.getString(R.string.custom_alert_NODATA));
            }
        } else if (viewId == R.id.fund_dmcx_button1 && activity.queryResult != null) {
            if (activity.queryResult.count > 0) {
                // The fundCode field is reused to hold the confirmation message text.
                activity.fundCode = String.format("您确定撤销全部吗？");
                String accountNo = LoginSession.getAccountByType(1);
                String marketCode = LoginSession.getFirstExtraFlag();
                String fundType = LoginSession.getSessionKeyByType(1);
                String transTime = AppSession.getTransTime();
                // All rows go into one record; the count is the serialNos length narrowed to
                // short, and the four parallel arrays are passed as they are.
                short fundCount = (short) activity.queryResult.serialNos.length;
                String[] serialNos = activity.queryResult.serialNos;
                String[] contractNos = activity.queryResult.contractNos;
                String[] cancelCodes = activity.queryResult.cancelCodes;
                String[] fundCodes = activity.queryResult.fundCodes;
                FundDSCXSubmitCallback cxOneSubmitCallback = activity.submitCallback;
                ForexRecord cancelRecord = new ForexRecord("jj_cx_one");
                cancelRecord.code = "Z";
                cancelRecord.name = accountNo;
                cancelRecord.market = marketCode;
                cancelRecord.type = fundType;
                cancelRecord.title = transTime;
                cancelRecord.count = fundCount;
                cancelRecord.ids = serialNos;
                cancelRecord.labels = contractNos;
                cancelRecord.values = cancelCodes;
                cancelRecord.units = fundCodes;
                new PacketRequest(
                        "jj_cx_one",
                        Priority.normal,
                        cancelRecord,
                        ConnectionConfig.createByIndex(8),
                        false,
                        cxOneSubmitCallback);
                // The record is kept in queryParam, and FundDSCXDismissListener calls
                // submitRequest before clearing it.
                activity.queryParam = cancelRecord;
                FundDSCXDismissListener dismissListener = new FundDSCXDismissListener(this);
                FundDSCXCloseDialogListener closeDialogListener = new FundDSCXCloseDialogListener(this);
                // FundDSCXDismissListener is the first listener passed and
                // FundDSCXCloseDialogListener the second.
                activity.showConfirmDialog("基金定赎撤单", activity.fundCode, "确认", "取消", dismissListener, closeDialogListener);
            } else {
                ToastUtil.show(activity, "无满足条件数据.....");
            }
        }
    }
}
