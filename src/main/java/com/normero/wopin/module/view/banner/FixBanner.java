package com.normero.wopin.module.view.banner;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

/**
 * Banner whose pages are centre-cropped images.
 */
public class FixBanner extends BaseConvenientBanner {

    public FixBanner(Context context) {
        super(context, null);
    }

    public FixBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FixBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
    }

    @Override
    protected CBViewHolderCreator getCBViewHolderCreator() {
        // Returns one cached holder for every page, so all pages share a single holder and its
        // last created view.
        return new CBViewHolderCreator() {
            CropImageHolder holder;

            public CropImageHolder getHolder() {
                if (holder == null) {
                    holder = new CropImageHolder();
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
