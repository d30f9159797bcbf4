/*
 * Sets up app-wide state when the Application starts: the logging level, the base module, the
 * progress shower, the global context and the resource helper. It then copies colors and pixel
 * sizes from resources into static fields of ThemeColors, ChartTheme, AssetStyle and
 * DimenResources, so drawing code can read them without a Context. Because everything lands in
 * shared static fields, the values reflect the resources at startup and change only if initialize
 * runs again. ResourceHelper must be initialized before any of the lookups, which is why it comes
 * early.
 */
package com.fennovik.android.phone.init;

import android.app.Application;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.base.PhoneBaseActivity;
import com.fennovik.android.phone.exit.ExitHandler;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.AppUtils;
import com.fennovik.android.phone.view.AssetStyle;
import com.fennovik.android.phone.view.ChartTheme;
import com.fennovik.android.phone.view.DimenResources;
import com.fennovik.android.phone.view.QuoteStyle;
import com.fennovik.android.phone.view.ThemeColors;
import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.exit.ExitManager;
import com.fennovik.common.android.base.init.BaseModuleInitializer;
import com.fennovik.common.android.base.progress.ProgressBarShowerHolder;
import com.fennovik.common.log.LogConfig;

public final class AppInitializer extends BaseModuleInitializer {

	/**
	 * Only calls AppUtils.init again; none of the static colors, sizes or handlers assigned in
	 * initialize are cleared here.
	 */
	@Override
	public final void release() {
		AppUtils.init();
	}

	@Override
	public final void initialize(Application application) {
		// The log level is reset before the base initializer runs, so anything it logs uses the
		// reset level.
		LogConfig.getInstance().resetLevel();
		// Base setup runs before this module assigns its own state.
		super.initialize(application);
		// A PhoneBaseActivity instance is registered as the shower held by
		// ProgressBarShowerHolder.
		ProgressBarShowerHolder.getInstance().setShower(new PhoneBaseActivity());

		// The global context and ResourceHelper are set before every getColor and
		// getDimensionPixelSize call below, since those calls read through ResourceHelper.
		AppContext.setContext(application);
		ResourceHelper.init(application);
		AppUtils.init();
		// Each ThemeColors array keeps the same order: index 0 is the text color, 1 the "_b" color
		// and 2 the background. Keep this order when editing so the up, down, flat and limit
		// arrays line up.
		ThemeColors.upColors = new int[] {
			ResourceHelper.getColor(R.color._red_up_text),
			ResourceHelper.getColor(R.color._red_up_b),
			ResourceHelper.getColor(R.color._red_up_bg)

		};

		ThemeColors.downColors = new int[] {
			ResourceHelper.getColor(R.color._green_down_text),
			ResourceHelper.getColor(R.color._green_down_b),
			ResourceHelper.getColor(R.color._green_down_bg)
		};

		ThemeColors.flatColors = new int[] {
			ResourceHelper.getColor(R.color._others_flat_text),
			ResourceHelper.getColor(R.color._others_flat_b),
			ResourceHelper.getColor(R.color._others_flat_bg)
		};

		// limitColors is built from the limit-up colors only.
		ThemeColors.limitColors = new int[] {
			ResourceHelper.getColor(R.color._limit_up_text),
			ResourceHelper.getColor(R.color._limit_up_b),
			ResourceHelper.getColor(R.color._limit_up_bg)
		};

		// dimen1 to dimen4 take the up-down, only-up, only-down and only-others chart dimensions,
		// in that order.
		ThemeColors.dimen1 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_up_down_dimen);
		ThemeColors.dimen2 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_only_up_dimen);
		ThemeColors.dimen3 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_only_down_dimen);
		ThemeColors.dimen4 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_only_others_dimen);

		AppConfig.init(application);
		ExitManager.getInstance().setExitHandler(new ExitHandler());

		// ChartTheme fields are numbered by position only. Fields named chartSize hold pixel sizes
		// and those named chartColor hold color ints, and the number says nothing about the
		// resource.
		ChartTheme.chartSize1 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_real_text_size);
		ChartTheme.chartSize2 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_textsize);
		ChartTheme.chartSize3 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_tab_text_size);
		ChartTheme.chartSize4 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_bottom_text_size);
		ChartTheme.chartSize5 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_button_textsize);
		ChartTheme.chartSize6 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_left_text_padding);
		ChartTheme.chartSize7 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_left_text_width);
		ChartTheme.chartSize8 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_left_text_border);
		ChartTheme.chartSize9 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_horizontal_space);
		ChartTheme.chartSize10 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_stick_height);
		// chartSize11 and chartSize53 read the same raw resource id, and chartSize13 and
		// chartSize37 share another. These ids are not looked up through R, so they only match
		// while the generated resource table keeps those numbers.
		ChartTheme.chartSize11 = ResourceHelper.getDimensionPixelSize(2131165292);
		ChartTheme.chartSize12 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_candle_width);
		ChartTheme.chartSize13 = ResourceHelper.getDimensionPixelSize(2131165294);
		ChartTheme.chartColor14 = ResourceHelper.getColor(R.color.chart_vertical_line_color);
		ChartTheme.chartColor15 = ResourceHelper.getColor(R.color.chart_historical_line_color);
		ChartTheme.chartColor16 = ResourceHelper.getColor(R.color.chart_border_color);
		ChartTheme.chartSize17 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_text_padding);
		ChartTheme.chartSize18 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_title_text_width);
		ChartTheme.chartSize19 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_top_button_width);
		ChartTheme.chartSize20 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_top_button_padding);
		ChartTheme.chartSize21 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_top_button_margin);
		ChartTheme.chartSize22 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_stick_view_margin);
		ChartTheme.chartSize23 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_top_lay_height);
		ChartTheme.chartSize24 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_bottom_arrow_width);
		ChartTheme.chartSize25 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_cursor_arrow_height);
		ChartTheme.chartSize26 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_cursor_arrow_width);
		ChartTheme.chartSize27 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_top_reload_button_height);
		ChartTheme.chartSize28 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_tab_textlayout_height);
		ChartTheme.chartColor29 = ResourceHelper.getColor(R.color.real_minute_longpress_color);
		ChartTheme.chartColor30 = ResourceHelper.getColor(R.color.real_minute_longpress_text_color);
		ChartTheme.chartColor31 = ResourceHelper.getColor(R.color.real_minute_longpress_text_bg_color);
		ChartTheme.chartColor32 = ResourceHelper.getColor(R.color.real_minute_increase_up_color);
		ChartTheme.chartColor33 = ResourceHelper.getColor(R.color.real_minute_increase_down_color);
		ChartTheme.chartColor34 = ResourceHelper.getColor(R.color.real_minute_text_color);
		ChartTheme.chartSize35 = ResourceHelper.getDimensionPixelSize(R.dimen.detail_top_text_size);
		// chartSize35 and chartSize36 both read detail_top_text_size, so they always hold the same
		// value.
		ChartTheme.chartSize36 = ResourceHelper.getDimensionPixelSize(R.dimen.detail_top_text_size);
		ChartTheme.chartSize37 = ResourceHelper.getDimensionPixelSize(2131165294);
		ChartTheme.chartColor38 = ResourceHelper.getColor(R.color.chart_report_win_nigth_text_color);
		ChartTheme.chartSize39 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_tab_textlayout_textSize);

		// Each line writes only its own field, so the order of the realk colors and sizes has no
		// effect.
		ChartTheme.chartColor40 = ResourceHelper.getColor(R.color.realk_line_color);
		ChartTheme.chartColor41 = ResourceHelper.getColor(R.color.realk_left_blue_color);
		ChartTheme.chartColor42 = ResourceHelper.getColor(R.color.realk_right_color);
		ChartTheme.chartColor43 = ResourceHelper.getColor(R.color.realk_red_color);
		ChartTheme.chartColor44 = ResourceHelper.getColor(R.color.realk_green_color);
		ChartTheme.chartColor45 = ResourceHelper.getColor(R.color.realk_long_line_color);
		ChartTheme.chartColor46 = ResourceHelper.getColor(R.color.realk_long_text_color);
		ChartTheme.chartColor47 = ResourceHelper.getColor(R.color.realk_long_arrow_color);
		ChartTheme.chartColor48 = ResourceHelper.getColor(R.color.realk_shortlong_rect_color);
		ChartTheme.chartColor49 = ResourceHelper.getColor(R.color.realk_avggprice_color);

		ChartTheme.chartSize50 = ResourceHelper.getDimensionPixelSize(R.dimen.realk_text_size_10);
		ChartTheme.chartSize51 = ResourceHelper.getDimensionPixelSize(R.dimen.realk_text_size_9);
		ChartTheme.chartSize52 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_left_text_height);
		ChartTheme.chartSize53 = ResourceHelper.getDimensionPixelSize(2131165292);
		ChartTheme.chartSize54 = ResourceHelper.getDimensionPixelSize(R.dimen.realk_left_line);
		ChartTheme.chartSize55 = ResourceHelper.getDimensionPixelSize(R.dimen.realk_updown_line);
		ChartTheme.chartSize56 = ResourceHelper.getDimensionPixelSize(R.dimen.realk_downcmp_text_height);
		ChartTheme.chartSize57 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_more_button_width);
		ChartTheme.chartSize58 = ResourceHelper.getDimensionPixelSize(R.dimen.chart_entrust_button_height);

		//行情样式初始化
		QuoteStyle.init();
		//资产样式初始化
		AssetStyle.color1 = ResourceHelper.getColor(R.color.text_title);
		// AssetStyle colors 1 to 6 take, in order, title text, secondary text, divider, content
		// background, then the up and down asset backgrounds.
		AssetStyle.color2 = ResourceHelper.getColor(R.color.text_999);
		AssetStyle.color3 = ResourceHelper.getColor(R.color.bg_div_line);
		AssetStyle.color4 = ResourceHelper.getColor(R.color.bg_content);
		AssetStyle.color5 = ResourceHelper.getColor(R.color.bg_assets_up);
		AssetStyle.color6 = ResourceHelper.getColor(R.color.bg_assets_down);
		AssetStyle.dimen2 = ResourceHelper.getDimensionPixelSize(R.dimen.assets_text_2);
		// dimen1 is assigned after dimen2; each reads its own resource, so the order has no
		// effect.
		AssetStyle.dimen1 = ResourceHelper.getDimensionPixelSize(R.dimen.assets_margin_left);

		//尺寸资源初始化
		DimenResources.dimen1 = ResourceHelper.getDimensionPixelSize(R.dimen.list_item_height);
		DimenResources.dimen2 = ResourceHelper.getDimensionPixelSize(R.dimen.padding_10);
		DimenResources.dimen3 = ResourceHelper.getDimensionPixelSize(R.dimen.scroll_viewpager_height);
		DimenResources.dimen4 = ResourceHelper.getDimensionPixelSize(R.dimen.text_3);
		DimenResources.dimen5 = ResourceHelper.getDimensionPixelSize(R.dimen.text_8);
		DimenResources.dimen6 = ResourceHelper.getDimensionPixelSize(R.dimen.text_4);
		DimenResources.dimen7 = ResourceHelper.getDimensionPixelSize(R.dimen.bottom_lay_height);
		DimenResources.dimen8 = ResourceHelper.getDimensionPixelSize(R.dimen.date_holder_lay_height);
		DimenResources.dimen9 = ResourceHelper.getDimensionPixelSize(R.dimen.margin_5);
	}

}
