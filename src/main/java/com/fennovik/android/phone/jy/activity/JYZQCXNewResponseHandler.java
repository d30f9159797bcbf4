/*
 * Turns the query answer for JYZQCXNewActivity into table data. onSuccess keeps the answer as a
 * BsPayload and allocates cellTexts as titlesM rows by columnCount and cellTypes as titlesM rows
 * by rowCount. TableFormatter.fillBsAltRows fills both, then setData receives them and progress is
 * hidden. Each error callback hides progress before ErrorDialogHandler's behaviour runs.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BsPayload;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

import java.lang.reflect.Array;

final class JYZQCXNewResponseHandler extends ErrorDialogHandler {
    final JYZQCXNewActivity activity;

    public JYZQCXNewResponseHandler(JYZQCXNewActivity paramActivity, Activity paramActivity1) {
        super(paramActivity1);
        this.activity = paramActivity;
    }

    @Override
    protected final void onSuccess(PacketRequest paramPacketRequest, ResponseData paramResponseData) {
        JYZQCXNewActivity target = this.activity;

        this.activity.queryResult = (BsPayload) paramResponseData;
        int j = this.activity.queryResult.titlesM;
        // A count of zero only shows the toast and the method continues, so empty arrays still
        // reach the formatter and setData. A negative titlesM makes Array.newInstance throw
        // NegativeArraySizeException.
        if (j <= 0) {
            ToastUtil.show(this.activity, ResourceHelper.getString(2131296438));
        }

        int[] arrayOfInt = new int[2];
         arrayOfInt[0] = j;
         arrayOfInt[1] = this.activity.columnCount;
         	// For example, titlesM 4 and columnCount 6 yield four rows of six null strings for the
         	// formatter to fill.
         	target.cellTexts = (String[][]) Array.newInstance(String.class,arrayOfInt);
         	
          target = this.activity;
          arrayOfInt = new int[2];
          arrayOfInt[0] = j;
          arrayOfInt[1] = this.activity.rowCount;
          target.cellTypes= (int[][]) Array.newInstance(Integer.TYPE, arrayOfInt);
        TableFormatter.fillBsAltRows(this.activity.queryResult , this.activity.cellTexts, this.activity.cellTypes);

        this.activity.setData(this.activity.cellTexts, this.activity.cellTypes);
        JYZQCXNewActivity.hideProgress();
    }
    
    @Override
    protected final void onServerError(PacketRequest paramPacketRequest) {
        // Progress is hidden first, so the indicator is also closed on this failure path.
        JYZQCXNewActivity.hideProgress();
        super.onServerError(paramPacketRequest);
    }

    @Override
    protected final void onParseError(PacketRequest paramPacketRequest) {
        JYZQCXNewActivity.hideProgress();
        super.onParseError(paramPacketRequest);
    }

    @Override
    protected final void onConnError(PacketRequest paramPacketRequest) {
        JYZQCXNewActivity.hideProgress();
        super.onConnError(paramPacketRequest);
    }

    @Override
    protected final void onNetError(PacketRequest paramPacketRequest) {
        JYZQCXNewActivity.hideProgress();
        super.onNetError(paramPacketRequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest paramPacketRequest) {
        JYZQCXNewActivity.hideProgress();
        super.onSentTimeout(paramPacketRequest);
    }
}
