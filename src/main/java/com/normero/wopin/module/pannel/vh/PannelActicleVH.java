/*
 * View holder for an article card. It sizes the card to screen width minus 40 dp, gives the image
 * area a 1.75:1 ratio, and loads the cover through GlideProxy with a gray fallback. The play
 * button shows only when a video URL exists, and clicks go to the list's Serializable param.
 */
package com.normero.wopin.module.pannel.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.VideoCardBinding;
import com.normero.wopin.module.pannel.bean.PannelActicleBean;

import java.io.Serializable;

public class PannelActicleVH extends BaseViewHolder<PannelActicleBean> {
    /**
     * Extends Serializable so it can be the holder's param, which getParam returns as
     * Serializable.
     */
    public interface OnClickListener extends Serializable {
        void onClick(int position,PannelActicleBean bean);
    }

    public PannelActicleVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(PannelActicleBean pannelFeatureBean) {
        return R.layout.pannel_article_sub_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, PannelActicleBean pannelFeatureBean) {
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.width = ScreenUtil.screenWidth - ScreenUtil.dip2px(40);
        binding.getRoot().setLayoutParams(params);

        VideoCardBinding mBinding = (VideoCardBinding) binding;

        // Height follows the adjusted width. On a 1080 px screen where 40 dp is 120 px, width is
        // 960 and height is (int)(960/1.75) = 548.
        mBinding.imageLayout.getLayoutParams().height=(int)(params.width/1.75d);

        GlideProxy.getInstance(mBinding.imageView).setFailureDrawableId(R.drawable.gray_image).setDefaultDrawableId(R.drawable.gray_image).loadNetImage(pannelFeatureBean.image_url);

        // Either the normal or the big video URL is enough to show the play button.
        if (TextUtils.isEmpty(pannelFeatureBean.vedio_url) && TextUtils.isEmpty(pannelFeatureBean.big_vedio_url)) {
            mBinding.playButton.setVisibility(View.GONE);
        } else {
            mBinding.playButton.setVisibility(View.VISIBLE);
        }

        mBinding.getRoot().setOnClickListener(v -> {
        });

        mBinding.getRoot().setOnClickListener(v -> {
            // The param is fetched when the click happens. A null param, or one that is not this
            // OnClickListener, makes the click do nothing.
            Serializable object = getParam();
            if (object != null && object instanceof OnClickListener) {
                ((OnClickListener) object).onClick(position,pannelFeatureBean);
            }
        });
    }
}
