/*
 * Opens the next list level when a child row is tapped: the current level is pushed onto backStack
 * and hidden, and a pooled or newly created level is shown empty with the back and title bars
 * before loadContent fills it.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 子项点击后进入下一级列表
 *
 */
final class CsZiXunChildClickListener implements ExpandableListView.OnChildClickListener {
    final CsZiXunActivity activity;

    CsZiXunChildClickListener(CsZiXunActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {
        // Read before currentLevel is replaced, so a newly created level is one deeper; from level
        // 1 the new level gets 2.
        int _l = activity.currentLevel.level;
        // Entry [1] of the tapped row is the key passed to loadContent; entry [0] becomes the
        // title text.
        String txt = ((String[][][]) activity.currentLevel.history.get(groupPosition))[groupPosition][childPosition][1];
        activity.backStack.addFirst(activity.currentLevel);
        activity.levelTitleText.setText(((String[][][]) activity.currentLevel.history
                .get(groupPosition))[groupPosition][childPosition][0]);
        activity.currentLevel.listView.setVisibility(View.GONE);
        activity.currentLevel = activity.levelPool.poll();
        activity.rootTitleView.setVisibility(View.GONE);
        if (activity.currentLevel == null) {
            activity.currentLevel = activity.createLevel(_l + 1);
        }
        activity.currentLevel.rows = new String[0][0];
        activity.currentLevel.adapter.setData(activity.currentLevel.rows);
        activity.currentLevel.adapter.notifyDataSetChanged();
        activity.currentLevel.listView.setVisibility(View.VISIBLE);
        activity.backButton.setVisibility(View.VISIBLE);
        activity.levelTitleText.setVisibility(View.VISIBLE);
        activity.levelTitleBar.setVisibility(View.VISIBLE);
        activity.loadContent(txt);
        return false;
    }
}
