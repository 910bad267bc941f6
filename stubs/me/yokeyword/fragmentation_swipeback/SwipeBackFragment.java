// Stand-in for Fragmentation's SwipeBackFragment (me.yokeyword.fragmentation_swipeback, not
// served): wraps the fragment view so a swipe from the left edge pops the fragment.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackFragment extends SupportFragment {
    private SwipeBackLayout mSwipeBackLayout;
    private boolean mSwipeBackEnable = true;

    /** Returns view inside a swipe-back layout; return that from onCreateView. */
    protected View attachToSwipeBack(View view) {
        mSwipeBackLayout = new SwipeBackLayout(getActivity(), new Runnable() {
            @Override
            public void run() {
                pop();
            }
        });
        mSwipeBackLayout.addView(view);
        mSwipeBackLayout.setEnableGesture(mSwipeBackEnable);
        return mSwipeBackLayout;
    }

    /** May be called before or after attachToSwipeBack. */
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
        if (mSwipeBackLayout != null) mSwipeBackLayout.setEnableGesture(enable);
    }
}
