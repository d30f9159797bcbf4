/*
 * Binds the owner's string table to list rows. Column 0 of each row picks one of two item layouts,
 * and column 2 gives the title. A view holder on each row view keeps the title TextView, so
 * recycled views skip findViewById.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

final class ZixunListAdapter extends BaseAdapter {
	final ZixunListActivity		owner;
	
	private LayoutInflater		inflater;
	private String[][]			data;
	
	ZixunListAdapter(ZixunListActivity owner,Activity act)
	{
		super();
		this.owner = owner;
		// Starting with an empty table makes getCount return 0 before any data is set.
		this.data = new String[0][0];
		inflater = act.getLayoutInflater();
	}
	
	public final void setData(String[][] _data)
	{
		// Only the reference is stored, so the list redraws only after notifyDataSetChanged is
		// called.
		data = _data;
	}

	@Override public final int getCount()
	{
		return data.length;
	}

	@Override public final Object getItem(int position)
	{
		return null;
	}

	@Override public final long getItemId(int position)
	{
		return 0;
	}

	@Override public final int getItemViewType(int _position)
	{
		// "0" gives type 0; any other value gives type 1.
		return data[_position][0].equals("0") ? 0 : 1;
	}

	@Override public final int getViewTypeCount()
	{
		// Must match the number of types getItemViewType returns, so the list recycles a view only
		// into a row with the same layout.
		return 2;
	}

	@Override public final View getView(int _position, View _view, ViewGroup _parent)
	{
		int type = getItemViewType(_position);
		ZixunListViewHolder holder;

		if (_view == null)
		{
			holder = new ZixunListViewHolder(this);
			LinearLayout view = null;

			switch(type)
			{
				case 0:
					view = (LinearLayout) inflater.inflate(R.layout.zixun_cs_list_item_0, _parent, false);

					holder.title = (TextView) view.findViewById(R.id.zixun_2_title2);
					break;
				case 1:
					view = (LinearLayout) inflater.inflate(R.layout.zixun_cs_list_item_1, _parent, false);

					holder.title = (TextView) view.findViewById(R.id.zixun_2_title2);
					break;
				default:
					break;
			}
			
			view.setTag(holder);
			_view = view;
		}
		else
		{
			// A recycled view already has the right layout, because the list passes back only
			// views of the same type.
			holder = (ZixunListViewHolder) _view.getTag();
		}

		holder.title.setText(data[_position][2]);
		return _view;
	}

}
