/*
 * Callback that receives an int position, and is also a ViewFlowMarker.
 */
package custom.android.widget.viewgallery;

public interface PositionListener extends ViewFlowMarker{
    public void onPositionChanged(int position);
}
