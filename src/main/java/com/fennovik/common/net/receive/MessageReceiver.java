/*
 * Base class for receivers. handle, reached through MessageDispatcher, removes the request from
 * the tracker, logs it, and passes it to the subclass's onReceive. A request reaches onReceive
 * only while it has a callback and its state is wait, and handle then moves that state to
 * received.
 */
package com.fennovik.common.net.receive;

import com.fennovik.common.request.Request;
import com.fennovik.common.request.RecvState;
import com.fennovik.common.request.RequestLogger;
import com.fennovik.common.request.tracker.RequestTracker;

public abstract class MessageReceiver {

	protected abstract void onReceive(Request request);

	/**
	 * The vm field in the log line is always true. usetime is the milliseconds since the request's
	 * start time, so a request started 1200 ms earlier logs usetime:1200.
	 */
	private static void logReceive(Request request, boolean lrnul, RecvState oldRS) {
		// 记录日志
		RequestLogger.logRequest(
				request, 
				"NetMsgReceiver", 
				"rer", 
				String.format("lr=nul:%s,vm:%s,oldRS:%s,usetime:%s", lrnul, true, oldRS, System.currentTimeMillis() - request.getStartTime()));
	}

	/**
	 * 接收数据包统一入口
	 */
	protected final void handle(Request request) {
		// The request leaves the tracked requests in every case, before the state check.
		boolean isLrnul = request.hasNoCallback();
		RequestTracker.getInstance().remove(request);
		// 获取状态
		RecvState oldState = request.getRecvState();
		// A request with no callback, or whose state is not wait, is only logged and never reaches
		// onReceive. State is set to received before onReceive runs, so a repeat delivery of the
		// same request takes the else branch.
		if ((!isLrnul) && ((oldState == RecvState.wait))) {
			logReceive(request, isLrnul, oldState);
			// 设置新的状态
			request.setRecvState(RecvState.received);

			onReceive(request);
		} else {
			logReceive(request, isLrnul, oldState);
		}
	}
}
