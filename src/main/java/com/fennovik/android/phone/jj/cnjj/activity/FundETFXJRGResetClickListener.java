/*
 * Reset button handler for FundETFXJRGActivity. Each click clears the form through
 * FundETFXJRGActivity.resetForm, then calls TradeTimeoutConfig.markActivity.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 重置
 *
 */
final class FundETFXJRGResetClickListener implements View.OnClickListener {
    final FundETFXJRGActivity activity;
    FundETFXJRGResetClickListener(FundETFXJRGActivity activity){
    	this.activity=activity;
    }
    
    @Override
    public final void onClick(View view) {
    	FundETFXJRGActivity.resetForm(activity);
    	TradeTimeoutConfig.markActivity();
    }
}
