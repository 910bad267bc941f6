/*
 * Turns LinearLayoutManager into a centred gallery. attachToRecyclerView must come first: it
 * installs this manager, a LinearSnapHelper and a scroll listener, and until it runs
 * onLayoutCompleted does nothing. The first completed layout with children pads the RecyclerView
 * and scrolls to the start position. After that, each time scrolling comes to rest the snapped
 * view goes through select, which drops repeats, so the listener hears only changes of the centred
 * position.
 */
package com.normero.wopin.module.view.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gallery: items in one row (or column), the one in the middle is the selected item. Scrolling
 * snaps an item to the middle; padding is added so the first and last items can reach it. The
 * listener hears the selection after the first layout with items and after each scroll that
 * settles on another item.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentPosition = -1;
    private int initialPosition;
    private boolean started;

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attachToRecyclerView(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        this.initialPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        // A LinearSnapHelper refuses to attach while the RecyclerView already has a fling
        // listener, so any existing one is cleared first.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View center = snapHelper.findSnapView(GalleryLayoutManager.this);
                    if (center != null) select(center, getPosition(center));
                }
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // The started flag makes the set-up run once, so later layouts leave the padding and the
        // scroll alone.
        if (started || recyclerView == null || state.getItemCount() <= 0 || getChildCount() <= 0) return;
        started = true;
        final int position = Math.min(initialPosition, state.getItemCount() - 1);
        View first = getChildAt(0);
        boolean horizontal = getOrientation() == HORIZONTAL;
        int size = horizontal ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
        // The first child's size stands for every item: a 1080 px wide list with 300 px items gets
        // 390 px each side, so an item at the padded start spans 390 to 690, the centre.
        int pad = Math.max(0, ((horizontal ? getWidth() : getHeight()) - size) / 2);
        // Padding and scrolling both request a new layout, so they are posted to run after the
        // layout pass now in progress.
        recyclerView.post(() -> {
            if (horizontal) {
                recyclerView.setPadding(pad, recyclerView.getPaddingTop(), pad, recyclerView.getPaddingBottom());
            } else {
                recyclerView.setPadding(recyclerView.getPaddingLeft(), pad, recyclerView.getPaddingRight(), pad);
            }
            recyclerView.setClipToPadding(false);
            scrollToPositionWithOffset(position, 0);
            // Posted again so that the scroll's layout has run before findViewByPosition looks up
            // the view.
            recyclerView.post(() -> select(findViewByPosition(position), position));
        });
    }

    private void select(View item, int position) {
        // Drops a view with no adapter position and a scroll that settles back on the current
        // item; since currentPosition starts at -1, the first valid selection is reported.
        if (position == RecyclerView.NO_POSITION || position == currentPosition) return;
        currentPosition = position;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(recyclerView, item, position);
        }
    }
}
