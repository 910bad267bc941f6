package com.normero.wopin.module.view.picker;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * One-wheel picker over a list of texts; submit hands back the picked index and text.
 */
public class OptionPicker extends WheelPickerOptions {

    public interface OnOptionSelectedListener {
        void onOptionSelected(int index, String item);
    }

    private final List<String> options;
    private int selectedIndex = 0;
    private OnOptionSelectedListener listener;
    private WheelView wheel;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options = Arrays.asList(options);
    }

    /**
     * An index outside the options leaves the first one picked.
     */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index < options.size()) selectedIndex = index;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheel = createWheel();
        wheel.setItems(options, selectedIndex);
        wheel.setOnWheelListener((index, item) -> selectedIndex = index);
        return wheel;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onOptionSelected(wheel.getSelectedIndex(), wheel.getSelectedItem());
        }
    }
}
