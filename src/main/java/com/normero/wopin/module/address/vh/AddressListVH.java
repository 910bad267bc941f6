/*
 * Binds one address row and wires its four actions through the presenter that owns the list.
 * Tapping the default marker asks AddressPresenter to save the address as default; on success the
 * other loaded rows are cleared and the adapter redraws. Row, edit and delete taps go to the
 * presenter's AddressListView, with delete gated by a confirmation dialog. Every handler fetches
 * the presenter at click time and does nothing if it is missing or not an AddressPresenter.
 */
package com.normero.wopin.module.address.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.AddressItemBinding;
import com.normero.wopin.module.address.AddressContract;
import com.normero.wopin.module.address.AddressPresenter;
import com.normero.wopin.module.address.bean.AddressItemBean;
import com.normero.wopin.module.utils.AppUtils;

import java.util.List;

public class AddressListVH extends BaseViewHolder<AddressItemBean> {

    public AddressListVH(Context context)
    {
        super(context);
    }

    /**
     * One layout for every address, so the layout id itself serves as the view type.
     */
    @Override
    public int getViewType(AddressItemBean data) {
        return R.layout.address_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding aDataBinding, int position, final AddressItemBean bean) {
        // Without a binding there are no views to fill, so the row is left as it is.
        if(aDataBinding == null)return;
        AddressItemBinding binding = (AddressItemBinding)aDataBinding;
        binding.nameTv.setText(bean.name);
        // Shows the mobile number and falls back to the landline (tel) only when mobile is null or
        // empty.
        if(TextUtils.isEmpty(bean.mobile))
        {
            binding.mobileTv.setText(bean.tel);
        }
        else
        {
            binding.mobileTv.setText(bean.mobile);
        }
        // String concatenation prints a null part as the word "null", so every region field should
        // be filled before binding.
        binding.addressTv.setText(bean.province + " " + bean.city + " " + bean.region + " " + bean.town);
        binding.defaultCb.setCompoundDrawablesWithIntrinsicBounds(bean.def_addr == 1 ?
                R.drawable.site_chose_on : R.drawable.site_chose,0,0,0);
        // A row that is already the default gets no click handler, so it cannot be unset from
        // here.
        binding.defaultCb.setOnClickListener(bean.def_addr == 1?null:view -> {
            BasePresenter p = getPresenter();
            // Re-checked at click time because def_addr may have changed since the row was bound.
            if(bean.def_addr == 1 || p == null)return;
            if(p instanceof AddressPresenter)
            {
                // Set to 1 before the request so that a second tap returns early at the check
                // above while the save is in progress.
                bean.def_addr = 1;
                ((AddressPresenter)p).editAddress2(bean, o -> {
                    // A non-null result counts as success; a null result rolls the row back to 0.
                    bean.def_addr = o != null?1:0;
                    if(bean.def_addr == 1)
                    {
                        @SuppressWarnings("unchecked")
                        List<AddressItemBean> list = getCoreAdapter().getBeans();
                        if(list != null && !list.isEmpty())
                        {
                            for (int i = 0, size = list.size();i < size; i++)
                            {
                                AddressItemBean item = list.get(i);
                                // Neither AddressBean nor this item overrides equals, so this is a
                                // reference check and only this exact object keeps def_addr at 1.
                                if(!item.equals(bean))
                                {
                                    item.def_addr = 0;
                                }
                            }
                        }
                    }
                    // Redraws on both success and rollback, so the marker always matches def_addr.
                    getCoreAdapter().notifyDataSetChanged();
                });
            }
        });
        // Tapping the row passes the whole bean to the view, for example to return it as the
        // chosen address.
        binding.rootLayout.setOnClickListener(view -> {
            BasePresenter p = getPresenter();
            if(p == null)return;
            if(p instanceof AddressPresenter)
            {
                ((AddressContract.AddressListView)p.mView).onAddressSelected(bean);
            }
        });
        binding.editBtn.setOnClickListener(view -> {
            BasePresenter p = getPresenter();
            if(p == null)return;
            if(p instanceof AddressPresenter)
            {
                ((AddressContract.AddressListView)p.mView).onAddressEdit(bean);
            }
        });
        // The delete request carries only addr_id and is sent only after the user confirms the
        // dialog; cancelling does nothing.
        binding.deleteBtn.setOnClickListener(view -> {
            BasePresenter p = getPresenter();
            if(p == null)return;
            if(p instanceof AddressPresenter)
            {
                AppUtils.showConfirmDialog("\u60a8\u786e\u8ba4\u8981\u5220\u9664\u8be5\u6536\u8d27\u5730\u5740\u4e48\uff1f", mContext, ()-> {
                    ((AddressPresenter)p).onAddressDeleted(bean.addr_id);
                }, null);
            }
        });
    }
}
