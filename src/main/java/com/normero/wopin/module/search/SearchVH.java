/*
 * Binds one search result row from a SearchStudyBean into the study list item layout: image,
 * title, subtitle, counts, play button, tags and a click that opens the study details screen. A
 * null item binds empty text, zero counts and no click handler.
 */
package com.normero.wopin.module.search;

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

public class SearchVH extends BaseViewHolder<SearchStudyBean> {

    public SearchVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(SearchStudyBean item) {
        return R.layout.study_tab_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding vdb, int position, SearchStudyBean itemOrNull) {
        if (vdb == null) {
            return;
        }

        VideoItemBinding binding = (VideoItemBinding) vdb;

        // Title and subtitle fall back to empty text, and each count to "0", when the item or the
        // field is null.
        GlideProxy.getInstance(binding.imageView).loadNetImage(itemOrNull == null ? "" : itemOrNull.image_url);
        binding.titleText.setText(itemOrNull == null ? "" : Strings.nullToEmpty(itemOrNull.name));
        binding.contentText.setText(itemOrNull == null ? "" : Strings.nullToEmpty(itemOrNull.sub_title));
        binding.lookNumText.setText(itemOrNull == null ? "0" : itemOrNull.look_num == null ? "0" : String.valueOf(itemOrNull.look_num));
        binding.commentNumText.setText(itemOrNull == null ? "0" : itemOrNull.comment_num == null ? "0" : String.valueOf(itemOrNull.comment_num));

        if (itemOrNull != null) {
            // The play button shows when either video URL is present and hides only when both are
            // empty.
            if (TextUtils.isEmpty(itemOrNull.vedio_url) && TextUtils.isEmpty(itemOrNull.big_vedio_url)) {
                binding.playButton.setVisibility(View.GONE);
            } else {
                binding.playButton.setVisibility(View.VISIBLE);
            }
        }

        // The tag container is emptied first so a reused row keeps no tags from an earlier item;
        // null tags and blank names are skipped.
        binding.flowLayout.removeAllViews();
        if (itemOrNull != null && itemOrNull.tag_list != null && !itemOrNull.tag_list.isEmpty()) {
            for (StudyBean.Tag tag : itemOrNull.tag_list) {
                if (tag != null && !TextUtils.isEmpty(tag.tag_name)) {
                    binding.flowLayout.addView(AppUtils.createTagView(mContext, tag.tag_name, false));
                }
            }
        }

        // The click casts mContext to BaseActivity, so the holder needs a BaseActivity context;
        // the item id is passed as a string.
        binding.getRoot().setOnClickListener(itemOrNull == null ? null : view -> ((BaseActivity) mContext).start(StudyDetailsFragment.newInstance(String.valueOf(itemOrNull.id))));
    }

}
