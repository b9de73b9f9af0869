package com.vc.gui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.vc.videochat.R;

/**
 * Draws a ring with an arc bar. It either spins a fixed-length bar or shows a sweep of mProgress
 * degrees from twelve o'clock.
 */
public class MaterialCircleProgressBar extends View
{
	// Sizes (with defaults)
	private int mBarLength = 60;
	private int mBarWidth = 20;
	private float mCounterSize = 0;
	private int mRimWidth = 20;
	private int mLayoutWidth = 0;
	private int mLayoutHeigth = 0;
	private int mFullRadius = 30;
	private int mCurcleRadius = 80;
	private int mProgress = 0;

	private boolean mIsSpinning = false;

	// Padding
	private int paddingTop = 5;
	private int paddingBottom = 5;
	private int paddingLeft = 5;
	private int paddingRight = 5;

	// Bounds
	private RectF rectBounds = new RectF();
	private RectF circleBounds = new RectF();
	private RectF circleOuterContour = new RectF();
	private RectF circleInnerContour = new RectF();

	// Paints
	private Paint mBarPaint = new Paint();
	private Paint mCirclePaint = new Paint();
	private Paint mRimPaint = new Paint();
	private Paint mContourPaint = new Paint();

	// Animation
	// The number of degrees the bar advances on each redraw
	private int mSpinSpeed = 2;
	// The number of milliseconds to wait inbetween each draw
	private int mDelayMillis = 0;
	// Colors
	private int mBarColor = 0xAA000000;
	private int mContourColor = 0xFFFFFFFF;
	private int mCircleColor = 0x00000000;
	private int mRimColor = 0xFFFFFFFF;

	public MaterialCircleProgressBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		parseAttributes(context.obtainStyledAttributes(attrs, R.styleable.MaterialCircleProgressBar));
	}

	private void parseAttributes(TypedArray a)
	{
		mBarLength = (int) a.getDimension(R.styleable.MaterialCircleProgressBar_barMLength, mBarLength);
		mBarWidth = (int) a.getDimension(R.styleable.MaterialCircleProgressBar_barMWidth, mBarWidth);

		mSpinSpeed = a.getInteger(R.styleable.MaterialCircleProgressBar_spinSpeed, mSpinSpeed);

		mRimWidth = (int) a.getDimension(R.styleable.MaterialCircleProgressBar_rimWidth, mRimWidth);

		mDelayMillis = a.getInteger(R.styleable.MaterialCircleProgressBar_delayMillis, mDelayMillis);
		// A negative delay from attributes is raised to 0.
		if (mDelayMillis < 0)
			mDelayMillis = 0;

		mBarColor = a.getColor(R.styleable.MaterialCircleProgressBar_barColor, mBarColor);

		mRimColor = a.getColor(R.styleable.MaterialCircleProgressBar_rimColor, mRimColor);

		mCircleColor = a.getColor(R.styleable.MaterialCircleProgressBar_circleColor, mCircleColor);

		mContourColor = a.getColor(R.styleable.MaterialCircleProgressBar_contourColor, mContourColor);

		mCounterSize = a.getDimension(R.styleable.MaterialCircleProgressBar_contourSize, mCounterSize);

		// The TypedArray must not be used after recycle.
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The first thing that happen is that we call the superclass
		// implementation of onMeasure. The reason for that is that measuring
		// can be quite a complex process and calling the super method is a
		// shortcut to that. So what we do is:

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int intWidth = getMeasuredWidth();
		int intHeight = getMeasuredHeight();

		int width = intWidth - getPaddingRight() - getPaddingLeft();
		int height = intHeight - getPaddingBottom() - getPaddingTop();

		// Squares the content area to its smaller side, keeping padding. Example: 200x120 with
		// 10px padding gives 180x100, then 100x100, so 120x120 is measured.
		if (width > height)
		{
			width = height;
		}
		else
		{
			height = width;
		}

		int modifiedWidth = getPaddingLeft() + width + getPaddingRight();
		int modifiedHeight = getPaddingBottom() + height + getPaddingTop();

		
		
		setMeasuredDimension(modifiedWidth, modifiedHeight);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);

		// Bounds and paints are rebuilt only here, before the redraw.
		mLayoutHeigth = h;
		mLayoutWidth = w;

		setupBounds();
		setupPaints();
		invalidate();
	}

	private void setupBounds()
	{
		// Splits the excess of the longer side into extra padding, centring the square. Example:
		// 300x200 adds 50 to left and right.
		int intMin = Math.min(mLayoutWidth, mLayoutHeigth);

		int intMinWidth = mLayoutWidth - intMin;
		int intMinHeigth = mLayoutHeigth - intMin;

		paddingTop = getPaddingTop() + (intMinHeigth / 2);
		paddingBottom = getPaddingBottom() + (intMinHeigth / 2);
		paddingLeft = getPaddingLeft() + (intMinWidth / 2);
		paddingRight = getPaddingRight() + (intMinWidth / 2);

		int intWidth = getWidth();
		int intHeight = getHeight();

		rectBounds = new RectF(paddingLeft, paddingTop, intWidth - paddingRight, intHeight - paddingBottom);

		// Inset by the bar width so the bar's stroke stays inside the view.
		circleBounds = new RectF(paddingLeft + mBarWidth, paddingTop + mBarWidth, intWidth - paddingRight - mBarWidth, intHeight - paddingBottom - mBarWidth);

		// Contours sit rim/2 + contour/2 from the ring's centre line, so their strokes meet the
		// rim's edges.
		circleInnerContour = new RectF(circleBounds.left + (mRimWidth / 2.0f) + (mCounterSize / 2.0f), circleBounds.top + (mRimWidth / 2.0f) + (mCounterSize / 2.0f), circleBounds.right - (mRimWidth / 2.0f) - (mCounterSize / 2.0f),
			circleBounds.bottom - (mRimWidth / 2.0f) - (mCounterSize / 2.0f));

		circleOuterContour = new RectF(circleBounds.left - (mRimWidth / 2.0f) - (mCounterSize / 2.0f), circleBounds.top - (mRimWidth / 2.0f) - (mCounterSize / 2.0f), circleBounds.right + (mRimWidth / 2.0f) + (mCounterSize / 2.0f),
			circleBounds.bottom + (mRimWidth / 2.0f) + (mCounterSize / 2.0f));

		mFullRadius = (intWidth - paddingRight - mBarWidth) / 2;
		mCurcleRadius = mFullRadius - mBarWidth + 1;
	}

	private void setupPaints()
	{

		mBarPaint.setColor(mBarColor);
		mBarPaint.setAntiAlias(true);
		mBarPaint.setStyle(Style.STROKE);
		mBarPaint.setStrokeWidth(mBarWidth);

		mRimPaint.setColor(mRimColor);
		mRimPaint.setAntiAlias(true);
		mRimPaint.setStyle(Style.STROKE);
		mRimPaint.setStrokeWidth(mRimWidth);

		mCirclePaint.setColor(mCircleColor);
		mCirclePaint.setAntiAlias(true);
		mCirclePaint.setStyle(Style.FILL);

		mContourPaint.setColor(mContourColor);
		mContourPaint.setAntiAlias(true);
		mContourPaint.setStyle(Style.STROKE);
		mContourPaint.setStrokeWidth(mCounterSize);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Draw the arc

		canvas.drawArc(circleBounds, 360, 360, false, mCirclePaint);

		canvas.drawArc(circleBounds, 360, 360, false, mRimPaint);

		canvas.drawArc(circleOuterContour, 360, 360, false, mContourPaint);

		canvas.drawArc(circleInnerContour, 360, 360, false, mContourPaint);

		// Angle -90 is twelve o'clock. Spinning draws mBarLength degrees starting at the mProgress
		// offset; otherwise the sweep is mProgress degrees.
		if (mIsSpinning == true)
		{
			canvas.drawArc(circleBounds, mProgress - 90, mBarLength, false, mBarPaint);
		}
		else
		{
			canvas.drawArc(circleBounds, -90, mProgress, false, mBarPaint);
		}

		if (mIsSpinning == true)
		{
			// Each spinning frame schedules the next, so the animation runs while mIsSpinning
			// stays true and the view keeps drawing.
			scheduleRedraw();
		}
	}

	private void scheduleRedraw()
	{
		// Wraps once past 360. With speed 2, 360 is drawn, then 362 resets to 0.
		mProgress += mSpinSpeed;
		if (mProgress > 360)
		{
			mProgress = 0;
		}

		postInvalidateDelayed(mDelayMillis);
	}

	// ------------------------------------------
	// ---------- Easy Access Methods -----------
	// ------------------------------------------
	/**
	 * Reset the progress to zero
	 */
	public void resetCount()
	{
		mProgress = 0;

		invalidate();

	}

	/**
	 * Stop the animation
	 */
	public void stopSpinning()
	{
		mIsSpinning = false;
		// Resets so the next determinate arc starts empty.
		mProgress = 0;
		postInvalidate();
	}

	/**
	 * Start the animation
	 */
	public void spin()
	{
		mIsSpinning = true;

		postInvalidate();
		
	}

	/**
	 * Increase the progress by one
	 */
	public void incrementProgress()
	{
		// Leaves spinning mode and wraps to 0 after 360.
		mIsSpinning = false;
		mProgress++;
		if (mProgress > 360)
		{
			mProgress = 0;
		}
		postInvalidate();
	}

	/**
	 * Set the progress to a specific value
	 */
	public void setProgress(int progress)
	{
		mIsSpinning = false;
		// Not clamped; the value is the sweep in degrees.
		mProgress = progress;
		postInvalidate();
	}

	// ----------------------------------
	// ------ Getters and Setters -------
	// ----------------------------------

	/**
	 * @return the mBarLength
	 */
	public int getBarLength()
	{
		return mBarLength;
	}

	/**
	 * @param mBarLength
	 *            the mBarLength to set
	 */
	public void setBarLength(int mBarLength)
	{
		// These setters only store the value. Widths and colours reach the paints and bounds at
		// the next onSizeChanged.
		this.mBarLength = mBarLength;
	}

	/**
	 * @return the mBarWidth
	 */
	public int getBarWidth()
	{
		return mBarWidth;
	}

	/**
	 * @param mBarWidth
	 *            the mBarWidth to set
	 */
	public void setBarWidth(int mBarWidth)
	{
		this.mBarWidth = mBarWidth;
	}

	/**
	 * @return the mCounterSize
	 */
	public float getCounterSize()
	{
		return mCounterSize;
	}

	/**
	 * @param mCounterSize
	 *            the mCounterSize to set
	 */
	public void setCounterSize(float mCounterSize)
	{
		this.mCounterSize = mCounterSize;
	}

	/**
	 * @return the mRimWidth
	 */
	public int getRimWidth()
	{
		return mRimWidth;
	}

	/**
	 * @param mRimWidth
	 *            the mRimWidth to set
	 */
	public void setRimWidth(int mRimWidth)
	{
		this.mRimWidth = mRimWidth;
	}

	/**
	 * @return the mCurcleRadius
	 */
	public int getCurcleRadius()
	{
		return mCurcleRadius;
	}

	/**
	 * @param mCurcleRadius
	 *            the mCurcleRadius to set
	 */
	public void setCurcleRadius(int mCurcleRadius)
	{
		this.mCurcleRadius = mCurcleRadius;
	}

	/**
	 * @return the mIsSpinning
	 */
	public boolean isSpinning()
	{
		return mIsSpinning;
	}

	/**
	 * @param mIsSpinning
	 *            the mIsSpinning to set
	 */
	public void setSpinning(boolean mIsSpinning)
	{
		// Does not invalidate, so a change shows only at the next draw.
		this.mIsSpinning = mIsSpinning;
	}

	/**
	 * @return the mSpinSpeed
	 */
	public int getSpinSpeed()
	{
		return mSpinSpeed;
	}

	/**
	 * @param mSpinSpeed
	 *            the mSpinSpeed to set
	 */
	public void setSpinSpeed(int mSpinSpeed)
	{
		this.mSpinSpeed = mSpinSpeed;
	}

	/**
	 * @return the mDelayMillis
	 */
	public int getDelayMillis()
	{
		return mDelayMillis;
	}

	/**
	 * @param mDelayMillis
	 *            the mDelayMillis to set
	 */
	public void setDelayMillis(int mDelayMillis)
	{
		this.mDelayMillis = mDelayMillis;
	}

	/**
	 * @return the mBarColor
	 */
	public int getBarColor()
	{
		return mBarColor;
	}

	/**
	 * @param mBarColor
	 *            the mBarColor to set
	 */
	public void setBarColor(int mBarColor)
	{
		this.mBarColor = mBarColor;
	}

	/**
	 * @return the mContourColor
	 */
	public int getContourColor()
	{
		return mContourColor;
	}

	/**
	 * @param mContourColor
	 *            the mContourColor to set
	 */
	public void setContourColor(int mContourColor)
	{
		this.mContourColor = mContourColor;
	}

	/**
	 * @return the mCircleColor
	 */
	public int getCircleColor()
	{
		return mCircleColor;
	}

	/**
	 * @param mCircleColor
	 *            the mCircleColor to set
	 */
	public void setCircleColor(int mCircleColor)
	{
		this.mCircleColor = mCircleColor;
	}

	/**
	 * @return the mRimColor
	 */
	public int getRimColor()
	{
		return mRimColor;
	}

	/**
	 * @param mRimColor
	 *            the mRimColor to set
	 */
	public void setRimColor(int mRimColor)
	{
		this.mRimColor = mRimColor;
	}

}
