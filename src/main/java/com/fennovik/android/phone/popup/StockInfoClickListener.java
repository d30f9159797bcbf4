/*
 * Opens the stock detail page for the stock shown in a StockInfoPopup when its content is clicked.
 * It copies the name, code, market id and type last stored by setStockInfo into the shared
 * AppState.extraBundle. It then starts the page through KActivityMgr and dismisses the popup.
 */
package com.fennovik.android.phone.popup;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;

final class StockInfoClickListener implements View.OnClickListener {
	// StockInfoPopup的持有者
	final StockInfoPopup owner;
	
	StockInfoClickListener( StockInfoPopup owner ){
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		String stockcode = owner.codeView.getText().toString();
		if( null != stockcode ){
			// 设置页面跳转的参数
			AppState.extraBundle.putString( "HQ_STOCKNAME", owner.stockName );
			AppState.extraBundle.putString( "HQ_STOCKCODE", owner.stockCode );
			AppState.extraBundle.putShort( "HQ_MARKETID", owner.marketId );
			AppState.extraBundle.putShort( "HQ_STOCKTYPE", owner.stockType );
			AppState.extraBundle.putInt( "HQ_FROM", 63 );
			// 页面跳转
			KActivityMgr.getInstance().startPage( 
					owner.host,
					111, 
					AppState.extraBundle, 
					-1, 
					false );
			owner.popupWindow.dismiss();
		}
	}

}
