/*
 * Runnable that, when run, calls JY_RZRQ_CCCXActivity.access$700 on the activity it holds, on
 * whichever thread executes it.
 */
package com.fennovik.android.phone.jy.activity;

/**<p>Title: CccxRefreshTask.java</p> 
 */
final class CccxRefreshTask implements Runnable {

	final JY_RZRQ_CCCXActivity activity;
	CccxRefreshTask(JY_RZRQ_CCCXActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		JY_RZRQ_CCCXActivity.access$700(activity);
	}
}
