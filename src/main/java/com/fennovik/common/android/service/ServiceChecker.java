/*
 * Reports whether any running service reported by ActivityManager has a component class name equal
 * to the given name.
 */
package com.fennovik.common.android.service;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;

public final class ServiceChecker {
    private static final ServiceChecker instance = new ServiceChecker();

    public static final ServiceChecker getInstance() {
        return instance;
    }

    public static boolean isServiceRunning(Context context, String className) {
        // Asks for up to 10000 running services and returns true at the first exact class-name
        // match.
        Iterator iterator = ((ActivityManager)context.getSystemService("activity")).getRunningServices(10000).iterator();
        while (iterator.hasNext())
            if (className.equals(((ActivityManager.RunningServiceInfo)iterator.next()).service.getClassName())) return true;
        return false;
    }
}
