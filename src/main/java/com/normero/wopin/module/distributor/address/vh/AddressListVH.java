/*
 * Binds one address row and wires its buttons back to an AddressPresenter. Setting the default
 * calls the presenter and then updates the default flag on every row. Tapping the row or the edit
 * button hands the bean to the list view. Delete asks for confirmation first.
 */
package com.normero.wopin.module.distributor.address.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.AddressItemBinding;
import com.normero.wopin.module.distributor.address.AddressContract;
import com.normero.wopin.module.distributor.address.bean.AddressItemBean;
import com.normero.wopin.module.distributor.address.AddressPresenter;
import com.normero.wopin.module.utils.AppUtils;

import java.util.List;

public class AddressListVH extends BaseViewHolder<AddressItemBean> {

    public AddressListVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(AddressItemBean bean) {
        // Every row uses the same layout, so the view type is that layout id.
        return R.layout.address_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding bind, int pos, AddressItemBean bean) {

        // A null binding leaves the row untouched.
        if(bind == null) return;
        AddressItemBinding binding = (AddressItemBinding)bind;
        binding.nameTv.setText(bean.name);
        boolean mobileValid = TextUtils.isEmpty(bean.mobile);
        binding.mobileTv.setText(bean.mobile);
        binding.addressTv.setText(bean.province + " " + bean.city + " " + bean.district);
        // The drawable on the left marks the row as default (on) or not.
        binding.defaultCb.setCompoundDrawablesWithIntrinsicBounds(bean.is_default == 1 ? R.drawable.site_chose_on : R.drawable.site_chose, 0, 0, 0);
        // The default row gets no click listener, so tapping it does nothing.
        binding.defaultCb.setOnClickListener(bean.is_default == 1 ? null : v -> {
            BasePresenter presenter = getPresenter();
            if (bean.is_default != 1 && presenter != null && presenter instanceof AddressPresenter) {
                // Setting the flag before the request makes the guard above reject repeat taps
                // while the request is in flight.
                bean.is_default = 1;
                ((AddressPresenter) presenter).setDefaultAddress2(String.valueOf(bean.id), res -> {
                    // The request's result replaces the optimistic flag: a null result, meaning
                    // failure, sets it back to 0.
                    bean.is_default = res != null ? 1 : 0;
                    if(bean.is_default == 1) {
                        List<AddressItemBean> beans = getCoreAdapter().getBeans();
                        if (beans != null && !beans.isEmpty())
                            for(AddressItemBean iBean : beans) {
                                // On success every other bean that is not equal to this one is
                                // cleared, so at most one row shows as default after the refresh.
                                if (!iBean.equals(bean)) iBean.is_default = 0;
                            }
                    }
                    getCoreAdapter().notifyDataSetChanged();
                });
            }
        });

        // A row tap returns this address to the list view. This requires the presenter's mView to
        // implement AddressContract.AddressListView.
        binding.rootLayout.setOnClickListener( v -> {
            BasePresenter presenter = getPresenter();
            if (presenter != null && presenter instanceof AddressPresenter) {
                ((AddressContract.AddressListView)presenter.mView).returnAddress(bean);
            }
        });

        binding.editBtn.setText("查看");
        binding.editBtn.setOnClickListener(v -> {
            BasePresenter presenter = getPresenter();
            if(presenter != null && presenter instanceof AddressPresenter) {
                ((AddressContract.AddressListView)presenter.mView).onEditAddress(bean);
            }
        });

        // Deletion happens only after the user accepts the confirmation dialog. Declining passes
        // null as the cancel action.
        binding.deleteBtn.setOnClickListener(v -> {
            BasePresenter presenter = getPresenter();
            if(presenter != null && presenter instanceof AddressPresenter) {
                AppUtils.showConfirmDialog("您确认要删除该收货地址么？", mContext, () -> {
                    ((AddressPresenter) presenter).deleteAddress2(bean.id);
                }, null);
            }
        });

    }
}
