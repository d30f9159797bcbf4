/*
 * Turns a news subscription reply into a two-level expandable list on CsZiXunActivity. TableUtils
 * writes the reply in three forms: flat six-column rows on the current level, group rows built
 * with the selected count, and nested child rows. The group and child data are shared with the
 * activity and handed to a GroupedListAdapter. The list view is then wired with the activity's
 * listeners and a collapse listener that reopens groups, and every group is expanded.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.TableUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.viewadapter.GroupedListAdapter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;
import com.fennovik.common.protocol.net.PacketRequest;

final class CsExpandListCallback extends ErrorDialogHandler {
    final CsZiXunActivity activity;

    public CsExpandListCallback(CsZiXunActivity arg1, Activity arg2) {
        super(arg2);
        activity = arg1;
    }

    @Override
    protected final void onSuccess(final PacketRequest oriPacketRequest, final ResponseData response) {
		/*
		 * 取新闻数据
		 */
        activity.logTrace();
        NewsSubscriptionPacket nsPacket = (NewsSubscriptionPacket) response;
        activity.currentLevel.rows = new String[nsPacket.totalCount][6];
        TableUtils.fillStringRows(nsPacket, activity.currentLevel.rows);
        int count = TableUtils.countSelected(nsPacket);
        activity.currentLevel.previousRows = TableUtils.toStringRows(nsPacket, count);
        activity.currentLevel.history = TableUtils.buildNestedRows(nsPacket);
        // Groups and children are first stored on the current level and then shared with the
        // activity, so the level and the adapter use the same arrays.
        activity.groups = activity.currentLevel.previousRows;
        activity.children = activity.currentLevel.history;

        activity.expandableList = (ExpandableListView) activity
                .findViewById(R.id.expandable_ziXuan);
        activity.expandableList.setGroupIndicator(null);
        activity.expandableList
                .setOnChildClickListener(activity.treeItemListener);
        activity.groupAdapter = new GroupedListAdapter(activity,
                activity.groups, activity.children);
        activity.expandableList
                .setOnGroupCollapseListener(new CsGroupCollapseListener(this));
        activity.expandableList.setOnGroupClickListener(activity.groupClickListener);
        activity.expandableList.setAdapter(activity.groupAdapter);
        // The adapter must be set before this loop, because expandGroup works on the groups the
        // adapter reports; indexes 0 to getGroupCount()-1 cover every group.
        for (int i = 0; i < activity.groupAdapter.getGroupCount(); i++)
            activity.expandableList.expandGroup(i);
        activity.groupAdapter.notifyDataSetChanged();

    }
}
