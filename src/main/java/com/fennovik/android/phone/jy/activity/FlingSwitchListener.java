/*
 * Turns horizontal flings on the trade screen into page switches of the activity's flipper. The
 * four slide animations are loaded from resources once, in the constructor, and reused on every
 * fling. A rightward fling shows the previous page with the pre animations and a leftward fling
 * shows the next page with the next animations; either one then calls refreshIfVisible on the
 * activity.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.widget.FlipListener;

final class FlingSwitchListener implements
		FlipListener {

	private FlingSwitchListener(JYTradeActivityNew activity1, Activity activity) {
		this.activity = activity1;
		nextInAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.ash_next_in_anim);
		nextOutAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.ash_next_out_anim);
		prevInAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.ash_pre_in_anim);
		prevOutAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.ash_pre_out_anim);
	}

	/**
	 * The byte argument is ignored; it only gives package callers a non-private constructor that
	 * delegates to the private one.
	 */
	FlingSwitchListener(JYTradeActivityNew activity1, Activity activity, byte b) {
		this(activity1, activity);
	}

	// A mostly horizontal fling of more than 120px switches the flipper page.
	@Override
	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1,
			float f, float f1) {
		TradeTimeoutConfig.markActivity();
		// The vertical speed must be smaller than the horizontal one: velocities (800, -300) pass,
		// while (200, 900) fall through to false.
		if (Math.abs(f1) < Math.abs(f)) {
			// Distance is end X minus start X, so a move from 300 to 100 gives -200 and takes the
			// next-page branch below.
			if (motionevent1.getX() - motionevent.getX() > 120F) {
				activity.flipper.setInAnimation(prevInAnimation);
				activity.flipper.setOutAnimation(prevOutAnimation);
				activity.flipper.showPrevious();
				activity.refreshIfVisible();
				return true;
			}
			if (motionevent1.getX() - motionevent.getX() < -120F) {
				activity.flipper.setInAnimation(nextInAnimation);
				activity.flipper.setOutAnimation(nextOutAnimation);
				activity.flipper.showNext();
				activity.refreshIfVisible();
				return true;
			}
		}
		return false;
	}

	final JYTradeActivityNew activity;
	private Animation nextInAnimation;
	private Animation nextOutAnimation;
	private Animation prevInAnimation;
	private Animation prevOutAnimation;
}
