// Stand-in for Fragmentation's SwipeBackLayout (not served): a drag from the left edge slides the
// content right; released past a third of the width it calls the swipe-back action.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private final Runnable mOnSwipedBack;
    private final float mEdgeSize;
    private final int mTouchSlop;
    private boolean mEnable = true;
    private boolean mTracking;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public SwipeBackLayout(Context context, Runnable onSwipedBack) {
        super(context);
        mOnSwipedBack = onSwipedBack;
        mEdgeSize = 20 * context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTracking = ev.getX() <= mEdgeSize;
                mDragging = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (mTracking && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) mDragging = true;
                break;
            default:
                mTracking = false;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnable || !mTracking) return false;
        float dx = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dx > mTouchSlop) mDragging = true;
                if (mDragging) setContentOffset(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean swiped = mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f;
                // The content snaps straight back and no edge shadow is drawn; Fragmentation's
                // SwipeBackLayout lets the released view slide off screen before the fragment or
                // activity goes.
                setContentOffset(0);
                mTracking = mDragging = false;
                if (swiped) mOnSwipedBack.run();
                break;
        }
        return true;
    }

    private void setContentOffset(float dx) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationX(dx);
    }
}
