/*
 * Ends the app either after a yes/no dialog or at once: it finishes the given screen and then
 * calls the shared exit manager.
 */
package com.fennovik.android.phone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fennovik.common.android.base.exit.ExitManager;

/**
 * 退出程序：exit 先询问，exitApp 直接退出。
 */
public final class AppExitHelper {

	private AppExitHelper() {
	}

	/** 询问后退出程序 */
	public static void exit(final Activity activity) {
		// Confirm runs exitApp with the same screen; cancel has a null listener, which only closes
		// the dialog.
		new AlertDialog.Builder(activity).setTitle("退出程序").setMessage("您确定要退出吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						exitApp(activity);
					}
				}).setNegativeButton("取消", null).show();
	}

	/** 关闭界面并退出程序 */
	public static void exitApp(Activity activity) {
		activity.finish();
		ExitManager.getInstance().exit();
	}
}
