/*
 * Builds a full-screen popup that lays the given icon resource ids out in a grid and drops it
 * below an anchor view. Everything is assembled in the constructor: the layout is inflated, the
 * grid gets an IconGridAdapter, and a DismissClickListener on the outer layout closes the popup
 * when the area around the grid is tapped. Callers then attach item and dismiss listeners, call
 * show, and may call dismiss at any time.
 */
package com.fennovik.android.phone.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.phone.ActivityHost;

/**
 * 图标网格弹出窗体
 */
public final class IconGridPopup {
	
	// View调用PopUp窗体的窗体的上下文
	private Activity 		activity;
	// PopUp窗体的布局容器
	private LinearLayout 	contentLayout;
	// popupWindow的网格视图显示器
	private GridView 		gridView;
	// popupWindow
	private PopupWindow 	popupWindow;
	// 屏幕的宽度
	private int 			displayWidth;
	// 被绑定PopUp窗体的View
	private View 			anchorView;
	// 图标数组
	private int[] 			icons;
	private int 			anchorHeight;
	
	public IconGridPopup(final View anchorView, 
			final ActivityHost host, 
			final int[] images) {
		
		this.activity  = host.getActivity();
		this.icons 	   = images;
		this.anchorView = anchorView;
		this.anchorHeight = host.getTabIndex();
		Rect rect = new Rect();
		View root = activity.getLayoutInflater().inflate( R.layout.boce_window_view, null );
		contentLayout = ( LinearLayout ) root.findViewById( R.id.popup_content_view );
		WindowManager windowManager = ( WindowManager ) activity.getSystemService( Context.WINDOW_SERVICE );
		Display display = windowManager.getDefaultDisplay();
		displayWidth = display.getWidth();
		popupWindow = null;
		contentLayout.setBackgroundColor( 0xcc000000 );
		// Focusable and filling the parent in both directions, so the popup covers the screen and
		// receives input while it is shown.
		popupWindow = new PopupWindow( root, LayoutParams.FILL_PARENT , LayoutParams.FILL_PARENT , true );
		popupWindow.setAnimationStyle( R.style.IconPopupAnimation );
		popupWindow.setBackgroundDrawable( new ColorDrawable( 0x7dc0c0c0 ) );
		gridView = ( GridView ) root.findViewById( R.id.boce_grid_view );
		gridView.setAdapter( new IconGridAdapter( this, activity, this.icons ) );
		gridView.setFocusableInTouchMode( true );
		LinearLayout layout = ( LinearLayout ) root.findViewById( R.id.boce_window_layout );
		// Clicks on the outer layout, outside the grid cells, reach this listener and dismiss the
		// popup.
		layout.setOnClickListener( new DismissClickListener( this ) );
	}
	
	/**
	 * PopupWindow弹出
	 */
	public final void show(){
		// Placed directly below anchorView with no extra offset.
		popupWindow.showAsDropDown( anchorView );//在指定View的下面弹出
	}
	
	/**
	 * 设置GridView的监听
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
	 * PopupWindow的closer
	 */
	public final void dismiss(){
		// Skipping when the popup is not showing makes repeated calls harmless, including the ones
		// from the outer-layout listener.
		if ( popupWindow != null && popupWindow.isShowing() ) {
			popupWindow.dismiss();
		}
	}
}
