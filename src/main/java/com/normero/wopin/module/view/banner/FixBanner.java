/*
 * Banner variant whose pages use CropImageHolder; every constructor forwards only the context and
 * attributes to the base, where init sets up the pages.
 */
package com.normero.wopin.module.view.banner;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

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

    /**
     * The annotation marks this constructor for API 21 and later; the style arguments are accepted
     * but are not passed to the base.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FixBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
    }

    @Override
    protected CBViewHolderCreator getCBViewHolderCreator() {
        // Returns a new holder for every page, so each page keeps its own holder and its
        // own view.
        return new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new CropImageHolder();
            }
        };
    }
}
