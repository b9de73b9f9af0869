package com.vc.gui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.vc.utils.convertvalues.MeasurementsHelper;

/**
 * An aim marker (a ring with a cross) that the remote expert points at. The point is given in
 * screen pixels; the view takes its parent's whole area and draws the marker at that point.
 */
public class AimView extends View {
    private static final int RADIUS_DP = 24;
    private static final int STROKE_DP = 3;

    private final int mScreenX;
    private final int mScreenY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] mLocation = new int[2];
    private final float mRadius;

    public AimView(Context context, int x, int y) {
        super(context);
        mScreenX = x;
        mScreenY = y;
        mRadius = MeasurementsHelper.dpToPx(RADIUS_DP);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(MeasurementsHelper.dpToPx(STROKE_DP));
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Added with wrap-content parameters, so it claims all the room the parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Screen coordinates to this view's coordinates.
        getLocationOnScreen(mLocation);
        float cx = mScreenX - mLocation[0];
        float cy = mScreenY - mLocation[1];
        canvas.drawCircle(cx, cy, mRadius, mPaint);
        canvas.drawLine(cx - mRadius * 1.5f, cy, cx + mRadius * 1.5f, cy, mPaint);
        canvas.drawLine(cx, cy - mRadius * 1.5f, cx, cy + mRadius * 1.5f, mPaint);
    }
}
