/*
 * Handles the reply to a shake request. It picks one stock from the reply at the index from
 * getRandomIndex, formats its code, name, price, change and change percent, and shows them in the
 * owner's popup. The difference value passed along comes from calcDiff on the latest price and the
 * previous close. Nothing is shown once the owner is stopped.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.packet.AuthRequestInfo;

final class YaoYiYaoResponseHandler extends ErrorDialogHandler
{
	final YAOYIYAOActivity				owner;
	
	public YaoYiYaoResponseHandler(YAOYIYAOActivity owner,Activity act)
	{
		super(act);
		this.owner = owner;
	}
	
	@Override protected final void onSuccess(PacketRequest _request, ResponseData _response)
    {
		AuthRequestInfo stockResponse = (AuthRequestInfo) _response;
		// The index must lie within each parallel array of the reply, because all of them are read
		// at this same index.
		int r = YAOYIYAOActivity.getRandomIndex();

		String code = stockResponse.codes[r];
		String name = stockResponse.names[r];
		String currentPrice = new Decimal(stockResponse.latestPrices[r]).toString();
		String zhangdie = new Decimal(stockResponse.priceChanges[r]).toString();
		// The change percent gets a % suffix; the other values are plain decimal strings.
		String zhangdiefu = new Decimal(stockResponse.changePercents[r]).toStringWithSuffix("%");
		// The previous close and the current price are the two inputs to calcDiff.
		Decimal jkbj = new Decimal(stockResponse.prevClosePrices[r]);
		Decimal dqjg = new Decimal(stockResponse.latestPrices[r]);

		int diff = YAOYIYAOActivity.calcDiff(dqjg, jkbj);

		// Market and category ids are converted to short through their string form, so a value
		// outside the short range throws NumberFormatException.
		short MarketID = Short.valueOf(String.valueOf(stockResponse.marketIds[r]));
		short StockType = Short.valueOf(String.valueOf(stockResponse.categoryIds[r]));
		
		// This check stops a reply that arrives after the screen stopped from showing the popup.
		if (!owner.stopped)
		{
			owner.stockInfoPopup.setStockInfo(	MarketID, StockType, 
												name, code, currentPrice, zhangdie,	zhangdiefu, diff);
			owner.dismissLoadingDialog();
			if (owner.stockInfoPopup != null)
				owner.stockInfoPopup.show();
			YAOYIYAOActivity.onShakeResult(owner);
		}
    }
}
