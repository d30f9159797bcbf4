/*
 * List adapter for SearchPopup's results: each String[][] row binds to a recycled
 * search_result_item view showing name and code, with the favorite marker when the owner's cache
 * contains the code and the add icon otherwise. Unlike FavoriteStockAdapter it has no empty-name
 * case. Rows change only through setRows, which the caller follows with notifyDataSetChanged.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/**
 * 股票列表
 * */
final class StockListAdapter extends BaseAdapter {

	final SearchPopup owner;
	/**
	 * Column 0 is the code, shown as the code and used as the favorite key; column 1 is shown as the name.
	 */
	private String[][] rows;

	public StockListAdapter(final SearchPopup owner, final String[][] rows) {
		this.owner = owner;
		this.rows = rows;
	}

	final void setRows(final String[][] rows) {
		this.rows = rows;
	}

	@Override
	public final int getCount() {

		// rows must be non-null; an empty array yields an empty list.
		return this.rows.length;
	}

	@Override
	public final Object getItem(final int position) {

		return null;
	}

	@Override
	public final long getItemId(final int position) {

		return 0;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {

		StockListViewHolder holder = null;
		View view = null;

		if (convertView == null) {
			holder = new StockListViewHolder(this);
			view = (LinearLayout) owner.inflater.inflate(R.layout.search_result_item, parent, false);

			holder.nameView = (TextView) view.findViewById(R.id.searchResultItemStockName);
			holder.codeView = (TextView) view.findViewById(R.id.searchResultItemStockCode);
			holder.favoriteView = (TextView) view.findViewById(R.id.searchResultItemFavorite);
			holder.addView = (ImageView) view.findViewById(R.id.searchResultItemAdd);
			holder.toggleListener = new ToggleFavoriteClickListener(this);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (StockListViewHolder) (view.getTag());
		}

		holder.nameView.setText(this.rows[position][1]);
		holder.codeView.setText(this.rows[position][0]);
		boolean result = owner.cache.contains(this.rows[position][0]);
		if (result) {
			holder.favoriteView.setVisibility(View.VISIBLE);
			holder.addView.setVisibility(View.GONE);
		} else {
			holder.favoriteView.setVisibility(View.GONE);
			holder.addView.setVisibility(View.VISIBLE);
		}
		// Rebinding the holder's single ToggleFavoriteClickListener to this row's code keeps a
		// recycled view from acting on an earlier row's stock.
		holder.toggleListener.setStockCode(this.rows[position][0]);
		holder.addView.setOnClickListener(holder.toggleListener);

		return view;
	}
}
