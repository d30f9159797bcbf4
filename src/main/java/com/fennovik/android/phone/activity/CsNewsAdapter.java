/*
 * Binds a table of string rows to a ListView for HomeCsZiXunActivity and fills one title TextView
 * per row. Column 0 of each row picks one of three layouts. A new row is inflated and tagged with
 * a CsNewsItemHolder, and a recycled row reuses that holder. Row count and view type come from the
 * array passed to setData, but the title text is read from the activity's newsHolder.data, so both
 * must describe the same rows.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CsNewsAdapter extends BaseAdapter
{

	final HomeCsZiXunActivity activity;

	private String[][] data;
	private LayoutInflater inflater;

	CsNewsAdapter(HomeCsZiXunActivity activity0, Activity context)
	{
		super();

		activity = activity0;
		// Starts with zero rows, so getCount returns 0 until setData is called.
		data = new String[0][6];
		inflater = context.getLayoutInflater();
	}

	/**
	 * Keeps the array reference exactly as given. Callers notify the adapter afterwards so the
	 * list redraws.
	 */
	public void setData(String[][] data0)
	{
		this.data = data0;
	}

	@Override
	public int getCount()
	{
		return data.length;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public int getViewTypeCount()
	{
		// This must match the three values getItemViewType can return (0, 1 and 2) so that
		// ListView keeps a separate recycle pool for each type.
		return 3;
	}

	public int getItemViewType(int position)
	{
		// "0" maps to type 0 and "2" maps to type 2. Any other value, such as "1" or "5", maps to
		// type 1. A null in column 0 would throw.
		String tag = data[position][0];
		if(tag.equals("0"))
			return 0;
		else if(tag.equals("2"))
			return 2;
		else
			return 1;
	}

	@Override
	public View getView(int position, View view0, ViewGroup parent)
	{
		int type = getItemViewType(position);
		View view;
		CsNewsItemHolder holder;
		// Because recycling is per type, a non-null view0 already has the layout for this type,
		// and its holder can be reused as is.
		if(view0 == null)
		{
			holder = new CsNewsItemHolder(this);
			LinearLayout layout = null;
			switch(type)
			{
				case 0:
					layout = (LinearLayout) inflater.inflate(2130903308, parent, false);
					holder.titleView = (TextView) layout.findViewById(2131361813);
					break;

				case 1:
					layout = (LinearLayout) inflater.inflate(2130903309, parent, false);
					holder.titleView = (TextView) layout.findViewById(2131361813);
					break;

				case 2:
					layout = (LinearLayout) inflater.inflate(2130903310, parent, false);
					holder.titleView = (TextView) layout.findViewById(2131361813);

					// Only type 2 rows get a text size, chosen from textSizeLevel 1 to 9. Any
					// other level keeps the layout's own size. The size is set only when the row
					// is inflated, so recycled rows keep the size they were built with.
					if(1 == activity.textSizeLevel)
					{
						holder.titleView.setTextSize(HomeCsZiXunActivity.textSize1);
					}
					else if(2 == activity.textSizeLevel)
					{
						holder.titleView.setTextSize(HomeCsZiXunActivity.textSize2);
					}
					else if(3 == activity.textSizeLevel)
					{
						holder.titleView.setTextSize(HomeCsZiXunActivity.textSize3);
					}
					else if(4 == activity.textSizeLevel)
					{
						holder.titleView.setTextSize(HomeCsZiXunActivity.textSize4);
					}
					else if(5 == activity.textSizeLevel)
					{
						holder.titleView.setTextSize(HomeCsZiXunActivity.textSize5);
					}
					else if(6 == activity.textSizeLevel)
					{
						holder.titleView.setTextSize(HomeCsZiXunActivity.textSize6);
					}
					else if(7 == activity.textSizeLevel)
					{
						holder.titleView.setTextSize(HomeCsZiXunActivity.textSize7);
					}
					else if(8 == activity.textSizeLevel)
					{
						holder.titleView.setTextSize(HomeCsZiXunActivity.textSize8);
					}
					else if(9 == activity.textSizeLevel)
					{
						holder.titleView.setTextSize(HomeCsZiXunActivity.textSize9);
					}
					break;
			}

			layout.setTag(holder);
			view = layout;
		}
		else
		{
			view = view0;
			holder = (CsNewsItemHolder) view0.getTag();
		}

		// The title comes from column 2 of the activity's newsHolder.data, not from this adapter's
		// data field.
		String title = activity.newsHolder.data[position][2];
		holder.titleView.setText(title);

		return view;
	}

}
