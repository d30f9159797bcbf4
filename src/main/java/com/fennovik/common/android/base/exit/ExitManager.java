/*
 * Eager singleton that forwards exit() to the AppShutdownTask given to setExitHandler; calling
 * exit before that throws NullPointerException.
 */
package com.fennovik.common.android.base.exit;

public final class ExitManager {
	private final static ExitManager instance = new ExitManager();

	private AppShutdownTask exitHandler;

	private ExitManager() {
	}

	public final static ExitManager getInstance() {
		return instance;
	}

	public final void setExitHandler(AppShutdownTask exitHandler) {
		this.exitHandler = exitHandler;
	}

	public final void exit() {
		exitHandler.exit();
	}

}
