/*
 * Nothing here allocates or fills the array; its length should match the row's column count, with
 * index 0 as the fixed column.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

import custom.android.widget.ScrollRowHolder;

/**
 * 交易表格一行的控件: textViews[0] 为固定列, 其余为滚动列.
 */
public class RowHolder extends ScrollRowHolder {
	public TextView[] textViews;
}
