/*
 * Another name for the shared page Bundle held in AppState.
 */
package com.fennovik.android.phone;

import android.os.Bundle;

/**
 * 行情页面参数，与 AppState.ExtraBundle 是同一个Bundle。
 */
public final class ViewParams {

	public static final Bundle bundle = AppState.ExtraBundle;

	private ViewParams() {
	}
}
