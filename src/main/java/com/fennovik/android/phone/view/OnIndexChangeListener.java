/*
 * Callback interface that reports an index, passed as a short, through onIndexChange.
 */
package com.fennovik.android.phone.view;

public interface OnIndexChangeListener {
	public void onIndexChange(short index);
}
