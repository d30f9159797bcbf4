/*
 * Keeps the last Toast in a static field; show cancels it before making and showing a new short
 * one, and the other methods are aliases of show or cancel. Both core methods lock on the class.
 */
package custom.android.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 只保留一个提示：新的提示替换正在显示的提示。
 */
public final class ToastUtil {
	private static Toast toast;

	private ToastUtil() {
	}

	public static synchronized void show(Context context, CharSequence text) {
		cancel();
		toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showToast(Context context, CharSequence text) {
		show(context, text);
	}

	/** 取消正在显示的提示 */
	public static synchronized void cancel() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}

	public static void cancelToast() {
		cancel();
	}

	public static void dismiss() {
		cancel();
	}

	public static void reset() {
		cancel();
	}
}
