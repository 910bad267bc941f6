/*
 * Shows a list of strings as a five-row picker on top of ListView. One anonymous adapter reads the
 * shared fields items, selectedIndex, cycle and the style values each time a row is bound. Each
 * setter stores its value and calls notifyDataSetChanged, so the rows redraw. setItems and
 * setCycle also call scrollToSelected, because they change which adapter positions exist. A tap
 * folds the adapter position back to a list index, repaints the rows and then tells the listener.
 */
package com.normero.wopin.module.view.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker "wheel": a scrolling list of texts, five rows high. Tapping a row picks it; the picked
 * row is drawn in the focus colour inside a frame of the line colour. With cycling on, the rows
 * repeat so the list can be scrolled past either end.
 */
public class WheelView extends ListView {

    private static final int VISIBLE_ROWS = 5;
    /**
     * With cycling on, the adapter reports items.size() * CYCLE_REPEAT rows and scrolling starts
     * in copy 100, which leaves about a hundred list lengths to scroll either way.
     */
    private static final int CYCLE_REPEAT = 200;

    /**
     * Colour and thickness (px) of the lines between rows.
     */
    public static class WheelDividerStyle {
        private int color = 0xFFE5E5E5;
        /**
         * setDividerStyle rounds this and raises it to at least 1 px, so 0.4 gives 1 and 2.6 gives
         * 3.
         */
        private float thickness = 1f;

        public void setColor(int color) {
            this.color = color;
        }

        public void setThickness(float thickness) {
            this.thickness = thickness;
        }
    }

    public interface OnWheelListener {
        void onSelected(int index, String item);
    }

    private final List<String> items = new ArrayList<>();
    /**
     * Holds a list index, not an adapter position: the tap handler folds positions with %, and
     * setItems falls back to 0.
     */
    private int selectedIndex = 0;
    private boolean cycle = false;
    private int textSize = 16;
    private int normalColor = 0xFF999999;
    private int focusColor = 0xFF333333;
    private int lineColor = 0xFF333333;
    private final int rowHeight;
    private OnWheelListener listener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Three items in cycle mode give 600 rows, and an empty list gives 0 in either mode.
            return cycle && !items.isEmpty() ? items.size() * CYCLE_REPEAT : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position % items.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine(true);
                tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            }
            // Comparing the folded index rather than the position frames every copy of the picked
            // item in cycle mode.
            int index = position % items.size();
            tv.setText(items.get(index));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            boolean picked = index == selectedIndex;
            tv.setTextColor(picked ? focusColor : normalColor);
            if (picked) {
                GradientDrawable frame = new GradientDrawable();
                frame.setColor(Color.TRANSPARENT);
                frame.setStroke(1, lineColor);
                tv.setBackground(frame);
            } else {
                // A recycled row may still carry the frame of a picked row, so the background is
                // cleared here.
                tv.setBackground(null);
            }
            return tv;
        }
    };

    public WheelView(Context context) {
        super(context);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setVerticalScrollBarEnabled(false);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            // Folds the adapter position to a list index, so position 302 with 3 items picks index
            // 2.
            selectedIndex = position % items.size();
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always asks for exactly five rows plus the four dividers between them, so 80 px rows
        // with a 1 px divider give 80*5 + 1*4 = 404 px.
        int height = rowHeight * VISIBLE_ROWS + getDividerHeight() * (VISIBLE_ROWS - 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Replaces the rows; an index outside the new list picks the first row.
     */
    public void setItems(List<String> list, int index) {
        items.clear();
        if (list != null) items.addAll(list);
        // With 4 new items, an index of 4 or -1 becomes 0, and a null or empty list also gives 0.
        selectedIndex = index >= 0 && index < items.size() ? index : 0;
        adapter.notifyDataSetChanged();
        scrollToSelected();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Null when the wheel has no rows.
     */
    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
        adapter.notifyDataSetChanged();
        scrollToSelected();
    }

    public void setTextSize(int sp) {
        this.textSize = sp;
        adapter.notifyDataSetChanged();
    }

    public void setTextColor(int normalColor, int focusColor) {
        this.normalColor = normalColor;
        this.focusColor = focusColor;
        adapter.notifyDataSetChanged();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        adapter.notifyDataSetChanged();
    }

    /**
     * A null style hides the lines between rows.
     */
    public void setDividerStyle(WheelDividerStyle style) {
        setDivider(new ColorDrawable(style == null ? Color.TRANSPARENT : style.color));
        setDividerHeight(style == null ? 0 : Math.max(1, Math.round(style.thickness)));
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.listener = listener;
    }

    // Puts the picked row in the middle of the five visible rows.
    private void scrollToSelected() {
        if (items.isEmpty()) return;
        // Cycle mode uses the middle copy: 3 items and index 1 give 301, and selection 299 then
        // shows rows 299 to 303 with 301 in the centre.
        int position = cycle ? items.size() * (CYCLE_REPEAT / 2) + selectedIndex : selectedIndex;
        // Without cycling, the max keeps index 0 or 1 from giving a negative selection, so those
        // rows stay above the middle row.
        setSelection(Math.max(0, position - VISIBLE_ROWS / 2));
    }
}
