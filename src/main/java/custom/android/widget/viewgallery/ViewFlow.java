/*
 * Holds a window of adapter pages side by side, each one view wide, and scrolls horizontally so
 * the current page fills the view. setSelection is the only place that rebuilds the window. It
 * removes the children, creates the pages from first to last around the chosen position, and
 * records both the adapter index and the index within the window. It then scrolls there and
 * notifies the position listener. setAdapter, refreshViews and the swipe handling in onTouchEvent
 * all go through setSelection, and onLayout reapplies the same scroll once the real width is
 * known.
 */
package custom.android.widget.viewgallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.LinkedList;

import sj.king.app.R$styleable;

/**
 * 横向翻页的视图组：当前页两侧各缓存sidebuffer个页面，手指左右滑动超过三分之一宽度时翻到相邻页。
 */
public class ViewFlow extends AdapterView<Adapter> {
	Adapter adapter;
	/** 当前页在适配器中的位置 */
	int currentAdapterIndex;
	/** 当前页在已载入页面中的位置 */
	int currentBufferIndex;
	/**
	 * Registered in setAdapter only while the view has no width yet, because the scroll in
	 * setSelection multiplies by getWidth() and would land at 0.
	 */
	final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new InitialSelectionListener(this);
	private final AdapterDataObserver dataObserver = new AdapterDataObserver(this);
	/**
	 * Kept in the same order as the children, so entry currentBufferIndex here is also the child
	 * laid out at currentBufferIndex * width.
	 */
	private final LinkedList<View> loadedViews = new LinkedList<View>();
	private int sideBuffer = 2;
	private PositionListener positionListener;
	private float downX;

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.flowIndicatorAttrs);
		sideBuffer = a.getInt(0, 2);
		a.recycle();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// The old adapter is unregistered first, so a replaced adapter no longer calls this view's
		// data observer.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		// A new adapter always opens at its first page, whatever page the old one showed.
		currentAdapterIndex = 0;
		if (getWidth() == 0) {
			getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		}
		refreshViews();
	}

	/** 页码变化时通知的指示器 */
	public void setFlowIndicator(PositionListener listener) {
		positionListener = listener;
		if (listener instanceof CircleFlowIndicator) {
			((CircleFlowIndicator) listener).setViewFlow(this);
		}
	}

	@Override
	public View getSelectedView() {
		return currentBufferIndex < loadedViews.size() ? loadedViews.get(currentBufferIndex) : null;
	}

	/** 选中第position页并重新载入它两侧的页面 */
	@Override
	public void setSelection(int position) {
		removeAllViewsInLayout();
		loadedViews.clear();
		if (adapter == null || adapter.getCount() == 0) {
			requestLayout();
			return;
		}
		// Out-of-range requests are clamped. With 10 items and sideBuffer 2, position 12 becomes
		// 9, which loads items 7 to 9 and sets currentBufferIndex to 2.
		position = Math.max(0, Math.min(position, adapter.getCount() - 1));
		int first = Math.max(0, position - sideBuffer);
		int last = Math.min(adapter.getCount() - 1, position + sideBuffer);
		for (int i = first; i <= last; i++) {
			// No view is passed back for reuse, so every selection asks the adapter for fresh
			// pages, including on each swipe.
			View child = adapter.getView(i, null, this);
			loadedViews.add(child);
			addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
		}
		currentAdapterIndex = position;
		currentBufferIndex = position - first;
		requestLayout();
		// Before the first layout getWidth() is 0, so this scrolls to 0; onLayout repeats the
		// scroll with the real width.
		scrollTo(currentBufferIndex * getWidth(), 0);
		if (positionListener != null) {
			positionListener.onPositionChanged(position);
		}
	}

	/** 按当前页重建各页面 */
	void refreshViews() {
		setSelection(currentAdapterIndex);
	}

	@Override
	public int getCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Child i spans i*width to (i+1)*width, forming one strip that scrollTo moves along.
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		scrollTo(currentBufferIndex * width, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int width = getWidth();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			return true;
		case MotionEvent.ACTION_MOVE:
			// While dragging, the offset follows the finger from the current page's origin: a
			// finger moved 30 px left scrolls 30 px further right.
			scrollTo((int) (currentBufferIndex * width + downX - ev.getX()), 0);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float dx = ev.getX() - downX;
			// With a width of 300 a swipe must travel more than 100 px. A shorter swipe, or one
			// past the first or last page, snaps back to the current page.
			if (dx < -width / 3f && currentAdapterIndex < getCount() - 1) {
				setSelection(currentAdapterIndex + 1);
			} else if (dx > width / 3f && currentAdapterIndex > 0) {
				setSelection(currentAdapterIndex - 1);
			} else {
				scrollTo(currentBufferIndex * width, 0);
			}
			return true;
		default:
			return super.onTouchEvent(ev);
		}
	}
}
