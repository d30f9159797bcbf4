/*
 * Keeps the flow's adapter position in step with its data: on each change it looks for the adapter
 * item matching the shown child, records that index, then rebuilds the views.
 */
package custom.android.widget.viewgallery;

import android.database.DataSetObserver;
import android.view.View;

final class AdapterDataObserver extends DataSetObserver{
    final ViewFlow flow;

    AdapterDataObserver(ViewFlow flow) {
        this.flow = flow;
    }

    public final void onChanged() {
        View view = flow.getChildAt(flow.currentBufferIndex);
        if (view != null) {
            for (int i = 0; i < flow.adapter.getCount(); i++) {
                // This matches only when an adapter item equals the child view itself. With no
                // match, the old index stays.
                if (view.equals(flow.adapter.getItem(i))) {
                    flow.currentAdapterIndex = i;
                    break;
                }
            }
        }
        // This runs even when no child sits at the buffer index, so the refresh then uses the
        // unchanged index.
        flow.refreshViews();
    }

    public final void onInvalidated() {
    }
}
