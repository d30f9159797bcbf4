/*
 * Drives the shake animation of the shake screen. When the animation starts, the phone vibrates
 * for 500 ms and a new StockInfoPopup is made for the coming result. When it ends, the owner is
 * reset for the next shake and the top and bottom views get new backgrounds decoded from
 * bg_shake_up and bg_shake_down.
 */
package com.fennovik.android.phone.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.Animation;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.popup.StockInfoPopup;

final class YaoYiYaoAnimationListener implements Animation.AnimationListener {
	final YAOYIYAOActivity				owner;
	
	YaoYiYaoAnimationListener(YAOYIYAOActivity owner){
		this.owner = owner;
	}
	
	@Override public final void onAnimationEnd(Animation _animation)
	{
		owner.prepareShake();
		
		owner.refreshTopImage();
		
		// Each time the animation ends, the bitmap is decoded again and wrapped in a new
		// BitmapDrawable tied to the owner's resources.
		Bitmap bitmap = BitmapFactory.decodeResource(owner.getResources(), R.drawable.bg_shake_up);
        owner.topDrawable = new BitmapDrawable(owner.getResources(),bitmap);
		owner.topView.setBackgroundDrawable(owner.topDrawable);

		owner.refreshBottomImage();
		
		Bitmap bitmap2 = BitmapFactory.decodeResource(owner.getResources(), R.drawable.bg_shake_down);
        owner.bottomDrawable = new BitmapDrawable(owner.getResources(),bitmap2);
		owner.bottomView.setBackgroundDrawable(owner.bottomDrawable);
	}
	
	@Override public final void onAnimationRepeat(Animation _animation)
	{
	}
	
	@Override public final void onAnimationStart(Animation _animation)
	{
		owner.vibrator.vibrate(500);
		owner.stockInfoPopup = null;
		owner.stockInfoPopup = new StockInfoPopup(owner);
	}
}
