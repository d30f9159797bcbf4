/*
 * Sets the title and right button of the margin trade screen from the trade type passed in
 * AppState's ExtraBundle under "JY_MM". The base class builds the screen first, then the right
 * button gets its default text and is shown. Types 16 and 17 also mark a refresh for the trade
 * timeout. Types 12 and 13 turn on intent orders and make the right button an intent-order button.
 * Leaving through the title view asks for confirmation first.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

public class MyJY_RZRQ_TradeActivity extends JY_RZRQ_TradeActivity {

    @Override
    protected final void initView() {
        // The base initView runs first so rightButton and titlesQ2 exist before they are changed
        // here.
        super.initView();
        // The default label is set only if the base class created a right button.
        if (rightButton != null) {
            rightButton.setText(ResourceHelper.getString(R.string.jy_tab_button_one));
            rightButton.setVisibility(View.VISIBLE);
        }

        // The trade type comes from the shared bundle, not from this activity's intent, so it must
        // be stored there before this screen opens.
        tradeType = ExtraBundle.getInt("JY_MM");
        // Example: a JY_MM of 17 gives the title 担保品卖出 and a timeout refresh mark; a value not
        // listed below keeps the base title.
        if (16 == tradeType) {
            TradeTimeoutConfig.markRefresh();
            titlesQ2.setText("担保品买入");
        } else if (17 == tradeType) {
            TradeTimeoutConfig.markRefresh();
            titlesQ2.setText("担保品卖出");
        }else if(tradeType == 18){
            titlesQ2.setText("融资买入");
        }else if(tradeType == 19){
            titlesQ2.setText("融券卖出");
        }else if (tradeType == 12) {
            // Types 12 and 13 replace the default button label with 意向单 and attach
            // intentionClickListener.
            showIntentOrder = true;
            titlesQ2.setText("成交买入");
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("意向单");
            rightButton.setOnClickListener(intentionClickListener);
        }else if (tradeType == 13) {
            showIntentOrder = true;
            titlesQ2.setText("成交卖出");
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("意向单");
            rightButton.setOnClickListener(intentionClickListener);
        }else if(tradeType == 14){
            titlesQ2.setText("定价买入");
        }else if(tradeType == 15){
            titlesQ2.setText("定价卖出");
        }
        
    }
    
    @Override
    protected final void onTitleViewReady(View titlesQ2) {
        // Records activity, then asks the user to confirm leaving. TradeDialogClickListener handles
        // the confirm button.
        TradeTimeoutConfig.markActivity();
        // The exit prompt has two buttons; only the confirm button has a listener.
        DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消", new TradeDialogClickListener(this), null);
    }

}
