package custom.android.widget;

/**
 * 一行视图的持有者，由ScrollListViewAdapter.createViewHolder创建，存于行视图的tag。
 */
public class ScrollRowHolder {
}
