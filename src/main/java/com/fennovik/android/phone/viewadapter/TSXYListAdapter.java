/*
 * Shows the strings of a StringListRequest as one-line text rows, reusing row views through a
 * TSXYListHolder stored in each row's tag. A request whose count is 0 or less is not kept, so the
 * list stays empty.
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
import com.fennovik.common.protocol.packet.StringListRequest;

public class TSXYListAdapter extends BaseAdapter {

    private Activity activity;
    
    
    private StringListRequest tipInfo;

    private LayoutInflater inflater;

    public TSXYListAdapter(Context context, StringListRequest objects) {
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        // objects must not be null, since its count is read here.
        if (objects.count > 0) {
            tipInfo = objects;
        }
    }

    public int getCount() {
        // tipInfo is only kept when it has entries
        return tipInfo == null ? 0 : tipInfo.count;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = null;
        // The inflater is taken from the activity again on every call.
        inflater = activity.getLayoutInflater();

        TSXYListHolder holder;
        if (convertView == null) {
            holder = new TSXYListHolder(this);
            // Inflating with the parent but false lets the row take layout parameters from the
            // list without being attached to it.
            row = (LinearLayout) inflater.inflate(R.layout.ty_common_list_item_text1,parent,false);
            holder.label = (TextView) row.findViewById(R.id.ty_list_item_txt1);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (TSXYListHolder) convertView.getTag();
            row = convertView;
        }
        // values must hold at least count entries, as positions run up to count minus 1.
        holder.label.setText(tipInfo.values[position]);
        return row;
    }
}
