/*
 * Feeds a view pager with one page per gallery entry, loading that entry's big image into a
 * center-cropped ImageView. Tapping a page opens a photo preview over the whole list of big image
 * URLs, starting at that page's position. The URL list is built once in the constructor. The
 * pager's create, destroy and match calls all rely on each page object being the ImageView itself.
 */
package com.normero.wopin.module.good.details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.lib.thirdutils.photo_picker.PhotoPickerUtils;
import com.normero.wopin.module.bean.GoodsGalleryBean;
import com.google.common.collect.Lists;

import java.util.ArrayList;

public class GalleryPagerAdapter extends PagerAdapter{
    private ArrayList<GoodsGalleryBean> galleryBeans;
    private Context context;
    private ArrayList<String> bigImageUrls;
    public GalleryPagerAdapter(ArrayList<GoodsGalleryBean> galleryBeans, Context context){
        this.galleryBeans=galleryBeans;
        this.context=context;
        this.bigImageUrls= Lists.newArrayList();

        // Fills the preview list in gallery order, so a pager position points at the same image
        // here. galleryBeans must be non-null, or this loop throws.
        for(GoodsGalleryBean galleryBean:this.galleryBeans){
            bigImageUrls.add(galleryBean.big);
        }
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return galleryBeans.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final ImageView imageView= new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideProxy.getInstance(imageView).loadNetImage(galleryBeans.get(position).big);
        container.addView(imageView,0);
        imageView.setOnClickListener(v -> PhotoPickerUtils.getInstance(v.getContext()).onPreviewPhoto(bigImageUrls,position,false,null));
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }
}
