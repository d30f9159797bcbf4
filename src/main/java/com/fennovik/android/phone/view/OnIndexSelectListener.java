/*
 * Callback interface that reports a chosen index, passed as a short, through onIndexSelect.
 */
package com.fennovik.android.phone.view;

public interface OnIndexSelectListener {
	public void onIndexSelect(short index);
}
