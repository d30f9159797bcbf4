/*
 * Confirm button of the investment confirmation dialog. It reads the FundDTSQActivity form and the
 * login session, packs the values into a fund_rg_sg OrderRequest and dispatches it as a
 * PacketRequest. The activity is reached through the owning FundDtsqSubmitClickListener. The
 * loading indicator is shown at the start and dismissed right after dispatch.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;
import android.util.Log;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.message.OrderRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.LoginSession;

final class FundDtsqConfirmListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FundDTSQActivity.showLoading(owner.activity);

		String flag = "";

		// A selectedWeek of 0 or 1 becomes the flag "0" or "1"; any other value leaves the flag
		// empty.
		if (owner.activity.selectedWeek == 0) {
			flag = "0";
		} else if (owner.activity.selectedWeek == 1) {
			flag = "1";
		}

		// Spinner positions start at zero, so the first entry gives day 1.
		int day = owner.activity.dayOfSpinner.getSelectedItemPosition() + 1;

		// The spinner position indexes purposeItems directly, so the array needs an entry for
		// every spinner position.
		Log.i("tzms", owner.activity.purposeItems[owner.activity.purposeSpinner.getSelectedItemPosition()]);

		String accountNo = LoginSession.getAccountByType(1);
		String extraFlag = LoginSession.getFirstExtraFlag();
		String sessionKey = LoginSession.getSessionKeyByType(1);
		AppConfig.reload();

		String fundCode = owner.activity.params[0];
		String amount = owner.activity.params[4];
		String typeIndex = "" + owner.activity.typeSpinner.getSelectedItemPosition();
		// params[6] holds whatever buildSubmitParams put there for the current selectedDay: the
		// start date, or the value the confirmation text shows as count or amount.
		String endValue = owner.activity.params[6];
		String startDate = owner.activity.startDateStr;
		String endDate = owner.activity.endDateStr;
		String dayText = "" + day;
		String purposeIndex = "" + owner.activity.purposeSpinner.getSelectedItemPosition();
		String channel = "0";
		String sessionToken = AppSession.getSessionToken();
		Priority priority = Priority.normal;
		// Each local value goes into the OrderRequest field assigned below, and only these
		// assignments decide which field carries it.
		OrderRequest orderRequest = new OrderRequest("fund_rg_sg");
		orderRequest.accountNo = "Z";
		orderRequest.password = accountNo;
		orderRequest.branchNo = extraFlag;
		orderRequest.operatorNo = sessionKey;
		orderRequest.sessionId = sessionToken;
		orderRequest.market = fundCode;
		orderRequest.stockCode = amount;
		orderRequest.orderPrice = typeIndex;
		orderRequest.orderVolume = endValue;
		orderRequest.direction = startDate;
		orderRequest.orderType = endDate;
		orderRequest.priceType = flag;
		orderRequest.validity = dayText;
		orderRequest.shareholderCode = purposeIndex;
		orderRequest.orderNo = channel;
		ConnectionConfig connectionConfig = ConnectionConfig.createByIndex(8);

		// activity.textWatcher is passed as the last PacketRequest argument, together with the
		// fund_rg_sg name, normal priority and connection config 8.
		PacketRequest request = new PacketRequest("fund_rg_sg", priority, orderRequest, connectionConfig, false, owner.activity.textWatcher);
		ConnectionListenerRegistry.getInstance().dispatch(request);
		owner.activity.dismissLoading();
	}

	FundDtsqConfirmListener(FundDtsqSubmitClickListener submitClickListener) {
		owner = submitClickListener;
	}

	final FundDtsqSubmitClickListener owner;
}
