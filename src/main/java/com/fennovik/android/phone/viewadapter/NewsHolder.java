/*
 * Plain holder for one news row's views; nothing here sets the fields, so whoever builds the row
 * assigns all five.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

/**
 * 资讯列表一行：日期、标题和三个操作按钮
 */
final class NewsHolder {
	TextView dateView;
	TextView nameView;
	TextView buttonOne;
	TextView buttonTwo;
	TextView buttonThree;
}
