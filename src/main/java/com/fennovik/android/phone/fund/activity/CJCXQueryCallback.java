/*
 * Handles the reply to the fund list query of FundNewCJCXListActivity. On success it sizes rowData
 * and columnWidths by the reply's record count and fills them through TableFiller. The source is a
 * NewsListMessage for a history query, or a RankingRecord, which also supplies column names,
 * titles and keys. It then passes both arrays to refreshData and hides progress. Each error
 * callback runs the base ErrorDialogHandler handling, then sets loading to false and dismisses
 * progress.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.NewsListMessage;
import com.fennovik.common.message.RankingRecord;
import com.fennovik.common.protocol.net.PacketRequest;

import java.lang.reflect.Array;

import custom.android.util.ToastUtil;

final class CJCXQueryCallback extends ErrorDialogHandler
{
    final FundNewCJCXListActivity listActivity;

    public CJCXQueryCallback(FundNewCJCXListActivity fundnewcjcxlistactivity, Activity activity)
    {
        super(activity);
        listActivity = fundnewcjcxlistactivity;
    }

    @Override
    protected final void onServerError(PacketRequest request)
    {
        super.onServerError(request);
        listActivity.loading = false;
        FundNewCJCXListActivity.dismissProgress();
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData response)
    {
        // loading becomes true for any successful reply, even one with zero records. Every error
        // path below sets it to false.
        listActivity.loading = true;
        // isHistoryQuery decides which type the response is cast to, so a reply of the other type
        // would throw ClassCastException.
        if (listActivity.isHistoryQuery)
        {
            NewsListMessage newslistmessage = (NewsListMessage)response;
            // One row per record with columnCount5 cells each; a count of 3 with 5 columns gives a
            // 3x5 array.
            listActivity.rowData = (String[][])Array.newInstance(String.class, new int[] {
                newslistmessage.count, listActivity.columnCount5
            });
            // The second dimension is rowCount, while rowData uses columnCount5, so the two arrays
            // can differ in width.
            listActivity.columnWidths = (int[][])Array.newInstance(Integer.TYPE, new int[] {
                newslistmessage.count, listActivity.rowCount
            });
            // no rows: show the "no data" hint and stop here
            if (newslistmessage.count == 0)
            {
                FundNewCJCXListActivity.dismissProgress();
                ToastUtil.showToast(listActivity, ResourceHelper.getString(0x7f0900b6));
                return;
            }
            // Only reached with at least one record. The history path skips the highlight and
            // scroll resets that the ranking path does below.
            TableFiller.fillFundRows(newslistmessage, listActivity.rowData, listActivity.columnWidths);
        } else
        {
            RankingRecord rankingrecord = (RankingRecord)response;
            // Column names and titles are replaced with this reply's. CJCXCancelConfirmListener
            // later indexes them with highlightRow.
            listActivity.columnNames = rankingrecord.columnNames;
            listActivity.columnTitles = rankingrecord.columnTitles;
            listActivity.columnKeys = rankingrecord.columnKeys;
            listActivity.rowData = (String[][])Array.newInstance(String.class, new int[] {
                rankingrecord.count, listActivity.columnCount5
            });
            listActivity.columnWidths = (int[][])Array.newInstance(Integer.TYPE, new int[] {
                rankingrecord.count, listActivity.rowCount
            });
            // selectedIndex holds the record count. With a count of 0 the hint is shown and the
            // adapter invalidated, yet execution continues: it fills, refreshes with 0-row arrays
            // and dismisses progress a second time.
            listActivity.selectedIndex = rankingrecord.count;
            if (listActivity.selectedIndex == 0)
            {
                FundNewCJCXListActivity.dismissProgress();
                ToastUtil.showToast(listActivity, ResourceHelper.getString(0x7f0900b6));
                listActivity.listAdapter.notifyDataSetInvalidated();
                listActivity.highlightRow = FundNewCJCXListActivity.resetSelectedIndex(listActivity);
            }
            TableFiller.fillRankRows(rankingrecord, listActivity.rowData, listActivity.columnWidths);
            // Run after filling, then the highlight view is cleared and the list is reset and
            // scrolled to row 0, so an earlier highlight does not carry over into the new rows.
            listActivity.highlightRow = FundNewCJCXListActivity.resetSelectedIndex(listActivity);
            FundNewCJCXListActivity.clearHighlightView(listActivity);
            listActivity.listView.reset();
            listActivity.listView.scrollToRow(0);
        }
        // Reached by both branches, except the history branch with zero records, which returned
        // early.
        listActivity.refreshData(listActivity.rowData, listActivity.columnWidths);
        FundNewCJCXListActivity.dismissProgress();
    }

    @Override
    protected final void onParseError(PacketRequest request)
    {
        // Every error path calls super first, so the base handler acts before progress is
        // dismissed. CJCXTipCallback uses the opposite order.
        super.onParseError(request);
        listActivity.loading = false;
        FundNewCJCXListActivity.dismissProgress();
    }

    @Override
    protected final void onConnError(PacketRequest request)
    {
        super.onConnError(request);
        listActivity.loading = false;
        FundNewCJCXListActivity.dismissProgress();
    }

    @Override
    protected final void onNetError(PacketRequest request)
    {
        super.onNetError(request);
        listActivity.loading = false;
        FundNewCJCXListActivity.dismissProgress();
    }

    @Override
    protected final void onSentTimeout(PacketRequest request)
    {
        super.onSentTimeout(request);
        listActivity.loading = false;
        FundNewCJCXListActivity.dismissProgress();
    }
}
