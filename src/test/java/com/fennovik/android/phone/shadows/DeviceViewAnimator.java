package com.fennovik.android.phone.shadows;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * A view animator (the flipper of the stock page's charts) as on a device: it keeps the shown
 * child itself, so adding the first child shows it. Robolectric's own animator keeps the index
 * apart and does not wrap it, so the first child added at index 0 was hidden with no child shown.
 */
@Implements(ViewAnimator.class)
public class DeviceViewAnimator extends ShadowViewGroup {
}
