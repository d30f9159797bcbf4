/*
 * Lists the warning conditions of a GPYJActivity, one row per entry showing code, name and price.
 * The selected row is expanded with an edit panel that slides in. setData must run before the list
 * draws, since getView reads its arrays and the ConditionData. The panel's buttons share one
 * SWDYCXClickListener, which reads the selected row, the input box and quoteData from this adapter
 * and writes one-entry request arrays back into it.
 */
package com.fennovik.android.phone.viewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.stockwarning.activity.GPYJActivity;
import com.fennovik.common.protocol.records.ConditionData;

public class SWDYCXAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    GPYJActivity activity;
    private Animation slideInAnim;
    Animation slideOutAnim;
    private LinearLayout containerView;
    LinearLayout rowView;
    EditText inputEdit;

    private String[] names;
    private String[] codes;
    private String[] prices;

    /**
     * -1 matches no position, since positions start at 0, so no row is expanded until
     * setSelectedPosition is called.
     */
    int selectedPosition = -1;//选中行
    private int itemCount = 0;
    /**
     * resultCount is the length of the request arrays below. SWDYCXClickListener fills them before
     * activity.requestWarnings sends them.
     */
    int resultCount;

    int[] categories;
    short[] types;
    int[] flags;
    String[] reserveCodes;
    String[] reserveValues;
    String[] remarks;
    /**
     * Both listeners are built at field setup with this adapter, so they read and write its fields
     * directly.
     */
    private View.OnClickListener clickListener = new SWDYCXClickListener(this);
    ConditionData quoteData;
    private Animation.AnimationListener animationListener = new SWDYCXAnimationListener(this);


    public SWDYCXAdapter(GPYJActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
        slideInAnim = AnimationUtils.loadAnimation(this.activity, R.anim.slide_in);
        slideOutAnim = AnimationUtils.loadAnimation(this.activity, R.anim.slide_out);
        // Only the slide-out animation has a listener; when it ends, that listener hides rowView.
        // Slide-in runs with none.
        slideOutAnim.setAnimationListener(animationListener);
    }

    public void setSelectedPosition(int p) {
        selectedPosition = p;
    }

    /**
     * size becomes getCount, so names, codes and prices need at least size entries. Nothing is
     * notified here, so the list redraws only after notifyDataSetChanged.
     */
    public void setData(int size, String[] names, String[] prices, String codes[], ConditionData data) {
        quoteData = data;
        this.itemCount = size;
        this.codes = codes;
        this.names = names;
        this.prices = prices;
    }

    public int getCount() {
        return itemCount;
    }

    /**
     * No item objects or ids are offered; rows are built straight from the arrays by position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * A new row is inflated on every call and convertView is never reused, so each row starts
     * without the detail panel. Only the selected position gets the panel added.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout layout;
        layout = ((LinearLayout) inflater.inflate(R.layout.swdyjycx_item, null));
        final LinearLayout container = (LinearLayout) layout.findViewById(R.id.item_container);
        final LinearLayout child = (LinearLayout) inflater.inflate(R.layout.swdyjycx_detail_item, null);
        LinearLayout detailV = (LinearLayout) child.findViewById(R.id.detail_item);

        // containerView and rowView are overwritten with this row's views, so the click and
        // animation listeners act on the most recently expanded row.
        if (selectedPosition == position) {// =============== 当前选择项
            // 添加展开项
            container.addView(detailV);
            detailV.startAnimation(slideInAnim);
            this.containerView = container;
            this.rowView = detailV;
            inputEdit = (EditText) child.findViewById(R.id.swdycx_value);
            Button u8204_save_btn = (Button) child.findViewById(R.id.swdycx_save);
            Button u8204_cancel_btn = (Button) child.findViewById(R.id.swdycx_cancel);
            Button u8204_del_btn = (Button) child.findViewById(R.id.swdycx_del);

            // 只保留取消和删除按钮
            if (quoteData.flags[selectedPosition] == 0x200F) {
                u8204_save_btn.setVisibility(Button.GONE);
                inputEdit.setVisibility(EditText.GONE);
                u8204_cancel_btn.setOnClickListener(clickListener);
                u8204_del_btn.setOnClickListener(clickListener);
            } else {
                u8204_save_btn.setOnClickListener(clickListener);
                u8204_cancel_btn.setOnClickListener(clickListener);
                u8204_del_btn.setOnClickListener(clickListener);
                // Example: a stored value of "0.05" parses to 0.05, becomes 5.0 and shows as
                // "5.0". A stored value that is not numeric makes parseFloat throw
                // NumberFormatException here.
                if (quoteData.flags[selectedPosition] == 0x200A) {// 如果是百分比，则比保存的数扩大100倍即可
                    float value = Float.parseFloat(quoteData.reserveValues[selectedPosition]);
                    value = value * 100;
                    inputEdit.setText(value + "");
                } else {
                    inputEdit.setText(quoteData.reserveValues[selectedPosition]);
                }

            }
        }
        TextView code = (TextView) layout.findViewById(R.id.swdycx_code);
        TextView name = (TextView) layout.findViewById(R.id.swdycx_name);
        TextView price = (TextView) layout.findViewById(R.id.swdycx_price);
        TextView swdycx_remark = (TextView) layout.findViewById(R.id.swdycx_remark);

        // Each array is read at position, so all three must cover every index below getCount.
        code.setText(this.codes[position]);
        name.setText(this.names[position]);
        price.setText(this.prices[position]);
        return layout;
    }

}
