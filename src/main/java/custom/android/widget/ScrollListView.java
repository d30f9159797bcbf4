/*
 * Builds a vertical table from a ScrollListViewAdapter: a header row with a fixed part and a
 * HorizontalScrollView part, then a ListView whose rows the adapter builds the same way. Each
 * horizontal scroll view, header or row, reports its offset to syncScroll, which stores it in
 * scrollX and scrolls all the others to match; rows laid out later read scrollX in onLayout. The
 * list methods do nothing until setAdapter creates listView. Most public methods are aliases for
 * setAdapter, scrollToRow, clearRows, reset or refresh.
 */
package custom.android.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首列固定、其余列可左右滚动的表格：表头与每行的滚动部分一起横向滚动。
 * 表头、列表和行视图都由ScrollListViewAdapter创建。
 */
public class ScrollListView extends LinearLayout {
	/** 最近一次填充表格数据的界面 */
	public static Activity currentActivity;

	private ScrollListViewAdapter adapter;
	private ListView listView;
	private SyncScrollView headerScroll;
	/**
	 * The shared horizontal offset of the table, which every SyncScrollView applies after layout.
	 */
	private int scrollX;

	public ScrollListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * 由适配器建表头和列表，并把适配器交给列表。
	 */
	public void setAdapter(ScrollListViewAdapter adapter) {
		// Dropping the old children lets setAdapter run again without stacking a second header and
		// list.
		removeAllViews();
		this.adapter = adapter;
		// Set before any row is built, because addScrollRow wraps a row's scroll part for syncing
		// only when owner is set.
		adapter.owner = this;
		LinearLayout header = new LinearLayout(getContext());
		header.setOrientation(HORIZONTAL);
		View fixedHeader = adapter.createFixedHeaderView();
		if (fixedHeader != null) {
			header.addView(fixedHeader);
		}
		headerScroll = new SyncScrollView(getContext(), this);
		View scrollHeader = adapter.createScrollHeaderView();
		if (scrollHeader != null) {
			headerScroll.addView(scrollHeader);
		}
		// Width 0 with weight 1 gives the header scroll part all the width left after the fixed
		// header.
		header.addView(headerScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		listView = adapter.createListView();
		// Height 0 with weight 1 gives the list all the vertical space under the header.
		addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		// Done last, after the header exists and owner is set, so the first getView calls already
		// wrap rows for syncing.
		listView.setAdapter(adapter);
	}

	public void bindAdapter(ScrollListViewAdapter adapter) {
		setAdapter(adapter);
	}

	public void setListAdapter(ScrollListViewAdapter adapter) {
		setAdapter(adapter);
	}

	public void setTableAdapter(ScrollListViewAdapter adapter) {
		setAdapter(adapter);
	}

	public void setScrollAdapter(ScrollListViewAdapter adapter) {
		setAdapter(adapter);
	}

	/** 表格内的列表，setAdapter之前为null */
	public ListView getListView() {
		return listView;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		// Does nothing before setAdapter, and a later setAdapter builds a new ListView, so the
		// listener must be set again after it.
		if (listView != null) {
			listView.setOnItemClickListener(listener);
		}
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		if (listView != null) {
			listView.setOnScrollListener(listener);
		}
	}

	/** 把第row行滚到可见 */
	public void scrollToRow(int row) {
		if (listView != null) {
			// ListView.setSelection moves the row to the top of the list where the remaining rows
			// allow it.
			listView.setSelection(row);
		}
	}

	public void setSelection(int row) {
		scrollToRow(row);
	}

	public void scrollToPosition(int row) {
		scrollToRow(row);
	}

	public void setFirstRow(int row) {
		scrollToRow(row);
	}

	public void setScrollPosition(int row) {
		scrollToRow(row);
	}

	public void setPosition(int row) {
		scrollToRow(row);
	}

	public void setCurrentRow(int row) {
		scrollToRow(row);
	}

	public void moveTo(int row) {
		scrollToRow(row);
	}

	/** 选择方式，同ListView.setChoiceMode：0不选，1单选 */
	public void setSelectItemLayoutStyle(int style) {
		if (listView != null) {
			listView.setChoiceMode(style);
		}
	}

	/** 丢弃已建的行视图，列表按适配器的数据重建各行 */
	public void clearRows() {
		if (adapter != null && listView != null) {
			// Emptying the three lists stops syncScroll from scrolling rows that have been
			// discarded; setting the adapter again makes the ListView drop its recycled views, so
			// getView builds every row anew.
			adapter.scrollRows.clear();
			adapter.scrollRowViews.clear();
			adapter.fixedRowViews.clear();
			listView.setAdapter(adapter);
		}
	}

	public void clear() {
		clearRows();
	}

	public void resetRows() {
		clearRows();
	}

	/** 横向滚动位置回到首列，重新绑定各行 */
	public void reset() {
		syncScroll(0);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void resetScroll() {
		syncScroll(0);
	}

	public void resetView() {
		reset();
	}

	public void resetPosition() {
		reset();
	}

	public void resetList() {
		reset();
	}

	/** 数据重新载入完成后重新绑定各行 */
	public void onRefreshComplete() {
		// Unlike resetRefreshState, this keeps the horizontal offset, because refresh only
		// notifies the adapter.
		refresh();
	}

	public void resetRefreshState() {
		reset();
	}

	public void refresh() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/** 表头或某一行横向滚动后，其余各行跟着滚到同一位置 */
	void syncScroll(int x) {
		// Checked first so that the nested calls, which each scrollTo below triggers through
		// onScrollChanged, return at once when nothing differs.
		if (scrollX == x && headerScroll != null && headerScroll.getScrollX() == x) {
			return;
		}
		// Stored before any scrolling, so the nested syncScroll calls already see the new value.
		scrollX = x;
		if (headerScroll != null && headerScroll.getScrollX() != x) {
			headerScroll.scrollTo(x, 0);
		}
		if (adapter != null) {
			// Holds every row wrapper built since the last clearRows, including rows the list has
			// recycled out of view.
			for (SyncScrollView row : adapter.scrollRows) {
				if (row.getScrollX() != x) {
					row.scrollTo(x, 0);
				}
			}
		}
	}

	/** 横向滚动时通知表格同步的滚动视图 */
	static final class SyncScrollView extends HorizontalScrollView {
		private final ScrollListView table;
		private float downX;
		/**
		 * Remembers what onInterceptTouchEvent returned for the latest ACTION_DOWN; onTouchEvent
		 * then ignores a tap in that gesture.
		 */
		private boolean stopping;

		SyncScrollView(Context context, ScrollListView table) {
			super(context);
			this.table = table;
			setHorizontalScrollBarEnabled(false);
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			super.onScrollChanged(l, t, oldl, oldt);
			// l is the new horizontal offset; passing it on makes the header and every other row
			// follow this one.
			table.syncScroll(l);
		}

		/** 按下时正在滑动（这一下只是停住它）则不算点 */
		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			boolean dragging = super.onInterceptTouchEvent(ev);
			// Updated only on ACTION_DOWN, so the value holds for the rest of the gesture.
			stopping = ev.getAction() == MotionEvent.ACTION_DOWN ? dragging : stopping;
			return dragging;
		}

		/** 点一下（没有拖动）行的滚动部分，同点这一行 */
		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				// The gesture's starting x, which ACTION_UP compares against the touch slop to
				// tell a tap from a drag.
				downX = ev.getX();
			}
			boolean handled = super.onTouchEvent(ev);
			ListView list = table.listView;
			// A tap counts when the finger moved less than the system touch slop; with a slop of
			// 24 px, a 10 px move is a tap and a 30 px move is not.
			if (ev.getAction() == MotionEvent.ACTION_UP && list != null && !stopping
					&& Math.abs(ev.getX() - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				int position = list.getPositionForView(this);
				// The header's scroll view is not inside the list, so its position is
				// INVALID_POSITION and only row parts forward clicks.
				if (position != AdapterView.INVALID_POSITION) {
					// The parent is the row layout that getView returned, so the list's item click
					// listener receives this row's position and id.
					list.performItemClick((View) getParent(), position, list.getItemIdAtPosition(position));
				}
			}
			return handled;
		}

		/** 新来的行布局后才能滚动，滚到表格的位置 */
		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			super.onLayout(changed, l, t, r, b);
			// Runs on every layout, not only the first, so recycled rows also catch up with
			// scrollX.
			scrollTo(table.scrollX, 0);
		}
	}

	/**
	 * 表格的适配器：子类创建列表、表头和行视图，并把数据绑定到行。
	 * 行视图为createRowLayout，左边放createFixedRowView，右边放可滚动的createScrollRowView。
	 */
	public abstract static class ScrollListViewAdapter extends BaseAdapter {
		/**
		 * Set by setAdapter; while it is null, addScrollRow adds scroll parts unwrapped, and they
		 * do not join the shared scrolling.
		 */
		ScrollListView owner;
		/**
		 * Every row wrapper created so far, scrolled together by syncScroll; it grows by one for
		 * each newly built row and is emptied only by clearRows.
		 */
		final List<SyncScrollView> scrollRows = new ArrayList<SyncScrollView>();
		final List<View> scrollRowViews = new ArrayList<View>();
		final List<View> fixedRowViews = new ArrayList<View>();

		protected abstract ListView createListView();

		protected abstract ViewGroup createHeaderLayout();

		protected abstract View createScrollHeaderView();

		protected abstract View createFixedHeaderView();

		protected abstract ViewGroup createRowLayout();

		protected abstract ScrollRowHolder createViewHolder(int viewType);

		protected abstract View createScrollRowView(int position, ScrollRowHolder holder);

		protected abstract View createFixedRowView(int position, ScrollRowHolder holder);

		protected abstract void bindRowView(int position, ScrollRowHolder holder);

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is built only when the list has none to recycle; the holder is stored as the
			// row's tag so that the recycle path below can find it.
			if (convertView == null) {
				ScrollRowHolder holder = createViewHolder(getItemViewType(position));
				ViewGroup row = createRowLayout();
				// The fixed part is added before the scroll part, so in a horizontal row layout it
				// sits on the left.
				View fixed = createFixedRowView(position, holder);
				fixedRowViews.add(fixed);
				row.addView(fixed);
				View scroll = createScrollRowView(position, holder);
				scrollRowViews.add(scroll);
				addScrollRow(row, scroll);
				row.setTag(holder);
				// Bound after both parts exist, using the same holder that the create methods
				// received.
				bindRowView(position, holder);
				return row;
			}
			// Recycled rows keep their views and are only rebound; the tag must be the holder set
			// above, or the cast fails.
			bindRowView(position, (ScrollRowHolder) convertView.getTag());
			return convertView;
		}

		/** 把一行的可滚动部分加到行视图右边，随表头一起横向滚动 */
		protected final void addScrollRow(ViewGroup row, View scroll) {
			if (owner != null) {
				SyncScrollView rowScroll = new SyncScrollView(row.getContext(), owner);
				rowScroll.setFocusable(false); // a focusable part keeps the list from taking a tap on its fixed part
				rowScroll.addView(scroll);
				scrollRows.add(rowScroll);
				// Width 0 with weight 1 makes the scroll part fill the width left after the fixed
				// part, matching the header's layout.
				row.addView(rowScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			} else {
				row.addView(scroll);
			}
		}

		/** 已建的各行可滚动部分 */
		public List getScrollRowViews() {
			// Returns the live list, not a copy, and raw-typed; it grows by one for each row built
			// and is emptied by clearRows.
			return scrollRowViews;
		}

		/** 已建的各行固定部分 */
		public List getFixedRowViews() {
			return fixedRowViews;
		}
	}
}
