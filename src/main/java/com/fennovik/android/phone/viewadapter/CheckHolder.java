/*
 * Row holder that pairs a checkbox with an array of column text views, extending ScrollRowHolder
 * for the scrolling table adapters.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.CheckBox;
import android.widget.TextView;

import custom.android.widget.ScrollRowHolder;

/**
 * 批量撤单表格一行：选择框和各列文字
 */
final class CheckHolder extends ScrollRowHolder {
	CheckBox checkBox;
	TextView[] textViews;
}
