/*
 * Fills the current level of CsZiXunActivity with a news subscription reply: one six-column row is
 * allocated per reported item, TableUtils.fillStringRows writes them, and the returned array goes
 * to the level's adapter before the redraw.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.table.TableUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;
import com.fennovik.common.protocol.net.PacketRequest;

final class CsListDataCallback extends ErrorDialogHandler {
    final CsZiXunActivity activity;

    public CsListDataCallback(CsZiXunActivity arg1, Activity arg2) {
        super(arg2);
        activity = arg1;
    }

    @Override
    protected final void onSuccess(final PacketRequest oriPacketRequest, final ResponseData response) {

        activity.logTrace();
        NewsSubscriptionPacket nsPacket = (NewsSubscriptionPacket) response;
        // totalCount sets the number of rows, so a count of 0 leaves the list empty.
        activity.currentLevel.rows = new String[nsPacket.totalCount][6];
        activity.currentLevel.adapter.setData(TableUtils.fillStringRows(nsPacket,
                activity.currentLevel.rows));
        activity.currentLevel.adapter.notifyDataSetChanged();

    }
}
