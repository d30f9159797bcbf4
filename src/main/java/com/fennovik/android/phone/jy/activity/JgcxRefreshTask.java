/*
 * Runnable that calls requestResults on its JY_RZRQ_TPJGCXActivity each time it runs, repeating
 * the vote result request.
 */
package com.fennovik.android.phone.jy.activity;

/**
 * 重新请求投票结果
 */
final class JgcxRefreshTask implements Runnable {
	final private JY_RZRQ_TPJGCXActivity activity;

	JgcxRefreshTask(JY_RZRQ_TPJGCXActivity jy_rzrq_tpjgcxActivity) {
		activity = jy_rzrq_tpjgcxActivity;
	}

	public void run() {
		activity.requestResults();
	}

}
