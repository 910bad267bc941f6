/*
 * Binds a study article card by sizing its banner from the screen width, filling text, counts,
 * tags and the play icon, and opening the article details on click.
 */
package com.normero.wopin.module.study;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.VideoItemBinding;
import com.normero.wopin.module.bean.StudyBean;
import com.normero.wopin.module.study.details.StudyDetailsFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Strings;

/**
 * @描述: 研学
 */

public class StudyTabListVH extends BaseViewHolder<StudyTabItemBean> {
    /**
     * The banner height in pixels, computed once per holder; zero or less leaves the layout's own
     * height.
     */
    private int height;

    public StudyTabListVH(Context context) {
        super(context);
        int screenPading = ScreenUtil.dip2px(30);
        int screenWidth = ScreenUtil.getMinScreenWH(context) - screenPading;
        // Width over height is 1.6, so with a smaller screen side of 1080px and 90px of padding,
        // 990 / 1.6 = 618.75, which is truncated to 618.
        double cardHeight = screenWidth / 1.6;//按照1.6:1比例适配(宽/高)
        height = (int) cardHeight;
    }

    @Override
    public int getViewType(StudyTabItemBean item) {
        return R.layout.study_tab_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, StudyTabItemBean item) {
        //将 binding 还原初对应的 XxxItemBinding，如果 binding 为空，即出现了错误
        if (binding == null) {
            return;
        }
        final VideoItemBinding viBinding = (VideoItemBinding) binding;
        // The layout params are changed directly before the views are filled, so the new height is
        // used the next time the card is laid out.
        if (height > 0) {
            viBinding.bannerLayout.getLayoutParams().height = height;
        }
        //加载图片
        GlideProxy.getInstance(viBinding.imageView).loadNetImage(item == null?"": item.image_url);
        //数据
        viBinding.titleText.setText(item == null?"":Strings.nullToEmpty(item.name));
        viBinding.contentText.setText(item == null?"": Strings.nullToEmpty(item.sub_title));
        // Both counts show "0" when either the item or the count is null.
        viBinding.lookNumText.setText(item == null?"0":item.look_num == null?"0":String.valueOf(item.look_num));
        viBinding.commentNumText.setText(item == null?"0":item.comment_num == null?"0":String.valueOf(item.comment_num));
        if(item != null) {
            // The play icon is hidden only when both video URLs are empty; if either is present,
            // it shows.
            viBinding.playButton.setVisibility(TextUtils.isEmpty(item.vedio_url) && TextUtils.isEmpty(item.big_vedio_url) ? View.GONE : View.VISIBLE);
        }
        // Clearing first stops tags from an earlier bind from building up, and tags that are null
        // or have no name are skipped.
        viBinding.flowLayout.removeAllViews();
        if(item != null && item.tag_list != null && !item.tag_list.isEmpty()) {
            for (StudyBean.Tag tag : item.tag_list) {
                if(tag == null || TextUtils.isEmpty(tag.tag_name)) continue;
                viBinding.flowLayout.addView(AppUtils.createTagView(mContext,tag.tag_name,false));
            }
        }
        //点击事件
        binding.getRoot().setOnClickListener(item == null?null:v -> ((BaseActivity)mContext).start(StudyDetailsFragment.newInstance(String.valueOf(item.id))));
    }
}
