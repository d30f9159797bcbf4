/*
 * Lists the strings of data[0] as rows, reusing each row through a UserStockEditHolder kept in its
 * tag; no other row of data is read here. setData swaps the array without notifying the list, so a
 * caller must call notifyDataSetChanged to redraw it.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

public class UserStockEditAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    private String[][] data;

    public UserStockEditAdapter(Activity context, String[][] data) {
        activity = context;
        this.data = data;
        inflater = LayoutInflater.from(activity);
    }

    public final void setData(String[][] data) {
        this.data = data;
    }

    public int getCount() {
        // data must be non-null with at least one row; the count is the length of that first row.
        return data[0].length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        UserStockEditHolder holder;
        if (convertView == null) {
            holder = new UserStockEditHolder(this);
            // The row is inflated with a null parent, so the list view itself supplies its layout
            // parameters.
            RelativeLayout _view = (RelativeLayout) inflater.inflate(R.layout.ty_common_list_item_usersetting, null);
            holder.label = (TextView) _view.findViewById(R.id.tv_stock_item_1);
            _view.setTag(holder);
            view = _view;
        } else {
            holder = (UserStockEditHolder) convertView.getTag();
            view = convertView;
        }
        // Each row shows data[0][position]; a reused row only gets new text.
        holder.label.setText(data[0][position]);
        return view;
    }
}
