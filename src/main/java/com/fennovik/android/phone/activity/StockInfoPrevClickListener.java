/*
 * Moves HQStockDataInfoActivity back to the previous row of its marketTable, wrapping from row 0
 * to the last row, and reloads the views for that stock. It clears page content and quote, chart
 * and trade state, then reads the new row's columns into the activity. When a ZIXUAN or DH_ZIXUAN
 * list moves into a different market type, it reshapes the viewFlipper. It then resets the chart
 * style, reloads the visible page's news or F10 content and requests the info list.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.android.phone.table.StockTypeHelper;

final class StockInfoPrevClickListener implements View.OnClickListener {
    final HQStockDataInfoActivity activity;

    StockInfoPrevClickListener(final HQStockDataInfoActivity hqStockDataInfoActivity) {
        activity = hqStockDataInfoActivity;
    }

    @Override
	public final void onClick(final View view) {
        if (activity.marketTable != null) {
            // Here content is cleared first, before any state is reset, unlike the forward step.
            activity.clearContent();
            if (activity.infoLayout != null) {
            	activity.infoLayout.setVisibility(View.GONE);
            }
            // An index past the length is pulled back to the last row; index 12 in 10 rows becomes
            // 9 and then steps to 8.
            if (activity.currentIndex > activity.marketTable.length) {
            	activity.currentIndex = activity.marketTable.length - 1;
            }
            activity.resetQuoteState();
            activity.resetChartState();
            activity.resetTradeState();
            // A negative index skips the move but still reaches the chart reset and reloads below.
            if (activity.currentIndex >= 0) {
            	activity.currentIndex--;
                int i;
                // tabIndex and i come from the row being left. Moving back from row 0 wraps
                // currentIndex to length - 1 and reads row 0; otherwise the row at currentIndex +
                // 1 is read, so moving from 4 to 3 reads row 4.
                if (activity.currentIndex < 0) {
                	activity.currentIndex = activity.marketTable.length - 1;
                	activity.tabIndex = Integer.valueOf(activity.marketTable[0][2]);
                    i = StockTypeHelper.getMarketType(Integer.valueOf(activity.marketTable[0][3]), activity.tabIndex);
                } else {
                	activity.tabIndex = Integer.valueOf(activity.marketTable[activity.currentIndex + 1][2]);
                    i = StockTypeHelper.getMarketType(Integer.valueOf(activity.marketTable[activity.currentIndex + 1][3]), activity.tabIndex);
                }
                // For every list, marketType is computed here with the stockTypeCode still held
                // from the previous row. For ZIXUAN and DH_ZIXUAN it is computed again below with
                // the new one.
                activity.marketId = Integer.valueOf(activity.marketTable[activity.currentIndex][3]);
                activity.marketType = StockTypeHelper.getMarketType(activity.marketId, activity.stockTypeCode);
                activity.titleText = activity.marketTable[activity.currentIndex][1];
                activity.stockTypeCode = Integer.valueOf(activity.marketTable[activity.currentIndex][2]);
                activity.subtitleText = activity.marketTable[activity.currentIndex][0];
                activity.updateStockViews();
                if (activity.stockTypeName == "ZIXUAN" || activity.stockTypeName == "DH_ZIXUAN") {
                    activity.marketId = Integer.valueOf(activity.marketTable[activity.currentIndex][3]);
                    activity.marketType = StockTypeHelper.getMarketType(activity.marketId, activity.stockTypeCode);
                    final int displayedChild = activity.viewFlipper.getDisplayedChild();
                    activity.updateStockViews();
                    // If a page past index 2 was showing, the flipper is rebuilt, moved to page 0
                    // and set up with setupPages(false, true). Otherwise marketType 1 drops only
                    // the F10 view, marketType 0 re-adds whichever of the news and F10 views
                    // exist, and the previous page index is restored.
                    if (activity.marketType != i) {
                        if (displayedChild > 2) {
                        	activity.rebuildViewFlipper();
                        	activity.viewFlipper.setDisplayedChild(0);
                        	activity.setupPages(false, true);
                        } else {
                            if (activity.marketType == 1) {
                            	activity.viewFlipper.removeView(activity.f10WebView);
                                activity.updateStockViews();
                            } else if (activity.marketType == 0) {
                            	activity.viewFlipper.removeView(activity.newsWebView);
                            	activity.viewFlipper.removeView(activity.f10WebView);
                                if (activity.newsWebView != null) {
                                	activity.viewFlipper.addView(activity.newsWebView);
                                }
                                if (activity.f10WebView != null) {
                                	activity.viewFlipper.addView(activity.f10WebView);
                                }
                                activity.setupPages(false, false);
                            }
                            activity.viewFlipper.setDisplayedChild(displayedChild);
                        }
                    }
                }
            }
            // Runs for every click with a table, moved or not: line style 513, scale step 0, and
            // periodType copied from the chart before the reload.
            ChartDrawUtils.setLineStyle((short) 513);
            ChartDrawUtils.setScaleStep(0);
            activity.periodType = ChartDrawUtils.getLineStyle();
            activity.resetChartView();
            activity.reloadChartData();
            final int displayedChild = activity.viewFlipper.getDisplayedChild();
            // On page 3 AppConfig.newsEnabled decides between news and F10, page 4 always loads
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
            // Requested last, after titleText and the tabs are final.
            activity.requestInfoList();
        }
    }
}
