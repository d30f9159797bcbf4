/*
 * Draws one dot per child of an attached FlingViewFlipper, centred in a row across this view. The
 * dot of the child being shown uses the active paint. Nothing here listens for page changes, so
 * after a flip this view must be invalidated to show the new page.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 翻页指示：每页一个圆点，当前显示的一页为实心。
 */
public class FlipperControlPointer extends View {

	private static final float RADIUS = 6f;
	private static final float SPACING = 20f;

	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private FlingViewFlipper flipper;

	public FlipperControlPointer(Context context, AttributeSet attrs) {
		super(context, attrs);
		activePaint.setColor(0xFFFFFFFF);
		inactivePaint.setColor(0xFF606060);
	}

	/** 显示该翻页控件的当前页 */
	public void attachFlipper(FlingViewFlipper flipper) {
		this.flipper = flipper;
		// Redraws once at attach time; later flips do not trigger a redraw here.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Before a flipper is attached, nothing is drawn.
		if (flipper == null) {
			return;
		}
		int count = flipper.getChildCount();
		int current = flipper.getDisplayedChild();
		// Dots are SPACING apart and centred as a group; with width 200 and 3 children, startX is
		// (200 - 2 * 20) / 2 = 80, so the dots fall at 80, 100 and 120.
		float startX = (getWidth() - (count - 1) * SPACING) / 2f;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(startX + i * SPACING, y, RADIUS, i == current ? activePaint : inactivePaint);
		}
	}
}
