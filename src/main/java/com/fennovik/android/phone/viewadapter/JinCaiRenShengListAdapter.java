/*
 * Shows a list of text items using one of two row layouts chosen by layoutType: 0 by default, and
 * 1 once setHeaderText has been called. Rows are recycled through a TitleHolder kept as their tag,
 * and each item is cast to CharSequence for display.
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

import java.util.List;

public class JinCaiRenShengListAdapter extends BaseAdapter{
	private Activity activity;
	private LayoutInflater inflater;
	private List items;
	private int layoutType;
	private String title = "";
	
	public JinCaiRenShengListAdapter(Context context, List items){
		this.activity = (Activity) context;
		this.items = items;
	
	}
	
	/**
	 * Switching layoutType affects only rows inflated afterwards, because recycled rows keep the
	 * layout they were built with.
	 */
	public final void setHeaderText(String text){
		layoutType = 1;
		this.title = text;
	}
	
	public final void setItems(List items){
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View layout;
		TitleHolder holder;
		inflater = activity.getLayoutInflater();
		if(null == convertView){
			holder = new TitleHolder(this, (byte) 0);
			// The layout is chosen only when a new row is inflated; a recycled row is reused as it
			// is.
			switch(layoutType){
			case 0:
				layout = (LinearLayout) inflater.inflate(R.layout.systemsettings_suggestion_content_list_item,
						parent, false);
				holder.textView = (TextView) layout.findViewById(R.id.systemsettings_list_item_text);
				break;
			case 1:
				layout = (LinearLayout) inflater.inflate(R.layout.systemsettings_suggestion_contacts_list_item,
						parent, false);
				holder.textView = (TextView) layout.findViewById(R.id.systemsettings_list_item_text);
				break;				
			default:
				layout = convertView;
				break;
			}
			layout.setTag(holder);
		}else{
			layout = convertView;
			holder = (TitleHolder)layout.getTag();
		}
		// Each item must be a CharSequence, or this cast throws ClassCastException.
		holder.textView.setText((CharSequence) items.get(position));
		return layout;
	}
}
