/*
 * Acts only when focus is gained; losing focus, or a null scrollView, does nothing.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

/**
 * 输入框得到焦点时, 把外层 ScrollView 滚到 target 处, 不让软键盘挡住输入.
 */
public class EditTextViewFocusListener implements View.OnFocusChangeListener {
	private final Activity activity;
	private final ScrollView scrollView;
	private final EditText target;

	public EditTextViewFocusListener(Activity activity, ScrollView scrollView, EditText target) {
		this.activity = activity;
		this.scrollView = scrollView;
		this.target = target;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus && scrollView != null)
			scrollView.post(new Runnable() {
				public void run() {
					// getTop() is relative to target's parent, so the offset lines up only when
					// target sits directly in the ScrollView's child.
					scrollView.smoothScrollTo(0, target.getTop());
				}
			});
	}
}
