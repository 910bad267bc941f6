/*
 * Binds one video list item: a LinearLayout root holding a banner frame with an image and play
 * button, title and content texts, a custom flow layout, and view and comment count texts. Views
 * are located once at construction and kept as public fields for the caller to fill. The binding
 * queues a first rebind, but rebinds carry no expressions and only clear the dirty flags.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.wopin.R;
import com.normero.wopin.module.view.FlowLayout;

public class VideoItemBinding extends ViewDataBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	@Nullable
	private static final SparseIntArray viewIds;
	
	@NonNull
	public final TextView commentNumText;
	
	@NonNull
	public final TextView contentText;
	
	@NonNull
	public final FlowLayout flowLayout;
	
	@NonNull
	public final FrameLayout bannerLayout;
	
	@NonNull
	public final ImageView imageView;
	
	@NonNull
	public final TextView lookNumText;
	
	@NonNull
	public final ImageView playButton;
	
	@NonNull
	public final TextView titleText;
	
	@NonNull
	private final LinearLayout rootLayout;
	
	private long dirtyFlags = -1L;
	
	static {viewIds = new SparseIntArray();
		// Ids map to slots 1 to 8 in this order, and slot 0 is the root, matching the size of 9
		// passed to mapBindings.
		viewIds.put(R.id.mFrameBannerLayout, 1);
		viewIds.put(R.id.mImgIV, 2);
		viewIds.put(R.id.mPlayBtn, 3);
		viewIds.put(R.id.mTitleTV, 4);
		viewIds.put(R.id.mContentTV, 5);
		viewIds.put(R.id.mFlowLayout, 6);
		viewIds.put(R.id.mLookNumTV, 7);
		viewIds.put(R.id.mCommentNumTV, 8);
	}
	
	public VideoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[]bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds);
		// Each field takes the slot its id was given above; for example, mCommentNumTV is slot 8
		// and becomes commentNumText. If a view's class differs from the cast, construction fails
		// with ClassCastException.
		this.commentNumText = (TextView) bindings[8];
		this.contentText = (TextView) bindings[5];
		this.flowLayout = (FlowLayout) bindings[6];
		this.bannerLayout = (FrameLayout) bindings[1];
		this.imageView = (ImageView) bindings[2];
		this.lookNumText = (TextView) bindings[7];
		this.playButton = (ImageView) bindings[3];
		this.titleText = (TextView) bindings[4];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
	
	@Override
	protected void executeBindings() {
		// Flags are read and reset in one locked step, under the same lock that invalidateAll and
		// hasPendingBindings use. The local copy goes unused, since no views depend on bound
		// values.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
