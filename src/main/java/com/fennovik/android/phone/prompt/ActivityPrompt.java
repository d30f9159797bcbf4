package com.fennovik.android.phone.prompt;

import android.app.Activity;
import android.app.AlertDialog;

import com.fennovik.android.phone.R;

/**
 * 界面上的提示框
 */
public final class ActivityPrompt {
	private final Activity activity;

	public ActivityPrompt(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		new AlertDialog.Builder(activity).setTitle("提示").setMessage(R.string.stock_warning_prompt)
				.setPositiveButton("确定", null).show();
	}
}
