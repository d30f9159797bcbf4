/*
 * Sends one request over HTTP and turns every failure into a send status. sendData posts the
 * request payload to the configured server URL and keeps the body of a 200 answer in response. Any
 * failure becomes a ConnectionException, and its status is kept in failure. receive then returns
 * that body, and onError copies the kept status onto the request. The post field is shared with
 * disconnect, which can abort a call that is still running.
 */
package com.fennovik.common.http.pool;

import android.util.Log;

import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.request.SendStatus;
import com.fennovik.common.request.connection.ConnectionBase;
import com.fennovik.common.request.connection.ConnectionException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 以HTTP POST把请求帧发到所用服务器的地址，应答的内容即应答帧。
 * 失败的种类记为请求的发送状态：连不上为connError，超时为sentTimeout，连接中断为socketClosed，其余为netError。
 */
final class HttpConnection extends ConnectionBase {
	/**
	 * Cleared at the start of every send, so receive never returns the body of an earlier call.
	 */
	private byte[] response;
	/**
	 * The status set by the most recent fail call; onError reads it.
	 */
	private SendStatus failure;
	private HttpPost post;

	@Override
	protected final void sendData() throws ConnectionException {
		response = null;
		ServerConfig server = connConf.getServer();
		// With no server there is nothing to post to, so this counts as a connection error and no
		// client is created.
		if (server == null) {
			throw fail(SendStatus.connError, "no server");
		}
		post = new HttpPost(server.getUrl());
		// One timeout value covers both the connect and each socket read.
		HttpConnectionParams.setConnectionTimeout(post.getParams(), connConf.getTimeout());
		HttpConnectionParams.setSoTimeout(post.getParams(), connConf.getTimeout());
		post.setEntity(new ByteArrayEntity(request.buildPayload()));
		HttpClient client = HttpConnectionPool.createClient();
		try {
			HttpResponse answer = client.execute(post);
			int code = answer.getStatusLine().getStatusCode();
			// The body is read before the status is checked, so a non-200 body is consumed and
			// then dropped; a missing entity counts as an empty body.
			byte[] body = answer.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(answer.getEntity());
			if (code != 200) {
				throw fail(SendStatus.netError, "HTTP " + code);
			}
			response = body;
		} catch (ConnectTimeoutException e) {
			throw fail(SendStatus.connError, e.toString());
		} catch (HttpHostConnectException e) {
			throw fail(SendStatus.connError, e.toString());
		} catch (ConnectException e) {
			throw fail(SendStatus.connError, e.toString());
		} catch (UnknownHostException e) {
			throw fail(SendStatus.connError, e.toString());
		} catch (SocketTimeoutException e) {
			throw fail(SendStatus.sentTimeout, e.toString());
		} catch (SocketException e) {
			throw fail(SendStatus.socketClosed, e.toString());
		} catch (IOException e) {
			throw fail(SendStatus.netError, e.toString());
		} finally {
			// Cleared on every exit so disconnect has nothing to abort once the call is over.
			post = null;
		}
	}

	/**
	 * Records the status for onError and returns the exception rather than throwing it, so callers
	 * write throw fail(...).
	 */
	private ConnectionException fail(SendStatus status, String message) {
		failure = status;
		return new ConnectionException(message);
	}

	@Override
	protected final byte[] receive() throws ConnectionException {
		// Null means the last sendData stored no 200 body.
		if (response == null) {
			throw fail(SendStatus.netError, "no response");
		}
		return response;
	}

	@Override
	protected final void onError(ConnectionException e) {
		Log.d("HttpPostClientConnection", "onError " + failure + " " + e.getMessage());
		// Falls back to netError when no status was recorded.
		request.setStatus(failure == null ? SendStatus.netError : failure);
	}

	@Override
	public final void disconnect() {
		// The field is read once so that the null check and abort act on the same object, even if
		// sendData clears it in between.
		HttpPost current = post;
		if (current != null) {
			current.abort();
		}
	}
}
