/*
 * Lets the user pick a chart view mode from a top-anchored popup of six rows, numbered 0, 1, 2, 3,
 * 5 and 6. The constructor measures the screen, inflates the rows, routes all their clicks to one
 * ViewModeClickListener, and highlights the row matching the index passed in. A click calls
 * setMode, which records the choice and writes it to ChartDrawUtils' scale offset; getSavedMode
 * reads that same value back, so the setting outlives the popup. The offsets used by show are read
 * from ChartTheme once, when the class is first loaded.
 */
package com.fennovik.android.phone.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.android.phone.view.ChartTheme;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * View模式弹出窗体
 */
@SuppressWarnings( "deprecation" )
public final class ViewModePopup {
	
	// 顶部偏移
	private static int topOffset 	= ChartTheme.TOP_OFFSET;
	// 底部偏移
	private static int bottomOffset = ChartTheme.BOTTOM_OFFSET;
	// 窗体偏移
	private static int rightMargin  = ChartTheme.RIGHT_MARGIN;
	// popupWindow
	PopupWindow popupWindow;
	// 模式点击监听器
	private View.OnClickListener clickListener = new ViewModeClickListener(this);
	// 当前选中模式
	private int selectedMode;
	// 绑定view
	private View anchorView;
	// 上下文
	private Activity activity;
	// 屏幕高度
	private int screenHeight;
	// 屏幕宽度
	private int screenWidth;
		
	/**
	 * @param activity 上下文
	 * @param selectedIndex 选中的模式
	 */
	public ViewModePopup(final Context activity, final int selectedIndex){
		// The context is cast to Activity, so a caller must pass an Activity; the window, the
		// inflater and the content view below all come from it.
		this.activity = ( Activity ) activity;
		Rect rect = new Rect();
		WindowManager windowManager = (WindowManager) this.activity.getSystemService( Context.WINDOW_SERVICE );
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		// Writes the measured height and width to standard output as labelled lines.
		System.out.println( "len:" + screenHeight );
		System.out.println( "wid:" + screenWidth );
		// The activity's content view serves as the anchor for showAtLocation.
		anchorView = this.activity.getWindow().findViewById( android.R.id.content );
		anchorView.getWindowVisibleDisplayFrame( rect );
		View root = this.activity.getLayoutInflater().inflate( R.layout.view_model_window, null );
		// Full width and content height, and focusable so it takes input while shown.
		popupWindow = new PopupWindow( root, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true );  
		popupWindow.setBackgroundDrawable( ResourceHelper.getDrawable( R.drawable.hu_file_nav_bg ) );
		//设置监听
		root.findViewById( R.id.view_model1_layout ).setOnClickListener( clickListener );
		root.findViewById( R.id.view_model0_layout ).setOnClickListener( clickListener );
		root.findViewById( R.id.view_model2_layout ).setOnClickListener( clickListener );
		root.findViewById( R.id.view_model3_layout ).setOnClickListener( clickListener );
		root.findViewById( R.id.view_model5_layout ).setOnClickListener( clickListener );
		root.findViewById( R.id.view_model6_layout ).setOnClickListener( clickListener );
		//设置默认值
		if(selectedIndex == 0){
			// Each branch gives the selected row the file_nav_bg_sel background and the other five
			// file_nav_bg, so index 2 highlights only view_model2_layout. An index outside 0, 1,
			// 2, 3, 5 and 6 matches no branch and leaves the inflated backgrounds untouched.
			root.findViewById( R.id.view_model1_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model0_layout ).setBackgroundResource( R.drawable.file_nav_bg_sel );
			root.findViewById( R.id.view_model2_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model3_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model5_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model6_layout ).setBackgroundResource( R.drawable.file_nav_bg );
		}
		else if(selectedIndex == 1){
			root.findViewById( R.id.view_model1_layout ).setBackgroundResource( R.drawable.file_nav_bg_sel );
			root.findViewById( R.id.view_model0_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model2_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model3_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model5_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model6_layout ).setBackgroundResource( R.drawable.file_nav_bg );
		}
		else if(selectedIndex == 2){
			root.findViewById( R.id.view_model1_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model0_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model2_layout ).setBackgroundResource( R.drawable.file_nav_bg_sel );
			root.findViewById( R.id.view_model3_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model5_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model6_layout ).setBackgroundResource( R.drawable.file_nav_bg );
		}
		else if(selectedIndex == 3){
			root.findViewById( R.id.view_model1_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model0_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model2_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model3_layout ).setBackgroundResource( R.drawable.file_nav_bg_sel );
			root.findViewById( R.id.view_model5_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model6_layout ).setBackgroundResource( R.drawable.file_nav_bg );
		}else if(selectedIndex == 5){
			root.findViewById( R.id.view_model1_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model0_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model2_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model3_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model5_layout ).setBackgroundResource( R.drawable.file_nav_bg_sel );
			root.findViewById( R.id.view_model6_layout ).setBackgroundResource( R.drawable.file_nav_bg );
		}else if(selectedIndex == 6){
			root.findViewById( R.id.view_model1_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model0_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model2_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model3_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model5_layout ).setBackgroundResource( R.drawable.file_nav_bg );
			root.findViewById( R.id.view_model6_layout ).setBackgroundResource( R.drawable.file_nav_bg_sel );
		}
	}
		
	/**
	 * 获取保存的模式
	 * @return 保存的模式
	 */
	public static int getSavedMode(){
		// Returns the scale offset held by ChartDrawUtils, which setMode writes, so the value can
		// be read without creating a popup.
		return ChartDrawUtils.getScaleOffset();
	}
	
	/**
	 * 设置弹出框的模式
	 * @param mode 选中的模式
	 */
	public final void setMode(int mode){
		// Row highlighting is not redrawn here; it only reflects the index given to the
		// constructor.
		selectedMode = mode;
		ChartDrawUtils.setScaleOffset( mode );
	}
	
	/**
	 * 设置窗体关闭监听器
	 * @param onDismissListener 窗体监听器
	 */
	public final void setDismissListener( PopupWindow.OnDismissListener onDismissListener ){
		// Attach this before show, because ViewModeClickListener dismisses the popup right after
		// calling setMode.
		popupWindow.setOnDismissListener( onDismissListener );
	}
	
	/**
	 * 弹出popupWindow
	 */
	public final void show() {
		// Anchored to the top, with x equal to the screen width minus rightMargin and y equal to
		// the sum of both ChartTheme offsets plus 30. For example, a width of 720 and a
		// rightMargin of 100 give an x offset of 620.
		popupWindow.showAtLocation( anchorView, Gravity.TOP, 
				screenWidth - rightMargin, topOffset + bottomOffset + 30 );
	}
}
