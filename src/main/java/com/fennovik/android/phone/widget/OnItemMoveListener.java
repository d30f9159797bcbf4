/*
 * Receives the positions an item was moved from and to.
 */
package com.fennovik.android.phone.widget;

/**
 * 列表中一项从 from 移到 to
 */
public interface OnItemMoveListener {
	void onItemMoved(int from, int to);
}
