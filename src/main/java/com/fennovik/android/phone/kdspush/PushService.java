/*
 * Starts one PushPollTask on the shared thread pool when the service is created and keeps it in a
 * field.
 */
package com.fennovik.android.phone.kdspush;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

/**
 * 推送服务：启动后在后台保持与推送服务器的连接，收到的消息由 PushPollTask 广播给 PushBroadcastReceiver。
 */
public class PushService extends Service {

	private PushPollTask pollTask;

	@Override
	public void onCreate() {
		super.onCreate();
		// 轮询任务连上推送服务器后永不结束，放在线程池里执行，以免占住其它 AsyncTask 的串行队列
		pollTask = new PushPollTask(this);
		pollTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null offers no binding interface, so clients can only start this service.
		return null;
	}
}
