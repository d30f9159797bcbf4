/*
 * Lifecycle contract for module setup; BaseModuleInitializer implements initialize and start.
 */
package com.fennovik.common.android.base.init;

import android.app.Application;

public interface ModuleInitializer {
	void initialize(Application application);

	void release();

	void start();
}
