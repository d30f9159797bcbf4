/*
 * Cancel-button handler for the XZBG confirmation dialog. Its onClick does nothing, so cancelling
 * sends no request and leaves the row selection unchanged.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;

/**
 * 取消按钮响应处理对象
 * 
 * 
 */
final class XzbgCancelListener implements
		android.content.DialogInterface.OnClickListener {

	/** 外部对象 */
	final XzbgDetailClickListener owner;

	/**
	 * 构造函数
	 * 
	 * @param owner
	 */
	XzbgCancelListener(XzbgDetailClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
