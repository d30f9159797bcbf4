/*
 * Shows the code of each QuoteItem in a list as one text row, building a new view on every call.
 * setItems must run before the list draws, since getCount reads items from the start.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.QuoteItem;

import java.util.ArrayList;

public class ZixunListAdapter extends BaseAdapter {
    Context context;
    private ArrayList items = null;

    private int selectedIndex;

    public ZixunListAdapter(Context mContext){
        context = mContext;
    }

    /**
     * 更新数据接口
     */
    public void setItems(ArrayList newItems, int selectedIndex) {
        this.items = newItems;
        this.selectedIndex = selectedIndex;
    }

    public int getCount() {
        // items stays null until setItems runs, and calling size() on it then throws
        // NullPointerException.
        return items.size();
    }

    public Object getItem(int position) {
        // The boxed position serves as the item, and the same position serves as its id.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated every time and convertView is ignored, so no row state carries
        // over between positions.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemV = inflater.inflate(R.layout.top_viewpager_index_buttom_tz_item, null);
        // Entries must be QuoteItem objects, or the cast throws ClassCastException. A null entry
        // leaves the row with the layout's default text.
        QuoteItem quoteItem = (QuoteItem)items.get(position);
        if(quoteItem!=null){
            TextView titleTextView = (TextView) itemV.findViewById(R.id.hq_name_textview);
            // The item's code, not its name, is written into this view.
            titleTextView.setText(quoteItem.code);
        }

        return itemV;
    }

}
