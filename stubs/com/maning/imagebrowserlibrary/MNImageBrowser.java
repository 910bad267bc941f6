// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary): shows the image list full screen in a
// dialog, one ImageView per page of a ViewPager, each filled through the given ImageEngine.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class MNImageBrowser {

    private final Context context;
    private int currentPosition;
    private ImageEngine imageEngine;
    private List<String> imageList = new ArrayList<>();
    private ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    private ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        currentPosition = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public MNImageBrowser setImageList(List<String> images) {
        imageList = images;
        return this;
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType type) {
        transformType = type;
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType type) {
        indicatorType = type;
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    public MNImageBrowser setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
        return this;
    }

    /** Opens the browser at the current position; a tap reports the click and closes it. */
    public void show(View sourceView) {
        // sourceView is not used, and the browser is a full-screen dialog; the library instead
        // opens its own browser activity, starting from sourceView.
        if (imageList == null || imageList.isEmpty()) return;
        final FragmentActivity activity = findActivity(context);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (30 * context.getResources().getDisplayMetrics().density);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        root.addView(indicator, lp);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                FrameLayout page = new FrameLayout(container.getContext());
                // This is a plain ImageView with no pinch zoom; the library shows each image in a
                // zoomable view.
                final ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ProgressBar progress = new ProgressBar(container.getContext());
                page.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                page.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
                final String url = imageList.get(position);
                imageView.setOnClickListener(v -> {
                    if (onClickListener != null) onClickListener.onClick(activity, imageView, position, url);
                    dialog.dismiss();
                });
                imageView.setOnLongClickListener(v -> {
                    if (onLongClickListener != null) onLongClickListener.onLongClick(activity, imageView, position, url);
                    return true;
                });
                if (imageEngine != null) imageEngine.loadImage(container.getContext(), url, imageView, progress);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText(indicatorText(position));
            }
        });
        int start = Math.max(0, Math.min(currentPosition, imageList.size() - 1));
        // transformType is stored, but no page transformer is ever set; the library applies the
        // chosen page animation.
        pager.setCurrentItem(start, false);
        indicator.setText(indicatorText(start));
        indicator.setVisibility(imageList.size() > 1 ? View.VISIBLE : View.GONE);
        dialog.setContentView(root);
        dialog.show();
    }

    private String indicatorText(int position) {
        if (indicatorType == ImageBrowserConfig.IndicatorType.Indicator_Number) {
            return (position + 1) + "/" + imageList.size();
        }
        // Dot mode is built from text characters here, whereas the library draws a circle
        // indicator view.
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < imageList.size(); i++) dots.append(i == position ? "●" : "○");
        return dots.toString();
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
