/*
 * Click handler for an order screen that routes by view id: the stock field opens a search dialog,
 * and the query button reloads. The submit button validates the inputs, builds two order requests
 * into the activity's fields, and shows a confirmation dialog whose text depends on tradeMode. The
 * confirm and cancel buttons get ConfirmClickListener and CancelClickListener, which reach the
 * activity through this object's activity field. So the requests built here wait on the activity
 * until one of those buttons is pressed.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.stocksearch.StockSearchDialog2;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class TradeClickListener implements View.OnClickListener {
	/**
	 * Shared with the dialog listeners created here, which read it through their parent field.
	 */
	final JY_RZRQ_HKHQTradeActivity activity;

	// ------------------------------------------------------------------------
	private TradeClickListener(JY_RZRQ_HKHQTradeActivity activity) {
		// 仅在类内部可访问
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; it only delegates to the private constructor.
	 */
	TradeClickListener(JY_RZRQ_HKHQTradeActivity activity, byte marker) {
		this(activity);
	}

	// ------------------------------------------------------------------------
	@Override
	public final void onClick(View v) {
		// Every click, whatever the view, refreshes the trading timeout first.
		TradeTimeoutConfig.markRefresh();
		int id = v.getId();
		// Prints each clicked view id to standard output.
		System.out.println("######id:" + id);
		if (id == activity.stockInput.getId()) { // 股票代码输入
			activity.clearQuoteRowBackgrounds();

			// Paused here and resumed by DialogDismissListener2 when the search dialog closes.
			activity.onPause();

			StockSearchDialog2 dialog = new StockSearchDialog2(activity);
			dialog.show();
			dialog.setDismissListener(new DialogDismissListener2(this));

		} else if (id == activity.queryButton.getId()) { // 查询
			// Resets lifecycleManager before reloading, as the submit branch does before
			// validating.
			activity.lifecycleManager.reset();
			activity.onLoad();

		} else if (id == activity.submitButton.getId()) { // 提交

			activity.lifecycleManager.reset();

			// Checks run in a fixed order: stock code, price, amount, then seat and contract for
			// modes 12 and 13. The first failure shows a toast and returns before any request is
			// built.
			if (TextUtils2.isEmpty(activity.stockCode)) {
				ToastUtil.show(activity, ResourceHelper.getString(com.fennovik.android.phone.R.string.ui_xml_alert_jy_stockcodeerror));
				return;
			}
			// Price is required only when the quantity does not come from a selection; in that
			// case the confirmation text also drops the price line.
			if (!activity.isQuantityFromSelection()) {
				if (TextUtils2.isEmpty(activity.priceInput.getText().toString().trim())) {
					ToastUtil.show(activity, ResourceHelper.getString(com.fennovik.android.phone.R.string.ui_xml_alert_jy_pricenull));
					// setFocusable(true) plus invalidate marks the empty field but does not
					// request focus.
					activity.priceInput.setFocusable(true);
					activity.priceInput.invalidate();
					return;
				}
			}
			String entrustAmountStr = activity.amountInput.getText().toString().trim();
			if (TextUtils2.isEmpty(entrustAmountStr)) {
				// The empty-amount message differs between buy mode and every other mode.
				if (activity.isBuyMode()) {
					ToastUtil.show(activity, ResourceHelper.getString(com.fennovik.android.phone.R.string.ui_xml_alert_jy_entrustamountnull));
				} else {
					ToastUtil.show(activity, ResourceHelper.getString(com.fennovik.android.phone.R.string.ui_xml_alert_jy_entrustrednull));
				}
				activity.amountInput.setFocusable(true);
				activity.amountInput.invalidate();
				return;
			}
			String exchangeCode = "";
			String stockHolderCode = "";
			// Outside intent orders both stay empty, so in special modes 12 and 13 the seat check
			// below always stops the submit.
			if (activity.isIntentOrder) {
				exchangeCode = activity.contractInput.getText().toString().trim();
				stockHolderCode = activity.seatInput.getText().toString().trim();
			}
			// Seat is checked before contract, so when both are empty only the seat message shows.
			if (activity.isSpecialMode() && (activity.tradeMode == 12 || activity.tradeMode == 13)) {
				if (TextUtils2.isEmpty(stockHolderCode)) {
					ToastUtil.show(activity, ResourceHelper.getString(com.fennovik.android.phone.R.string.ui_xml_alert_jy_stockholdercodenull));
					activity.seatInput.setFocusable(true);
					activity.seatInput.invalidate();
					return;
				}
				if (TextUtils2.isEmpty(exchangeCode)) {
					ToastUtil.show(activity, ResourceHelper.getString(com.fennovik.android.phone.R.string.ui_xml_alert_jy_exchangecodenull));
					activity.contractInput.setFocusable(true);
					activity.contractInput.invalidate();
					return;
				}
			}

			// The market spinner's position indexes two parallel LoginSession arrays, so their
			// order must match the spinner's entries.
			int selectedPos = activity.marketSpinner.getSelectedItemPosition();
			final String exchangeName = LoginSession.getSecondStockCodes()[selectedPos];
			final String exchangeCodes = LoginSession.getSecondExchangeCodes()[selectedPos];

			// 缓存股票代码
			if (activity.isBuyMode()) {
				ConfigCache config = ConfigCache.getInstance();
				if (!config.containsCode(activity.stockCode)) {
					config.addCodeIfAbsent(activity.stockCode);
				}
			}

			// 生成委托请求
			activity.entrustQueryResult = RequestFactory.buildMultiFieldRecord(exchangeCodes, exchangeName,
					LoginSession.getSessionKeyByType(2), JY_RZRQ_HKHQTradeActivity.getDirectionCode(activity.tradeMode), activity.stockCode,
					entrustAmountStr, activity.priceInput.getText().toString().trim(), AppConfig.getDateLong(), AppConfig.getDateLong(), LoginSession.getSecondExtraFlag(),
					LoginSession.getDisplayAccount(), stockHolderCode, exchangeCode, "rzrq_dbmr");

			// Both requests are built on every valid submit and share exchange, direction, stock
			// and amount. This one passes priceTypes[1] at the chosen price-type position where
			// the other passes the typed price, and it ends with a different final string
			// argument.
			activity.entrustQueryResultAlt = RequestFactory.buildQuoteRecord(exchangeCodes, exchangeName, LoginSession.getSessionKeyByType(2),
					JY_RZRQ_HKHQTradeActivity.getDirectionCode(activity.tradeMode), activity.stockCode, entrustAmountStr,
					activity.priceTypes[1][activity.priceTypeSpinner.getSelectedItemPosition()], AppConfig.getDateLong(), AppConfig.getDateLong(), LoginSession.getSecondExtraFlag(),
					LoginSession.getDisplayAccount(), LoginSession.getAccountByType(2), "rzrq_sj_wtqr");

			// 生成提示信息
			String stockCodeName = null; // 股票代码+名称
			String entrustFs = null; // 委托方式
			String entrustPriceLabel = null; // 委托价格标签
			String entrustPrice = null; // 委托价格
			String entrustAmount = null; // 委托数量
			String title = ""; // 标题
			String bocont = "";// 正文
			// Only the fields a tradeMode branch uses are set; modes outside 0, 1 and 14 to 21
			// leave title and body empty, and the dialog still shows. Modes 0 and 1 end with a
			// confirmation question. Modes 16 and 17 use the same fields with name before code and
			// no question. Modes 18 to 21 repeat that layout with different titles.
			if (0 == activity.tradeMode || 1 == activity.tradeMode) {
				// Special mode shows the trade title; otherwise position 0 shows
				// priceTypeNames[0], and any other position shows priceTypes[0] at that position.
				entrustFs = activity.isSpecialMode() ? activity.getTradeTitle() : (activity.priceTypeSpinner.getSelectedItemPosition() == 0 ? activity.priceTypeNames[0]
						: activity.priceTypes[0][activity.priceTypeSpinner.getSelectedItemPosition()]);
				// The label carries its own leading newline, so when label and price are both
				// empty the %s%s%s in the body ends the name line cleanly; with price 10.5 it adds
				// a line ending in 10.5元.
				entrustPriceLabel = activity.isQuantityFromSelection() ? "" : "\n委托价格：";
				entrustPrice = activity.isQuantityFromSelection() ? "" : (activity.priceInput.getText().toString().trim() + "元");
				// entrustExtra is appended directly after the trimmed amount, with no separator.
				entrustAmount = activity.amountInput.getText().toString().trim() + activity.entrustExtra;
				title = "委托确认";
				bocont = String.format("委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s%s%s\n委托数量：%s\n您确认委托此单吗？", //
						entrustFs, //
						exchangeName, //
						activity.stockCode, //
						activity.stockName, //
						entrustPriceLabel, //
						entrustPrice, //
						entrustAmount);

			} else if (16 == activity.tradeMode || 17 == activity.tradeMode) {
				entrustFs = activity.isSpecialMode() ? activity.getTradeTitle() : (activity.priceTypeSpinner.getSelectedItemPosition() == 0 ? activity.priceTypeNames[0]
						: activity.priceTypes[0][activity.priceTypeSpinner.getSelectedItemPosition()]);
				entrustPriceLabel = activity.isQuantityFromSelection() ? "" : "\n委托价格：";
				entrustPrice = activity.isQuantityFromSelection() ? "" : (activity.priceInput.getText().toString().trim() + "元");
				entrustAmount = activity.amountInput.getText().toString().trim() + activity.entrustExtra;
				title = "委托确认";
				bocont = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n", //
						entrustFs, //
						exchangeName, //
						activity.stockName, //
						activity.stockCode, //
						entrustPriceLabel, //
						entrustPrice, //
						entrustAmount);
			} else if (18 == activity.tradeMode) {
				entrustFs = activity.isSpecialMode() ? activity.getTradeTitle() : (activity.priceTypeSpinner.getSelectedItemPosition() == 0 ? activity.priceTypeNames[0]
						: activity.priceTypes[0][activity.priceTypeSpinner.getSelectedItemPosition()]);
				entrustPriceLabel = activity.isQuantityFromSelection() ? "" : "\n委托价格：";
				entrustPrice = activity.isQuantityFromSelection() ? "" : (activity.priceInput.getText().toString().trim() + "元");
				entrustAmount = activity.amountInput.getText().toString().trim() + activity.entrustExtra;
				title = "融资买入确认";
				bocont = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n", //
						entrustFs, //
						exchangeName, //
						activity.stockName, //
						activity.stockCode, //
						entrustPriceLabel, //
						entrustPrice, //
						entrustAmount);
			} else if (activity.tradeMode == 19) {
				entrustFs = activity.isSpecialMode() ? activity.getTradeTitle() : (activity.priceTypeSpinner.getSelectedItemPosition() == 0 ? activity.priceTypeNames[0]
						: activity.priceTypes[0][activity.priceTypeSpinner.getSelectedItemPosition()]);
				entrustPriceLabel = activity.isQuantityFromSelection() ? "" : "\n委托价格：";
				entrustPrice = activity.isQuantityFromSelection() ? "" : (activity.priceInput.getText().toString().trim() + "元");
				entrustAmount = activity.amountInput.getText().toString().trim() + activity.entrustExtra;
				title = "融券卖出确认";
				bocont = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n", //
						entrustFs, //
						exchangeName, //
						activity.stockName, //
						activity.stockCode, //
						entrustPriceLabel, //
						entrustPrice, //
						entrustAmount);
			} else if (activity.tradeMode == 20) {
				entrustFs = activity.isSpecialMode() ? activity.getTradeTitle() : (activity.priceTypeSpinner.getSelectedItemPosition() == 0 ? activity.priceTypeNames[0]
						: activity.priceTypes[0][activity.priceTypeSpinner.getSelectedItemPosition()]);
				entrustPriceLabel = activity.isQuantityFromSelection() ? "" : "\n委托价格：";
				entrustPrice = activity.isQuantityFromSelection() ? "" : (activity.priceInput.getText().toString().trim() + "元");
				entrustAmount = activity.amountInput.getText().toString().trim() + activity.entrustExtra;
				title = "买券还券确认";
				bocont = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n", //
						entrustFs, //
						exchangeName, //
						activity.stockName, //
						activity.stockCode, //
						entrustPriceLabel, //
						entrustPrice, //
						entrustAmount);
			} else if (activity.tradeMode == 21) {
				entrustFs = activity.isSpecialMode() ? activity.getTradeTitle() : (activity.priceTypeSpinner.getSelectedItemPosition() == 0 ? activity.priceTypeNames[0]
						: activity.priceTypes[0][activity.priceTypeSpinner.getSelectedItemPosition()]);
				entrustPriceLabel = activity.isQuantityFromSelection() ? "" : "\n委托价格：";
				entrustPrice = activity.isQuantityFromSelection() ? "" : (activity.priceInput.getText().toString().trim() + "元");
				entrustAmount = activity.amountInput.getText().toString().trim() + activity.entrustExtra;
				title = "卖券还款确认";
				bocont = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n", //
						entrustFs, //
						exchangeName, //
						activity.stockName, //
						activity.stockCode, //
						entrustPriceLabel, //
						entrustPrice, //
						entrustAmount);
			} else if (14 == activity.tradeMode) {
				// Modes 14 and 15 index priceTypeNames by the spinner position directly and always
				// show the price, whatever isQuantityFromSelection returns.
				entrustFs = activity.isSpecialMode() ? activity.getTradeTitle() : activity.priceTypeNames[activity.priceTypeSpinner.getSelectedItemPosition()];
				// Code and name are joined with no separator.
				stockCodeName = activity.stockCode + activity.stockName;
				entrustPrice = activity.priceInput.getText().toString().trim() + "元";
				entrustAmount = activity.amountInput.getText().toString().trim() + activity.entrustExtra;
				title = "定价买入确认";
				bocont = String.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确认委托此单吗？", //
						entrustFs, //
						stockCodeName, //
						entrustPrice, //
						entrustAmount, //
						exchangeName);
			} else if (15 == activity.tradeMode) {
				entrustFs = activity.isSpecialMode() ? activity.getTradeTitle() : activity.priceTypeNames[activity.priceTypeSpinner.getSelectedItemPosition()];
				stockCodeName = activity.stockCode + activity.stockName;
				entrustPrice = activity.priceInput.getText().toString().trim() + "元";
				entrustAmount = activity.amountInput.getText().toString().trim() + activity.entrustExtra;
				title = "定价卖出确认";
				bocont = String.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确认委托此单吗？", //
						entrustFs, //
						stockCodeName, //
						entrustPrice, //
						entrustAmount, //
						exchangeName);
			}
			// 显示确认对话框

			// 确定
			ConfirmClickListener confirmListener = new ConfirmClickListener(this);

			// 取消
			CancelClickListener cancelListener = new CancelClickListener(this);

			activity.showAlertDialog(title, // 标题
					bocont, // 正文
					"确认", "取消", //
					confirmListener, cancelListener);
		} // else if
	} // onClick

}
