/*
 * Lists text items, each with a checkbox whose state is kept in a static map from position to
 * Boolean that the class's static helpers also write. The constructor and setItems mark every
 * position unchecked; checkAll, uncheckAll and resetChecked write true or false for the first n
 * positions. getView takes the checkbox state from the map and the text from the list, and
 * attaches a CheckClickListener bound to the row's position.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import java.util.HashMap;
import java.util.List;

public class JinCaiRenShengEditableListAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private Activity activity;
	
	private List items;
	/**
	 * The constructor replaces the map, so the latest instance's map is the one every static
	 * method reads and writes.
	 */
	private static HashMap checkedMap;//选择框的集合
	
	public JinCaiRenShengEditableListAdapter(Context context, List items){
		this.activity = (Activity) context;
		this.items = items;
		
		checkedMap = new HashMap();
		initCheckedState(items);
	}
	
	public static HashMap getCheckedMap(){
		return checkedMap;
	}
	
	/**
	 * Takes its count from the size of the map passed in, but always writes into the static
	 * checkedMap.
	 */
	public static void resetChecked(HashMap hashMap){
		if(hashMap.size() > 0){
			for(int i = 0; i < hashMap.size(); i++){
				checkedMap.put(i, false);
			}
		}
	}
	
	public static void checkAll(List list){
		for(int i = 0; i < list.size(); i++){
			checkedMap.put(i, true);
		}
	}

	public static void uncheckAll(List list){
		for(int i = 0; i < list.size(); i++){
			checkedMap.put(i, false);
		}
	}
	
	/**
	 * Writes only keys 0..size-1, so keys from a longer earlier list keep their values.
	 */
	private static void initCheckedState(List items){
		if(items.size() > 0){
			for(int i = 0; i < items.size(); i++){
				checkedMap.put(i, false);
			}
		}
	}
	/*
	 * 设置数据的同时初始化选项框的状态，之前对选择框的状态的改动也会被重置
	 */
	public final void setItems(List items){
		this.items = items;
		initCheckedState(items);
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View layout;
		EditableHolder holder;
		// The inflater is fetched from the activity again on every call.
		inflater = activity.getLayoutInflater();

		if(null == convertView){
			holder = new EditableHolder(this, (byte) 0);
			layout = (LinearLayout) inflater.inflate(R.layout.systemsettings_othersettings_usercenter_editable_list_item,
					parent, false);
			holder.textView = (TextView) layout.findViewById(R.id.systemsettings_list_item_text);
			holder.checkBox = (CheckBox) layout.findViewById(R.id.systemsettings_editable_list_item_checkbox);

			layout.setTag(holder);
		}else{
			layout = convertView;
			holder = (EditableHolder)layout.getTag();
			holder.checkBox.setChecked((Boolean) checkedMap.get(position));
		}

		// A new listener is made on every call, so a recycled checkbox reports its current
		// position and not the one it was first created for.
		holder.checkBox.setOnClickListener(new CheckClickListener(this, position));
		if(items.size() > 0){
			holder.checkBox.setChecked((Boolean) checkedMap.get(position));
			// Each item must be a CharSequence; any other type throws ClassCastException at this
			// cast.
			holder.textView.setText((CharSequence) items.get(position));
		}
		return layout;
	}
	
	@Override
	public void notifyDataSetInvalidated() {
		super.notifyDataSetInvalidated();
	}

}
