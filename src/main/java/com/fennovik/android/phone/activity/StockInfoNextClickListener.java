/*
 * Moves HQStockDataInfoActivity to the next row of its marketTable, wrapping from the last row to
 * row 0, and reloads the views for the new stock. Each row is read as a string array: column 0
 * feeds subtitleText, column 1 titleText, column 2 a type code and column 3 a market id. The
 * listener clears quote, chart and trade state and recomputes the current stock. For ZIXUAN or
 * DH_ZIXUAN lists that cross into a different market type, it reshapes the viewFlipper pages. It
 * then resets the chart to a fixed line style, reloads news or F10 content for the visible page
 * and requests the info list.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.android.phone.table.StockTypeHelper;

final class StockInfoNextClickListener implements View.OnClickListener {
    final HQStockDataInfoActivity activity;

    StockInfoNextClickListener(final HQStockDataInfoActivity hqStockDataInfoActivity) {
        activity = hqStockDataInfoActivity;
    }

    @Override
	public final void onClick(final View view) {
        // Without a marketTable the click does nothing.
        if (activity.marketTable != null) {
            if (activity.infoLayout != null) {
            	activity.infoLayout.setVisibility(View.GONE);
            }
            // An index past the table's length is pulled back to the last row; index 12 in a
            // 10-row table becomes 9, so the step below wraps to 0.
            if (activity.currentIndex > activity.marketTable.length) {
            	activity.currentIndex = activity.marketTable.length - 1;
            }
            activity.resetQuoteState();
            activity.resetChartState();
            activity.resetTradeState();
            if (activity.currentIndex <= activity.marketTable.length - 1) {
            	activity.currentIndex++;
                int i;
                // tabIndex and i are taken from the row being left. On a wrap that is the last
                // row, otherwise the row at currentIndex - 1; moving from 9 in a 10-row table sets
                // currentIndex to 0 and reads row 9.
                if (activity.currentIndex == activity.marketTable.length) {
                	activity.currentIndex = 0;
                	activity.tabIndex = Integer.valueOf(activity.marketTable[activity.marketTable.length - 1][2]);
                    i = StockTypeHelper.getMarketType(Integer.valueOf(activity.marketTable[activity.marketTable.length - 1][3]), activity.tabIndex);
                } else {
                    if (activity.marketTable == null) {
                        return;
                    }
                    activity.tabIndex = Integer.valueOf(activity.marketTable[activity.currentIndex - 1][2]);
                    i = StockTypeHelper.getMarketType(Integer.valueOf(activity.marketTable[activity.currentIndex - 1][3]), activity.tabIndex);
                }
                // The new row's columns are read only after currentIndex is final, so a wrap reads
                // row 0.
                activity.titleText = activity.marketTable[activity.currentIndex][1];
                activity.stockTypeCode = Integer.valueOf(activity.marketTable[activity.currentIndex][2]);
                activity.subtitleText = activity.marketTable[activity.currentIndex][0];
                activity.updateStockViews();
                activity.clearContent();
                // Only for the ZIXUAN and DH_ZIXUAN lists do marketId and marketType follow the
                // new row; other lists keep their previous values.
                if (activity.stockTypeName == "ZIXUAN" || activity.stockTypeName == "DH_ZIXUAN") {
                    activity.marketId = Integer.valueOf(activity.marketTable[activity.currentIndex][3]);
                    activity.marketType = StockTypeHelper.getMarketType(activity.marketId, activity.stockTypeCode);
                    final int displayedChild = activity.viewFlipper.getDisplayedChild();
                    activity.updateStockViews();
                    // The flipper is reshaped only when the market type differs from the row being
                    // left. If a page past index 2 was showing, the flipper is rebuilt and
                    // returned to page 0. Otherwise the web views are removed (and for marketType
                    // 0 re-added, news only when AppConfig.newsEnabled), and the previously shown
                    // page index is restored.
                    if (activity.marketType != i) {
                        if (displayedChild > 2) {
                        	activity.rebuildViewFlipper();
                        	activity.viewFlipper.setDisplayedChild(0);
                            activity.updateStockViews();
                        } else {
                            if (activity.marketType == 1) {
                            	activity.viewFlipper.removeView(activity.f10WebView);
                            	activity.viewFlipper.removeView(activity.newsWebView);
                                activity.updateStockViews();
                            } else if (activity.marketType == 0) {
                            	activity.viewFlipper.removeView(activity.newsWebView);
                            	activity.viewFlipper.removeView(activity.f10WebView);
                                if (AppConfig.newsEnabled) {
                                	activity.viewFlipper.addView(activity.newsWebView);
                                }
                                activity.viewFlipper.addView(activity.f10WebView);
                                activity.setupPages(false, false);
                            }
                            activity.viewFlipper.setDisplayedChild(displayedChild);
                        }
                    }
                }
            }
            // Every click with a table ends here, even when currentIndex did not move. The chart
            // is reset to line style 513 with scale step 0, and that style is copied into
            // periodType before the chart reloads.
            ChartDrawUtils.setLineStyle((short) 513);
            ChartDrawUtils.setScaleStep(0);
            activity.periodType = ChartDrawUtils.getLineStyle();
            activity.resetChartView();
            activity.reloadChartData();
            final int displayedChild = activity.viewFlipper.getDisplayedChild();
            // On page 3 the content loaded depends on AppConfig.newsEnabled, page 4 always loads
            // F10, and other pages load nothing here.
            if (displayedChild == 3) {
                if (AppConfig.newsEnabled) {
                	activity.loadNews(activity.titleText);
                } else {
                	activity.loadF10(activity.titleText);
                }
            } else if (displayedChild == 4) {
            	activity.loadF10(activity.titleText);
            }
            activity.stockNameView.setText(String.format("%s %s", activity.subtitleText, activity.titleText));
            activity.onTabReset();
            // The info list is requested last, so it sees the final titleText and reset tab state.
            activity.requestInfoList();
        }
    }
}
