/*
 * Animates a progress bar in a loop on the UI thread. Each run raises the secondary progress one
 * step up to max, then the primary progress, then resets both to zero. While running is true it
 * posts itself again; ServerTestCallback stops it with setRunning(false).
 */
package com.fennovik.android.phone.activity;

import android.widget.ProgressBar;

final class ProgressBarRunnable implements Runnable {
	private ProgressBar progressBar;
	private boolean running;
	final ServerSelectActivity activity;

	public void setRunning(boolean running){
		this.running = running;
	}

	public boolean isRunning(){
		return this.running;
	}

	@Override
	public void run() {
		// With max 100, one cycle takes 201 runs: 100 secondary steps, 100 primary steps and one
		// reset.
		if (this.progressBar.getSecondaryProgress() < this.progressBar.getMax()) {
			this.progressBar.incrementSecondaryProgressBy(1);
		} else if (this.progressBar.getProgress() < this.progressBar.getMax()) {
			this.progressBar.incrementProgressBy(1);
		} else {
			this.progressBar.setSecondaryProgress(0);
			this.progressBar.setProgress(0);
		}
		this.progressBar.invalidate();
		// 这句话很重要，如果不加上这句话，进度条只会在0-max之间变换一次，
		// 而加上这句话之后，进度条就会不停的周而复始的变化。
		if (running)
			this.progressBar.post(this);
	}

	ProgressBarRunnable(ServerSelectActivity activity, ProgressBar paramProgressBar) {
		this.activity = activity;
		this.progressBar = paramProgressBar;
	}
}
