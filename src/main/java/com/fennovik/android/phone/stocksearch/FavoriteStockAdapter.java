/*
 * List adapter over a String[][] of stock rows for StockSearchDialog: each row shows name and code
 * in a search_result_item view, plus either a favorite marker or an add icon depending on whether
 * the owner's cache holds the code. Rows are swapped with setRows, and the caller must then call
 * notifyDataSetChanged. Views are recycled through a FavoriteViewHolder stored as the view tag,
 * and each holder keeps one RemoveStockClickListener whose code is reset on every bind.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.util.StringUtils;

/**
 * 自选股票适配器
 * */
final class FavoriteStockAdapter extends BaseAdapter {

	final StockSearchDialog owner;
	/**
	 * Column 0 is the code, shown as the code and used as the favorite key; column 1 is shown as the name.
	 */
	private String[][] rows;

	public FavoriteStockAdapter(final StockSearchDialog owner, final String[][] rows) {
		this.owner = owner;
		this.rows = rows;
	}

	final void setRows(final String[][] rows) {

		this.rows = rows;
	}

	@Override
	public final int getCount() {

		// A null rows array throws here, so callers must pass an empty array rather than null.
		return this.rows.length;
	}

	@Override
	public final Object getItem(final int position) {

		// getItem returns null and getItemId returns 0, so code that needs a row must index the
		// rows array by position.
		return null;
	}

	@Override
	public final long getItemId(final int position) {

		return 0;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {

		FavoriteViewHolder holder = null;
		View view = null;
		if (convertView == null) {
			holder = new FavoriteViewHolder(this);
			view = (LinearLayout) owner.inflater.inflate(R.layout.search_result_item, parent, false);

			holder.nameView = (TextView) view.findViewById(R.id.searchResultItemStockName);
			holder.codeView = (TextView) view.findViewById(R.id.searchResultItemStockCode);
			holder.favoriteView = (TextView) view.findViewById(R.id.searchResultItemFavorite);
			holder.addView = (ImageView) view.findViewById(R.id.searchResultItemAdd);
			holder.removeListener = new RemoveStockClickListener(this);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (FavoriteViewHolder) (view.getTag());
		}

		holder.nameView.setText(this.rows[position][1]);
		holder.codeView.setText(this.rows[position][0]);

		// A row with an empty name, such as the placeholder {code,"","","-1","-1"} that
		// SearchTextWatcher2 builds for an unmatched six-digit code, shows neither the favorite
		// marker nor the add icon.
		if (StringUtils.isEmpty(this.rows[position][1])) {
			holder.favoriteView.setVisibility(View.GONE);
			holder.addView.setVisibility(View.GONE);
		} else {
			boolean result = owner.cache.contains(this.rows[position][0]);
			if (result) {
				holder.favoriteView.setVisibility(View.VISIBLE);
				holder.addView.setVisibility(View.GONE);
			} else {
				holder.favoriteView.setVisibility(View.GONE);
				holder.addView.setVisibility(View.VISIBLE);
			}

		}

		// The listener's code and the icon's click handler are rebound on every call, so a
		// recycled view acts on the row it now shows, even while the icon is hidden.
		holder.removeListener.setStockCode(this.rows[position][0]);
		holder.addView.setOnClickListener(holder.removeListener);

		return view;
	}
}
