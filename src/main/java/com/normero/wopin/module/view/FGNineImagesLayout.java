/*
 * Shows up to nine image URIs in one of several preinflated grid arrangements chosen by count, and
 * opens a swipeable full-screen browser over the whole list when a picture is tapped. setImages
 * stores the list, shows or hides whole rows, and loads each URI into its cell through loadImage,
 * which also tags the cell with its URI; the shared click listener reads that tag back to find the
 * starting page. A long press in the browser opens a preview dialog whose save button runs
 * downloadImage, which fetches the file with Glide and inserts it into the media store, guarded by
 * the loading flag. Call setBaseView before that path if a progress indicator is wanted, and
 * setOneSize before setImages so a single image goes to the intended view.
 */
package com.normero.wopin.module.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.BaseView;
import com.normero.wopin.R;
import com.normero.wopin.module.utils.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FGNineImagesLayout extends LinearLayout {
    /**
     * Row containers from the inflated layout; setImages shows and hides them as whole rows, and
     * each null check lets the view keep working if a lookup returned null.
     */
    private View xLargeLayout, largeLayout12, middleLayout12, middleLayout34, smallLayout13, smallLayout46, smallLayout79;
    /**
     * Single, two-up and four-up cells; they get imageClickListener once in initViews, while the
     * nine small cells get it in setImages.
     */
    private ImageView xLargeImage, oneImage, largeImage1, largeImage2, middleImage1, middleImage2, middleImage3, middleImage4;
    /**
     * The nine small cells in grid order, so index i shows uriList entry i in the three-image and
     * five-or-more cases.
     */
    private List<ImageView> smallImages;
    /**
     * Reused buffer that onMeasure fills from the activity's display when the width spec is
     * UNSPECIFIED.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Progress indicator handed from the browser's long-press handler to the preview dialog and
     * then to downloadImage; it may stay null, in which case no progress is shown.
     */
    private BaseView baseView;

    public FGNineImagesLayout(Context context) {
        super(context);
        initViews();
    }

    public FGNineImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FGNineImagesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Full list from the last setImages call, kept even past nine entries, so the browser pages
     * through every URI while the grid shows at most nine.
     */
    private List<Uri> imageUris = new ArrayList<>();
    /**
     * Chooses xLargeImage (true) or oneImage (false) for a single URI; read only when setImages
     * runs.
     */
    private boolean oneSize = true;

    /**
     * Called from every constructor; the layout must be inflated into this view before the
     * findViewById lookups, or they return null.
     */
    private void initViews() {
        displayMetrics = new DisplayMetrics();
        smallImages = new ArrayList<>();
        LayoutInflater.from(getContext()).inflate(R.layout.nine_image_layout, this);
        xLargeLayout = findViewById(R.id.image_xlargelayout);
        largeLayout12 = findViewById(R.id.image_large_1_2_layout);
        middleLayout12 = findViewById(R.id.image_middle_1_2_layout);
        middleLayout34 = findViewById(R.id.image_middle_3_4_layout);
        smallLayout13 = findViewById(R.id.image_small_1_3_layout);
        smallLayout46 = findViewById(R.id.image_small_4_6_layout);
        smallLayout79 = findViewById(R.id.image_small_7_9_layout);

        xLargeImage = (ImageView) findViewById(R.id.iamge_xlarge);
        oneImage = (ImageView) findViewById(R.id.iamge_one);
        largeImage1 = (ImageView) findViewById(R.id.iamge_large_01);
        largeImage2 = (ImageView) findViewById(R.id.iamge_large_02);
        middleImage1 = (ImageView) findViewById(R.id.iamge_middle_01);
        middleImage2 = (ImageView) findViewById(R.id.iamge_middle_02);
        middleImage3 = (ImageView) findViewById(R.id.iamge_middle_03);
        middleImage4 = (ImageView) findViewById(R.id.iamge_middle_04);
        smallImages.add((ImageView) findViewById(R.id.iamge_01));
        smallImages.add((ImageView) findViewById(R.id.iamge_02));
        smallImages.add((ImageView) findViewById(R.id.iamge_03));
        smallImages.add((ImageView) findViewById(R.id.iamge_04));
        smallImages.add((ImageView) findViewById(R.id.iamge_05));
        smallImages.add((ImageView) findViewById(R.id.iamge_06));
        smallImages.add((ImageView) findViewById(R.id.iamge_07));
        smallImages.add((ImageView) findViewById(R.id.iamge_08));
        smallImages.add((ImageView) findViewById(R.id.iamge_09));

        // Only these eight cells get the listener here; the small cells get it in setImages, and
        // only when they are shown.
        xLargeImage.setOnClickListener(imageClickListener);
        oneImage.setOnClickListener(imageClickListener);
        largeImage1.setOnClickListener(imageClickListener);
        largeImage2.setOnClickListener(imageClickListener);
        middleImage1.setOnClickListener(imageClickListener);
        middleImage2.setOnClickListener(imageClickListener);
        middleImage3.setOnClickListener(imageClickListener);
        middleImage4.setOnClickListener(imageClickListener);
    }

    /**
     * Returns quietly on a null or absent file; a random UUID becomes the image title so repeated
     * saves do not share one.
     */
    private void saveImageToGallery(Context context, File bmp) {
        if (bmp == null || !bmp.exists()) {
            return;
        }

        String fileName = UUID.randomUUID().toString();

        String url = null;
        try {
            // insertImage copies the file into the media store and returns the new content URI as
            // a string, or null on failure, which is why the toast appears only for a non-empty
            // result.
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    bmp.getPath(), fileName, "devuser_photo_save");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(url)) {
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
            Log.v("devuser", "devuser img url : " + url);
        }
    }

    /**
     * Builds a fresh dialog on each long press; both the background view and the close button
     * dismiss it.
     */
    private void showPreviewDialog(final View parent, final String url, final BaseView loadingView) {
        // 引入窗口配置文件
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_image_preview_dialog, null);
        final Dialog dialog = CustomAlertDialogUtils.createCustomDialog(parent.getContext(), null, view, null, true);

        View savePhotoBtn = view.findViewById(R.id.mSaveBtn);
        View closeBtn = view.findViewById(R.id.mCloseBtn);

        view.setOnClickListener(v -> dialog.dismiss());

        closeBtn.setOnClickListener(v -> dialog.dismiss());
        savePhotoBtn.setOnClickListener(v -> {
            // 保存图片
            if (!isLoading() && !TextUtils.isEmpty(url) && url.startsWith("http")) {
                downloadImage(url, loadingView);
            }
            dialog.dismiss();
        });
        // 显示图片对话框
        dialog.show();
    }

    /**
     * Looks up the tapped cell's URI from the tag that loadImage stored under the view's own id; a
     * cell with no tag or a null URI shows the not-found toast instead.
     */
    private OnClickListener imageClickListener = view -> {
        Object retObj = view.getTag(view.getId());
        if (retObj != null && retObj instanceof Uri) {
            Uri clickedUri = (Uri) retObj;

            ArrayList<String> imageUriStrings = new ArrayList<>();
            int defaultIndex = 0;
            // Finds the start page by equality, so with duplicate URIs the last match wins: in [a,
            // b, a], tapping the first a opens at index 2. Null entries become empty strings so
            // browser indices still line up with imageUris.
            for (int oii = 0; oii < imageUris.size(); oii++) {
                Uri uri = imageUris.get(oii);
                if (clickedUri.equals(uri)) {
                    defaultIndex = oii;
                }
                imageUriStrings.add(uri != null ? uri.toString() : "");
            }

            MNImageBrowser.with(getContext())
                    //轮播方式
                    .setTransformType(ImageBrowserConfig.TransformType.Transform_Default)
                    //指示器样式
                    .setIndicatorType(ImageBrowserConfig.IndicatorType.Indicator_Circle)
                    //当前位置
                    .setCurrentPosition(defaultIndex)
                    //图片加载器
                    .setImageEngine(new GlideImageLoader())
                    //图片url地址集合
                    .setImageList(imageUriStrings)
                    .setOnClickListener((com.maning.imagebrowserlibrary.listeners.OnClickListener) (context, imageView, position, imageBean) -> {
                    })
                    .setOnLongClickListener((com.maning.imagebrowserlibrary.listeners.OnLongClickListener) (context, imageView, position, imageBean) -> {
                        // imageBean is cast to String because the list passed to the browser holds
                        // strings; baseView may be null here.
                        showPreviewDialog(imageView, (String) imageBean, baseView);
                    })
                    .show(view);
        } else {
            Toast.makeText(getContext(), "没有找到指定图片!!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Tags the view before loading so a tap works while the image is still loading; a null URI is
     * tagged too, which makes the click listener show the not-found toast.
     */
    private void loadImage(final ImageView imageView, final Uri uri) {
        imageView.setTag(imageView.getId(), uri);
        if (uri != null) {
            GlideProxy.getInstance(imageView).setDefaultDrawableId(R.drawable.gray_image)
                    .setFailureDrawableId(R.drawable.gray_image)
                    .loadNetImage(uri.toString());
        } else {
            // A null URI still goes through the proxy, with an empty address, so the cell gets the
            // same gray default and failure drawables as any other load.
            GlideProxy.getInstance(imageView).setDefaultDrawableId(R.drawable.gray_image)
                    .setFailureDrawableId(R.drawable.gray_image).loadNetImage("");
        }
    }

    /**
     * 设置图片
     *
     * @param uriList 图片路径
     */
    public FGNineImagesLayout setImages(List<Uri> uriList) {
        // Cleared first so a null or empty list also leaves imageUris empty.
        imageUris.clear();
        if (uriList == null || uriList.isEmpty()) {
            // Hides every row through the overridden removeAllViews; the cells stay attached, so a
            // later call can show them again.
            removeAllViews();
            return this;
        }
        imageUris.addAll(uriList);
        int size = uriList.size();
        // Rows by count: more than six uses all three small rows, five or six the first two, four
        // the two middle rows, three the first small row, two the large pair and one the
        // extra-large row.
        if (size > 6) {
            if (xLargeLayout != null) {
                xLargeLayout.setVisibility(GONE);
            }
            if (largeLayout12 != null) {
                largeLayout12.setVisibility(GONE);
            }
            if (middleLayout12 != null) {
                middleLayout12.setVisibility(GONE);
            }
            if (middleLayout34 != null) {
                middleLayout34.setVisibility(GONE);
            }
            if (smallLayout13 != null) {
                smallLayout13.setVisibility(VISIBLE);
            }
            if (smallLayout46 != null) {
                smallLayout46.setVisibility(VISIBLE);
            }
            if (smallLayout79 != null) {
                smallLayout79.setVisibility(VISIBLE);
            }
        } else if (size > 4) {
            if (xLargeLayout != null) {
                xLargeLayout.setVisibility(GONE);
            }
            if (largeLayout12 != null) {
                largeLayout12.setVisibility(GONE);
            }
            if (middleLayout12 != null) {
                middleLayout12.setVisibility(GONE);
            }
            if (middleLayout34 != null) {
                middleLayout34.setVisibility(GONE);
            }
            if (smallLayout13 != null) {
                smallLayout13.setVisibility(VISIBLE);
            }
            if (smallLayout46 != null) {
                smallLayout46.setVisibility(VISIBLE);
            }
            if (smallLayout79 != null) {
                smallLayout79.setVisibility(GONE);
            }
        } else if (size == 4) {
            if (xLargeLayout != null) {
                xLargeLayout.setVisibility(GONE);
            }
            if (largeLayout12 != null) {
                largeLayout12.setVisibility(GONE);
            }
            if (middleLayout12 != null) {
                middleLayout12.setVisibility(VISIBLE);
            }
            if (middleLayout34 != null) {
                middleLayout34.setVisibility(VISIBLE);
            }
            if (smallLayout13 != null) {
                smallLayout13.setVisibility(GONE);
            }
            if (smallLayout46 != null) {
                smallLayout46.setVisibility(GONE);
            }
            if (smallLayout79 != null) {
                smallLayout79.setVisibility(GONE);
            }
        } else if (size > 0) {
            // Counts one to three share this branch; the middle rows and the lower small rows are
            // hidden after the inner choice.
            if (size == 1) {
                if (xLargeLayout != null) {
                    xLargeLayout.setVisibility(VISIBLE);
                }
                if (largeLayout12 != null) {
                    largeLayout12.setVisibility(GONE);
                }
                if (smallLayout13 != null) {
                    smallLayout13.setVisibility(GONE);
                }
            } else if (size == 2) {
                if (xLargeLayout != null) {
                    xLargeLayout.setVisibility(GONE);
                }
                if (largeLayout12 != null) {
                    largeLayout12.setVisibility(VISIBLE);
                }
                if (smallLayout13 != null) {
                    smallLayout13.setVisibility(GONE);
                }
            } else {
                if (xLargeLayout != null) {
                    xLargeLayout.setVisibility(GONE);
                }
                if (largeLayout12 != null) {
                    largeLayout12.setVisibility(GONE);
                }
                if (smallLayout13 != null) {
                    smallLayout13.setVisibility(VISIBLE);
                }
            }
            if (middleLayout12 != null) {
                middleLayout12.setVisibility(GONE);
            }
            if (middleLayout34 != null) {
                middleLayout34.setVisibility(GONE);
            }
            if (smallLayout46 != null) {
                smallLayout46.setVisibility(GONE);
            }
            if (smallLayout79 != null) {
                smallLayout79.setVisibility(GONE);
            }
        }

        // For three and for five or more, every small cell is reset to gray, then cells below size
        // are shown and loaded and the rest hidden; e.g. size 5 fills cells 0 to 4 across the
        // first two small rows and hides cell 5. Past nine, only the first nine URIs appear.
        if (size > 4 || size == 3) {
            for (int i = 0; i < smallImages.size(); i++) {
                smallImages.get(i).setImageResource(R.drawable.gray_image);
                if (i < size) {
                    smallImages.get(i).setVisibility(VISIBLE);
                    smallImages.get(i).setOnClickListener(imageClickListener);
                    loadImage(smallImages.get(i), uriList.get(i));
                } else {
                    smallImages.get(i).setVisibility(GONE);
                }
            }
        } else if (size == 4) {
            // The gray image is set before each load so no picture from an earlier call stays
            // visible while the new one is pending.
            middleImage1.setImageResource(R.drawable.gray_image);
            middleImage2.setImageResource(R.drawable.gray_image);
            middleImage3.setImageResource(R.drawable.gray_image);
            middleImage4.setImageResource(R.drawable.gray_image);
            loadImage(middleImage1, uriList.get(0));
            loadImage(middleImage2, uriList.get(1));
            loadImage(middleImage3, uriList.get(2));
            loadImage(middleImage4, uriList.get(3));
            middleImage4.setVisibility(VISIBLE);
        } else if (size == 2) {
            largeImage1.setImageResource(R.drawable.gray_image);
            largeImage2.setImageResource(R.drawable.gray_image);
            loadImage(largeImage1, uriList.get(0));
            loadImage(largeImage2, uriList.get(1));
        } else if (size == 1) {
            // The single-image view not chosen by oneSize is hidden so only one of the two shows.
            if (oneSize) {
                xLargeImage.setImageResource(R.drawable.gray_image);
                xLargeImage.setVisibility(VISIBLE);
                oneImage.setVisibility(GONE);
                loadImage(xLargeImage, uriList.get(0));
            } else {
                xLargeImage.setVisibility(GONE);
                oneImage.setVisibility(VISIBLE);
                oneImage.setImageResource(R.drawable.gray_image);
                loadImage(oneImage, uriList.get(0));
            }
        }
        return this;
    }

    // 下载图片并保存到相册
    public void downloadImage(String url, final BaseView baseView) {
        setLoading(true);
        if (baseView != null) {
            baseView.showWaitProgress();
        }
        // downloadOnly fetches into Glide's disk cache and hands back the File; submit starts the
        // request without a target view.
        Glide.with(this)
                .downloadOnly()
                .load(Uri.parse(url))
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> target, boolean b) {
                        if (baseView != null) {
                            baseView.hideWaitProgress();
                        }
                        if (e != null) {
                            e.printStackTrace();
                        }
                        setLoading(false);
                        // Returning false lets Glide go on to notify the request's target as
                        // usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File file, Object o, Target<File> target, DataSource dataSource, boolean b) {
                        // The file is saved before progress is hidden and the flag cleared, so the
                        // save button stays blocked until the media store insert is done.
                        saveImageToGallery(getContext(), file);

                        if (baseView != null) {
                            baseView.hideWaitProgress();
                        }
                        setLoading(false);
                        return false;
                    }
                })
                .submit();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int tempWidthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
        int tempHeightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY and AT_MOST both take the given size; UNSPECIFIED falls back to the screen width
        // when the context is an activity, else zero.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = tempWidthMeasureSpec;
                break;
            case MeasureSpec.AT_MOST:
                width = tempWidthMeasureSpec;
                break;
            case MeasureSpec.UNSPECIFIED:
                if (getContext() != null && getContext() instanceof Activity) {
                    ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    width = displayMetrics.widthPixels;
                } else {
                    width = 0;
                }
                break;
            default:
                width = 0;
                break;
        }
        setMeasuredDimension(width, 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void removeAllViews() {
        if (xLargeLayout != null) {
            xLargeLayout.setVisibility(GONE);
        }
        if (largeLayout12 != null) {
            largeLayout12.setVisibility(GONE);
        }
        if (middleLayout12 != null) {
            middleLayout12.setVisibility(GONE);
        }
        if (middleLayout34 != null) {
            middleLayout34.setVisibility(GONE);
        }
        if (smallLayout13 != null) {
            smallLayout13.setVisibility(GONE);
        }
        if (smallLayout46 != null) {
            smallLayout46.setVisibility(GONE);
        }
        if (smallLayout79 != null) {
            smallLayout79.setVisibility(GONE);
        }
    }

    /**
     * Used by the browser's long-press path, so it affects long presses made after this call.
     */
    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    /**
     * Applied on the next setImages; a single image already shown is not moved.
     */
    public void setOneSize(boolean oneSize) {
        this.oneSize = oneSize;
    }

    /**
     * Set by downloadImage and cleared when its request fails or finishes; checked only by the
     * preview dialog's save button.
     */
    private boolean loading = false;

    private boolean isLoading() {
        return loading;
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
    }
}
