/*
 * Shows a fixed series of three guide images in a scrolling GuideGallery, with a row of dot
 * indicators below it. initGallery fills imageIds from guideImageIds, hands them to an
 * ImageAdapter, adds one dot per image with the first one on, and installs the click and selection
 * listeners. updateIndicator moves the on state to a given dot and records it in currentPosition.
 * initView replaces the title area with an inflated action bar, and simple mode changes both the
 * close button and what the back key does.
 */
package com.fennovik.android.phone.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.GuideGallery;
import com.fennovik.android.phone.viewadapter.ImageAdapter;

import java.util.ArrayList;

/**
 * 产品说明Activity（图片滚动形式）
 */
public class KMyImageGuideActivity extends ImageGuideActivity {

	// 添加图片ID
	public int[] guideImageIds = { R.drawable.bg_guide_m, R.drawable.bg_guide_g,
			R.drawable.bg_guide_b };
	public int defaultIndex = 0;

	/**
	 * Empty, so the inherited indicator hook does nothing here; dots change only through
	 * updateIndicator.
	 */
	@Override
	public final void setIndicatorPosition(int position) {
	}

	/** 更新当前页的指示符 */
	public final void updateIndicator(int position) {
		// 获取当前索引
		LinearLayout ro = (LinearLayout) findViewById(R.id.ll_radio);
		// getChildAt returns null for an index outside the dot row, so an out-of-range position
		// changes neither a dot nor currentPosition.
		View currView = ro.getChildAt(currentPosition);
		View nextView = ro.getChildAt(position);
		if (currView != null && nextView != null) {
			ImageView curr = (ImageView) currView;
			ImageView next = (ImageView) nextView;
			curr.setBackgroundResource(R.drawable.point_nomal);
			next.setBackgroundResource(R.drawable.point_on);

			// currentPosition moves only after both dots are swapped, which keeps it equal to the dot
			// shown as on.
			currentPosition = position;
		}
	}

	@Override
	protected final void initView() {
		if (titleContainer == null) {
			titleContainer = (LinearLayout) findViewById(R.id.title_container);
		}
		// The decor view is passed only as the parent for layout parameters; with attachToRoot
		// false the bar is not added to the window, and setTitleView at the end places it in
		// titleContainer.
		titleView = getLayoutInflater().inflate(R.layout.stock_action_bar,
				(ViewGroup) getWindow().getDecorView(), false);
		TextView textView = (TextView) titleView
				.findViewById(R.id.action_bar_title);
		textView.setText("\u64cd\u4f5c\u7d22\u5f15");

		Button closeButton = (Button) titleView
				.findViewById(R.id.btnPopupRight);
		if (AppConfig.isSimpleMode()) {
			if (closeButton != null) {
				closeButton.setVisibility(View.GONE);
			}
		}
		else {
			// Outside simple mode the close button is looked up again and must exist in the
			// layout, because its listener is set without a null check.
			closeButton = (Button) titleView.findViewById(R.id.btnPopupRight);
			closeButton.setOnClickListener(new GuideCloseListener(this));
		}

		Button choice = (Button) titleView.findViewById(R.id.btnChoice);
		if (choice != null) {

			choice.setVisibility(View.GONE);
		}
		this.setTitleView(titleView);
	}

	@Override
	public final void onBackKey() {
		// Simple mode finishes this screen and then calls KActivityMgr.finishAllAndReset;
		// otherwise only this screen is closed through the manager.
		if (AppConfig.isSimpleMode()) {
			finish();
			KActivityMgr.finishAllAndReset();
		} else {
			KActivityMgr.finishActivity(this);
		}
	}

	/**
	 * Cancels the selected listener's timer before super.onDestroy; the cast works only because
	 * initGallery installed a KMyImageGuideItemSelectedListener on guideGallery.
	 */
	@Override
	protected void onDestroy() {
		((KMyImageGuideItemSelectedListener) guideGallery.getOnItemSelectedListener()).cancelTimer();
		super.onDestroy();
	}

	@Override
	protected final void initGallery() {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_guide_m);
		// Only the first image is decoded here and stored in bitmapCache under its resource id;
		// the other images reach the adapter as ids only.
		bitmapCache.put(R.drawable.bg_guide_m, bitmap);
		// 获取滚动器
		guideGallery = (GuideGallery) findViewById(R.id.gallery_guide);

		// 需要将当前的Activity的实例传递
		guideGallery.bindActivity(this);

		// 初始化数据
		imageIds = new ArrayList();
		for (int i = 0; i < guideImageIds.length; i++) {
			imageIds.add(guideImageIds[i]);
		}

		ImageAdapter adapter = new ImageAdapter(this, imageIds);
		guideGallery.setAdapter(adapter);

		// 绘制radio
		LinearLayout ro = (LinearLayout) findViewById(R.id.ll_radio);
		// 准备背景
		ro.setBackgroundColor(Color.argb(200, 135, 135, 152));
		// Adds one dot per image, so the three ids give dots 0 to 2 with dot 0 on, matching the
		// gallery's first item.
		for (int i = 0; i < imageIds.size(); i++) {
			ImageView r = new ImageView(this);
			if (i == 0) {
				r.setBackgroundResource(R.drawable.point_on);
			} else {
				r.setBackgroundResource(R.drawable.point_nomal);
			}
			ro.addView(r);
		}

		// 设置单击响应器
		guideGallery.setOnItemClickListener(new KMyImageGuideItemClickListener(this));

		// 设置选中的切换响应器
		guideGallery.setOnItemSelectedListener(new KMyImageGuideItemSelectedListener(this));
	}
}
