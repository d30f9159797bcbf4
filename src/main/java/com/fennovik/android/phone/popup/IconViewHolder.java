/*
 * Holds the image view of one grid cell, so a recycled cell can be refilled without searching its
 * layout again.
 */
package com.fennovik.android.phone.popup;

import android.widget.ImageView;

/**
 * 网格视图的Item View Holder类
 */
public final class IconViewHolder {
	
	// IconViewHolder的图像视图
	public ImageView icon;
	// Adapter的IconViewHolder的Holder类
	final IconGridAdapter adapter;	
	
	public IconViewHolder( IconGridAdapter icgAdapter ){
		this.adapter = icgAdapter;
	}
}
