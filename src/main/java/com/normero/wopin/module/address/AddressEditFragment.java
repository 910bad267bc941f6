/*
 * Runs the address form. initView takes the address argument, whose absence makes this a create
 * screen, builds the region picker with a province preload, and then bindData fills the fields and
 * attaches listeners. The picker asks the presenter for each level's children and, once all four
 * levels are chosen, stores them in the region fields. submit validates the form, copies it into
 * the address and sends it through the presenter, whose callback closes the screen only on
 * success. Any edit sets dirty, so back asks for confirmation first.
 */
package com.normero.wopin.module.address;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.databinding.AddressEditBinding;
import com.normero.wopin.module.address.bean.AdressDefault;
import com.normero.wopin.module.address.bean.AreaPickerBean;
import com.normero.wopin.module.bean.AddressBean;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.picker.dialog.PickerDialog;
import com.google.common.base.Strings;

import java.util.ArrayList;

/**
 * Creates a buyer's address (argument null) or edits one; the region comes from the four-level
 * picker (province, city, district, town). After a save the listener gets the address.
 */
@ActivityFragmentInject(contentViewId = R.layout.address_modify_layout)
public class AddressEditFragment extends BaseFragment<AddressPresenter, AddressModule>
        implements AddressContract.AddressView {

    private AddressEditBinding binding;
    private AddressBean address;
    private boolean isNew;
    /**
     * These are the picked region levels. Province and city must be set to submit, while district
     * and town may stay null and are then sent as id 0.
     */
    private AreaPickerBean province, city, district, town;
    private PickerDialog<AreaPickerBean> areaPicker;
    /**
     * Holds the provinces loaded at start, which are shown when the region text is tapped; it
     * stays null until that load answers, and is set to null if the load fails.
     */
    private ArrayList<AreaPickerBean> regions;
    private OnAddressSavedListener listener;
    // set once the form is edited, so leaving asks for confirmation
    private boolean dirty = false;

    /**
     * The address is stored under the class's simple name, and a null address is what makes the
     * screen a create form.
     */
    public static AddressEditFragment newInstance(AddressBean address, OnAddressSavedListener listener) {
        AddressEditFragment fragment = new AddressEditFragment();
        Bundle args = new Bundle();
        args.putSerializable(AddressBean.class.getSimpleName(), address);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    private void initAreaPicker() {
        areaPicker = new PickerDialog<>(mContext);
        areaPicker.setListener(new PickerDialog.OnPickListener<AreaPickerBean>() {
            @Override
            public void onLevelPicked(AreaPickerBean item) {
                // null reloads the provinces; a picked item loads its children
                mPresenter.loadCityList(item == null ? 0 : item.regionId, items -> areaPicker.setItems(items));
            }

            @Override
            public void onAllPicked(AreaPickerBean a, AreaPickerBean b, AreaPickerBean c, AreaPickerBean d) {
                province = a;
                city = b;
                district = c;
                town = d;
                // For example, province A, city B, district C and no town give "A B C" once
                // trimmed. Setting the text also fires the watcher, so a completed pick marks the
                // form dirty.
                binding.regionTv.setText(String.format("%s %s %s %s", name(a), name(b), name(c), name(d)).trim());
            }
        });
        mPresenter.loadCityList(0, items -> regions = items);
    }

    private static String name(AreaPickerBean bean) {
        return bean == null ? "" : Strings.nullToEmpty(bean.localName);
    }

    /**
     * Rebuilds a picker item from a stored id and name, so an edited address keeps its region
     * without reopening the picker.
     */
    private static AreaPickerBean area(int id, String name) {
        AreaPickerBean bean = new AreaPickerBean();
        bean.regionId = id;
        bean.localName = name;
        return bean;
    }

    /**
     * Checks name, phone, region and detail in that order; the first missing one is shown and
     * nothing is sent.
     */
    private void submit() {
        String name = binding.nameEt.getText().toString();
        String phone = binding.mobileEt.getText().toString();
        String detail = binding.addressEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入收货人姓名！");
        } else if (TextUtils.isEmpty(phone)) {
            showMsg("请输入联系方式！");
        } else if (province == null || city == null) {
            showMsg("请选择所在地区！");
        } else if (TextUtils.isEmpty(detail)) {
            showMsg("请输入详细地址！");
        } else {
            // A new address object is created only on the first submit. isNew stays as set in
            // initView, so a retry after a failed add adds again instead of editing.
            if (address == null) address = new AdressDefault.DataBean();
            address.name = name;
            address.mobile = phone;
            address.province_id = province.regionId;
            address.province = province.localName;
            address.city_id = city.regionId;
            address.city = city.localName;
            // Optional levels fall back to id 0 and a null name, which toParams then sends as "0"
            // and "".
            address.region_id = district == null ? 0 : district.regionId;
            address.region = district == null ? null : district.localName;
            address.town_id = town == null ? 0 : town.regionId;
            address.town = town == null ? null : town.localName;
            address.addr = detail;
            address.def_addr = binding.defaultSw.isChecked() ? 1 : 0;
            io.reactivex.functions.Consumer<Object> done = res -> {
                // The presenter passes null on any failure and shows the message itself, so only a
                // success clears dirty, informs the listener and closes the screen.
                if (res != null) {
                    dirty = false;
                    showMsg(isNew ? "添加成功！" : "修改成功！");
                    if (listener != null) listener.onSaved(address);
                    pop();
                }
            };
            if (isNew) {
                mPresenter.addAddress2(address, done);
            } else {
                mPresenter.editAddress2(address, done);
            }
        }
    }

    private void bindData() {
        if (address != null) {
            binding.nameEt.setText(address.name);
            binding.mobileEt.setText(address.mobile);
            binding.addressEt.setText(address.addr);
            binding.regionTv.setText(String.format("%s %s %s %s", Strings.nullToEmpty(address.province),
                    Strings.nullToEmpty(address.city), Strings.nullToEmpty(address.region),
                    Strings.nullToEmpty(address.town)).trim());
            // All four levels are rebuilt even when blank, so an address without a town gets a
            // town with id 0 and a null name, and submit sends it back that way.
            province = area(address.province_id, address.province);
            city = area(address.city_id, address.city);
            district = area(address.region_id, address.region);
            town = area(address.town_id, address.town);
            binding.defaultSw.setChecked(address.def_addr == 1);
        }
        binding.regionTv.setOnClickListener(view -> areaPicker.showWithItems(regions));
        // Watchers are attached only after the fields are filled, so loading an existing address
        // does not mark the form dirty.
        binding.nameEt.addTextChangedListener(watcher);
        binding.mobileEt.addTextChangedListener(watcher);
        binding.regionTv.addTextChangedListener(watcher);
        binding.addressEt.addTextChangedListener(watcher);
        // The switch is not a text field, so its clicks mark the form dirty separately.
        binding.defaultSw.setOnClickListener(v -> dirty = true);
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            dirty = true;
        }
    };

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    public void initView(ViewDataBinding bindingView) {
        binding = (AddressEditBinding) bindingView;
        address = (AddressBean) getArguments().getSerializable(AddressBean.class.getSimpleName());
        isNew = address == null;
        binding.topBar.actionbarBack.setVisibility(View.VISIBLE);
        binding.topBar.actionbarBack.setOnClickListener(view -> pop());
        binding.topBar.actionbarTitle.setText(isNew ? "新建收货地址" : "编辑收货地址");
        binding.topBar.actionbarSure.setVisibility(View.VISIBLE);
        binding.topBar.actionbarSure.setText("保存");
        binding.topBar.actionbarSure.setOnClickListener(view -> submit());
        initAreaPicker();
        bindData();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press; the confirm action clears dirty and then pops
        // the screen.
        if (dirty) {
            AppUtils.showConfirmDialog("确认退出地址编辑？", mContext, () -> {
                dirty = false;
                pop();
            }, null);
            return true;
        }
        return false;
    }

    public interface OnAddressSavedListener {
        void onSaved(AddressBean address);
    }
}
