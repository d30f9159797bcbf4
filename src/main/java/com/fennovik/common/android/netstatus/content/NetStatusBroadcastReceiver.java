/*
 * Broadcast receiver that, for every intent it receives, asks the shared NetStatusManager to
 * refresh using the given context and then logs that a network status change arrived.
 */
package com.fennovik.common.android.netstatus.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fennovik.common.android.netstatus.NetStatusManager;

public class NetStatusBroadcastReceiver extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		NetStatusManager.getInstance().refresh(context);
		Log.i(NetStatusBroadcastReceiver.class.getSimpleName(), "NetStatus Change");
	}
	
	
}
