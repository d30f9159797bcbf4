/*
 * Handles a tap on a row of the contract query list. It calls TradeTimeoutConfig.markRefresh,
 * relabels the activity's buttons from the query result, stores the tapped id as the selection and
 * toggles the row highlight. The request callback resets the shared selectedPosition,
 * selectedIndex and selectedRow to -1 and null on each new result.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class HycxListItemClickListener2 implements AdapterView.OnItemClickListener {

    final MyJY_RZRQ_HYCXListActivity activity;
    private HycxListItemClickListener2(MyJY_RZRQ_HYCXListActivity activity) {
        this.activity = activity;
    }

    HycxListItemClickListener2(MyJY_RZRQ_HYCXListActivity activity, byte marker) {
        this(activity);
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        TradeTimeoutConfig.markRefresh();

        // This branch reads record 0 and the activity's direction, not the tapped row. While it
        // holds, every tap shows both extra buttons and sets the same four labels.
        if (!activity.queryParams.statusFlags[0].equals("1") && (activity.direction != null && activity.direction.equals(""))) {
            activity.filterButton.setVisibility(View.VISIBLE);
            activity.actionButton.setVisibility(View.VISIBLE);
            activity.sortButton.setText("买券还券");
            activity.filterButton.setText("卖券还款");
            activity.searchButton.setText("直接还款");
            activity.actionButton.setText("直接还券");
        } else if (!activity.queryParams.statusFlags[position].equals("1") && activity.queryParams.contractTypes[position].equals("0")) {
            activity.sortButton.setText("卖券还款");
            activity.searchButton.setText("直接还款");
        } else if (!activity.queryParams.statusFlags[position].equals("1") && activity.queryParams.contractTypes[position].equals("1")) {
            activity.sortButton.setText("买券还券");
            activity.searchButton.setText("直接还券");
        } else if (activity.contractType.equals("1")) {
        }
        activity.selectedPosition = (int) id;
        activity.resultAdapter.setSelectedIndex(activity.selectedPosition);

        // Tapping a new row whitens the previous one and highlights this one. Tapping the same row
        // again clears it. Example: from -1, tapping id 3 stores 3, and a second tap on 3 whitens
        // the row and restores -1.
        if (activity.selectedPosition != activity.selectedIndex) {
            activity.selectedIndex = activity.selectedPosition;
            if (activity.selectedRow != null) {
                activity.selectedRow.setBackgroundColor(Color.WHITE);
            }
            view.setBackgroundColor(ResourceHelper.getColor(R.color.POPUPLIST_HIGHLIGHTED));
            activity.selectedRow = view;
        } else {
            view.setBackgroundColor(Color.WHITE);
            activity.selectedIndex = -1;
        }
    }
}
