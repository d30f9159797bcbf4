/*
 * Handles the two cancel buttons of the repo order screen. The single-cancel button builds a
 * confirmation text from the selected row of the activity's requestHelper arrays and shows a
 * dialog. The cancel-all button first builds a batch request from every entry, stores it in
 * activity.pendingRequest, and then asks for confirmation, so the dialog listeners act on a
 * request built before the dialog opened.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.request.Priority;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;

/**
 * 撤单界面的监听处理
 */
public final class HGCDClickListener implements View.OnClickListener {

	final JY_BJHG_HGCDActivity activity;
	
	public HGCDClickListener(final JY_BJHG_HGCDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		TradeTimeoutConfig.markActivity();

		// Labels are read by index 0 to 4 below, so the string array must have at least five
		// entries.
		final String[] labels = ResourceHelper.getStringArray(R.array.jy_bjhg_hgcd);
		
		final int id = view.getId();
		if(id == R.id.jy_trl_btnCxd){
			
			if (activity.requestHelper != null) {
				// selectedPosition indexes the parallel stockCodes, stockNames, prices, quantities
				// and tradeNos arrays, so it must be below their length; a negative value means no
				// row is selected.
				if(activity.selectedPosition >= 0){
					final StringBuilder builder = new StringBuilder();
					builder.append(labels[0]).append(activity.requestHelper.stockCodes[activity.selectedPosition]);
					builder.append("\n" + labels[1]).append(activity.requestHelper.stockNames[activity.selectedPosition]);
					// The third label picks the detail: if it reads "委托价格" the price is shown,
					// otherwise the quantity with the unit label at index 4.
					if(labels[2].equals("委托价格")){
						builder.append("\n" + labels[2]).append(activity.requestHelper.prices[activity.selectedPosition]);
					}else{
						builder.append("\n" + labels[2]).append(activity.requestHelper.quantities[activity.selectedPosition]).append(labels[4]);
					}
					builder.append("\n" + labels[3]).append(activity.requestHelper.tradeNos[activity.selectedPosition]);
					builder.append("\n您确认委托此单吗？");
					
					DialogInterface.OnClickListener buyListener = new BuyConfirmListener(this) ;
				
					DialogInterface.OnClickListener backListener =  new PassiveDialogListener(this);

					activity.showAlertDialog("报价回购撤单", //
							builder.toString(), //
							"确认", //
							"取消", //
							buyListener,backListener);
				}else{
					// The hint to pick a row is shown only when rows exist and hasSelection is
					// set; otherwise the no-data toast is shown.
					if(activity.hasSelection && activity.requestHelper.recordCount > 0){
						ToastUtil.show(activity,"请选择撤销的条目");
					}else{
						ToastUtil.show(activity,"无满足条件数据.....");
					}
				}
			}
			
		}else if(id == R.id.jy_trl_btnQxd){
			
			if (activity.requestHelper != null && activity.requestHelper.recordCount > 0) {
				activity.selectedTime = String.format("您确定撤销全部委托吗？");
				// Only the first entrust number and item id are passed on their own; the full
				// extraIds and entrustNos arrays go with their lengths cast to short, so each
				// count must stay within 32767.
				activity.pendingRequest = RequestFactory.buildBatchRequestWithExtras(
						"2",
						activity.requestHelper.entrustNos[0],
						activity.requestHelper.itemIds[0],
						LoginSession.getSessionKeyByType(1),
						AppSession.getUser(),
						LoginSession.getFirstExtraFlag(),
						LoginSession.getCustomerCode(),
						"3",
						(short)activity.requestHelper.extraIds.length,
						activity.requestHelper.extraIds,
						(short)activity.requestHelper.entrustNos.length,
						activity.requestHelper.entrustNos,
					"3",
					activity.itemCallback, //
					Priority.normal,//
					"jy_wtqr_all", //
					0 
				);
				
				DialogInterface.OnClickListener buyListener = new ResetDialogListener(this) ;
				
				DialogInterface.OnClickListener callListener = new EmptyDialogListener(this) ;
				
				activity.showAlertDialog("报价回购撤单", //
						activity.selectedTime,//
						"确认", //
						"取消", //
						buyListener, callListener);
			}else{
				ToastUtil.show(activity,"无满足条件数据.....");
			}
			
		}
	}
	
}
