/*
 * Shows a swipeable gallery of guide images above a row of indicator dots. initGallery maps the
 * imgs_count resource array to drawable ids and feeds them to an ImageAdapter on GuideGallery. It
 * also adds one ImageView indicator per image, with the first marked selected.
 * setIndicatorSelected and setIndicatorPosition move the highlight from currentPosition to a new
 * index. The activity finishes itself on pause and drops its bitmap cache on stop.
 */
package com.fennovik.android.phone.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.utils.GuideGallery;
import com.fennovik.android.phone.utils.StatHelper;
import com.fennovik.android.phone.viewadapter.ImageAdapter;
import com.fennovik.common.android.base.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageGuideActivity extends KdsBaseActivity {
	public GuideGallery guideGallery;//相册控件
	public HashMap bitmapCache;//存放引导图像
	protected int currentPosition = 0;//当前选中指示器
	public List imageIds;
	/**
	 * Default list of six drawables; initGallery replaces it with the result of resolveImageIds.
	 */
	public int[] imageResIds = //六张图片
	{
		R.drawable.start1,
		R.drawable.start2,
		R.drawable.start3,
		R.drawable.start4,
		R.drawable.start5,
		R.drawable.start6
	};

	public ImageGuideActivity() {
		bitmapCache = new HashMap();
		this.hideTitleBar();
		setTabBarEnabled(false);
	}

	/**
	 * Rewrites the resource array in place: values 1 to 6 become start1 to start6, and any other
	 * value is kept unchanged. For example, {2, 5} becomes {start2, start5}, giving a two-image
	 * gallery.
	 */
	private static int[] resolveImageIds() {
		int[] imageNums = ResourceHelper.getIntArray(R.array.imgs_count);
		for ( int i = 0; i < imageNums.length; i++ ) {
			switch ( imageNums[i] ) {
				case 1 :
					imageNums[i] = R.drawable.start1;
					break;
				case 2 :
					imageNums[i] = R.drawable.start2;
					break;
				case 3 :
					imageNums[i] = R.drawable.start3;
					break;
				case 4 :
					imageNums[i] = R.drawable.start4;
					break;
				case 5 :
					imageNums[i] = R.drawable.start5;
					break;
				case 6 :
					imageNums[i] = R.drawable.start6;
					break;
			}
		}
		return imageNums;
	}

	/**
	 * Read from AppState.ExtraBundle once, while the instance is being constructed. It later
	 * chooses between the "退出" and "返回" labels on the back button.
	 */
	boolean firstLaunch = AppState.ExtraBundle.getBoolean
			("first_activity_key");

	@Override
	protected final int getLayoutId() {
		return R.layout.layout_imageguide;
	}

	/**
	 * 设置为选中状态
	 * @param position
	 */
	public final void setIndicatorSelected(int position) {
		LinearLayout layout = (LinearLayout) findViewById(R.id.guide_indicator_box);
		View currentView = layout.getChildAt(currentPosition);
		View willSelectedView = layout.getChildAt(position);
		if ( currentView == null || willSelectedView == null ) {
			return;
		}
		ImageView currentIndicator = (ImageView) currentView;
		ImageView newSelected = (ImageView) willSelectedView;
		currentIndicator.setBackgroundResource(R.drawable.guide_indicator_unselected);
		newSelected.setBackgroundResource(R.drawable.guide_indicator_selected);
		currentPosition = position;
	}
	
	@Override
	protected void initView() {
		super.initView();
		// The title bar is inflated only the first time; later calls reuse the same titleView but
		// still pass it to setTitleView.
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			Window window = getWindow();
			View decorView = window.getDecorView();
			ViewGroup groupView = (ViewGroup) decorView;
			titleView = inflater.inflate(R.layout.header_title_bar_toolbutton, groupView, false);
	
			TextView txtTitle = (TextView) titleView.findViewById(R.id.header_title_bar_title);
			Button btnBack = (Button) titleView.findViewById(R.id.header_title_bar_back_button);
			if(firstLaunch)
				btnBack.setText("退出");
			else
				btnBack.setText("返回");
			String title = "软件简介";
			txtTitle.setText(title);
	
			// The back button is looked up again here and given the click listener, so the same
			// view receives both its label and its handler.
			View leftRight = titleView.findViewById(R.id.header_title_bar_back_button);
			ImageGuideClickListener listener = new ImageGuideClickListener(this);
			leftRight.setOnClickListener(listener);
			
			Button btnMore = (Button) titleView.findViewById(R.id.header_title_bar_more_button);
			if(btnMore != null) {
				btnMore.setVisibility(View.GONE);
			}
		}
		setTitleView(titleView);
	}
	

	/**
	 * 设置为选中状态
	 */
	public void setIndicatorPosition(int position) {
		LinearLayout layout = (LinearLayout) findViewById(R.id.guide_indicator_box);
		View currentView = layout.getChildAt(currentPosition);
		View willSelectedView = layout.getChildAt(position);
		if ( currentView == null || willSelectedView == null ) {
			return;
		}
		ImageView currentIndicator = (ImageView) currentView;
		ImageView newSelected = (ImageView) willSelectedView;
		currentIndicator.setBackgroundResource(R.drawable.guide_indicator_unselected);
		newSelected.setBackgroundResource(R.drawable.guide_indicator_selected);
		currentPosition = position;
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		initGallery();
	}

	@Override
	public void onBackKey() {
		//关闭这个Activity
		 KActivityMgr.finishActivity(this);
	}

	protected void initGallery() {
		// Only the first image is decoded up front and stored under its resource id.
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.start1);
		bitmapCache.put(R.drawable.start1, bitmap);

		guideGallery = ((GuideGallery) findViewById(R.id.guide_gallery));
		guideGallery.bindActivity(this);
		imageIds = new ArrayList();
		// The number of gallery items and indicator dots follows the resolved array's length, not
		// the six default entries.
		imageResIds = resolveImageIds();
		for ( int i = 0; i < imageResIds.length; i++ ) {
			imageIds.add(Integer.valueOf(imageResIds[i]));
		}
		ImageAdapter adapter = new ImageAdapter(this, imageIds);
		guideGallery.setAdapter(adapter);

		LinearLayout layout = (LinearLayout) findViewById(R.id.guide_indicator_box);
		// Alpha 200 makes the indicator strip partly see-through over the gallery.
		layout.setBackgroundColor(Color.argb(200, 135, 135, 152));
		for ( int i = 0; i < imageIds.size(); i++ ) {
			ImageView iView = new ImageView(this);
			if ( i == 0 ) {//当前选中指示器样式
				iView.setBackgroundResource(R.drawable.guide_indicator_selected);
			} else {//其余項使用未选中指示器样式
				iView.setBackgroundResource(R.drawable.guide_indicator_unselected);
			}
			layout.addView(iView);
		}

		guideGallery.setOnItemClickListener(new ImageGuideItemClickListener(this));
		guideGallery.setOnItemSelectedListener(new ImageGuideItemSelectedListener(this));
	}
	
	@Override
	protected void onPause() {
		StatHelper.track(this);
		// Finishing on pause means that leaving the guide ends it, so returning requires starting
		// it again.
		finish();
		super.onPause();
	}
	@Override
	protected void onResume() {
		StatHelper.track(this);
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dropping the map lets the cached bitmap be collected, and a garbage collection is then
		// requested.
		if ( bitmapCache != null ) {
			bitmapCache = null;
			System.gc();
		}
	}
}
