package com.fennovik.android.phone.activity;

/**
 * Posted 5000 ms after a page finishes. It closes the loading dialog, then reloads the web view.
 */
final class InsureServiceReloadTask implements Runnable {
	final InsureServiceWebViewClient webViewClient;

	InsureServiceReloadTask(InsureServiceWebViewClient webViewClient) {
		this.webViewClient = webViewClient;
	}

	@Override
	public final void run() {
		InsureServiceViewActivity.dismissLoadingDialog();
		webViewClient.activity.webView.reload();
	}
}
