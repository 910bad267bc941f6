package com.normero.wopin.module.view.picker;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year / month / day picker within a date range. Months and days are offered only where they fall
 * inside the range and the month; they are given as two-digit texts ("01").
 */
public class DatePickerView extends WheelPickerOptions {

    public interface OnDateSetListener {
        void onDateSet(String year, String month, String day);
    }

    /**
     * Fired when a wheel is tapped, with the row index and its text.
     */
    public interface OnDateChangedListener {
        void onYearChanged(int index, String itemValue);

        void onMonthChanged(int index, String itemValue);

        void onDayChanged(int index, String itemValue);
    }

    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int selectedYear = 1970, selectedMonth = 1, selectedDay = 1;
    private boolean useWeight = false;
    private boolean resetWhileWheel = true;
    private OnDateSetListener onDateSetListener;
    private OnDateChangedListener onDateChangedListener;
    private WheelView yearWheel, monthWheel, dayWheel;

    public DatePickerView(Activity activity) {
        super(activity);
    }

    /**
     * True shares the width equally between the three wheels.
     */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /**
     * A date outside the range is moved to its nearest end when the picker is shown.
     */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /**
     * True: changing the year (month) picks the first month (day) again; false keeps the picked
     * month and day where they still exist.
     */
    public void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        onDateSetListener = listener;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        onDateChangedListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return twoDigits(selectedMonth);
    }

    public String getSelectedDay() {
        return twoDigits(selectedDay);
    }

    @Override
    protected View makeCenterView() {
        selectedYear = clamp(selectedYear, startYear, endYear);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        yearWheel = addWheel(layout, "年");
        monthWheel = addWheel(layout, "月");
        dayWheel = addWheel(layout, "日");

        List<String> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) years.add(String.valueOf(y));
        yearWheel.setItems(years, selectedYear - startYear);
        fillMonths(false);

        yearWheel.setOnWheelListener((index, item) -> {
            selectedYear = Integer.parseInt(item);
            fillMonths(resetWhileWheel);
            if (onDateChangedListener != null) onDateChangedListener.onYearChanged(index, item);
        });
        monthWheel.setOnWheelListener((index, item) -> {
            selectedMonth = Integer.parseInt(item);
            fillDays(resetWhileWheel);
            if (onDateChangedListener != null) onDateChangedListener.onMonthChanged(index, item);
        });
        dayWheel.setOnWheelListener((index, item) -> {
            selectedDay = Integer.parseInt(item);
            if (onDateChangedListener != null) onDateChangedListener.onDayChanged(index, item);
        });
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onDateSetListener != null) {
            onDateSetListener.onDateSet(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    private WheelView addWheel(LinearLayout layout, String label) {
        WheelView wheel = createWheel();
        layout.addView(wheel, useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(dp(80), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv = new TextView(activity);
        tv.setText(label);
        tv.setTextColor(labelTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        layout.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    // Months of the picked year that lie in the range, then its days.
    private void fillMonths(boolean reset) {
        int first = selectedYear == startYear ? startMonth : 1;
        int last = selectedYear == endYear ? endMonth : 12;
        selectedMonth = reset ? first : clamp(selectedMonth, first, last);
        monthWheel.setItems(numbers(first, last), selectedMonth - first);
        fillDays(reset);
    }

    private void fillDays(boolean reset) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        int first = selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (selectedYear == endYear && selectedMonth == endMonth) last = Math.min(last, endDay);
        selectedDay = reset ? first : clamp(selectedDay, first, last);
        dayWheel.setItems(numbers(first, last), selectedDay - first);
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(twoDigits(i));
        return list;
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
