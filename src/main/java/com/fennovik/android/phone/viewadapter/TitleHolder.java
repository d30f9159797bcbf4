/*
 * Holds one row's text view and its adapter; the byte argument is accepted but never read.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

/**
 * 列表一行的文字
 */
final class TitleHolder {
	final JinCaiRenShengListAdapter owner;
	TextView textView;

	TitleHolder(JinCaiRenShengListAdapter owner, byte unused) {
		this.owner = owner;
	}
}
