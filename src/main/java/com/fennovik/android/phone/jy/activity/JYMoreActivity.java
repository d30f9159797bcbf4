/*
 * Builds a list screen from a string-array resource, with page index 1100 and the tab bar
 * disabled. initView sets the title and title view, and onPopupReady gives the navigation popup
 * its menu listener. initData binds the ListView to a BJZRHomeAdapter built from titles and sends
 * row taps to a JYMoreGridItemClickListener. onTabReset separately loads four fixed bottom-button
 * labels and images into ColumnConfigHolder.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;

public class JYMoreActivity extends JYBaseActivity
{

	public JYMoreActivity()
	{
		super();
		this.pageIndex = 1100;
		this.setTabBarEnabled( false );
	}

	@Override
	protected final int getLayoutId( )
	{
		return 2130903141;
	}

	@Override
	protected final void onPopupReady( NavigationPopup pop )
	{
		pop.setItemClickListener( new JYMoreMenuItemClickListener( this, pop ) );
	}

	// ------------------------------------------------------------------------------------
	private ListView listView; // 列表控件
	private BJZRHomeAdapter adapter; // 列表适配器
	/**
	 * These initializers run only after the JYBaseActivity constructor returns, so titles and
	 * itemClickListener are not yet set inside it; initData reads both.
	 */
	private String[] titles = ResourceHelper.getStringArray( 2131230930 ); // 标题
	private JYMoreGridItemClickListener itemClickListener = new JYMoreGridItemClickListener( this, (byte) 0 ); // 列表点击

	@Override
	protected final void initView( )
	{
		super.initView( );
		this.titleText = ResourceHelper.getString( 2131296522 );
		titleLabel.setText( titleText + " ▼" );
		this.updateMenuOrder( );
		setTitleView( titleView );
	}

	@Override
	protected final void onTabReset( )
	{
		String[] titles = new String[] { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };// 底部按钮文字组
		int[] imgs = new int[] { 2130837767, 2130837765, 2130837766, 2130837768 };// 底部按钮图片组
		// The two arrays are paired by index, so both must keep the same length and order.
		ColumnConfigHolder.getInstance( ).setData( titles, imgs );
	}

	@Override
	protected final void initData( )
	{
		super.initData( );
		listView = (ListView) findViewById( R.id.bjzr_home_listview );
		adapter = new BJZRHomeAdapter( this, titles );
		listView.setAdapter( adapter );
		listView.setOnItemClickListener( itemClickListener );
	}

	
	// ------------------------------------------------------------------------------------
	int[] iconIds = ResourceHelper.getIntArray( 2131230931 ); // 图标id

	// ------------------------------------------------------------------------------------

}
