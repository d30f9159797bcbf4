/*
 * Draws one dot per page of a ViewFlow in a row, using the active paint for the dot at the current
 * position and the inactive paint for the rest. ViewFlow.setFlowIndicator hands the flow in
 * through setViewFlow. After that, each onPositionChanged call moves the active dot and makes the
 * view visible again. When fadeOutDelay is positive, the same call also starts a FadeOutTask or
 * resets the one still running. onMeasure and onDraw both read the page count from the flow, so no
 * dots are sized or drawn until a flow is set.
 */
package custom.android.widget.viewgallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import sj.king.app.R$styleable;

/**
 * ViewFlow的圆点页码：每页一个圆点，当前页用activeColor。fadeOut大于0时，翻页后这么多毫秒淡出。
 */
public class CircleFlowIndicator extends View implements PositionListener {
	/**
	 * Style code 0 gives Paint.Style.STROKE and any other value gives FILL, so the active default
	 * of 1 draws a filled dot over stroked inactive ones.
	 */
	private static final int STYLE_STROKE = 0;

	int fadeOutDelay;
	Animation animation;
	final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation a) {
		}

		@Override
		public void onAnimationRepeat(Animation a) {
		}

		@Override
		public void onAnimationEnd(Animation a) {
			setVisibility(View.GONE);
		}
	};

	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float radius = 4;
	private boolean centered;
	private ViewFlow viewFlow;
	private int position;
	private FadeOutTask fadeOutTask;

	public CircleFlowIndicator(Context context) {
		super(context);
		init(0xFFFFFFFF, 0x44FFFFFF, 1, STYLE_STROKE);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read by index 0 to 6, so their order must match the declaration of
		// viewFlowAttrs. Radius, centring and fade delay fall back to 4, off and 0 when not set.
		TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.viewFlowAttrs);
		int activeColor = a.getColor(0, 0xFFFFFFFF);
		int inactiveColor = a.getColor(1, 0x44FFFFFF);
		radius = a.getDimension(2, 4);
		centered = a.getBoolean(3, false);
		fadeOutDelay = a.getInt(4, 0);
		int inactiveType = a.getInt(5, STYLE_STROKE);
		int activeType = a.getInt(6, 1);
		a.recycle();
		init(activeColor, inactiveColor, activeType, inactiveType);
	}

	private void init(int activeColor, int inactiveColor, int activeType, int inactiveType) {
		activePaint.setColor(activeColor);
		activePaint.setStyle(activeType == STYLE_STROKE ? Paint.Style.STROKE : Paint.Style.FILL);
		inactivePaint.setColor(inactiveColor);
		inactivePaint.setStyle(inactiveType == STYLE_STROKE ? Paint.Style.STROKE : Paint.Style.FILL);
	}

	void setViewFlow(ViewFlow flow) {
		viewFlow = flow;
		invalidate();
	}

	@Override
	public void onPositionChanged(int position) {
		this.position = position;
		setVisibility(View.VISIBLE);
		if (fadeOutDelay > 0) {
			// A task that is still running is reset rather than replaced, so quick page changes
			// keep a single task alive instead of stacking new ones.
			if (fadeOutTask != null && fadeOutTask.running) {
				fadeOutTask.reset();
			} else {
				// The task is given this view, and a new one is made only when none exists or the
				// last one has stopped running.
				fadeOutTask = new FadeOutTask(this, (byte) 0);
				fadeOutTask.execute();
			}
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = viewFlow == null ? 0 : viewFlow.getCount();
		// Dot centres are three radii apart. With radius 4, count 5, width 100 and no padding, the
		// row spans 60 px. Centring adds (100 - 60) / 2 = 20, so the first centre moves from 4 to
		// 24.
		float step = radius * 3;
		float left = getPaddingLeft() + radius;
		if (centered) {
			left += (getWidth() - getPaddingLeft() - getPaddingRight() - count * step) / 2f;
		}
		float y = getPaddingTop() + radius;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * step, y, radius, i == position ? activePaint : inactivePaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = viewFlow == null ? 0 : viewFlow.getCount();
		// Width allows three radii per dot plus padding, matching the step in onDraw, and height
		// is one diameter plus one pixel. resolveSize lets the parent's spec cap or replace both.
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * radius * 3);
		int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 2 + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
