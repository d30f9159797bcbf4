/*
 * Clear listener that the info response handler installs on the portrait minute view. When that
 * view calls onClear, it opens a StockPickDialog listing the titles, sources and times from the
 * captured NewsSearchPacket, together with the activity's current titleText.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.stocksearch.StockPickDialog;
import com.fennovik.android.phone.view.OnClearListener;
import com.fennovik.common.protocol.news.NewsSearchPacket;

final class StockDataFirstRequest implements OnClearListener {

    final StockDataInfoResponseHandler owner;
    /**
     * count is copied from the packet when the listener is built, but titles, sources and times
     * are read from data only when onClear runs.
     */
    final int count;
    final NewsSearchPacket data;

    StockDataFirstRequest(StockDataInfoResponseHandler owner, int count, NewsSearchPacket data) {
        this.owner = owner;
        this.count = count;
        this.data = data;
    }

    @Override
    public void onClear() {
        new StockPickDialog(owner.activity, count, data.titles,
                data.sources, data.times, owner.activity.titleText)
                .show();
    }

}
