/*
 * Reacts to a spinner selection on JY_RZRQ_HKHQTradeActivity. Position 0 enables the price input
 * and shows its label, and any other position clears and disables the input and hides the label. A
 * change of position with a non-empty stockCode triggers reloadOrderInfo(true).
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class JyRzrqHkhqSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final JY_RZRQ_HKHQTradeActivity tradeActivity;
	
	JyRzrqHkhqSpinnerListener(JY_RZRQ_HKHQTradeActivity activity)
	{
		this.tradeActivity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		TradeTimeoutConfig.markActivity();
		// The selected item view is cast directly, so the adapter's item views must be TextViews.
		TextView tv = (TextView) view;
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(15);
		if (tradeActivity.priceInput != null)
		{
			if (position == 0)
			{
				tradeActivity.priceInput.setHint(ResourceHelper.getString(R.string.tip_hqdj));
				tradeActivity.priceInput.setEnabled(true);
			}
			else
			{
				tradeActivity.priceInput.setText("");
				tradeActivity.priceInput.setHint(ResourceHelper.getString(R.string.tip_dwyc));
				tradeActivity.priceInput.setEnabled(false);
			}
		}
		if(tradeActivity.priceLabel != null)
		{
			if (position == 0)
				tradeActivity.priceLabel.setVisibility(TextView.VISIBLE);
			else
				tradeActivity.priceLabel.setVisibility(TextView.GONE);
		}
		// 如果切换了行情，要查询下行情
		if (tradeActivity.quoteIndex != position && !tradeActivity.stockCode.equals(""))
				tradeActivity.reloadOrderInfo(true);
		// Stored only after the comparison above, which needs the previous position; assigning it
		// first would make the check always false and suppress every reload.
		tradeActivity.quoteIndex = position;
	}
	
	@Override
	public void onNothingSelected(AdapterView parent)
	{

	}

}
