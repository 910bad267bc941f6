/*
 * Binds one favourited lesson into the study tab item: cover image, title, subtitle, view and
 * comment counts, a play icon, tag chips and a click that opens the lesson details. Null fields
 * and a null model fall back to empty text or "0" instead of failing.
 */
package com.normero.wopin.module.mine.collect;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.VideoItemBinding;
import com.normero.wopin.module.bean.StudyBean;
import com.normero.wopin.module.study.details.StudyDetailsFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Strings;

public class CollectStudyVH extends BaseViewHolder<CollectStudyBean> {
    public CollectStudyVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(CollectStudyBean model) {
        return R.layout.study_tab_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, CollectStudyBean model) {
        if (viewDataBinding == null) {
            return;
        }
        VideoItemBinding binding = (VideoItemBinding) viewDataBinding;

        //封面图
        GlideProxy.getInstance(binding.imageView).loadNetImage(model == null ? "" : model.image_url);
        //标题
        binding.titleText.setText(model == null ? "" : Strings.nullToEmpty(model.name));
        //副标题
        binding.contentText.setText(model == null ? "" : Strings.nullToEmpty(model.sub_title));
        //看点
        binding.lookNumText.setText(model == null || model.look_num == null ? "0" : String.valueOf(model.look_num));
        //评论
        binding.commentNumText.setText(model == null || model.comment_num == null ? "0" : String.valueOf(model.comment_num));
        //视频图标
        if (model != null) {
            // The play icon shows when vedio_url or big_vedio_url is non-empty.
            if (TextUtils.isEmpty(model.vedio_url) && TextUtils.isEmpty(model.big_vedio_url)) {
                binding.playButton.setVisibility(View.GONE);
            } else {
                binding.playButton.setVisibility(View.VISIBLE);
            }
        }
        //标签
        binding.flowLayout.removeAllViews();
        // Chips are cleared first because a recycled item would otherwise keep the previous
        // lesson's tags; null entries and tags with an empty tag_name are skipped.
        if (model != null && model.tag_list != null && !model.tag_list.isEmpty()) {
            for (StudyBean.Tag item : model.tag_list) {
                if (item != null && !TextUtils.isEmpty(item.tag_name)) {
                    View label = AppUtils.createTagView(mContext, item.tag_name, false);
                    binding.flowLayout.addView(label);
                }
            }
        }

        //点击
        binding.getRoot().setOnClickListener(model == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's context must be a BaseActivity. The lesson id is passed to the
                // details fragment as a string, and for a null model no listener is set at all.
                BaseActivity activity = (BaseActivity) mContext;
                activity.start(StudyDetailsFragment.newInstance(String.valueOf(model.id)));
            }
        });
    }
}
