/*
 * After a layout pass, unregisters the listener stored in the flow and selects the flow's current
 * adapter index, once views exist to select.
 */
package custom.android.widget.viewgallery;

import android.view.ViewTreeObserver;

final class InitialSelectionListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final ViewFlow flow;

    InitialSelectionListener(ViewFlow flow)  {
        this.flow = flow;
    }

    public final void onGlobalLayout() {
        flow.getViewTreeObserver().removeGlobalOnLayoutListener(flow.layoutListener);
        flow.setSelection(flow.currentAdapterIndex);
    }
}
