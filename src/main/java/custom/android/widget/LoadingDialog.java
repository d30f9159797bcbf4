/*
 * Builds a ProgressDialog with a fixed loading message that the back key can cancel; the private
 * constructor makes create the only way to get one.
 */
package custom.android.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 数据载入时的等待框
 */
public final class LoadingDialog extends ProgressDialog {
	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage("正在载入…");
		dialog.setCancelable(true);
		return dialog;
	}
}
