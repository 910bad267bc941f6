/*
 * A FrameLayout that draws its children turned by a multiple of 90 degrees. setViewRotation stores
 * the turn as 0 to 3 quarter turns, and onMeasure swaps the measured width and height for one or
 * three quarter turns. dispatchDraw then rotates the canvas before the children are drawn.
 */
package com.normero.lib.thirdutils.map.api.clusterutil.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RotationLayout extends FrameLayout {
    private int mRotation;

    public RotationLayout(final Context context) {
        super(context);
    }

    public RotationLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void dispatchDraw(final Canvas canvas) {
        // With no turn the children draw as laid out, and the canvas is left untouched.
        if (mRotation == 0) {
            super.dispatchDraw(canvas);
            return;
        }

        if (mRotation == 1) {
            canvas.translate(getWidth(), 0);
            canvas.rotate(90, getWidth() / 2, 0);
            canvas.translate((getHeight() / 2), getWidth() / 2);
        } else if (mRotation == 2) {
            canvas.rotate(180, getWidth() / 2, getHeight() / 2);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(270, getWidth() / 2, 0);
            canvas.translate((getHeight() / 2), -getWidth() / 2);
        }

        super.dispatchDraw(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (mRotation == 1 || mRotation == 3) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Children are measured at their unturned size, then the reported size is swapped so a
            // turned child fits; for example, 100x40 becomes 40x100.
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * @param orientation the rotation, in degrees
     */
    public void setViewRotation(final int orientation) {
        // Rounds down to whole quarter turns: 90 gives 1, 45 gives 0, and -90 gives (270 % 360) /
        // 90 = 3.
        mRotation = (((orientation + 360) % 360) / 90);
    }
}
