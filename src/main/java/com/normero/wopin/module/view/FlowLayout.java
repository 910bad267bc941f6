/*
 * Places children left to right in rows, starting a new row whenever the next child's width with
 * margins would exceed the width inside the padding. onMeasure walks the children to size the view
 * from the widest row and the sum of row heights, and onLayout repeats the same wrapping, storing
 * each row's children, height and left offset in three parallel lists before placing them. The
 * container gravity shifts rows horizontally and the whole block vertically, while each child's
 * own LayoutParams gravity aligns it within its row. Children must carry FlowLayout.LayoutParams
 * because both passes cast to that type.
 */
package com.normero.wopin.module.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class FlowLayout extends ViewGroup {
    /**
     * Defaults to start (left before API 14) combined with top; setGravity keeps both parts set.
     */
    private int gravity = (isRtlGravitySupported() ? Gravity.START : Gravity.LEFT) | Gravity.TOP;
    /**
     * Rebuilt on every onLayout; entry i of each list describes the same row.
     */
    private final List<List<View>> rows = new ArrayList<>();
    private final List<Integer> rowHeights = new ArrayList<>();
    private final List<Integer> rowOffsets = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Both dimensions default to MATCH_PARENT: in onMeasure that gives a child the full inner
     * width, and in onLayout its height is stretched to its row.
     */
    protected FlowLayout.LayoutParams createDefaultLayoutParams() {
        return new FlowLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public FlowLayout.LayoutParams createLayoutParams(AttributeSet attrs) {
        return new FlowLayout.LayoutParams(getContext(), attrs);
    }

    protected FlowLayout.LayoutParams createLayoutParams(ViewGroup.LayoutParams lp) {
        return new FlowLayout.LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them through generateLayoutParams, so the
        // casts in onMeasure and onLayout hold.
        return super.checkLayoutParams(p) && p instanceof FlowLayout.LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return createLayoutParams(lp);
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * START and END exist from API 14; older versions get LEFT instead.
     */
    private static boolean isRtlGravitySupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();
        rowOffsets.clear();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight();

        int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;

        int measuredHeight = getPaddingTop();
        int childWidthSum = 0;
        int rowHeight = 0;
        List<View> row = new ArrayList<>();

        int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Only the low horizontal bits are read, so START and END mask down to LEFT and RIGHT;
        // CENTER_HORIZONTAL gives 0.5, RIGHT 1.0 and anything else 0, which keeps rows at the left
        // padding.
        float horizontalGravityFactor = (horizontalGravity == Gravity.CENTER_HORIZONTAL) ? 0.5f :
                ((horizontalGravity == Gravity.RIGHT) ? 1.0f : 0.0f);

        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) child.getLayoutParams();

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                childWidthSum += childWidth + lp.leftMargin + lp.rightMargin;

                // The row closes when adding this child overflows, and its offset uses the free
                // space without this child: width 300 and a running sum of 340 that includes a
                // 100-wide child leave 300 - 340 + 100 = 60, so a centered row starts 30 past the
                // left padding. A first child wider than the row also lands here, recording an
                // empty zero-height row before it.
                if (childWidthSum > width) {
                    rowHeights.add(rowHeight);
                    rows.add(row);
                    rowOffsets.add((int) (horizontalGravityFactor * (width - childWidthSum + childWidth + lp.leftMargin + lp.rightMargin)) + getPaddingLeft());

                    measuredHeight += rowHeight;
                    rowHeight = childHeight + lp.topMargin + lp.bottomMargin;

                    row = new ArrayList<>();

                    childWidthSum = childWidth + lp.leftMargin + lp.rightMargin;
                } else {
                    rowHeight = Math.max(rowHeight, childHeight + lp.topMargin + lp.bottomMargin);
                }
                row.add(child);
            }
        }
        // The last open row is closed after the loop, with its free space taken from the final
        // running sum.
        rowHeights.add(rowHeight);
        rows.add(row);
        rowOffsets.add((int) (horizontalGravityFactor * (width - childWidthSum)) + getPaddingLeft());
        measuredHeight += rowHeight;

        // Shifts every row by the leftover height; measuredHeight counts top padding but not
        // bottom, so height 200 and content 120 put the block 40 lower when centered.
        int verticalGravityMargin = 0;
        if (verticalGravity == Gravity.CENTER_VERTICAL) {
            verticalGravityMargin = (height - measuredHeight) / 2;
        } else if (verticalGravity == Gravity.BOTTOM) {
            verticalGravityMargin = height - measuredHeight;
        }

        int rowCount = rows.size();

        int childL;
        int childT = getPaddingTop();
        int childR, childB;

        for (int i = 0; i < rowCount; ++i) {
            rowHeight = rowHeights.get(i);
            row = rows.get(i);
            childL = rowOffsets.get(i);

            int childCount = row.size();
            for (int j = 0; j < childCount; ++j) {
                View child = row.get(j);
                if (child.getVisibility() != View.GONE) {
                    FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) child.getLayoutParams();

                    // MATCH_PARENT-height children are measured again here because row height is
                    // known only after wrapping; the height spec is the row height less vertical
                    // margins.
                    if (lp.height == LayoutParams.MATCH_PARENT) {
                        int widthSpec;

                        if (lp.width == LayoutParams.MATCH_PARENT) {
                            widthSpec = MeasureSpec.makeMeasureSpec(width - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY);
                        } else if (lp.width >= 0) {
                            widthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
                        } else {
                            widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
                        }

                        int heightSpec = MeasureSpec.makeMeasureSpec(rowHeight - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY);

                        child.measure(widthSpec, heightSpec);
                    }

                    int childWidth = child.getMeasuredWidth();
                    int childHeight = child.getMeasuredHeight();

                    int childVGravityMergin = 0;

                    // Gravity.isVertical is false for the default -1, so such children sit at the
                    // row top; only the exact values CENTER, CENTER_VERTICAL and BOTTOM are
                    // matched, so combined flags like BOTTOM|RIGHT also stay at the top. Centered
                    // example: row 50, child 30, no margins gives 10.
                    if (Gravity.isVertical(lp.gravity)) {
                        switch (lp.gravity) {
                            case Gravity.CENTER:
                            case Gravity.CENTER_VERTICAL:
                                childVGravityMergin = (rowHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2;
                                break;
                            case Gravity.BOTTOM:
                                childVGravityMergin = rowHeight - childHeight - lp.topMargin - lp.bottomMargin;
                                break;
                        }
                    }

                    childL += lp.leftMargin;
                    childR = childL + childWidth;
                    int top = childT + lp.topMargin + childVGravityMergin + verticalGravityMargin;
                    childB = top + childHeight;

                    child.layout(childL, top, childR, childB);

                    // The cursor moves past the child and its right margin, and the next child's
                    // left margin is added on top of that.
                    childL += childWidth + lp.rightMargin;
                }
            }

            childT += rowHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a provisional size; the final one comes from setMeasuredDimension
        // at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = getPaddingTop() + getPaddingBottom();

        int childCount = getChildCount();
        int rowWidth = 0;
        int rowHeight = 0;

        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            boolean lastChild = (i == childCount - 1);

            // A gone last child still has to close the open row, or that row's height and width
            // would be left out.
            if (child.getVisibility() == View.GONE) {
                if (lastChild) {
                    width = Math.max(width, rowWidth);
                    height += rowHeight;
                }
                continue;
            }

            // A second measure with specs built from the child's own params follows, and that
            // later call sets the measured size used below.
            measureChildWithMargins(child, widthMeasureSpec, rowWidth, heightMeasureSpec, height);
            FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) child.getLayoutParams();

            int childMeasureWidth;
            int childMeasureWidthMode;
            int childMeasureHeight;
            int childMeasureHeightMode;

            // MATCH_PARENT takes the inner width less margins exactly, a fixed width is exact, and
            // wrap content may use up to the inner width.
            if (lp.width == LayoutParams.MATCH_PARENT) {
                childMeasureWidth = sizeWidth - (lp.leftMargin + lp.rightMargin);
                childMeasureWidthMode = MeasureSpec.EXACTLY;
            } else if (lp.width >= 0) {
                childMeasureWidth = lp.width;
                childMeasureWidthMode = MeasureSpec.EXACTLY;
            } else {
                childMeasureWidth = sizeWidth;
                childMeasureWidthMode = MeasureSpec.AT_MOST;
            }

            // A fixed height is exact; otherwise an unbounded parent leaves the child unbounded,
            // and any other parent caps it at the parent height.
            if (lp.height >= 0) {
                childMeasureHeight = lp.height;
                childMeasureHeightMode = MeasureSpec.EXACTLY;
            } else if (modeHeight == MeasureSpec.UNSPECIFIED) {
                childMeasureHeight = 0;
                childMeasureHeightMode = MeasureSpec.UNSPECIFIED;
            } else {
                childMeasureHeight = sizeHeight;
                childMeasureHeightMode = MeasureSpec.AT_MOST;
            }

            child.measure(
                    MeasureSpec.makeMeasureSpec(childMeasureWidth, childMeasureWidthMode),
                    MeasureSpec.makeMeasureSpec(childMeasureHeight, childMeasureHeightMode)
            );
            childMeasureWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            rowWidth += childMeasureWidth;
            // Wrapping matches onLayout: the overflowing child opens a new row, and the finished
            // row's width without this child updates the widest row.
            if (rowWidth > sizeWidth) {
                width = Math.max(width, rowWidth - childMeasureWidth);
                height += rowHeight;
                rowHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                rowWidth = childMeasureWidth;
            } else {
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }

            if (lastChild) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
            }
        }

        // EXACTLY specs keep the given sizes; otherwise width is the widest row plus horizontal
        // padding and height the summed rows plus vertical padding.
        int measuredWidth = modeWidth == MeasureSpec.EXACTLY ? sizeWidth + getPaddingLeft() + getPaddingRight() : width + getPaddingLeft() + getPaddingRight();
        int measuredHeight = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height;

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setGravity(int gravity) {
        // Missing parts are filled before storing, so a gravity with only a vertical part still
        // aligns rows to the start; layout is requested only when the value changes.
        if (this.gravity != gravity) {
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= isRtlGravitySupported() ? Gravity.START : Gravity.LEFT;
            }

            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            this.gravity = gravity;
            requestLayout();
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * -1 means no per-child gravity, which onLayout treats as the top of the row.
         */
        public int gravity = -1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams lp) {
            super(lp);
        }
    }
}
