package com.normero.wopin.module.view.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

/**
 * Banner whose pages fit inside the frame on a grey background.
 */
public class InsideBanner extends BaseConvenientBanner {

    public InsideBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsideBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    protected CBViewHolderCreator getCBViewHolderCreator() {
        // Returns one cached holder for every page, so all pages share a single holder and its
        // last created view.
        return new CBViewHolderCreator() {
            InsideImageHolder holder;

            public InsideImageHolder getHolder() {
                if (holder == null) {
                    holder = new InsideImageHolder();
                }
                return holder;
            }

            @Override
            public Object createHolder() {
                return getHolder();
            }
        };
    }
}
