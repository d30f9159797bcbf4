/*
 * Lists TableOption entries for HomeItemListActivity. Each row shows the option's label and an
 * icon whose drawable id is parsed from the option's code.
 */
package com.fennovik.android.phone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.table.TableOption;

import java.util.ArrayList;

final class ItemListAdapter extends BaseAdapter
{

	final HomeItemListActivity activity;

	private LayoutInflater inflater;
	private View layout;

	ArrayList items;

	ItemListAdapter(HomeItemListActivity activity0, LayoutInflater inflater0, ArrayList arraylist)
	{
		super();
		activity = activity0;
		inflater = inflater0;
		items = arraylist;
	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row is inflated on every call and convertView is not used. The layout field only
		// holds the row built most recently.
		layout = (LinearLayout) inflater.inflate(2130903098, parent, false);

		TextView nameId = (TextView) layout.findViewById(2131361983);
		ImageView iconImage = (ImageView) layout.findViewById(2131361982);
		
		
		nameId.setText(((TableOption) items.get(position)).getLabel());
		// The code must be a decimal integer string, or Integer.valueOf throws
		// NumberFormatException. Every element of items must be a TableOption, or the cast fails.
		iconImage.setImageResource(Integer.valueOf(((TableOption) items.get(position)).getCode()));
		
		return layout;
	}

}
