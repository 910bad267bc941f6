package com.normero.wopin.module.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the cells of a grid, filled with the divider drawable. left/right are the gaps an
 * item keeps to its neighbour cells on that side, top the gap to the row above, bottom the gap
 * below every row; the grid's outer left, top and right edges get none. A non-grid manager counts
 * as one column.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final int left, top, right, bottom;
    private final Drawable divider;

    public GridDividerDecoration(int left, int top, int right, int bottom, Drawable divider) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = 1, spanIndex = 0, spanSize = 1, row = position;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        outRect.set(spanIndex == 0 ? 0 : left,
                row == 0 ? 0 : top,
                spanIndex + spanSize >= spanCount ? 0 : right,
                bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int l = manager.getDecoratedLeft(child), t = manager.getDecoratedTop(child);
            int r = manager.getDecoratedRight(child), b = manager.getDecoratedBottom(child);
            draw(c, l, t, child.getLeft(), b);
            draw(c, child.getRight(), t, r, b);
            draw(c, child.getLeft(), t, child.getRight(), child.getTop());
            draw(c, child.getLeft(), child.getBottom(), child.getRight(), b);
        }
    }

    private void draw(Canvas c, int l, int t, int r, int b) {
        if (r <= l || b <= t) return;
        divider.setBounds(l, t, r, b);
        divider.draw(c);
    }
}
