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
        // Returns a new holder for every page, so each page keeps its own holder and its
        // own view.
        return new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new InsideImageHolder();
            }
        };
    }
}
