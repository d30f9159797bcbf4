/*
 * Shuts the app down in a fixed order: notify connection listeners, disconnect, run the subclass
 * hook, then end the process. Because System.exit(0) does not return, performExit is the last
 * place for cleanup.
 */
package com.fennovik.common.android.base.exit;

import com.fennovik.common.request.connection.ConnectionManager;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;

public abstract class AppShutdownTask {
	protected abstract void performExit();

	public final void exit() {
		ConnectionListenerRegistry.getInstance().notifyConnectionLost();
		ConnectionManager.getInstance().disconnect();
		performExit();
		System.gc();
		System.exit(0);
	}
}
