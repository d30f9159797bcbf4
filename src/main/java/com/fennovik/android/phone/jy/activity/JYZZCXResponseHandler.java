/*
 * Converts a BalanceResponse answer into table arrays for JYZZCXActivity. onSuccess sizes
 * cellTexts as field8 rows by columnCount and cellTypes as field8 rows by rowCount, fills them
 * with TableFormatter.fillBalanceAltRows, hands them to setData and hides progress. The error
 * callbacks hide progress and then defer to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BalanceResponse;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

import java.lang.reflect.Array;

final class JYZZCXResponseHandler extends ErrorDialogHandler {
    final JYZZCXActivity activity;

    public JYZZCXResponseHandler(JYZZCXActivity paramActivity, Activity paramActivity1) {
        super(paramActivity1);
        this.activity = paramActivity;
    }

    @Override
    protected final void onSuccess(PacketRequest paramPacketRequest, ResponseData paramResponseData) {
        JYZZCXActivity target = this.activity;
        int[] arrayOfInt = new int[2];
        // The cast assumes this request is answered with a BalanceResponse; any other ResponseData
        // subtype throws ClassCastException.
        BalanceResponse balance = (BalanceResponse) paramResponseData;

        arrayOfInt[0] = balance.field8;
        arrayOfInt[1] = this.activity.columnCount;
        // For example, field8 2 and columnCount 3 give a 2-by-3 array of nulls until the formatter
        // writes into it.
        target.cellTexts = (String[][]) Array.newInstance(String.class, arrayOfInt);
        target = this.activity;

        arrayOfInt = new int[2];
        arrayOfInt[0] = balance.field8;
        arrayOfInt[1] = this.activity.rowCount;
        target.cellTypes = (int[][]) Array.newInstance(Integer.TYPE, arrayOfInt);
        // A zero count shows the toast but does not return. Empty arrays still pass through the
        // formatter and setData, and hideProgress is called a second time below.
        if (balance.field8 == 0) {
            JYZZCXActivity.hideProgress();
            ToastUtil.show(this.activity, ResourceHelper.getString(2131296438));
        }
        TableFormatter.fillBalanceAltRows(balance, this.activity.cellTexts, this.activity.cellTypes);
        this.activity.setData(this.activity.cellTexts, this.activity.cellTypes);
        JYZZCXActivity.hideProgress();
    }
    
    @Override
    protected final void onServerError(PacketRequest paramPacketRequest) {
        // Progress is hidden before the shared error handling runs.
        JYZZCXActivity.hideProgress();
        super.onServerError(paramPacketRequest);
    }

    @Override
    protected final void onParseError(PacketRequest paramPacketRequest) {
        JYZZCXActivity.hideProgress();
        super.onParseError(paramPacketRequest);
    }

    @Override
    protected final void onConnError(PacketRequest paramPacketRequest) {
        JYZZCXActivity.hideProgress();
        super.onConnError(paramPacketRequest);
    }

    @Override
    protected final void onNetError(PacketRequest paramPacketRequest) {
        JYZZCXActivity.hideProgress();
        super.onNetError(paramPacketRequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest paramPacketRequest) {
        JYZZCXActivity.hideProgress();
        super.onSentTimeout(paramPacketRequest);
    }
}
