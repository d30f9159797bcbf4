/*
 * Shows one stock's name, code, label, value and extra text in a full-width popup at the bottom of
 * the activity's content view. The constructor inflates the view and finds its text views once.
 * setStockInfo then fills them and keeps the stock's identifiers in package-visible fields, which
 * StockInfoClickListener reads when the content is tapped to open the detail page. Call
 * setStockInfo before show, because until then the identifiers the click handler forwards are
 * unset.
 */
package com.fennovik.android.phone.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.view.ChartTheme;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.phone.ActivityHost;

/**
 * 股票信息弹出框
 */
public final class StockInfoPopup {
	// 绑定的view
	private View contentView;
	// 股票信息弹出窗口
	PopupWindow popupWindow;
	// 绑定View
	private View anchorView; 
	// 上下文
	private Activity activity;
	// 屏幕宽度
	private int screenWidth;
	// 显示股票值
	private TextView valueView;
	// 显示附加值
	private TextView extraView;
	// 显示股票名字
	private TextView nameView;
	// 显示股票代码
	TextView codeView;
	// 显示标签
	private TextView labelView;
	// 股票类型
	short stockType;
	// 市场码
	short marketId;
	//股票代码
	String stockCode;
	// 股票名称
	String stockName;
	// Activity Host
	ActivityHost host;
	
	public StockInfoPopup(final ActivityHost host){
		this.host = host;
		activity = host.getActivity();
		Rect rect = new Rect();
		anchorView = activity.getWindow().findViewById(android.R.id.content);
		anchorView.getWindowVisibleDisplayFrame(rect);
		contentView = activity.getLayoutInflater().inflate(R.layout.stock_value_view, null);
		// 逻辑元素初始化
		nameView = ( TextView ) contentView.findViewById( R.id.stock_name_text );
		codeView = ( TextView ) contentView.findViewById( R.id.stock_code_text );
		valueView = ( TextView ) contentView.findViewById( R.id.stock_value_text );
		extraView = ( TextView ) contentView.findViewById( R.id.stock_extra_text );
		labelView = ( TextView ) contentView.findViewById( R.id.stock_label_text );
		WindowManager windowManager = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		screenWidth = display.getWidth();
		// Full width and only as tall as its content, and focusable so it takes input while shown.
		popupWindow = new PopupWindow( contentView, LayoutParams.FILL_PARENT, 
				LayoutParams.WRAP_CONTENT, true );
		popupWindow.setBackgroundDrawable( ResourceHelper.getDrawable( R.drawable.hu_file_nav_bg ) );
		popupWindow.setAnimationStyle( R.style.IconPopupAnimation_1 );
		// The whole content view is one click target, so a tap anywhere on it opens the detail
		// page.
		contentView.setOnClickListener( new StockInfoClickListener(this) );
	}
	
	/**
	 * 弹出popupWindow
	 */
	public final void show(){
		// The x offset is half the screen width, so a 1080-pixel-wide display gives 540.
		popupWindow.showAtLocation( anchorView, Gravity.BOTTOM,
				this.screenWidth/2, ChartTheme.POPUP_Y_OFFSET);
	}
	
	/**
	 * 显示股票信息
	 * @param marketId 市场码
	 * @param stockType 股票类型
	 * @param stockName 股票名称
	 * @param stockCode 股票代码
	 * @param label 股票标签
	 * @param value 股票数值
	 * @param extra 附加值
	 * @param color 文字颜色
	 */
	public final void setStockInfo(short marketId, short stockType, String stockName, String stockCode, String label, String value, String extra,int color){
		// These four fields are what StockInfoClickListener later copies into the page bundle.
		this.marketId = marketId;
		this.stockType = stockType;
		this.stockCode = stockCode;
		this.stockName = stockName;
		nameView.setText(stockName	);
		codeView.setText(stockCode);
		valueView.setText(value);
		extraView.setText(extra);
		labelView.setText(label);
		// Only the value, extra and label take the given color, while the name and code keep their
		// layout color.
		valueView.setTextColor(color);
		extraView.setTextColor(color);
		labelView.setTextColor(color);
	}
	
	/**
	 * 关闭弹出窗体
	 */
	public final void dismiss(){
		popupWindow.dismiss();
	}
}
