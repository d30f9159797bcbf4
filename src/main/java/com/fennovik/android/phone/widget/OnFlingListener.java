package com.fennovik.android.phone.widget;

/**
 * 界面切换的滑动监听
 */
public interface OnFlingListener extends FlipListener {
}
