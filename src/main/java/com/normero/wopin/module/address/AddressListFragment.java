/*
 * Shows the addresses in a self-loading recycler whose rows use AddressListVH and this presenter;
 * an empty result shows the no-data layout, and loaded rows hide it. Both the create button and an
 * edit give AddressEditFragment a callback that refetches the list after a save. In select mode a
 * picked address goes to the listener and the screen closes; outside it, picks are ignored.
 */
package com.normero.wopin.module.address;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.databinding.AddressLayoutBinding;
import com.normero.wopin.module.address.vh.AddressListVH;
import com.normero.wopin.module.bean.AddressBean;

/**
 * The buyer's address list. Opened to choose (select true), a tapped row is handed to the
 * listener and the screen closes; deletions are reported to the listener either way.
 */
@ActivityFragmentInject(contentViewId = R.layout.address_layout)
public class AddressListFragment extends BaseFragment<AddressPresenter, AddressModule>
        implements AddressContract.AddressListView {

    private AddressLayoutBinding binding;
    private OnAddressChangeListener listener;
    /**
     * Read from the isSelect argument in initView; it is false unless the caller asked to choose
     * an address.
     */
    private boolean select = false;

    public static AddressListFragment newInstance(boolean select, OnAddressChangeListener listener) {
        AddressListFragment fragment = new AddressListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelect", select);
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    private void reload() {
        binding.recycler.reFetch();
    }

    @Override
    public void onAddressSelected(AddressBean address) {
        // Both checks are needed: outside select mode, or with no listener, a tapped row does
        // nothing.
        if (select && listener != null) {
            listener.onAddressSelected(address);
            pop();
        }
    }

    @Override
    public void onAddressEdit(AddressBean address) {
        start(AddressEditFragment.newInstance(address, saved -> reload()));
    }

    @Override
    public void showAddressDeleted(int addrId) {
        // Refetches first so the list drops the row, then reports the id even outside select mode,
        // so a caller holding that address can react.
        reload();
        if (listener != null) {
            listener.onAddressDeleted(addrId);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    public void initView(ViewDataBinding bindingView) {
        binding = (AddressLayoutBinding) bindingView;
        // getBoolean gives false when the key is missing.
        select = getArguments().getBoolean("isSelect");
        binding.topBar.actionbarBack.setVisibility(View.VISIBLE);
        binding.topBar.actionbarTitle.setText("收货地址");
        binding.topBar.actionbarBack.setOnClickListener(view -> pop());
        binding.createAddressBtn.setOnClickListener(view ->
                start(AddressEditFragment.newInstance(null, saved -> reload())));
        binding.recycler.setItemView(AddressListVH.class)
                .setOnEmptyDataListener(i -> binding.noDataLayout.setVisibility(View.VISIBLE))
                .setOnLoadedDataListener(i -> binding.noDataLayout.setVisibility(View.GONE))
                .setPresenter(mPresenter);
        // Triggers the first fetch once the recycler is fully configured.
        reload();
    }

    public interface OnAddressChangeListener {
        void onAddressDeleted(int addrId);

        void onAddressSelected(AddressBean address);
    }
}
