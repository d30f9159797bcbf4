/*
 * Holds one server row of the server selection screen: its title, the time its test started, its
 * progress bar, radio button and animation runnable. ServerTestCallback reads these to write the
 * measured delay into the radio button text, then stops and hides the animation.
 */
package com.fennovik.android.phone.activity;

import android.widget.ProgressBar;
import android.widget.RadioButton;

final class ServerItemHolder {
	private String title;
	/**
	 * When the test reply arrives this is subtracted from System.currentTimeMillis(), so it must
	 * be set in milliseconds before the request is sent.
	 */
	private long startTime;
	private ProgressBar progressBar;
	private RadioButton radioButton;
	private ProgressBarRunnable progressRunnable;
	final ServerSelectActivity activity;

	public final String getTitle() {
		return this.title;
	}

	public final void setStartTime(long l) {
		this.startTime = l;
	}

	public final void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public final void setRadioButton(RadioButton radioButton) {
		this.radioButton = radioButton;
	}

	public final void setProgressRunnable(ProgressBarRunnable runnable) {
		this.progressRunnable = runnable;
	}

	public final void setTitle(String str) {
		this.title = str;
	}

	public final long getStartTime() {
		return this.startTime;
	}

	public final ProgressBar getProgressBar() {
		return this.progressBar;
	}

	public final RadioButton getRadioButton() {
		return this.radioButton;
	}

	public final ProgressBarRunnable getProgressRunnable() {
		return this.progressRunnable;
	}

	private ServerItemHolder(ServerSelectActivity activity) {
		this.activity = activity;
	}

	ServerItemHolder(ServerSelectActivity activity, byte unused) {
		this(activity);
	}
}
