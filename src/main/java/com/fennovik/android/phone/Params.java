/*
 * Another name for the shared page Bundle held in AppState.
 */
package com.fennovik.android.phone;

import android.os.Bundle;

/**
 * 页面参数，与 AppState.ExtraBundle 是同一个Bundle。
 */
public final class Params {

	public static final Bundle extraBundle = AppState.ExtraBundle;

	private Params() {
	}
}
