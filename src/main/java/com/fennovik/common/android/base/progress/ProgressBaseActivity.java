package com.fennovik.common.android.base.progress;

/**
 * 网络进度条的显示者，记录进行中的请求。
 */
public class ProgressBaseActivity extends ABaseNetProgressBarShower {

}
