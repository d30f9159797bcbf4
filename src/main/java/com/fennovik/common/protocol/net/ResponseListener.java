/*
 * Turns a finished request into one callback: onResponse reads the send status and, for a
 * successful send, the packet's parse result, picks the matching hook and status code, then always
 * calls onComplete with that code. Every hook is empty by default, so a subclass overrides only
 * the outcomes it cares about.
 */
package com.fennovik.common.protocol.net;

import com.fennovik.common.log.Logger;
import com.fennovik.common.protocol.ParseResult;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.request.Request;
import com.fennovik.common.request.SendStatus;
import com.fennovik.common.net.receive.MessageListener;

public abstract class ResponseListener implements MessageListener {
	/** 初始状态 */
	public static int statusNone = 0xFFFFFFFF;
	/** 表示解包成功，且包中请求成功。 */
	public static int statusSuccess = 0;
	/** 包中server错误。 */
	public static int statusServerError = 1;
	/** 解包错误。 */
	public static int statusParseError = 2;
	/** 连接错误。 */
	public static int statusConnError = 3;
	/** 网络错误。 */
	public static int statusNetError = 4;
	/** 发送超时错误。 */
	public static int statusSentTimeout = 5;

	/**
	 * 响应回调，提供统一的处理入口。
	 * 
	 * @param request 请求
	 */
	public void onResponse(final Request request) {
		// The cast assumes each response comes from a PacketRequest; any other Request type throws
		// ClassCastException here.
		PacketRequest r = (PacketRequest) request;
		SendStatus status = r.getStatus();
		// Starts as statusNone, which as an int is -1 (0xFFFFFFFF); it stays that way when the
		// send status or parse result matches none of the branches, and onComplete still runs with
		// it.
		int statusCode = statusNone;
		if (status == SendStatus.success) {
			ResponseData packet = r.getPacket();
			ParseResult parseResult = packet.getParseResult();
			Logger.getInstance().debug("ANetReceiverListener", String.format("[flag:%s][status:%s]", request.getUrl(), Integer.valueOf(statusCode)));
			if (parseResult == ParseResult.success) {
				statusCode = statusSuccess;
				onSuccess(r, packet);
			} else if (parseResult == ParseResult.serverError) {
				statusCode = statusServerError;
				onServerError(r);
			} else if (parseResult == ParseResult.parseError) {
				statusCode = statusParseError;
				onParseError(r);
			}
		} else if (status == SendStatus.connError) {
			statusCode = statusConnError;
			onConnError(r);
		} else if (status == SendStatus.netError) {
			statusCode = statusNetError;
			onNetError(r);
		} else if (status == SendStatus.sentTimeout) {
			statusCode = statusSentTimeout;
			onSentTimeout(r);
		}
		// Runs after the specific hook, so for example a successful send whose parse result is
		// serverError calls onServerError(r) and then onComplete(1, r).
		onComplete(statusCode, r);

	}

	/**
	 * 处理结束后回调，附带状态码。
	 * 
	 * @param statusCode 状态码
	 * @param r 请求
	 */
	protected void onComplete(int statusCode, final PacketRequest r) {

	}

	/**
	 * 解包成功，且包中请求成功。
	 * 
	 * @param r 请求
	 */
	protected void onSuccess(final PacketRequest r, ResponseData packet) {
	}

	/**
	 * 包中server错误。
	 * 
	 * @param r 请求
	 */
	protected void onServerError(final PacketRequest r) {
	}

	/**
	 * 解包错误。
	 * 
	 * @param r 请求
	 */
	protected void onParseError(final PacketRequest r) {
	}

	/**
	 * 连接错误。
	 * 
	 * @param r 请求
	 */
	protected void onConnError(final PacketRequest r) {
	}

	/**
	 * 网络错误。
	 * 
	 * @param r 请求
	 */
	protected void onNetError(final PacketRequest r) {
	}

	/**
	 * 发送超时错误。
	 * 
	 * @param r 请求
	 */
	protected void onSentTimeout(final PacketRequest r) {
	}

}
