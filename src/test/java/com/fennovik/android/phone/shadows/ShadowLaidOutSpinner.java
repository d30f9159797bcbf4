/*
 * Holds a spinner shadow that leaves setSelection to the framework.
 */
package com.fennovik.android.phone.shadows;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Filter;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAbsSpinner;

/**
 * A spinner as on a device: setSelection(int) moves the selection and the next layout tells the
 * listener, with the item's view. Robolectric's own spinner tells the listener at once with no view.
 */
@Implements(AbsSpinner.class)
public class ShadowLaidOutSpinner extends ShadowAbsSpinner {

	/**
	 * Empty and filtered to run after the real method, so only the framework's setSelection takes
	 * effect and ShadowAbsSpinner's own version is not used.
	 */
	@Override
	@Filter(order = Filter.Order.AFTER)
	protected void setSelection(int position) {
	}
}
