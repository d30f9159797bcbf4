/*
 * Feeds an array of drawable resource ids to a grid, one inflated image cell per id. getView
 * inflates a cell only when no recycled view is offered, and stores that cell's image view in a
 * holder kept as the view's tag. When a view is reused, getView reads the holder back, so each
 * call only swaps the image resource. The owning popup supplies the id array, and items carry no
 * object or id of their own, so click handlers get only the position.
 */
package com.fennovik.android.phone.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennovik.android.phone.R;

/**
 * 网格视图适配器
 */
final class IconGridAdapter extends BaseAdapter {

	// Activity的IconGridPopup的Holder类
	final IconGridPopup owner;
	// 上下文
	private Context context;
	// 图标数组
	private int[] icons;
	// viewGroup 的VIewHolder
	private IconViewHolder holder;
	
	public IconGridAdapter( IconGridPopup owner, final Context context,
			final int[] icons ) {
		this.owner = owner;
		this.context = context;
		this.icons = icons;
		holder = new IconViewHolder( this );
	}

	@Override
	public final int getCount() {
		return icons.length;
	}

	@Override
	public final Object getItem( int position ) {
		return null;
	}

	@Override
	public final long getItemId( int position ) {
		return 0;
	}

	@Override
	public final View getView( int position, View convertView, ViewGroup parent ) {
		View v = null;
		if ( convertView == null ) {
			LayoutInflater inflater = ( LayoutInflater ) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
			v = inflater.inflate( R.layout.boce_icons_items, parent , false );
			LinearLayout layout = ( LinearLayout ) v;
			// 每个新视图使用自己的holder
			holder = new IconViewHolder( this );
			holder.icon = ( ImageView ) layout.findViewById( R.id.boce_icons_item_img );
			v.setTag( holder );
		} 
		else {
			holder = ( IconViewHolder ) convertView.getTag();
			v = convertView;
		}
		// Position indexes straight into the id array, so position 2 shows icons[2]; getCount
		// returns the array length, which keeps every position in range.
		holder.icon.setImageResource( icons[ position ] );
		return v;
	}

}
