/*
 * Shows a BasicRequest as rows of four columns, each with a main text and a sub text, and colours
 * all eight texts of a row by comparing column 4's main and sub values. The row count comes from
 * data.rowCount, and each column is a String array indexed by row. setData swaps the source, and
 * getCount returns 0 until one is set. Rows are recycled through a TradeHolder kept as each row's
 * tag.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.view.ThemeColors;
import com.fennovik.common.protocol.packet.BasicRequest;

public class JYTradeCCAdapter extends BaseAdapter {
	private Context context;
	private BasicRequest data;
	/**
	 * Points to the holder of whichever row getView handled most recently; each call overwrites
	 * it.
	 */
	private TradeHolder holder;
	public JYTradeCCAdapter(Context context){
		super();
		this.context = context;
	}
	
	public final void setData(BasicRequest data){
		this.data = data;
	}
	@Override
	public int getCount() {
		return data != null ? data.rowCount : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View layout;
		int colorId;
		if(convertView == null){
			// A new row looks up its eight TextViews once, and the holder is stored as the tag so
			// reuse skips the lookups.
			holder = new TradeHolder(this, (byte) 0);
			LinearLayout	amountLayout = (LinearLayout) LayoutInflater.from(context).inflate(
					R.layout.tradesell_tradedetails_confirddialog_body, null);
			holder.column1Text = (TextView) amountLayout
					.findViewById(R.id.jyjsjy_enquiry_bank_cell_tv1);
			holder.column1SubText = (TextView) amountLayout
					.findViewById(R.id.jyjsjy_enquiry_bank_cell_tv1_1);
			
			holder.column2Text = (TextView) amountLayout
					.findViewById(R.id.jyjsjy_enquiry_bank_cell_tv2);
			holder.column2SubText = (TextView) amountLayout
					.findViewById(R.id.jyjsjy_enquiry_bank_cell_tv2_1);
			
			holder.column3Text = (TextView) amountLayout
					.findViewById(R.id.jyjsjy_enquiry_bank_cell_tv3);
			holder.column3SubText = (TextView) amountLayout
					.findViewById(R.id.jyjsjy_enquiry_bank_cell_tv3_1);
			
			holder.column4Text = (TextView) amountLayout
					.findViewById(R.id.jyjsjy_enquiry_bank_cell_tv4);
			holder.column4SubText = (TextView) amountLayout
					.findViewById(R.id.jyjsjy_enquiry_bank_cell_tv4_1);
			
			layout = amountLayout;
			amountLayout.setTag(holder);
		}else{
			layout = convertView;
			holder = (TradeHolder) layout.getTag();
		}
		
		// Both texts are parsed as floats and scaled by 1000 before being compared. Greater gives
		// trendColors[0], smaller gives trendColors[2] and equal gives black: "10.5" against
		// "10.2" compares 10500 with 10200 and picks trendColors[0]. Text that is not a number
		// throws NumberFormatException.
		if (Float.valueOf(data.column4Texts[position])*1000 > Float
				.valueOf(data.column4SubTexts[position])*1000) {
			colorId = ThemeColors.trendColors[0];
		} else if (Float.valueOf(data.column4Texts[position])*1000 < Float
				.valueOf(data.column4SubTexts[position])*1000) {
			colorId = ThemeColors.trendColors[2];
		} else {
			colorId = Color.BLACK;
		}
		
		// Every text and colour is set on each call, so a recycled row never keeps another row's
		// values.
		holder.column1Text.setText(data.column1Texts[position]);
		holder.column1SubText.setText(data.column1SubTexts[position]);
		holder.column2Text.setText(data.column2Texts[position]);
		holder.column2SubText.setText(data.column2SubTexts[position]);
		holder.column3Text.setText(data.column3Texts[position]);
		holder.column3SubText.setText(data.column3SubTexts[position]);
		holder.column4Text.setText(data.column4Texts[position]);
		holder.column4SubText.setText(data.column4SubTexts[position]);
		
		holder.column1Text.setTextColor(colorId);
		holder.column1SubText.setTextColor(colorId);
		holder.column2Text.setTextColor(colorId);
		holder.column2SubText.setTextColor(colorId);
		holder.column3Text.setTextColor(colorId);
		holder.column3SubText.setTextColor(colorId);
		holder.column4Text.setTextColor(colorId);
		holder.column4SubText.setTextColor(colorId);
		
		return layout;
	}

}
