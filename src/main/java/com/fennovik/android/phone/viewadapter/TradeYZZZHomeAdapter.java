/*
 * Shows each string of a fixed array as a one-line text row. The first time a row is built, its
 * text view is stored in a TradeYZZZHolder kept in the row's tag, so reused rows only need their
 * text reset.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

public class TradeYZZZHomeAdapter extends BaseAdapter {

    private Activity activity;
    
    
    private String[] items = null;

    private LayoutInflater inflater;

    /**
     * The context must be an Activity, or the cast throws ClassCastException. objects must not be
     * null, since getCount reads its length.
     */
    public TradeYZZZHomeAdapter(Context context, String[] objects) {
        activity = (Activity) context;
        items = objects;
    }

    public int getCount() {
        return items.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = null;
        // The inflater is fetched from the activity on every call, although only new rows use it.
        inflater = activity.getLayoutInflater();

        TradeYZZZHolder holder;
        if (convertView == null) {
            holder = new TradeYZZZHolder(this);
            // Inflating with the parent but false takes layout parameters from the list without
            // attaching the row to it.
            row = (LinearLayout) inflater.inflate(R.layout.ty_common_list_item_text1, parent,false);
            holder.label = (TextView) row.findViewById(R.id.ty_list_item_txt1);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (TradeYZZZHolder) convertView.getTag();
            row = convertView;
        }
        // Reused rows keep their holder, so only the text changes; position ranges from 0 to
        // items.length minus 1.
        holder.label.setText(items[position]);
        return row;
    }
}
