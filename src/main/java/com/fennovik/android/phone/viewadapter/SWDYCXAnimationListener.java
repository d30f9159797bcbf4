/*
 * Hides the adapter's current detail panel, rowView, when the animation ends. The adapter attaches
 * this listener only to its slide-out animation, so cancel and save collapse the panel once it has
 * slid out. Start and repeat events do nothing.
 */
package com.fennovik.android.phone.viewadapter;

import android.view.animation.Animation;
import android.widget.LinearLayout;

final class SWDYCXAnimationListener implements android.view.animation.Animation.AnimationListener {
    final SWDYCXAdapter owner;

    SWDYCXAnimationListener(SWDYCXAdapter swdycxadapter) {
        owner = swdycxadapter;
    }

    public final void onAnimationEnd(Animation animation) {
        owner.rowView.setVisibility(LinearLayout.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
