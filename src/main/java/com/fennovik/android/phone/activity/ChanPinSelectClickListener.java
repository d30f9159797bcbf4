/*
 * Handles the two buttons of the column-selection screen in ChanPinZhanShiActivity. The select-all
 * button toggles every row of the list adapter between checked and unchecked. The done button
 * copies the adapter's checked map into the activity, filters the article packet by the selected
 * columns and submits. Both paths stop early with a toast when there is nothing to act on.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.R;

import custom.android.util.ToastUtil;

final class ChanPinSelectClickListener implements View.OnClickListener {

    final ChanPinZhanShiActivity activity;

    private ChanPinSelectClickListener(final ChanPinZhanShiActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is never read; it only picks this package-visible constructor over the
     * private one.
     */
    ChanPinSelectClickListener(final ChanPinZhanShiActivity activity, byte marker) {
        this(activity);
    }

    @Override
    public final void onClick(final View v) {
        final int id = v.getId();
        if (id == R.id.jincai_select_checkall) {

            if (activity.articlePacket.count <= 0) {
                ToastUtil.show(activity, "没有相关信息...");
                return;
            }

            // The button's own label holds the toggle state. While it reads 全选, a press checks all
            // rows and changes the label to 反选; otherwise the press unchecks them and changes the
            // label back.
            if (activity.selectAllButton.getText().equals("全选")) {
                activity.selectAllButton.setText("反选");
                activity.listAdapter.checkAll(activity.itemList);
            } else {
                activity.listAdapter.uncheckAll(activity.itemList);
                activity.selectAllButton.setText("全选");
            }
            activity.listAdapter.notifyDataSetInvalidated();
        } else if (id == R.id.jingcai_select_done) {
            // applyCheckedMap runs before the size test because the test reads
            // activity.checkedMap, which this call has just set.
            activity.applyCheckedMap(activity.listAdapter.getCheckedMap());

            if (activity.checkedMap.size() <= 0) {
                ToastUtil.show(activity, "没有相关的内容...");
                return;
            }

            // selectedColumns is passed in here and tested right after, so submitSelection runs
            // only if it is non-empty after filtering.
            activity.filterItems(activity.selectedColumns, activity.articlePacket);

            if (activity.selectedColumns.size() > 0) {
                activity.submitSelection();
            } else {
                ToastUtil.show(activity, "请选择栏目!");
            }
        }
    }

}
