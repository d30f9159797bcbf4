/*
 * Gallery adapter over a list of image resource ids, with one extra position after the last image.
 * That extra position returns null from getItem and shows an ImageView with no drawable. Views are
 * reused when convertView is an ImageView and are always stretched with FIT_XY to fill the
 * gallery.
 */
package com.fennovik.android.phone.viewadapter;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * 引导页图片：最后多一页空白，翻到它时引导结束
 */
public class ImageAdapter extends BaseAdapter {
	final ImageAdapter adapter = this;
	private final Context context;
	private final List imageResIds;

	public ImageAdapter(Context context, List imageResIds) {
		this.context = context;
		this.imageResIds = imageResIds;
	}

	@Override
	public int getCount() {
		// The count is one more than the list size; e.g. 3 images give positions 0 to 3, where 3
		// is the blank page.
		return imageResIds.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position < imageResIds.size() ? imageResIds.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		if (position < imageResIds.size()) {
			// List elements are cast to Integer and used as drawable resource ids.
			view.setImageResource(((Integer) imageResIds.get(position)).intValue());
		} else {
			// The drawable is cleared so that a reused view does not carry an earlier image onto
			// the blank page.
			view.setImageDrawable(null);
		}
		return view;
	}
}
