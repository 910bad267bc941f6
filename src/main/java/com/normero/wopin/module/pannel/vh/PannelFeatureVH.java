/*
 * View holder for a feature topic card. It sets the card to screen width minus 40 dp, gives the
 * image area a 1.75:1 ratio, and loads the bean's url through GlideProxy with a gray fallback.
 * Clicks go to an OnClickListener passed in as the list's Serializable param.
 */
package com.normero.wopin.module.pannel.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.ImageCardBinding;
import com.normero.wopin.module.pannel.bean.PannelFeatureBean;

import java.io.Serializable;

public class PannelFeatureVH extends BaseViewHolder<PannelFeatureBean>{

    public interface OnClickListener extends Serializable {
        void onClick(int position, PannelFeatureBean pannelFeatureBean);
    }

    public PannelFeatureVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(PannelFeatureBean pannelFeatureBean) {
        return R.layout.pannel_features_sub_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, PannelFeatureBean pannelFeatureBean) {
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        // Width is written to the reused layout params and reapplied, so every rebind resets it.
        // For example, a 1080 px screen where 40 dp is 120 px gives 960 px.
        params.width = ScreenUtil.screenWidth - ScreenUtil.dip2px(40);
        binding.getRoot().setLayoutParams(params);

        ImageCardBinding mBinding = (ImageCardBinding) binding;

        mBinding.imageLayout.getLayoutParams().height=(int)(params.width/1.75d);

        GlideProxy.getInstance(mBinding.imageView).setFailureDrawableId(R.drawable.gray_image).setDefaultDrawableId(R.drawable.gray_image).loadNetImage(pannelFeatureBean.url);

        mBinding.getRoot().setOnClickListener(v -> {
            // Only a param implementing this holder's OnClickListener receives the position and
            // bean, so PannelActicleVH's listener type is ignored here.
            Serializable object = getParam();
            if (object != null && object instanceof OnClickListener) {
                ((OnClickListener) object).onClick(position,pannelFeatureBean);
            }
        });
    }
}
