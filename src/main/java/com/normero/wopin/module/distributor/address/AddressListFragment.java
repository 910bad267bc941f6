/*
 * Shows the saved addresses in a recycler list loaded through the presenter, with an empty-state
 * layout shown or hidden by the load callbacks. The add button and item edits open
 * AddressEditFragment, and its update callback re-fetches the list. The flag read from the
 * arguments decides whether results go back to the listener: only with it set does returnAddress
 * hand over the chosen address and pop, and showMessage pass on failure messages.
 */
package com.normero.wopin.module.distributor.address;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.AddressLayoutBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.distributor.AddressBean;
import com.normero.wopin.module.distributor.address.vh.AddressListVH;

@ActivityFragmentInject(contentViewId = R.layout.address_layout)
public class AddressListFragment extends BaseFragment<AddressPresenter, AddressModule>
		implements AddressContract.AddressListView {

	private AddressLayoutBinding binding;
	private OnAddressChangeListener listener;
	/**
	 * True when an opener wants the chosen address back; read from the isFlag argument in
	 * initView.
	 */
	private boolean flag = false;

	public static AddressListFragment newInstance(boolean flag,
												  OnAddressChangeListener listener) {
		AddressListFragment addressFragment = new AddressListFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isFlag", flag);
		addressFragment.setArguments(bundle);
		addressFragment.setListener(listener);
		return addressFragment;
	}

	private void reload() {
		binding.recycler.reFetch();
	}

	private void setListener(OnAddressChangeListener listener) {
		this.listener = listener;
	}

	private void openAddEditor() {
		// A null bean makes the editor open in new-address mode.
		start(AddressEditFragment.newInstance(null, order -> reload()));
	}

	@Override
	public void onEditAddress(AddressBean t) {
		start(AddressEditFragment.newInstance(t, order -> reload()));
	}

	/**
	 * Reloads the list every time, but forwards the message only in selection mode with a
	 * listener.
	 */
	@Override
	public void showMessage(String message) {
		reload();

		if (listener != null && flag) {
			listener.onAddressFailed(message);
		}
	}

	@Override
	public void returnAddress(AddressBean bean) {
		// Without selection mode or a listener nothing happens and the screen stays open.
		if (listener != null && flag) {
			listener.onAddressSaved(bean);
			pop();
		}
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(mContext, this, mModel);
	}

	@Override
	public void initView(ViewDataBinding bindingView) {
		binding = ((AddressLayoutBinding) bindingView);
		binding.createAddressBtn.setOnClickListener(view -> openAddEditor());
		flag = getArguments().getBoolean("isFlag");
		binding.topBar.actionbarBack.setVisibility(View.VISIBLE);
		binding.topBar.actionbarTitle.setText("收货地址");
		binding.topBar.actionbarBack.setOnClickListener(view -> pop());

		// Rows use AddressListVH and the presenter supplies the data; the two callbacks toggle the
		// empty layout on each load.
		binding.recycler.setItemView(AddressListVH.class)
				.setOnEmptyDataListener(i -> binding.noDataLayout.setVisibility(View.VISIBLE))
				.setOnLoadedDataListener(i -> binding.noDataLayout.setVisibility(View.GONE))
				.setPresenter(mPresenter);
		// Initial load, run after the recycler has its item view and presenter.
		reload();
	}

	@Override public void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	public interface OnAddressChangeListener {
		void onAddressSaved(AddressBean toAdd);

		void onAddressFailed(String message);
	}
}
