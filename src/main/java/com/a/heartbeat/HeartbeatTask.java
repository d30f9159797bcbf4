/*
 * Timer task that HeartbeatClient schedules every 15 seconds; each run sends a type 4 packet
 * through the shared static codec and output stream.
 */
package com.a.heartbeat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

final class HeartbeatTask extends TimerTask {
	private final String userName;
	private final String token;
	private final String deviceId;
	HeartbeatTask(String userName, String token, String deviceId) {
		this.userName= userName;
		this.token=token;
		this.deviceId=deviceId;
	}
	@Override
	public final void run() {
		
		// The three stored strings fill the first three fields and the current local time, as
		// yyyy-MM-dd HH:mm:ss, the fourth.
		HeartbeatClient.sendPacket(userName, token, deviceId, (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()), "", "", HeartbeatClient.codec, 4, HeartbeatClient.output);
	}
}
