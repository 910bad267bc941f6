/*
 * Dialog that walks four levels, 0 to 3 as given by PickerItem.getType, with the province, city,
 * district and town fields holding the current choice. Tapping a row stores it at its level, drops
 * every deeper choice and refreshes the hint, then reports the item through onLevelPicked so the
 * caller can pass the next level's rows to setItems. Back steps up one level, confirm reports all
 * four choices through onAllPicked, and showWithItems opens the dialog with the selection cleared.
 * Opening and closing both run a 500 ms scale animation on the content view.
 */
package com.normero.wopin.module.view.picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.wopin.R;
import com.normero.wopin.module.view.picker.adapter.PickerAdapter;
import com.normero.wopin.module.view.picker.model.PickerItem;

import java.util.ArrayList;

public class PickerDialog<T extends PickerItem> extends Dialog {

    private View contentView;
    private LinearLayout topBar;
    private TextView hintView;
    private TextView confirmView;
    private TextView backView;

    private T selectedProvince;
    private T selectedCity;
    private T selectedDistrict;
    private T selectedTown;

    private PickerAdapter<T> adapter;

    private ArrayList<T> items;
    private OnPickListener<T> listener;


    public PickerDialog(Context context) {
        super(context, R.style.Dialog);
        init();
    }

    //对话框初始化
    private void init() {
        // items is still null here, so the adapter counts zero rows until setItems or
        // showWithItems supplies a list.
        adapter = new PickerAdapter<>(getContext(), items);
        contentView = getLayoutInflater().inflate(R.layout.address_picker_city_choice, null);
        // Width is the full screen width taken from ScreenUtil; height matches the parent.
        setContentView(contentView, new ViewGroup.LayoutParams(ScreenUtil.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        //初始化控件
        hintView = (TextView) contentView.findViewById(R.id.hint);
        confirmView = (TextView) contentView.findViewById(R.id.confirm);
        backView = (TextView) contentView.findViewById(R.id.back);
        topBar = (LinearLayout) contentView.findViewById(R.id.topbar);
        ListView listView = (ListView) contentView.findViewById(R.id.citylist);

        //返回按钮事件监听
        backView.setOnClickListener(view -> onBackClick());
        listView.setAdapter(adapter);

        //确认按钮监听
        confirmView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAllPicked(selectedProvince, selectedCity, selectedDistrict, selectedTown);
            }
            // Goes through the animated dismiss override, so the dialog closes when the 500 ms
            // animation ends.
            dismiss();
        });

        //列表选择监听
        listView.setOnItemClickListener((AdapterView<?> adapterView, View view, int pos, long l) -> {
            // The selection is updated before the listener runs, so it already holds the new item.
            select(adapter.getItemAt(pos));
            if (listener != null) {
                listener.onLevelPicked(adapter.getItemAt(pos));
            }
        });

        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    //选择回调
    public interface OnPickListener<T extends PickerItem> {
        void onLevelPicked(T item);

        void onAllPicked(T province, T city, T district, T town);
    }

    //清除该级别及以下的选择
    private void clearSelection(int level) {
        // Levels are cumulative: 4 clears all four, 3 keeps only the province, 2 also keeps the
        // city, 1 clears just the town and 0 clears nothing.
        if (level >= 4)
            selectedProvince = null;
        if (level >= 3) {
            selectedCity = null;
        }
        if (level >= 2)
            selectedDistrict = null;
        if (level >= 1)
            selectedTown = null;
    }

    //确定地址
    private void select(T item) {
        // Example: picking a type 1 item sets the city and calls clearSelection(2), which drops
        // district and town but keeps the province. Types outside 0 to 3 change nothing but still
        // refresh the hint.
        if (item.getType() == 0) {
            selectedProvince = item;
            clearSelection(3);
        }
        if (item.getType() == 1) {
            this.selectedCity = item;
            clearSelection(2);
        }
        if (item.getType() == 2) {
            this.selectedDistrict = item;
            clearSelection(1);
        }
        if (item.getType() == 3) {
            this.selectedTown = item;
        }
        updateHint();
    }

    //更新选取
    private void updateHint() {
        // Joins names with '-'; with only a province A and city B the hint reads 'A-B', and levels
        // that are null or have empty names are skipped. With no province but a deeper level set,
        // the hint text stays as it was.
        if (selectedProvince == null && selectedCity == null && selectedDistrict == null && selectedTown == null) {
            this.hintView.setText("当前未选择");
        } else {
            StringBuilder sb = new StringBuilder();
            if (selectedProvince != null) {
                sb
                        .append(this.selectedProvince.getPickerName())
                        .append(selectedCity != null && !TextUtils.isEmpty(this.selectedCity.getPickerName()) ? "-" + this.selectedCity.getPickerName() : "")
                        .append(selectedDistrict != null && !TextUtils.isEmpty(this.selectedDistrict.getPickerName()) ? "-" + this.selectedDistrict.getPickerName() : "")
                        .append(selectedTown != null && !TextUtils.isEmpty(this.selectedTown.getPickerName()) ? "-" + this.selectedTown.getPickerName() : "");
                this.hintView.setText(sb.toString());
            }
        }
    }

    //返回点击事件的处理
    private void onBackClick() {
        // Reads the first row, so an empty list just closes the dialog; it also assumes a listener
        // is set for levels 1 to 3.
        if (items == null || items.isEmpty()) {
            this.dismiss();
            return;
        }
        // The first row's type tells which level is on screen. Example: a district list (type 2)
        // clears district and town, keeps the city, and passes the province to onLevelPicked; a
        // city list passes null.
        switch (adapter.getItemAt(0).getType()) {
            case 0:
                this.dismiss();
                break;
            case 1:
                clearSelection(3);
                this.listener.onLevelPicked(null);
                break;
            case 2:
                clearSelection(2);
                this.listener.onLevelPicked(this.selectedProvince);
                break;
            case 3:
                clearSelection(1);
                this.listener.onLevelPicked(this.selectedCity);
                break;
        }
        updateHint();
    }

    //设置数据回调
    public PickerDialog setListener(OnPickListener<T> listener) {
        this.listener = listener;
        return this;
    }

    //设置数据
    public PickerDialog setItems(ArrayList<T> items) {
        // Null or empty lists are ignored, so the current rows stay.
        if (items != null && items.size() > 0 && this.adapter != null) {
            this.items = items;
            this.adapter.setItems(this.items);
        }
        return this;
    }

    //显示对话框并设置数据
    public void showWithItems(ArrayList<T> items) {
        // Calls made while the dialog is already showing are ignored; an empty list is accepted
        // here, unlike in setItems.
        if (!isShowing() && items != null && this.adapter != null) {
            clearSelection(4);
            updateHint();
            this.items = items;
            this.adapter.setItems(this.items);
            super.show();
            // Scales from 0 to full size around the view's centre.
            ScaleAnimation sa = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            sa.setDuration(500);
            contentView.startAnimation(sa);
        }
    }

    //隐藏对话框
    @Override
    public void dismiss() {
        ScaleAnimation sa = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(500);
        sa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real dismiss runs only when the shrink animation ends; calling super avoids
                // entering this override again.
                PickerDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(sa);
    }
}
