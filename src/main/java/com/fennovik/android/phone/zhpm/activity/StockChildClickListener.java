/*
 * Turns a tap on a child row of rank groups 0 to 8 into navigation. Group position N reads the
 * activity's rankDataN: when it is null a toast is shown and nothing else happens; otherwise the
 * row's code, name, market id and stock type are taken from that page's arrays at childPosition,
 * written with HQ_FROM 4 into AppState.ExtraBundle, and goTo is called with that bundle. Group 0
 * passes 111 to goTo and groups 1 to 8 pass 110; positions above 8 do nothing.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.AppState;

import custom.android.util.ToastUtil;

// 行情排行点击项时的响应
final class StockChildClickListener implements
		ExpandableListView.OnChildClickListener
{
	final ZXBActivity	activity;

	// 构造方法
	StockChildClickListener(ZXBActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id)
	{
		// The nine branches differ only in the rankData field read and, for group 0, the first
		// argument given to goTo.
		if (groupPosition == 0)
		{
			// A null page means no StockPageData is held for group 0; QuoteDataCallbackP is what
			// stores it.
			if (activity.rankData0 == null)
			{
				// The toast reads, in English, sorry, there is no corresponding data; no bundle
				// value is set and no navigation starts.
				ToastUtil.showToast(activity, "对不起、沒有相应的数据！");
			}
			else
			{
				// childPosition indexes stockCodes, stockNames, marketIds and stockTypes together
				// as parallel arrays, so a position past any array's end throws
				// ArrayIndexOutOfBoundsException.
				String stockCode = activity.rankData0.stockCodes[childPosition];
				String stockName = activity.rankData0.stockNames[childPosition];
				// Each id is turned into text and parsed back by Short.valueOf: for example 2
				// becomes "2" and then short 2, while text that is not a whole number within
				// -32768 to 32767 throws NumberFormatException.
				short marketId = Short.valueOf(activity.rankData0.marketIds[childPosition] + "");
				short stockType = Short.valueOf(activity.rankData0.stockTypes[childPosition] + "");

				// The four row values and HQ_FROM are all put into AppState.ExtraBundle before
				// goTo, which is handed that same object.
				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				// Only group 0 passes 111; the -1 and false arguments are the same in every
				// branch.
				activity.goTo(111, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 1)
		{
			// Groups 1 to 8 repeat the steps above, each reading the rankData field numbered like
			// its position.
			if (activity.rankData1 == null)
			{
				ToastUtil.showToast(activity, "对不起、沒有相应的数据！");
			}
			else
			{
				String stockCode = activity.rankData1.stockCodes[childPosition];
				String stockName = activity.rankData1.stockNames[childPosition];
				short marketId = Short.valueOf(activity.rankData1.marketIds[childPosition] + "");
				short stockType = Short.valueOf(activity.rankData1.stockTypes[childPosition] + "");

				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				// Groups 1 to 8 all pass 110 as the first goTo argument.
				activity.goTo(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 2)
		{
			if (activity.rankData2 == null)
			{
				ToastUtil.showToast(activity, "对不起、沒有相应的数据！");
			}
			else
			{
				String stockCode = activity.rankData2.stockCodes[childPosition];
				String stockName = activity.rankData2.stockNames[childPosition];
				short marketId = Short.valueOf(activity.rankData2.marketIds[childPosition] + "");
				short stockType = Short.valueOf(activity.rankData2.stockTypes[childPosition] + "");

				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				activity.goTo(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 3)
		{
			// rankData3 is filled by QuoteDataCallbackS, which also sets group index 4.
			if (activity.rankData3 == null)
			{
				ToastUtil.showToast(activity, "对不起、沒有相应的数据！");
			}
			else
			{
				String stockCode = activity.rankData3.stockCodes[childPosition];
				String stockName = activity.rankData3.stockNames[childPosition];
				short marketId = Short.valueOf(activity.rankData3.marketIds[childPosition] + "");
				short stockType = Short.valueOf(activity.rankData3.stockTypes[childPosition] + "");

				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				activity.goTo(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 4)
		{
			// rankData4, from QuoteDataCallbackT, backs group 4; a null page there gives the same
			// toast as group 0.
			if (activity.rankData4 == null)
			{
				ToastUtil.showToast(activity, "对不起、沒有相应的数据！");
			}
			else
			{
				String stockCode = activity.rankData4.stockCodes[childPosition];
				String stockName = activity.rankData4.stockNames[childPosition];
				short marketId = Short.valueOf(activity.rankData4.marketIds[childPosition] + "");
				short stockType = Short.valueOf(activity.rankData4.stockTypes[childPosition] + "");

				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				activity.goTo(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 5)
		{
			if (activity.rankData5 == null)
			{
				ToastUtil.showToast(activity, "对不起、沒有相应的数据！");
			}
			else
			{
				String stockCode = activity.rankData5.stockCodes[childPosition];
				String stockName = activity.rankData5.stockNames[childPosition];
				short marketId = Short.valueOf(activity.rankData5.marketIds[childPosition] + "");
				short stockType = Short.valueOf(activity.rankData5.stockTypes[childPosition] + "");

				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				activity.goTo(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 6)
		{
			// Group 6 reads rankData6, which QuoteDataCallbackV stores along with group index 7.
			if (activity.rankData6 == null)
			{
				ToastUtil.showToast(activity, "对不起、沒有相应的数据！");
			}
			else
			{
				String stockCode = activity.rankData6.stockCodes[childPosition];
				String stockName = activity.rankData6.stockNames[childPosition];
				short marketId = Short.valueOf(activity.rankData6.marketIds[childPosition] + "");
				short stockType = Short.valueOf(activity.rankData6.stockTypes[childPosition] + "");

				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				activity.goTo(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 7)
		{
			if (activity.rankData7 == null)
			{
				ToastUtil.showToast(activity, "对不起、沒有相应的数据！");
			}
			else
			{
				String stockCode = activity.rankData7.stockCodes[childPosition];
				String stockName = activity.rankData7.stockNames[childPosition];
				short marketId = Short.valueOf(activity.rankData7.marketIds[childPosition] + "");
				short stockType = Short.valueOf(activity.rankData7.stockTypes[childPosition] + "");

				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				activity.goTo(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 8)
		{
			// Group 8 is the last handled position; its page comes from QuoteDataCallbackX, and
			// any higher groupPosition skips every branch.
			if (activity.rankData8 == null)
			{
				ToastUtil.showToast(activity, "对不起、沒有相应的数据！");
			}
			else
			{
				String stockCode = activity.rankData8.stockCodes[childPosition];
				String stockName = activity.rankData8.stockNames[childPosition];
				short marketId = Short.valueOf(activity.rankData8.marketIds[childPosition] + "");
				short stockType = Short.valueOf(activity.rankData8.stockTypes[childPosition] + "");

				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				activity.goTo(110, AppState.ExtraBundle, -1, false);
			}
		}

		// Returning false reports the child click as not consumed by this listener, and no branch
		// returns early.
		return false;
	}
}
