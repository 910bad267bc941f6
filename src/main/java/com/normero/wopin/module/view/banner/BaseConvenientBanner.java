/*
 * Base for banners of image URLs. Each constructor runs init, which asks the subclass for a holder
 * creator, sets the dot indicator, installs one click wrapper and registers an empty list as the
 * pages. setImages later refills that same list in place, registers it again and jumps to the
 * first page. The wrapper forwards clicks to whichever listener setImages stored last.
 */
package com.normero.wopin.module.view.banner;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.normero.wopin.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseConvenientBanner extends ConvenientBanner<String> {
    private CBViewHolderCreator holderCreator;
    private List<String> items;
    private OnItemClickListener itemClickListener;

    public BaseConvenientBanner(Context context) {
        super(context, null);
        init();
    }

    public BaseConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        init();
    }

    private void init() {
        items = new ArrayList<>();
        // Called while the base constructor is still running, before any subclass field
        // initializers run, so implementations must not depend on their own instance fields.
        holderCreator = this.getCBViewHolderCreator();
        //设置圆点
        this.setPageIndicator(new int[]{R.drawable.apestar_banner_point_nor, R.drawable.apestar_banner_point_on});
        //设置指示器位置
        this.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Installed only once; it reads itemClickListener at click time, so with a null listener a
        // click does nothing.
        this.setOnItemClickListener(position -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
        this.setPages(holderCreator, items);
    }

    protected abstract CBViewHolderCreator getCBViewHolderCreator();

    public void setImages(String[] images, OnItemClickListener listener) {
        if (images == null) {
            throw new NullPointerException(" images = null");
        }
        // Changes the list handed to setPages in init rather than replacing it; an empty array
        // leaves zero pages.
        items.clear();
        items.addAll(Arrays.asList(images));
        itemClickListener = listener;
        this.setPages(holderCreator, items);
        this.notifyDataSetChanged();
        this.setcurrentitem(0);
    }
}
