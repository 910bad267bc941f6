/*
 * A form screen for creating or viewing one shipping address. With no AddressBean in its arguments
 * it opens editable with a save action; with one, the fields are filled, the name, phone and
 * detail inputs are disabled and save is hidden. The region is chosen in a cascading PickerDialog
 * whose levels the presenter loads by parent region id. Saving validates the form, copies it into
 * the bean, calls the presenter's add or edit and, on a non-null result, notifies the listener and
 * pops. A dirty flag set by any edit makes back ask for confirmation.
 */
package com.normero.wopin.module.distributor.address;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.AddressEditBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.distributor.AddressBean;
import com.normero.wopin.module.distributor.address.bean.AdressDefault;
import com.normero.wopin.module.distributor.address.bean.AreaPickerBean;
import com.normero.wopin.module.event.UpdataOrder;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.picker.dialog.PickerDialog;
import com.google.common.base.Strings;

import java.util.ArrayList;

@ActivityFragmentInject(contentViewId = R.layout.address_modify_layout)
public class AddressEditFragment extends BaseFragment<AddressPresenter, AddressModule>
		implements AddressContract.AddressEditView {

	private AddressEditBinding binding;

	/**
	 * Null means a new address; submit creates the bean only when it reaches a save.
	 */
	private AddressBean address = null;

	/**
	 * Region levels stay null until the picker finishes or bindData rebuilds them; submit refuses
	 * to save while province or city is null.
	 */
	private AreaPickerBean province;

	private AreaPickerBean city;

	private AreaPickerBean district;

	private AreaPickerBean street;

	private boolean isNew;

	private PickerDialog<AreaPickerBean> areaPicker;
	private ArrayList<AreaPickerBean> regions;
	private OnOrderUpdatedListener listener;
	// set once the form is edited, so leaving asks for confirmation
	private boolean dirty = false;

	/**
	 * Passing null for addressBean puts the fragment in new-address mode, since initView tests the
	 * argument for null.
	 */
	public static AddressEditFragment newInstance(AddressBean addressBean, OnOrderUpdatedListener listener) {
		AddressEditFragment editFragment = new AddressEditFragment();
		Bundle args = new Bundle();
		args.putSerializable(AddressBean.class.getSimpleName(), addressBean);
		editFragment.setArguments(args);
		editFragment.setListener(listener);
		return editFragment;
	}

	private void setListener(OnOrderUpdatedListener listener) {
		this.listener = listener;
	}

	private void initAreaPicker() {
		areaPicker = new PickerDialog<>(mContext);
		areaPicker.setListener(new PickerDialog.OnPickListener<AreaPickerBean>() {
			@Override
			public void onLevelPicked(AreaPickerBean obj) {
				showWaitProgress();
				// Loads the children of the level just picked, with 0 asking for the top level,
				// and hands them back to the picker as its next list.
				mPresenter.loadCityList(obj == null ? 0 : obj.regionId, items -> areaPicker.setItems(items));
			}

			@Override public void onAllPicked(AreaPickerBean a, AreaPickerBean b,
											  AreaPickerBean c, AreaPickerBean d) {
				// Missing levels become empty beans, so after any full pick all four fields are
				// non-null and the region check in submit passes.
				province = a == null ? new AreaPickerBean() : a;
				city = b == null ? new AreaPickerBean() : b;
				district = c == null ? new AreaPickerBean() : c;
				street = d == null ? new AreaPickerBean() : d;
				String t1 = province == null ? "" : Strings.nullToEmpty(province.localName);
				String t2 = city == null ? "" : Strings.nullToEmpty(city.localName);
				String t3 = district == null ? "" : Strings.nullToEmpty(district.localName);
				String t4 = street == null ? "" : Strings.nullToEmpty(street.localName);
				// For a pick with only province P and city C this gives "P C  ", the blank
				// district and street leaving two trailing spaces.
				binding.regionTv.setText(String.format("%s %s %s %s", t1, t2, t3, t4));
			}
		});
		// Preloads the top-level regions so the first tap on the region text can show them; a tap
		// before they arrive passes null.
		mPresenter.loadCityList(0, area -> {
			this.regions = area;
		});
	}

	/**
	 * Checks name, phone, region and detail in that order and shows only the first message that
	 * fails.
	 */
	private void submit() {
		String msg;
		String name = binding.nameEt.getText().toString();
		if (TextUtils.isEmpty(name)) {
			msg = "请输入收货人姓名！";
		} else {
			String phone = binding.mobileEt.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				msg = "请输入联系方式！";
			} else if (province == null || city == null) {
				msg = "请选择所在地区！";
			} else {
				String detail = binding.addressEt.getText().toString();
				if (!TextUtils.isEmpty(detail)) {
					if (address == null) {
						// Only a subtype of AddressBean can be assigned here; it is created just
						// for a new address that passed every check.
						address = new AdressDefault.DataBean();
					}
					address.name = name;
					address.mobile = phone;
					address.province_id = province.regionId;
					address.province = province.localName;
					address.city_id = city.regionId;
					address.city = city.localName;

					// Without a district, any earlier district name is cleared and its id reset to
					// 0.
					if (district != null) {
						address.district_id = district.regionId;
						address.district = district.localName;
					} else {
						address.district = null;
						address.district_id = 0;
					}

					address.detail = detail;
					// The switch state is stored as 1 for default and 0 otherwise.
					address.is_default = binding.defaultSw.isChecked() ? 1 : 0;

					if (isNew) {
						mPresenter.addAddress3(address, bean -> {
							// A null result leaves the screen open and dirty unchanged, so the
							// user can retry or is still asked before leaving.
							if (bean != null) {
								dirty = false;
								showMsg("添加成功！");
								if (listener != null) {
									listener.onUpdate(new UpdataOrder(true));
								}
								pop();
							}
						});
					} else {
						mPresenter.editAddress3(address, bean -> {
							if (bean != null) {
								dirty = false;
								showMsg("修改成功！");
								if (listener != null) {
									listener.onUpdate(new UpdataOrder(true));
								}
								pop();
							}
						});
					}
					// Returns here so the message at the end is shown only when a check failed.
					return;
				} else {
					msg = "请输入详细地址！";
				}
			}
		}
		showMsg(msg);
	}

	/**
	 * The picker is built before bindData attaches the region tap handler that opens it.
	 */
	protected void init() {
		initActionBar();
		bindData();
	}

	public void initActionBar() {
		initAreaPicker();
		binding.topBar.actionbarBack.setVisibility(View.VISIBLE);
	}

	public void bindData() {
		if (address != null) {
			binding.nameEt.setText(address.name);
			binding.mobileEt.setText(address.mobile);
			binding.addressEt.setText(address.detail);
			binding.regionTv.setText(address.province + " " + address.city
					+ " " + address.district + " ");

			// Rebuilds the region beans from the stored ids and names so a later submit finds
			// province and city set; street is left empty.
			province = new AreaPickerBean();
			province.regionId = address.province_id;
			province.localName = address.province;

			city = new AreaPickerBean();
			city.regionId = address.city_id;
			city.localName = address.city;

			district = new AreaPickerBean();
			district.localName = address.district;
			district.regionId = address.district_id;

			street = new AreaPickerBean();

			binding.defaultSw.setChecked(address.is_default == 1);
		}

		binding.regionTv.setOnClickListener(view -> {
			areaPicker.showWithItems(regions == null ? null : regions);
		});

		// Watchers are added after the fields are filled, so the prefilled text does not mark the
		// form dirty.
		binding.nameEt.addTextChangedListener(watcher);
		binding.mobileEt.addTextChangedListener(watcher);
		binding.regionTv.addTextChangedListener(watcher);
		binding.addressEt.addTextChangedListener(watcher);
		// The switch is not a text field, so a click listener marks it dirty instead.
		binding.defaultSw.setOnClickListener(v -> dirty = true);
	}

	private TextWatcher watcher = new TextWatcher() {
		@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override public void afterTextChanged(Editable s) {
			dirty = true;
		}
	};

	@Override
	public void initPresenter() {
		mPresenter.setVM(mContext, this, mModel);
	}

	/**
	 * The binding is stored first because init and every listener below read it.
	 */
	@Override
	public void initView(ViewDataBinding bindingView) {
		binding = (AddressEditBinding) bindingView;
		binding.topBar.actionbarBack.setOnClickListener(view -> pop());
		binding.topBar.actionbarSure.setText("保存");
		binding.topBar.actionbarSure.setOnClickListener(view -> submit());

		// Needs the arguments bundle set by newInstance; the key is the bean class's simple name
		// used there.
		address = (AddressBean) getArguments().getSerializable(AddressBean.class.getSimpleName());
		if (address == null) {
			isNew = true;
			binding.topBar.actionbarTitle.setText("新建收货地址");
			binding.topBar.actionbarSure.setVisibility(View.VISIBLE);
		} else {
			isNew = false;
			binding.topBar.actionbarTitle.setText("查看收货地址");
			binding.topBar.actionbarSure.setVisibility(View.GONE);
			binding.nameEt.setEnabled(false);
			binding.mobileEt.setEnabled(false);
			binding.regionTv.setClickable(false);
			binding.addressEt.setEnabled(false);
		}
		init();
	}

	/**
	 * Returning true consumes the back press while the dialog decides; false leaves back to the
	 * default handling.
	 */
	@Override public boolean onBackPressedSupport() {
		if (dirty) {
			AppUtils.showConfirmDialog("确认退出地址编辑？", mContext, () -> {
				dirty = false;
				pop();
			}, null);
			return true;
		} else
			return false;
	}

	/**
	 * Clears the address and region references before the base class tears down.
	 */
	@Override public void onDestroy() {
		address = null;
		province = null;
		city = null;
		district = null;
		street = null;
		System.gc();
		super.onDestroy();
	}

	/**
	 * Called after a successful save so the opener can refresh.
	 */
	public interface OnOrderUpdatedListener {
		void onUpdate(UpdataOrder update);
	}

}
