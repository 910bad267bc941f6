/*
 * Shows picked image Uris as thumbnails in rows of horizontal layouts, with an add button always
 * last. mImageSet holds the chosen Uris in insertion order, and mImgUrlMap links each thumbnail
 * view to its Uri. Adding a Uri builds a thumbnail, loads it through GlideProxy and moves the add
 * button after it, opening a new row when needed. Tapping a thumbnail opens a preview whose result
 * replaces the set and rebuilds every row. Tapping the add button or the prompt asks the
 * OnAddImageListener for more.
 */
package com.normero.lib.thirdutils.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.lib.thirdutils.photo_picker.PhotoPickerListener;
import com.normero.lib.thirdutils.photo_picker.PhotoPickerUtils;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class DynImageLayout extends LinearLayout
{
	/**
	 * Rejects duplicate Uris, and its iteration order sets the preview index and the rebuild
	 * order.
	 */
	private Set<Uri> mImageSet = new LinkedHashSet<>();
	private CharSequence mPromptTV = "点击添加图片";
	private ImageView addImageView;
	private LinearLayout.LayoutParams params;
	private static final String TAG = "DynImageLayout.java";
	private float side = 0;
	/**
	 * The add button, the prompt and the layout itself have no entry here, which is how the click
	 * handler tells them apart from thumbnails.
	 */
	private HashMap<View, Uri> mImgUrlMap = new HashMap<View, Uri>();
	private OnAddImageListener mOnAddImageListener;
	private TextView promptTV;
	/**
	 * Read only by refershAddImageState, to hide the add button once the set holds this many Uris.
	 */
	private int maxCount = 9;
	/**
	 * Positive values round the corners, and 0 or any other negative value loads the image
	 * uncropped.
	 */
	private int roundSizeDP;  //圆角大小，传 -100 表示圆形图片

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public interface OnAddImageListener{
		void OnRequestAdd();
	}

	private Drawable mAddDrawable;

	public DynImageLayout(Context context){
		super(context);
		initView(null,0);
	}
	
	public DynImageLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		initView(attrs,0);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public DynImageLayout(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initView(attrs,defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public DynImageLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(attrs, defStyleAttr);
	}
	
	/**
	 * Pulls the add button off the end of the last row, appends the image, then re-adds the
	 * button. If a row held 3 images plus the add button, it now has 4 images, isChildCrowd is
	 * true, and the button moves to a new row. With one row, the prompt is also removed.
	 */
	private void addImageView(ImageView image){
		int cCount = getChildCount();
        if(cCount > 0){
        	LinearLayout vg = (LinearLayout)getChildAt(getChildCount() - 1);
			if (cCount == 1 ){
				vg.removeView(promptTV);
			}
			vg.removeViewAt(vg.getChildCount() - 1);
			vg.addView(image, params);
			if (isChildCrowd()){
				LinearLayout horizontalLayout = createHorizontalLayout();
				horizontalLayout.addView(getAddImage(), params);
				addView(horizontalLayout);
			}else {
				vg.addView(getAddImage(), params);
			}
        }
	}

	private LinearLayout createHorizontalLayout(){
		LinearLayout horizontalLayout = new LinearLayout(getContext());
		horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
		return horizontalLayout;
	}

	/**
	 * Replaces the addImageView field on each call, so refershAddImageState acts on the newest
	 * button. Callers pass the shared params to addView, and those replace the size set here.
	 */
	private ImageView getAddImage() {
		addImageView = new ImageView(getContext());
		int addWidth = ScreenUtil.dip2px(5);
		addWidth = getResources().getDimensionPixelSize(R.dimen.discuss_add_width);
		LinearLayout.LayoutParams params = new LayoutParams(addWidth,addWidth);
		addImageView.setLayoutParams(params);
		addImageView.setBackgroundResource(R.drawable.add_image_circle);
        addImageView.setOnClickListener(mClickListener);
		if (mAddDrawable != null) {
			addImageView.setImageDrawable(mAddDrawable);
		} else {
			addImageView.setImageResource(R.drawable.lib_third_images_add);
		}
		return addImageView;
	}
	
	private ImageView getImageView(){
		ImageView imageView = new ImageView(getContext());
		ScreenUtil.dip2px(5);
		imageView.setOnClickListener(mClickListener);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return imageView;
	}

	private OnClickListener mClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(ProcessUtil.isProcessing(500))
				return;
			Uri imageUrl = mImgUrlMap.get(v);
			// No mapped Uri means the tap came from the add button, the prompt or the layout. A
			// request goes out only while fewer than 9 images are held.
			if(imageUrl == null){
				if (mImageSet != null && mImageSet.size() < 9) {
					if(mOnAddImageListener != null){
						mOnAddImageListener.OnRequestAdd();
					}
				}
			}else{
				ArrayList<String> arr = new ArrayList<>();

				int index = 0;
				int position = 0;
				// The preview index is the tapped Uri's position in set order; e.g. tapping the
				// third image gives index 2.
				for (Uri s : mImageSet){
					if (s.equals(imageUrl)){
						index = position;
					}
					position++;
					arr.add(s.toString());
				}
				PhotoPickerUtils.getInstance(v.getContext()).onPreviewPhoto(arr, index, mOnAddImageListener != null, new PhotoPickerListener() {
					@Override
					public void onPhotoPickerCallBack(ArrayList<String> photoPickerResult) {
						// The preview's returned list fully replaces the set, and every row is
						// rebuilt from it.
						mImageSet.clear();
						mImageSet.addAll(Lists.transform(photoPickerResult, new Function<String, Uri>() {
							@Override
							public Uri apply(String s) {
								return Uri.parse(s);
							}
						}));
						refreshAllImage();
					}
				});
			}

		}
	};
	
	/**
	 * Starts the first row with the add button. The prompt is added only when no image is chosen
	 * and the prompt text is non-empty.
	 */
	private void initAddImage() {
		LinearLayout horizontalLayout = createHorizontalLayout();
		horizontalLayout.addView(getAddImage(), params);
		if(mImageSet.isEmpty()&&!TextUtils.isEmpty(mPromptTV))
			horizontalLayout.addView(getPromptTV());
		addView(horizontalLayout);
	}

	private TextView getPromptTV() {
		promptTV = new TextView(getContext());
		promptTV.setText(mPromptTV);
		promptTV.setTextColor(Color.rgb(0xbc, 0xbc, 0xbc));
		promptTV.setTextSize(26);
		promptTV.setPadding(5, 0, 80, 0);
		promptTV.setOnClickListener(mClickListener);
		return promptTV;
	}

	private void initView(AttributeSet attrs,int defStyle)
	{
		if (this.isInEditMode())
		{
			return;
		}
		
		if(attrs != null)
		{
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DynImageLayout,defStyle, 0);
			this.mAddDrawable = a.getDrawable(R.styleable.DynImageLayout_add_icon);
			this.side = a.getDimension(R.styleable.DynImageLayout_add_default_size, 0);
			// getString can return null and replace the default prompt, and initAddImage then
			// leaves the prompt out.
			this.mPromptTV = a.getString(R.styleable.DynImageLayout_add_prompt_content);
			a.recycle();
		}
		
		if(mAddDrawable == null)
			this.mAddDrawable = getContext().getResources().getDrawable(R.drawable.lib_third_images_add);
		
		try{
			// The add bitmap's own width overrides the configured size. If the cast fails, the
			// configured value stays.
			BitmapDrawable bd = (BitmapDrawable) mAddDrawable;
			float bitmapWidth = bd.getBitmap().getWidth();
			if(bitmapWidth > 0)
				side = bitmapWidth;
		}catch(Exception e){
			// not a bitmap drawable, keep the configured size
		}
		// Falls back to the add-width resource when neither the attribute nor the bitmap gave a
		// positive size.
		if(side <= 0 )
			side = (int) getResources().getDimension(R.dimen.discuss_add_width);
		this.params = new LinearLayout.LayoutParams((int)side, (int)side);
		params.rightMargin = getResources().getDimensionPixelSize(R.dimen.discuss_add_margin);
		params.topMargin = getResources().getDimensionPixelSize(R.dimen.discuss_add_margin);
		
		this.setOnClickListener(mClickListener);
		initAddImage();
	}

	private boolean isChildCrowd() {
		int count = getChildCount();
		if (count == 0){
			return true;
		}
		LinearLayout lv = (LinearLayout) getChildAt(count - 1);
		int lvCount = lv.getChildCount();
		// True when the last row holds a multiple of 4 views, so no row ever goes past four.
		return lvCount %  4 == 0;
	}

	/**
	 * 统一用这个接口来添加
	 */
	public void addImageView( Uri url){
		// The set's add returns false for a duplicate. Duplicates and Uris past the ninth only
		// raise a toast.
		if (mImageSet != null && mImageSet.size() < 9) {
			boolean flag = mImageSet.add(url);
			if (flag) {
				createNewIV(url);
			} else {
				Toast.makeText(getContext(), "该图已被选取!!", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(getContext(), "最多只能放9张!!", Toast.LENGTH_SHORT).show();
		}
		refershAddImageState();
		
	}

	public void addImageView( String url){
		addImageView(Uri.parse(url));
	}
	

	
	/**
	 * Registers the view in the map before loading, so it is clickable once attached. If any step
	 * throws, the trace is printed and the view is not added.
	 */
	public void createNewIV(final Uri url){
		try {
			ImageView imageView = getImageView();
			if(mImgUrlMap == null)
				mImgUrlMap = Maps.newHashMap();
			mImgUrlMap.put(imageView, url);

			GlideProxy proxy =GlideProxy.getInstance(imageView);
			if (roundSizeDP == -100) {
				proxy = proxy.circleCrop();
			} else if (roundSizeDP > 0) {
				proxy = proxy.roundCrop(roundSizeDP, true);
			}
			proxy.loadImage(url);

			addImageView(imageView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取所有选取的图片
	 */
	public Set<Uri> getSelectedImages(){
		// Returns the live set, so a caller's changes show up in later rebuilds.
		return mImageSet;
	}

	public ArrayList<Uri> getSelectedImagesList(){
		ArrayList<Uri> result = new ArrayList<>();
		if (mImageSet != null) {
			Iterator<Uri> iterator = mImageSet.iterator();
			while (iterator.hasNext()) {
				result.add(iterator.next());
			}
		}
		return result;
	}

	public void refershAddImageState(){
		if (addImageView == null){
			return;
		}
		// Hidden when the set has reached maxCount or when no listener can handle an add request.
		addImageView.setVisibility(mImageSet != null && mImageSet.size() >= maxCount || mOnAddImageListener == null ? GONE : VISIBLE);
	}
	
	public void refreshAllImage(){
		// Rebuilds from nothing: it drops all rows, starts a new add row, then re-creates one
		// thumbnail per Uri in set order.
		removeAllViews();
		initAddImage();
		for(Uri str: mImageSet){
			createNewIV(str);
		}
		refershAddImageState();
	}

	public void repleceImgs(Collection<Uri> imgs){
		if(mImageSet != null){
			mImageSet.clear();
			// The views built by addImageView here are thrown away by refreshAllImage. Only the
			// Uris it accepted into the set remain.
			for(Uri str: imgs){
				addImageView(str);
			}
			refreshAllImage();
		}
	}
	
	public void repleceImgstrs(Collection<String> imgstrs){
		if(mImageSet != null){
			mImageSet.clear();
			for(String str: imgstrs){
				addImageView(str);
			}
			refreshAllImage();
		}
	}
	
	public void setOnAddImageListener(OnAddImageListener listener){
		this.mOnAddImageListener = listener;
		refershAddImageState();
	}
	
	public void setmPromptTV(CharSequence tv){
		// Takes effect only when initAddImage next runs, for example in refreshAllImage.
		this.mPromptTV = tv;
	}

	/**
	 * 是否需要圆角
	 * @param roundSizeDP 圆角的dp，传-100 表示圆形图片
	 **/
	public void setRoundSizeDP(int roundSizeDP ){
		// Applies to thumbnails created after this call, and to all of them on the next
		// refreshAllImage.
		this.roundSizeDP = roundSizeDP;
	}
}
