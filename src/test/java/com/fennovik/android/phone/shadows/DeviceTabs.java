/*
 * Groups Robolectric shadows that replace the default TabActivity, TabHost and TabSpec shadows
 * with empty ones, along with one that answers the SDK sandbox check.
 */
package com.fennovik.android.phone.shadows;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows keep a TabActivity's tabs in a list of their own: the layout's TabHost is
 * never set up and no tab's activity is started. These shadows shadow nothing, so the framework's
 * TabActivity, TabHost and TabSpec run as on a device and the shown tab's activity is started.
 * Only the SDK sandbox check, which reads a system context the host has not, answers as a device does
 * for an app's own activity.
 */
public final class DeviceTabs {
	private DeviceTabs() {
	}

	@Implements(TabActivity.class)
	public static class Activity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class SandboxCheck {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Answers false for any context and intent, so no started intent is treated as a
			// sandbox activity's.
			return false;
		}
	}
}
