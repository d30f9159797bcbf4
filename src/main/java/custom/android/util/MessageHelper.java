/*
 * Shows a message through ToastUtil, falls back to the AppContext context when none is given, and
 * shows nothing if both are null.
 */
package custom.android.util;

import android.content.Context;

import com.fennovik.common.android.base.AppContext;

/**
 * 向用户显示一条消息；没有给出界面时用应用的上下文。
 */
public final class MessageHelper {
	private MessageHelper() {
	}

	public static void show(Context context, String message) {
		Context target = context != null ? context : AppContext.getContext();
		if (target != null) {
			ToastUtil.show(target, message);
		}
	}
}
