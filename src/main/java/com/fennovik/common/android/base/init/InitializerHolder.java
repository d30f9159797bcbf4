/*
 * Eager singleton slot for the app's ModuleInitializer, so other code can reach the same instance;
 * getInitializer returns null until setInitializer has run.
 */
package com.fennovik.common.android.base.init;

public final class InitializerHolder {

	private final static InitializerHolder instance = new InitializerHolder();

	private ModuleInitializer initializer;

	private InitializerHolder() {
	}

	public final static InitializerHolder getInstance() {
		return instance;
	}

	public final void setInitializer(ModuleInitializer initializer) {
		this.initializer = initializer;
	}

	public final ModuleInitializer getInitializer() {
		return initializer;
	}
}
