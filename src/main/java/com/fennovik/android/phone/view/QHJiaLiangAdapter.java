/*
 * Backs a list of trade ticks taken from a TradeConfig. setData copies six parallel tick arrays
 * into the rowData matrix and records the row count. getCount reports that count, and getView
 * builds each row by inflating a layout and filling five TextViews from the column at the given
 * position.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.utils.ChartUtils;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.packet.TradeConfig;

public class QHJiaLiangAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater inflater;
	private int[][] rowData;
	private int rowCount;
	
	public QHJiaLiangAdapter(Context context){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	/** 设置数据 */
	public final void setData(TradeConfig tc){
		if(tc == null){
			return;
		}
		
		// tickCount sets both the number of columns and how many entries are read from each tc
		// array, so every array must hold at least that many.
		rowCount = tc.tickCount;
		System.out.println("\n------" + rowCount);

		// Rows hold, in order, time, type, price, volume, open interest and kind.
		rowData = new int[6][rowCount];
		
		for(int i=0; i<rowCount; i++){
			rowData[0][i] = tc.tickTimes[i];
			rowData[1][i] = tc.tickTypes[i];
			rowData[2][i] = tc.tickPrices[i];
			rowData[3][i] = tc.tickVolumes[i];
			rowData[4][i] = tc.tickOpenInterests[i];
			rowData[5][i] = tc.tickKinds[i];
		}
	}
	
	@Override
	public int getCount() {
		// Zero until setData has run, so the list starts empty.
		return rowData == null ? 0: rowCount;
	}

	@SuppressWarnings("unused")
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@SuppressWarnings("unused")
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder = new TextViewHolder();
		// A new row layout is inflated on every call and replaces the convertView passed in.
		convertView = inflater.inflate(R.layout.activity_my_zixuanact, null);
		
		
		Decimal decimal = new Decimal();
		holder.nameView = (TextView)convertView.findViewById(R.id.roadview);
		holder.priceView = (TextView)convertView.findViewById(R.id.tv_new);
		holder.changeView = (TextView)convertView.findViewById(R.id.tv_change);
		holder.rateView = (TextView)convertView.findViewById(R.id.tv_change_rate);
		holder.volumeView = (TextView)convertView.findViewById(R.id.tv_volume);
		
		holder.nameView.setText(ChartUtils.formatTime(rowData[0][position]));
		// Only the price goes through Decimal.unpack; volume and open interest are shown as raw
		// ints.
		holder.priceView.setText(String.valueOf(decimal.unpack(rowData[2][position])));
		holder.changeView.setText(String.valueOf(rowData[3][position]));
		holder.rateView.setText(String.valueOf(rowData[4][position]));
		
		String[] states = {"多开仓", "空开仓", "双开仓", "多平仓", "空平仓", "双平仓", "多换仓", "空换仓"};
		// Kinds 0 to 7 pick the matching state text; any other value leaves volumeView with the
		// layout's own text.
		switch(rowData[5][position]){
		case 0:
			holder.volumeView.setText(states[0]);
			break;
		case 1:
			holder.volumeView.setText(states[1]);
			break;
		case 2:
			holder.volumeView.setText(states[2]);
			break;
		case 3:
			holder.volumeView.setText(states[3]);
			break;
		case 4:
			holder.volumeView.setText(states[4]);
			break;
		case 5:
			holder.volumeView.setText(states[5]);
			break;
		case 6:
			holder.volumeView.setText(states[6]);
			break;
		case 7:
			holder.volumeView.setText(states[7]);
			break;
		}
		
		return convertView;
	}

}
