/*
 * Wraps a Glide request for one ImageView in a fluent builder. getInstance binds a proxy to the
 * view. Configuration calls (transformations, cross-fade, placeholder and error drawables,
 * memory-cache skipping, resize-parameter options) store state in fields. A load call then turns
 * that state into a request. loadNetImage, loadLocalImage and loadResImage each convert their
 * input to a Uri and pass it to loadImage, which builds RequestOptions, picks a load overload by
 * model type and targets the view. loadIntoUseFitWidth builds its own request and changes the view
 * height when the image arrives. All configuration must come before the load call.
 */
package com.normero.lib.thirdutils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.normero.lib.thirdutils.glide.transform.GlideBlurTransformation;
import com.normero.lib.thirdutils.glide.transform.GlideColorFilterTransformation;
import com.normero.lib.thirdutils.glide.transform.GlideCropRatioTransformation;
import com.normero.lib.thirdutils.glide.transform.GlideCropTransformation;
import com.normero.lib.thirdutils.glide.transform.GlideRoundTransform;
import com.normero.lib.thirdutils.glide.transform.GlideRoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.common.collect.Lists;

import java.io.File;
import java.net.URL;
import java.util.List;

public class GlideProxy {

    /**
     * Transformations collected in call order; loadImage passes them to Glide as one transforms()
     * chain.
     */
    private List<BitmapTransformation> mTransformationList;
    private ImageView mImageView;
    /**
     * Stays null unless crossFade is called, in which case loadImage adds it to the request.
     */
    private TransitionOptions mTransitionOptions;
    /**
     * Created lazily in loadImage and reassigned there, so options built by one loadImage call are
     * kept on this instance.
     */
    private RequestOptions mRequestOptions;
    private RequestManager mRequestManager;
    /**
     * A value of 0 or less means no placeholder.
     */
    @DrawableRes
    private int mDefaultDrawableId;
    /**
     * A value of 0 or less means no error drawable.
     */
    @DrawableRes
    private int mFailureDrawableId;
    //用于七牛图片压缩设置
    private boolean isZipSize = false;
    //用于七牛图片压缩设置
    private int mZipViewMaxSize = 0;
    /**
     * Scheme prefix for the resource Uri built in resourceIdToUri.
     */
    private static final String ANDROID_RESOURCE = "android.resource://";
    private static final String FOREWARD_SLASH = "/";

    /**
     * Applied in loadImage and loadIntoUseFitWidth.
     */
    private boolean skipMemoryCache = false;

    private GlideProxy(ImageView mImageView) {
        this.mImageView = mImageView;
        // With a null view, mRequestManager stays null, so every load method returns early.
        if (mImageView == null) {
            return;
        }
        // The request manager comes from the view's context, so requests follow that context's
        // lifecycle.
        this.mRequestManager = Glide.with(mImageView.getContext());
        this.mTransformationList = Lists.newArrayList();
    }

    /**
     * Appends a resize query to URLs whose text contains one of the two domain strings and leaves
     * all others unchanged. It joins with '&' if the URL already has a query and with '?'
     * otherwise. For 1024x1024 on the first domain, the appended text is
     * "imageMogr2/thumbnail/1024x1024>"; on the second it is
     * "x-oss-process=image/resize,m_lfit,h_1024,w_1024".
     */
    private String getCropUrl(String url, int width, int height) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("clouddn.com")) {
                String param = "imageMogr2/thumbnail/" + width + "x" + height + ">";
                url = url.contains("?") ? (url + "&" + param) : (url + "?" + param);
            } else if (url.contains("aliyuncs.com")) {
                String param = "x-oss-process=image/resize,m_lfit,h_" + height + ",w_" + width;
                url = url.contains("?") ? (url + "&" + param) : (url + "?" + param);
            }
        }
        return url;
    }

    /**
     * Returns a new proxy on every call, so settings never carry over to another call.
     */
    public static GlideProxy getInstance(ImageView imageView) {
        return new GlideProxy(imageView);
    }


    private Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + FOREWARD_SLASH + resourceId);
    }

    //------------------------------------------------------------------常用功能-----------------------------------------------------------------------

    public GlideProxy blurEnable() {
        // Uses the transformation's own constants for both radius and down-sampling.
        return blurEnable(GlideBlurTransformation.MAX_RADIUS, GlideBlurTransformation.DEFAULT_DOWN_SAMPLING);
    }

    public GlideProxy blurEnable(int radius) {
        return blurEnable(GlideBlurTransformation.MAX_RADIUS, GlideBlurTransformation.DEFAULT_DOWN_SAMPLING);
    }

    /**
     * Reads the context from mImageView, so the proxy must have been created with a non-null view.
     */
    public GlideProxy blurEnable(int radius, int sampling) {
        mTransformationList.add(new GlideBlurTransformation(mImageView.getContext(), radius, sampling));
        return this;
    }

    public GlideProxy circleCrop() {
        // Added to the transformation list so that it is applied together with the other transformations.
        if (mTransformationList != null) {
            mTransformationList.add(new CircleCrop());
        }
        return this;
    }

    public GlideProxy colorEnable(@ColorInt int color) {
        mTransformationList.add(new GlideColorFilterTransformation(color));
        return this;
    }

    /**
     * aspectRatio is annotated to lie between 0 and 1; the crop itself is done by
     * GlideCropRatioTransformation.
     */
    public GlideProxy cropEnable(@FloatRange(from = 0.0, to = 1.0) float aspectRatio, GlideCropRatioTransformation.CropType cropType) {
        mTransformationList.add(new GlideCropRatioTransformation(aspectRatio, cropType));
        return this;
    }

    public GlideProxy cropEnable(int width, int height, GlideCropTransformation.CropType cropType) {
        mTransformationList.add(new GlideCropTransformation(width, height, cropType));
        return this;
    }

    /**
     * Replaces any earlier transition; only the last crossFade call counts.
     */
    public GlideProxy crossFade(int duration) {
        mTransitionOptions = new DrawableTransitionOptions().crossFade(duration);
        return this;
    }

    /**
     * 是否跳过Glide内存缓存
     */
    public GlideProxy isSkipMemoryCache(boolean skipMemoryCache) {
        this.skipMemoryCache = skipMemoryCache;
        return this;
    }

    /**
     * 是否对七牛缩放显示
     */
    public GlideProxy isZipViewMaxSize(boolean isZipViewMaxSize) {
        // Turns on resizing with the view-derived size but leaves mZipViewMaxSize as it is;
        // loadNetImage reads both.
        this.isZipSize = isZipViewMaxSize;
        return this;
    }

    /**
     * url may be a Uri, URL, String or any other model Glide accepts; each type reaches its
     * matching load overload.
     */
    public void loadImage(Object url) {

        if (this.mRequestManager == null) {
            return;
        }

        if (this.mImageView == null) {
            return;
        }

        if (this.mRequestOptions == null) {
            this.mRequestOptions = new RequestOptions();
        }

        // The placeholder and error ids are added only when positive, so 0 leaves Glide's defaults
        // in place.
        if (mDefaultDrawableId > 0) {
            this.mRequestOptions = mRequestOptions.placeholder(mDefaultDrawableId);
        }

        if (mFailureDrawableId > 0) {
            this.mRequestOptions = mRequestOptions.error(mFailureDrawableId);
        }

        // All collected transformations go in one transforms() call, which Glide applies in list
        // order, so for example a crop added before a round corner runs first.
        if (this.mTransformationList != null && !this.mTransformationList.isEmpty()) {
            int size = this.mTransformationList.size();
            BitmapTransformation[] transforms = this.mTransformationList.toArray(new BitmapTransformation[size]);
            this.mRequestOptions = this.mRequestOptions.transforms(transforms);
        }


        RequestBuilder<Drawable> requestBuilder;
        // A Uri with a scheme is loaded as is. A scheme-less string Uri such as one made from
        // "/sdcard/a.jpg" becomes a file Uri.
        if (url instanceof Uri) {
            // Matched by class name. For a parsed string Uri, an http or https string is reparsed
            // as is, one with another scheme is loaded as is, and anything else is treated as a file path.
            if (url.getClass().getSimpleName().contains("StringUri")) {
                String path = url.toString();
                if (URLUtil.isHttpUrl(path) || URLUtil.isHttpsUrl(path)) {
                    requestBuilder = this.mRequestManager.load(Uri.parse(path));
                } else if (((Uri) url).getScheme() != null) {
                    requestBuilder = this.mRequestManager.load((Uri) url);
                } else {
                    requestBuilder = this.mRequestManager.load(Uri.fromFile(new File(path)));
                }
            } else {
                requestBuilder = this.mRequestManager.load((Uri) url);
            }
        } else if (url instanceof URL) {
            requestBuilder = this.mRequestManager.load((URL) url);
        } else if (url instanceof String) {
            requestBuilder = this.mRequestManager.load((String) url);
        } else {
            // Other model types, such as File, byte[] or resource ids, go to Glide's generic
            // load(Object).
            requestBuilder = this.mRequestManager.load(url);
        }

        RequestBuilder<Drawable> drawableTypeRequest = requestBuilder;

        // A transition is set only if crossFade was called; otherwise Glide's default applies.
        if (mTransitionOptions != null) {
            drawableTypeRequest = drawableTypeRequest.transition(this.mTransitionOptions);
        }

        // skipMemoryCache is set last so it holds whatever options came before; into() starts the
        // request and replaces any earlier request on the view.
        drawableTypeRequest.apply(this.mRequestOptions.skipMemoryCache(skipMemoryCache))
                .into(this.mImageView);
    }

    /**
     * 按宽度等比适应高度,防止图片拉伸
     */
    public void loadIntoUseFitWidth(String imagePath) {
        // Shares no state with loadImage: placeholders, transformations and transitions set on
        // this proxy are not used here.
        if (mRequestManager == null) {
            return;
        }
        if (mImageView == null) {
            return;
        }
        mRequestManager
                .load(imagePath)
                .apply(new RequestOptions().skipMemoryCache(skipMemoryCache))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false in both callbacks lets Glide still put the drawable into
                        // the view after this resize.
                        if (mImageView == null) {
                            return false;
                        }
                        // FIT_XY stretches the drawable to the new bounds, which keep its aspect
                        // ratio once the height below is set.
                        if (mImageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams vp = mImageView.getLayoutParams();
                        int photoWidth = resource.getIntrinsicWidth();
                        int photoHeight = resource.getIntrinsicHeight();
                        // Uses the view's current width minus horizontal padding, so the view
                        // should already be laid out when the image arrives.
                        int imageViewWidth = mImageView.getWidth()
                                - mImageView.getPaddingLeft()
                                - mImageView.getPaddingRight();
                        // For example, a content width of 480 and a 960x640 image give a scale of
                        // 0.5, a height of 320 plus the top and bottom padding.
                        float scale = (float) imageViewWidth / (float) photoWidth;
                        int imageViewHeight = Math.round(photoHeight * scale)
                                + mImageView.getPaddingTop()
                                + mImageView.getPaddingBottom();
                        // Only the height changes; the width set in the layout params stays.
                        vp.height = imageViewHeight;
                        mImageView.setLayoutParams(vp);
                        mImageView.invalidate();
                        return false;
                    }
                })
                .into(mImageView);
    }

    /**
     * 加载本地使用本接口
     */
    public void loadLocalImage(String url) {
        // Wraps the path as a file Uri, which loadImage loads directly because it is not a string
        // Uri.
        loadImage(Uri.fromFile(new File(url)));
    }

    /**
     * 加载网络使用本接口
     */
    public void loadNetImage(@NonNull String url) {
        // A null or empty url takes the else branch; Uri.parse("") has no scheme, so loadImage
        // treats it as an empty file path and the request shows the error drawable if one is set.
        if (!TextUtils.isEmpty(url)) {
            if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                if (isZipSize) {

                    int mz;
                    // An explicit size from setZipViewMaxSize wins over the view-derived size.
                    if (mZipViewMaxSize > 0) {
                        mz = mZipViewMaxSize;
                    } else {
                        // With no layout params, the measured size is used. MATCH_PARENT or
                        // WRAP_CONTENT sizes are negative; if either side is, the 1024 cap below is used.
                        int maxWidth = mImageView == null ? 0 : (mImageView.getLayoutParams() == null ? mImageView.getMeasuredWidth() : mImageView.getLayoutParams().width);
                        int maxHeight = mImageView == null ? 0 : (mImageView.getLayoutParams() == null ? mImageView.getMeasuredHeight() : mImageView.getLayoutParams().height);
                        // For example, params of 300x200 give min 200, so mz = 300; a width of
                        // MATCH_PARENT (-1) gives min -1, so mz = 0.
                        mz = Math.min(maxWidth, maxHeight) < 0 ? 0 : Math.max(maxWidth, maxHeight);
                    }
                    // Zero, negative or oversize values become 1024; a configured 2000 also
                    // becomes 1024.
                    if(mz <= 0 || mz > 1024){
                        mz = 1024;
                    }

                    int maxSize = mz;
                    // Asks for a square bound of mz on both sides; for other hosts getCropUrl
                    // returns the URL unchanged.
                    url = getCropUrl(url, maxSize, maxSize);
                }
                loadImage(Uri.parse(url));
            } else {
                // Text that is not http or https is treated as a local file path.
                loadImage(Uri.fromFile(new File(url)));
            }
        } else {
            loadImage(Uri.parse(""));
        }
    }

    public void loadResImage(@DrawableRes int resourceId) {
        if (mRequestManager == null) {
            return;
        }

        if (mImageView == null) {
            return;
        }
        // Goes through loadImage as an android.resource Uri, so the shared options and
        // transformations apply.
        loadImage(resourceIdToUri(mImageView.getContext(), resourceId));
    }

    public GlideProxy roundCrop(int radius, int margin, GlideRoundedCornersTransformation.CornerType cornerType) {
        mTransformationList.add(new GlideRoundedCornersTransformation(radius, margin, cornerType));
        return this;
    }

    public GlideProxy roundCrop(int radius, GlideRoundedCornersTransformation.CornerType cornerType) {
        mTransformationList.add(new GlideRoundedCornersTransformation(radius, cornerType));
        return this;
    }

    /**
     * isBitmapCache selects the custom GlideRoundTransform; otherwise the library rounded-corners
     * transform RoundedCorners is used.
     */
    public GlideProxy roundCrop(int radius, boolean isBitmapCache) {
        // RoundedCorners is Glide's built-in rounded-corner transformation.
        mTransformationList.add(isBitmapCache ? new GlideRoundTransform(radius) : new RoundedCorners(radius));
        return this;
    }

    /**
     * Takes effect only if positive and only for loadImage.
     */
    public GlideProxy setDefaultDrawableId(@DrawableRes int defaultDrawableId) {
        this.mDefaultDrawableId = defaultDrawableId;
        return this;
    }

    public GlideProxy setFailureDrawableId(@DrawableRes int failureDrawableId) {
        this.mFailureDrawableId = failureDrawableId;
        return this;
    }

    /**
     * A positive size also turns resizing on; zero or less turns it off and keeps the old size in
     * mZipViewMaxSize.
     */
    public GlideProxy setZipViewMaxSize(int zipViewMaxSize) {
        if (zipViewMaxSize > 0) {
            this.isZipSize = true;
            this.mZipViewMaxSize = zipViewMaxSize;
        } else {
            this.isZipSize = false;
        }
        return this;
    }


    /**
     * Renders any drawable into a size x size bitmap, runs a Glide bitmap transformation on it and
     * wraps the result as a BitmapDrawable.
     */
    private static BitmapDrawable transformDrawable(Context context,
                                                    Drawable drawable,
                                                    Transformation<Bitmap> transformation,
                                                    int size) {

        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to the square bounds, whatever its intrinsic size.
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);

        // Wrapping the bitmap in a pooled BitmapResource lets the transformation take and return
        // bitmaps through Glide's pool.
        final Resource<Bitmap> bitmapResource = BitmapResource.obtain(bitmap, Glide.get(context).getBitmapPool());
        final Resource<Bitmap> transformedResource = transformation.transform(context, bitmapResource, size, size);
        // If the transformation made a new resource, the source bitmap goes back to the pool. If
        // it returned the same resource, recycling it would free the result.
        if (!bitmapResource.equals(transformedResource)) {
            bitmapResource.recycle();
        }
        Bitmap transformedBitmap = transformedResource.get();
        return new BitmapDrawable(context.getResources(), transformedBitmap);
    }
}
