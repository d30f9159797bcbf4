/*
 * Routes clicks on the buttons of HQZSListActivity by view id. StockClassify, StockIndex, quoteTab
 * and BlockList switch the shown section in place. zhishuList does the same and also calls
 * openActivity with 106 unless isZhishuPage is set. futuresList and waihuiList call openActivity
 * with 401 and 601 unless isFuturesPage or isWaihuiPage is set.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.R;

final class ZSListClickListener implements View.OnClickListener {
    ZSListClickListener(HQZSListActivity activity) {
        this.activity = activity;
    }

    final HQZSListActivity activity;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.zhishuList) {
            activity.showZhishuList();
            if (!activity.isZhishuPage) {
                activity.openActivity(106, null, -1, true);
            }
        } else if (view.getId() == R.id.StockClassify) {
            activity.showStockClassify();
        } else if (view.getId() == R.id.StockIndex) {
            activity.showStockIndex();
        } else if (view.getId() == R.id.quoteTab) {
            activity.showQuoteTab();
        } else if (view.getId() == R.id.BlockList) {
            activity.showBlockList();
        } else if (view.getId() == R.id.futuresList) {
            if (!activity.isFuturesPage) {
                activity.openActivity(401, null, -1, true);
            }
        } else if (view.getId() == R.id.waihuiList) {
            if (!activity.isWaihuiPage) {
                activity.openActivity(601, null, -1, true);
            }
        }
    }
}
