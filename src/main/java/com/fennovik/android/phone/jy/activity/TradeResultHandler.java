/*
 * Handles the reply to a trade request and opens the next page on the owning JYBaseActivity. A
 * StringTable reply is stored through ConfigReader.loadSessionFields and a StockListPayload
 * through loadStoreFields. After that, a page is opened by number. Empty replies, network errors
 * and parse errors all close the loading dialog and toast the same resource string. A reply of any
 * other type is ignored.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.StockListPayload;
import com.fennovik.common.protocol.packet.StringTable;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.ConfigReader;
import custom.android.util.ToastUtil;

final class TradeResultHandler extends ErrorDialogHandler {
    final JYBaseActivity baseActivity;

    public TradeResultHandler(JYBaseActivity jyActivity, Activity activity) {
        super(activity);
        this.baseActivity = jyActivity;
    }

    @Override
    protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {
        if (responseData instanceof StringTable) {
            StringTable response = (StringTable) responseData;
            if (response.size <= 0) {
                JYBaseActivity.dismissLoadingDialog();
                ToastUtil.show(this.baseActivity, ResourceHelper.getString(2131296439));
                return;
            }

            // The fields load before the dialog closes and the page opens, so they are in place
            // when openActivity runs.
            ConfigReader.loadSessionFields(response);
            JYBaseActivity.dismissLoadingDialog();

            // This resource string picks the page: exactly "1" opens 1199, and anything else opens
            // 1201.
            String flagString = ResourceHelper.getString(2131296298);
            if (flagString.equals("1")) {
                this.baseActivity.openActivity(1199, null, -1, true);
            } else {
                // The last argument is true unless the current page is already 1201.
                this.baseActivity.openActivity(1201, null, -1, this.baseActivity.pageIndex != 1201);
            }
            return;
        }

        if (responseData instanceof StockListPayload) {
            StockListPayload stockListPayload = (StockListPayload) responseData;
            // count is compared as a short, so zero or a negative value counts as an empty list.
            if (stockListPayload.count.shortValue() <= 0) {
                JYBaseActivity.dismissLoadingDialog();
                ToastUtil.show(this.baseActivity, ResourceHelper.getString(2131296439));
                return;
            }

            ConfigReader.loadStoreFields(stockListPayload);
            JYBaseActivity.dismissLoadingDialog();

            // The tab 银行余额 of the transfer pages 1201, 1202 and 1210 asked for the list to open 1211.
            if ("jy_dzhyhcx_yhye".equals(packetRequest.toString())) {
                this.baseActivity.openActivity(1211, null, -1, true);
                return;
            }
            // When tradeSwitch is 1, a tradeSubSwitch of 1 opens 1401 and any other value opens
            // 1212. Any other tradeSwitch opens 1201.
            if (AppConfig.tradeSwitch == 1) {
                if (AppConfig.tradeSubSwitch != 1) {
                    this.baseActivity.openActivity(1212, null, -1, this.baseActivity.pageIndex != 1212);
                    return;
                }
                this.baseActivity.openActivity(1401, null, -1, false);
            } else {
                this.baseActivity.openActivity(1201, null, -1, this.baseActivity.pageIndex != 1212);
            }
        }
    }

    @Override
    protected final void onNetError(PacketRequest packetRequest) {
        // Same outcome as an empty reply, so every failure shows one message.
        JYBaseActivity.dismissLoadingDialog();
        ToastUtil.show(this.baseActivity, ResourceHelper.getString(2131296439));
    }

    @Override
    protected final void onParseError(PacketRequest packetRequest) {
        JYBaseActivity.dismissLoadingDialog();
        ToastUtil.show(this.baseActivity, ResourceHelper.getString(2131296439));
    }
}
