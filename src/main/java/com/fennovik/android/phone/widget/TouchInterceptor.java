/*
 * ListView that lets a long-pressed row be dropped on another row. The long click records the row;
 * the touch handler then swallows moves and, on release, reports both positions to the
 * SwapListener. The list reorders nothing itself, so the listener must update the adapter.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 可拖动排序的列表：长按一行后拖到另一行松开，两行交换
 */
public class TouchInterceptor extends ListView {
	private SwapListener changeListener;
	/**
	 * INVALID_POSITION means no drag is in progress.
	 */
	private int dragPosition = AdapterView.INVALID_POSITION;

	public TouchInterceptor(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, android.view.View view, int position, long id) {
				dragPosition = position;
				// Returning true consumes the long press, so no item click fires for it.
				return true;
			}
		});
	}

	public void setChangeListener(SwapListener listener) {
		this.changeListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (dragPosition != AdapterView.INVALID_POSITION) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_UP) {
				// pointToPosition gives INVALID_POSITION when the finger is lifted outside any
				// row, and then no swap is reported.
				int target = pointToPosition((int) event.getX(), (int) event.getY());
				if (target != AdapterView.INVALID_POSITION && target != dragPosition && changeListener != null) {
					changeListener.onSwap(dragPosition, target);
				}
				// Cleared on every release, whether or not a swap was reported.
				dragPosition = AdapterView.INVALID_POSITION;
				return true;
			} else if (action == MotionEvent.ACTION_CANCEL) {
				dragPosition = AdapterView.INVALID_POSITION;
				return true;
			} else if (action == MotionEvent.ACTION_MOVE) {
				// Moves are consumed during a drag, so the list does not scroll under the finger.
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
