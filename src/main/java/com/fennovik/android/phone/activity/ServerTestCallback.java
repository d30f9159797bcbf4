/*
 * Receives the reply to a server speed test and writes the result onto that server's row. Every
 * outcome, success or any error, goes to updateTestResult without calling the base handler.
 * Success shows the elapsed milliseconds and each error shows the timeout label. The row is found
 * by an index read from the request URL.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.widget.RadioButton;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.NumberUtils;

final class ServerTestCallback extends ErrorDialogHandler {
	final ServerSelectActivity activity;

	@Override
	protected final void onServerError(PacketRequest packetRequest) {
		updateTestResult(packetRequest, true);
	}

	@Override
	protected final void onSuccess(
			PacketRequest packetRequest,
			ResponseData responseBody) {
		updateTestResult(packetRequest, false);
	}

	@Override
	protected final void onParseError(PacketRequest packetRequest) {
		updateTestResult(packetRequest, true);
	}

	@Override
	protected final void onConnError(PacketRequest packetRequest) {
		updateTestResult(packetRequest, true);
	}

	@Override
	protected final void onNetError(PacketRequest packetRequest) {
		updateTestResult(packetRequest, true);
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetRequest) {
		updateTestResult(packetRequest, true);
	}

	private void updateTestResult(PacketRequest packetRequest, boolean firstFail) {
		// The characters from position 5 onward are parsed as the row index, with 0 used when they
		// are not a number. A URL shorter than five characters makes substring throw.
		int idx = NumberUtils.parseIntSafe(packetRequest.getUrl()
				.substring(5), 0);

		ServerItemHolder holder = ServerSelectActivity.access$400(
				this.activity,
				idx);

		RadioButton radioButton = holder.getRadioButton();

		if (holder.getTitle() == null || holder.getProgressRunnable() == null
				|| holder.getProgressBar() == null)
			return;

		if (firstFail && holder != null) {
			radioButton.setText(String.format("%s(超时)", holder.getTitle()));
		} else {
			// For example, title A started at 1000 and answered at 1250 shows A(250ms).
			radioButton.setText(String.format("%s(%sms)",
					holder.getTitle(),
					Long.valueOf(System.currentTimeMillis()
							- holder.getStartTime())));
		}

		holder.getProgressRunnable().setRunning(false);
		// 8 is View.GONE, so the bar takes no layout space once its loop has been told to stop.
		holder.getProgressBar().setVisibility(8);
	}

	public ServerTestCallback(ServerSelectActivity activity,
			Activity outerActivity) {
		super(outerActivity);

		this.activity = activity;
	}
}
