/*
 * Supplies the cells of the trade home grid. The cell count comes from the label array, but each
 * cell's icon and title come from the activity's menuIcons and menuTitles at the same position.
 * Both menu arrays must therefore be at least as long as the labels.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

final class JYHomeGridAdapter extends BaseAdapter {
  final JYHomeActivity activity;
  private LayoutInflater inflater;
  private String labels[];

  private JYHomeGridAdapter(JYHomeActivity jyhomeActivity, LayoutInflater layoutinflater, String as[]) {
    super();
    activity = jyhomeActivity;
    inflater = layoutinflater;
    labels = as;
  }

  /**
   * The byte argument is ignored; this constructor only forwards to the private one.
   */
  JYHomeGridAdapter(JYHomeActivity jyhomeActivity, LayoutInflater layoutinflater, String as[], byte param2) {
    this(jyhomeActivity, layoutinflater, as);
  }

  @Override
  public final int getCount() {
    return labels.length;
  }

  @Override
  public final Object getItem(int paramInt) {
    // No item objects are kept, so every position returns null.
    return null;
  }

  @Override
  public final long getItemId(int paramInt) {
    // The position is stored on the activity as pendingCount and returned unchanged, so position 4
    // yields id 4.
    activity.pendingCount = paramInt;
    return activity.pendingCount;
  }

  @Override
  public final View getView(int arg2, View paramView, ViewGroup paramViewGroup)
  {
    // A fresh cell is inflated on every call without reusing paramView. The cell just built is
    // also left in the activity's contentLayout.
    activity.contentLayout = ((LinearLayout)inflater.inflate(R.layout.trade_home_grid_item, paramViewGroup, false));
    TextView localTextView = (TextView)this.activity.contentLayout.findViewById(R.id.jy_home_grid_item_tv_title);
    ((ImageView)this.activity.contentLayout.findViewById(R.id.jy_home_grid_item_iv_icon)).setImageResource(this.activity.menuIcons[arg2]);
    localTextView.setText(this.activity.menuTitles[arg2]);
    return this.activity.contentLayout;
  }
}
