/*
 * Handles a count reply for the CsZiXunActivity list: it replaces the current level's rows with a
 * single six-column row, has TableUtils.fillHeaderRow fill it from the reply, and redraws the
 * list.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.table.TableUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.InfoDetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;

final class CsCountDataCallback extends ErrorDialogHandler {
    final CsZiXunActivity activity;

    public CsCountDataCallback(CsZiXunActivity arg1, Activity arg2) {
        super(arg2);
        activity = arg1;
    }

    @Override
    protected final void onSuccess(final PacketRequest oriPacketRequest, final ResponseData responseData) {
        activity.logTrace();
        InfoDetailResponse infoDetailrsp = (InfoDetailResponse) responseData;
        Log.i("count", "" + infoDetailrsp.count);
        // Only one six-column row is allocated here, and the array that fillHeaderRow returns
        // becomes the adapter's data.
        activity.currentLevel.rows = new String[1][6];
        activity.currentLevel.adapter.setData(TableUtils.fillHeaderRow(infoDetailrsp,
                activity.currentLevel.rows));
        activity.currentLevel.adapter.notifyDataSetChanged();
    }
}
