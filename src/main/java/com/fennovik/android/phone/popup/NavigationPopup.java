/*
 * Builds a bottom-anchored popup that shows navigation entries as a grid of labels and icons
 * through MoreNavigationAdapter. The constructor anchors on the activity's content view, reads the
 * screen width, and picks the popup height and background from the number of labels. show places
 * the popup at the bottom of the anchor only when it is not already visible, and dismiss acts only
 * on a showing popup, so both can be called repeatedly. Item clicks and dismissal are reported
 * through listeners the caller attaches after construction.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.view.ThemeColors;
import com.fennovik.android.phone.viewadapter.MoreNavigationAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.phone.ActivityHost;

/**
 * 导航条显示pop窗体
 */
public final class NavigationPopup {
	
	private ActivityHost host;
	// 图标数组
	private int[] icons; 
	private String[] items;
	// 布局容器
	private LinearLayout contentLayout; 
	// 弹出窗体
	private PopupWindow popupWindow;
	// 绑定View
	private View anchorView; 
	// 上下文
	private Activity activity; 
	// 网格视图
	private GridView gridView; 
	// 屏幕宽度
	private int screenWidth; 
	
	public NavigationPopup(final ActivityHost host, final String[] items, final int[] images) {
		this.host = host;
		activity = host.getActivity();
		this.items = items;
		this.icons = images;
		Rect rect = new Rect();
		anchorView = activity.getWindow().findViewById( android.R.id.content );
		anchorView.getWindowVisibleDisplayFrame(rect);
		View root = activity.getLayoutInflater().inflate( 
				R.layout.more_navigation_window, null );
		
		contentLayout = (LinearLayout) root.findViewById(R.id.popup_content_view);
		WindowManager windowManager = (WindowManager) activity
				.getSystemService( Context.WINDOW_SERVICE );
		Display display = windowManager.getDefaultDisplay();
		screenWidth = display.getWidth();
		popupWindow = null;
		
		// Clears the old background's drawable callback before the branches below may replace the
		// background resource.
		if( null != contentLayout.getBackground() ){
			contentLayout.getBackground().setCallback( null );
		}
		// 根据项目多少弹出不同模式的弹窗
		if ( this.items.length <= 4 ) {
			contentLayout.setBackgroundResource( R.drawable.menu_bg );
			popupWindow = new PopupWindow( 
					root, 
					LayoutParams.FILL_PARENT, 
					ThemeColors.POPUP_HEIGHT_SMALL, 
					true );
		} 
		else if (this.items.length > 4 && this.items.length <= 8) {
			contentLayout.setBackgroundResource( R.drawable.menu_bg_1 );
			popupWindow = new PopupWindow(
					root, 
					LayoutParams.FILL_PARENT, 
					ThemeColors.POPUP_HEIGHT_MEDIUM,
					true);
		} 
		else if ( this.items.length > 8) {
			// The large tier sets no background resource, so the layout keeps whatever background
			// it was inflated with.
			popupWindow = new PopupWindow(
					root, 
					LayoutParams.FILL_PARENT, 
					ThemeColors.POPUP_HEIGHT_LARGE,
					true);
		}

		popupWindow
				.setBackgroundDrawable( ResourceHelper.getDrawable( R.drawable.hu_file_nav_bg ) );
		popupWindow.setAnimationStyle( R.style.PopupAnimation );
		gridView = ( GridView ) root.findViewById( R.id.boce_grid_view );
		// Labels and icons are handed to the adapter together, but only the label count chose the
		// tier above.
		gridView.setAdapter( new MoreNavigationAdapter( activity, this.items, this.icons ) );
	}
	
	/**
	 * PopWindow的显示方法
	 */
	public final void show(){
		// The not-showing check prevents a second show call while the popup is already on screen.
		if (popupWindow != null && !popupWindow.isShowing()) {
			popupWindow.showAtLocation( anchorView, Gravity.BOTTOM,
					this.screenWidth + 1, ThemeColors.POPUP_Y_OFFSET );
		}
	}
	
	/**
	 * GridView的监听
	 * @param onItemClickListener 条目点击监听器
	 */
	public final void setItemClickListener( AdapterView.OnItemClickListener onItemClickListener ){
		gridView.setOnItemClickListener( onItemClickListener );
	}
	
	/**
	 * 设置窗体关闭监听器
	 * @param onDismissListener 窗体关闭监听器
	 */
	public final void setDismissListener( PopupWindow.OnDismissListener onDismissListener ){
		popupWindow.setOnDismissListener( onDismissListener );
	}
	
	/**
	 * 关闭窗体的方法
	 */
	public final void dismiss() {
		if ( popupWindow != null && popupWindow.isShowing() ) {
			popupWindow.dismiss();
		}
	}
}
