// Stand-in for Fragmentation's SwipeBackActivity (me.yokeyword.fragmentation_swipeback, not
// served): wraps the window content so a swipe from the left edge finishes the activity.
package me.yokeyword.fragmentation_swipeback;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackActivity extends SupportActivity {
    private SwipeBackLayout mSwipeBackLayout;
    private boolean mSwipeBackEnable = true;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content == null) return;
        decor.removeView(content);
        mSwipeBackLayout = new SwipeBackLayout(this, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
        mSwipeBackLayout.addView(content);
        mSwipeBackLayout.setEnableGesture(mSwipeBackEnable);
        decor.addView(mSwipeBackLayout);
    }

    /** May be called before or after the content is wrapped. */
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
        if (mSwipeBackLayout != null) mSwipeBackLayout.setEnableGesture(enable);
    }
}
