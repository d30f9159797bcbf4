/*
 * Switches pages of the stock detail view flipper on horizontal flings, then brings the rest of
 * the screen in line. After a page change it requests chart data again. It then posts or cancels
 * refreshRunnable2 according to the auto-refresh setting, shows the detail container only on child
 * 2 when marketType is 4, and asks the activity to update its orientation. Flings that are more
 * vertical than horizontal are ignored, and the listener always returns false.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.widget.OnFlingListener;

final class StockDataFlingListener implements OnFlingListener {
    /**
     * The four animations are loaded once at construction and reused on every fling: the next pair
     * for showNext and the prev pair for showPrevious.
     */
    private Animation nextInAnimation;
    private Animation nextOutAnimation;
    private Animation prevInAnimation;
    private Animation prevOutAnimation;
    final HQStockDataInfoActivity activity;

    private StockDataFlingListener(final HQStockDataInfoActivity activity, final Activity context) {
        this.activity = activity;
        nextInAnimation = AnimationUtils.loadAnimation(context,
                R.anim.push_left_in);
        nextOutAnimation = AnimationUtils.loadAnimation(context,
                R.anim.push_left_out);
        prevInAnimation = AnimationUtils.loadAnimation(context,
                R.anim.push_right_in);
        prevOutAnimation = AnimationUtils.loadAnimation(
                context, R.anim.push_right_out);
    }

    /**
     * The byte argument is never read; it only tells this constructor apart from the private one.
     */
    StockDataFlingListener(final HQStockDataInfoActivity activity, final Activity context, byte marker) {
        this(activity, context);
    }

    @Override
    public final boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float x, final float y) {

        // The velocities decide only whether the gesture counts as horizontal. For example, x =
        // 900 with y = -300 passes, while x = 200 with y = 500 does nothing. The direction then
        // comes from the start and end positions.
        if (Math.abs(y) < Math.abs(x)) {
            // On child 2 with marketType 4 the thresholds are much smaller: a rightward move of
            // more than 30 pixels goes back, and a leftward move of more than 10 pixels goes
            // forward. Everywhere else the threshold is 160 pixels in both directions.
            if (activity.viewFlipper.getDisplayedChild() == 2
                    && activity.marketType == 4) {
                // Worked example: a start at 100 and an end at 140 give 40, which is over 30, so
                // the previous child is shown; an end at 85 gives -15, which is below -10, so the
                // next child is shown.
                if (motionEvent2.getX() - motionEvent.getX() > 30) {
                    activity.viewFlipper.setInAnimation(prevInAnimation);
                    activity.viewFlipper.setOutAnimation(prevOutAnimation);
                    activity.viewFlipper.showPrevious();
                    HQStockDataInfoActivity.requestChartData(activity,
                            activity.forceReload);
                } else if (motionEvent2.getX() - motionEvent.getX() < -10) {
                    activity.viewFlipper.setInAnimation(nextInAnimation);
                    activity.viewFlipper.setOutAnimation(nextOutAnimation);
                    activity.viewFlipper.showNext();
                    HQStockDataInfoActivity.requestChartData(activity,
                            activity.forceReload);
                }
            } else if (motionEvent2.getX() - motionEvent.getX() > 160) {
                activity.viewFlipper.setInAnimation(prevInAnimation);
                activity.viewFlipper.setOutAnimation(prevOutAnimation);
                activity.viewFlipper.showPrevious();
                HQStockDataInfoActivity.requestChartData(activity,
                        activity.forceReload);
            } else if (motionEvent2.getX() - motionEvent.getX() < -160) {
                activity.viewFlipper.setInAnimation(nextInAnimation);
                activity.viewFlipper.setOutAnimation(nextOutAnimation);
                activity.viewFlipper.showNext();
                HQStockDataInfoActivity.requestChartData(activity,
                        activity.forceReload);
            }

            // This runs after the page switch, so the displayed-child test sees the new page. With
            // auto refresh on, child 3 gets no new post, but a run that is already queued is not
            // removed there. With auto refresh off, any queued refreshRunnable2 is removed.
            if (AppConfig.isAutoRefreshEnabled()) {
                if (activity.viewFlipper.getDisplayedChild() != 3) {
                    activity.viewFlipper.post(activity.refreshRunnable2);
                }
            } else {
                activity.viewFlipper
                        .removeCallbacks(activity.refreshRunnable2);
            }

            // This uses the same child 2 and marketType 4 test as the small-threshold case, but it
            // is read after the switch.
            if (activity.viewFlipper.getDisplayedChild() == 2
                    && activity.marketType == 4) {
                activity.detailContainer.setVisibility(View.VISIBLE);
            } else {
                activity.detailContainer.setVisibility(View.GONE);
            }

            activity.updateOrientation();
        }

        // Returning false reports the fling to the caller as not consumed.
        return false;
    }
}
