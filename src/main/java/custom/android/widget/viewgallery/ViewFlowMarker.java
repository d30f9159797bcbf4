package custom.android.widget.viewgallery;

/**
 * 标记接口。
 */
public interface ViewFlowMarker {



}
