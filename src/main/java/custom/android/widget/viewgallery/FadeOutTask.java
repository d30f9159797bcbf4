/*
 * Counts milliseconds on a background thread until the count equals the indicator's fade-out
 * delay. Then, on the UI thread, it loads the platform fade-out animation, attaches the
 * indicator's listener and starts it. reset() restarts the count while the task runs. Clearing
 * running ends the loop early, and the fade still starts.
 */
package custom.android.widget.viewgallery;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

// Waits in the background, then fades the indicator out.
final class FadeOutTask extends AsyncTask<Void, Void, Void>{

    private int elapsed = 0;

    boolean running = true;

    final CircleFlowIndicator indicator;

    private FadeOutTask(CircleFlowIndicator indicator) {
        this.indicator = indicator;
    }

    // Package-level entry point used by the indicator.
    FadeOutTask(CircleFlowIndicator indicator, byte unused) {
        this(indicator);
    }

    public final void reset() {
        elapsed = 0;
    }

    private Void runCounter() {
        while (running) {
            try {
                Thread.sleep(1);
                // Each pass sleeps about 1 ms, so a delay of 500 takes roughly 500 passes, or
                // longer when sleep overshoots.
                elapsed = elapsed + 1;
                if (elapsed == this.indicator.fadeOutDelay) {
                    running = false;
                }
            } catch (InterruptedException e) {
                // An interrupt is only logged. The loop continues, and that pass adds nothing to
                // the count.
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected final Void doInBackground(Void... unused) {
        return this.runCounter();
    }

    @Override
    protected final void onPostExecute(Void unused) {
        this.indicator.animation = AnimationUtils.loadAnimation(this.indicator.getContext(), android.R.anim.fade_out);
        this.indicator.animation.setAnimationListener(this.indicator.animationListener);
        this.indicator.startAnimation(this.indicator.animation);
    }
}
