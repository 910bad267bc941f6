/*
 * Binds one product row of the comment list and writes the user's input back into that row's
 * comment bean: text through a TextWatcher, grade through the radio group, and photos through the
 * picker followed by the presenter's uploads. Because holders are recycled, each bind first undoes
 * what the previous bind left behind, removing the old watcher and replacing the listeners, so
 * input only reaches the bean currently shown. A shared length filter limits the text to
 * max_length characters.
 */
package com.normero.wopin.module.order.comment.edit;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.lib.thirdutils.photo_picker.PhotoPickerUtils;
import com.normero.lib.thirdutils.utils.DynImageLayout;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.ReviewEvaluateBinding;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;

public class OrderCommentEditVH extends BaseViewHolder<OrderCommentEditListBean> {

    public OrderCommentEditVH(Context context) {
        super(context);
        // filters already holds a one-slot array here because field initializers run after
        // super(context) and before the rest of the constructor; the filter is built with
        // max_length's value, 140.
        filters[0] = new InputFilter.LengthFilter(max_length) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Lengths come from AppUtils.getLength, which counts like String.length.
                int destLen = AppUtils.getLength(dest.toString());
                int sourceLen = AppUtils.getLength(source.toString());
                // The check adds the whole current text to the whole insertion: with 138
                // characters, typing 2 more is accepted, while pasting 5 gives 143 and the whole
                // paste is rejected.
                if (destLen + sourceLen > max_length) {
                    ((BaseView) getPresenter().mView).showMsg("最多只能输入" + max_length + "字符");
                    return "";
                }
                return source;
            }
        };
    }

    int max_length = 140;

    private InputFilter[] filters = {
            null,
    };

    @Override
    public int getViewType(OrderCommentEditListBean bean) {
        return R.layout.order_comment_edit_list_item;
    }

    private ArrayList<String> getSelectedImgList(DynImageLayout imageLayout) {
        ArrayList<String> selectedPhotos = new ArrayList<>();
        for (Uri url : imageLayout.getSelectedImages()) {
            selectedPhotos.add(url.toString());
        }
        return selectedPhotos;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding v, int position, OrderCommentEditListBean listBean) {
        if (v == null) {
            return;
        }
        ReviewEvaluateBinding binding = (ReviewEvaluateBinding) v;
        GlideProxy.getInstance(binding.logoImage).setFailureDrawableId(R.drawable.gray_image)
                .setDefaultDrawableId(R.drawable.gray_image)
                .loadNetImage(listBean != null && listBean.mProductListBean != null ? listBean.mProductListBean.goods_image : "");
        binding.goodNameText.setText(listBean != null && listBean.mProductListBean != null ? Strings.nullToEmpty(listBean.mProductListBean.name) : "");
        // The filter is attached only to a field that has none, so a recycled view keeps the one
        // it got on its first bind.
        if (binding.contentEdit.getFilters() == null || binding.contentEdit.getFilters().length <= 0) {
            binding.contentEdit.setFilters(filters);
        }
        // The counter starts from the text the field holds now; for example, 12 characters shows
        // "12/140".
        binding.contentNumText.setText(binding.contentEdit.getText().toString().length() + "/" + max_length);
        // The watcher from the previous bind is removed first, so a recycled view only writes
        // to the bean it is currently bound to.
        Object oldWatcher = binding.contentEdit.getTag();
        if (oldWatcher instanceof TextWatcher) {
            binding.contentEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Every edit refreshes the counter and copies the full text into the bean, so the
                // bean holds the latest content.
                binding.contentNumText.setText(text.toString().length() + "/" + max_length);
                if (listBean != null && listBean.mOrderCommentEditBean != null) {
                    listBean.mOrderCommentEditBean.content = text.toString();
                }
            }
        };
        binding.contentEdit.addTextChangedListener(watcher);
        // The tag is what the next bind reads to find and remove this watcher.
        binding.contentEdit.setTag(watcher);
        binding.gradeGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (listBean != null && listBean.mOrderCommentEditBean != null) {
                // The first, second and third buttons map to "3", "2" and "1"; any other id, such
                // as -1 when the check is cleared, falls back to "3".
                listBean.mOrderCommentEditBean.grade =
                        i == binding.radio01Button.getId() ? "3" :
                                i == binding.radio02Button.getId() ? "2" :
                                        i == binding.radio03Button.getId() ? "1" :
                                                "3";
            }
        });
        //图片
        if (listBean == null || listBean.mOrderCommentEditBean == null || listBean.mOrderCommentEditBean.imageList == null || listBean.mOrderCommentEditBean.imageList.isEmpty()) {
            // With no uploaded images on the bean, the layout's selected list is emptied instead
            // of keeping a previous row's images.
            if (binding.imageLayout.getSelectedImages() != null) {
                binding.imageLayout.getSelectedImages().clear(); //清空图片
            }
        } else {
            binding.imageLayout.repleceImgstrs(Lists.transform(listBean.mOrderCommentEditBean.imageList, from -> from.url));
        }
        binding.imageLayout.setMaxCount(3);
        // Picking starts from the current selection, capped at 3 like the layout, and the picked
        // list is passed to repleceImgstrs before any upload starts.
        binding.imageLayout.setOnAddImageListener(() -> {
            if (ProcessUtil.isProcessing()) return;
            if (binding.imageLayout.getSelectedImages() == null) {
                return;
            }
            PhotoPickerUtils.getInstance(mContext)
                    .onPhotoPicker(3, true, false, true, getSelectedImgList(binding.imageLayout), photos -> {
                        binding.imageLayout.repleceImgstrs(photos);
                        BasePresenter presenter = getPresenter();
                        if (presenter != null && presenter instanceof OrderCommentEditPresenter) {
                            if (listBean == null || listBean.mOrderCommentEditBean == null) {
                                return;
                            }
                            ((OrderCommentEditPresenter) presenter).uploadImages(photos, dest -> {
                                // A fresh list replaces the bean's images only after every upload
                                // has succeeded, in the order the photos were picked; a failed
                                // upload leaves the previous list in place.
                                listBean.mOrderCommentEditBean.imageList = Lists.newArrayList();
                                for (String imageUrl : dest) {
                                    listBean.mOrderCommentEditBean.imageList.add(new OrderCommentEditBean.ImageURLBean(imageUrl));
                                }
                            });
                        }
                    });
        });
    }
}
