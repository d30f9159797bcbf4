/*
 * Holder for one editable list row that keeps its text view and checkbox; the byte constructor
 * argument is not read.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 可编辑列表一行：文字和选择框
 */
final class EditableHolder {
	final JinCaiRenShengEditableListAdapter owner;
	TextView textView;
	CheckBox checkBox;

	EditableHolder(JinCaiRenShengEditableListAdapter owner, byte unused) {
		this.owner = owner;
	}
}
