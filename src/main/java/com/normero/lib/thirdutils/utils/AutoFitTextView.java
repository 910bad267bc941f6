/*
 * Shrinks the font after every draw until the text fits the view's width minus its left and right
 * padding, stepping the size down one pixel at a time and applying the result as a pixel size.
 */
package com.normero.lib.thirdutils.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoFitTextView extends TextView{
	private Paint mTextPaint;
	private float mTextSize;

	public AutoFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoFitTextView(Context context) {
		super(context);
	}

	private void refitText(String text, int textWidth) {
		if (text == null) {
			return;
		}
		if (textWidth <= 0) {
			return;
		}
		mTextPaint = new Paint();
		mTextPaint.set(this.getPaint());
		int targetWidth = getWidth() - this.getPaddingLeft()
				- this.getPaddingRight();
		if (targetWidth <= 0) {
			return;
		}
		float[] widths = new float[text.length()];
		Rect rect = new Rect();
		mTextPaint.getTextBounds(text, 0, text.length(), rect);
		int tempWidth = rect.width();
		mTextSize = getTextSize();
		// The first check uses the text bounds at the current size, and each later check uses the
		// summed glyph advances; e.g. 120 px of text in 100 px of space drops the size by 1 until
		// the sum is 100 or less.
		while (tempWidth > targetWidth) {
			mTextSize--;
			mTextPaint.setTextSize(mTextSize);
			mTextPaint.getTextWidths(text, widths);
			float sum = 0;
			for (float w : widths) {
				sum += w;
			}
			tempWidth = (int) sum;
		}
		// getTextSize already returns pixels, so COMPLEX_UNIT_PX applies the shrunk value without
		// scaling it again.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		String text = getText().toString();
		int textWidth = getWidth();
		refitText(text, textWidth);
	}

	
	
}
