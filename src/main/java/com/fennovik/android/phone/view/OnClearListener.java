/*
 * Callback interface with one no-argument method, onClear, returning nothing.
 */
package com.fennovik.android.phone.view;

public interface OnClearListener {
	public void onClear();
}
