/*
 * Lists account option titles, each with an icon, and gives the title and the icon their own click
 * listeners that carry the row position. getItem returns the list element and getItemId returns
 * the position itself. Rows are recycled through an ImageTextHolder kept as the tag.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import java.util.ArrayList;

public class LoginAccountOptionsAdapter extends BaseAdapter{
	/**
	 * The empty list is replaced by the constructor's list; a null list would make getCount throw.
	 */
	private ArrayList items = new ArrayList();
	Handler handler;
	private Activity activity = null;
	
	public LoginAccountOptionsAdapter(Activity activity, Handler handler, ArrayList list){
		this.activity = activity;
		this.handler = handler;
		this.items = list;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View layout;
		ImageTextHolder holder;
		if(convertView == null){
			holder = new ImageTextHolder();
			layout = LayoutInflater.from(activity).inflate(R.layout.logined_expandablelist_account_options_list_item, null);
			holder.title = (TextView) layout.findViewById(R.id.logined_account_settings_text);
			holder.icon = (ImageView) layout.findViewById(R.id.logined_account_settings_icon);
			layout.setTag(holder);
		}else{
			layout = convertView;
			holder = (ImageTextHolder) layout.getTag();
		}
		
		holder.title.setText((CharSequence) items.get(position));
		// New listeners are attached on every call, so a recycled row reports its current position
		// rather than the one it was created for.
		holder.title.setOnClickListener(new TextClickListener(this, position));
		holder.icon.setOnClickListener(new IconClickListener(this, position));
		return layout;
	}

}
