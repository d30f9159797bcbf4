/*
 * Callback interface with one no-argument method, onUpdate, returning nothing.
 */
package com.fennovik.android.phone.view;

public interface OnUpdateListener {
	public void onUpdate();
}
