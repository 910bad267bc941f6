/*
 * Holds the views of a chat screen layout (a list, an input panel and a voice-sending view) plus
 * the binding of an included top bar layout. The constructor maps a 5-slot array and wraps the
 * included bar as a child binding. From then on, invalidation, pending checks, the lifecycle owner
 * and binding passes are each forwarded to that child after this binding's own step. The only
 * observed field is the child itself: when it reports a change, this binding flags itself dirty.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.normero.lib.im.view.ChatInput;
import com.normero.lib.im.view.VoiceSendingView;
import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

public class ChatActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The slot count of 5 matches the mapBindings call; the include sits inside the root (slot
        // 0), and its binding goes to slot 1, inflated from lib_third_top_bar.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0
                , new String[]{"lib_third_top_bar"}
                , new int[]{1}
                , new int[]{R.layout.lib_third_top_bar});
        // The ids take slots 2 to 4, after the root and the included bar.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.listView, 2);
        viewsWithIds.put(R.id.inputPanel, 3);
        viewsWithIds.put(R.id.voice_sending, 4);
    }

    // views
    @NonNull
    public final ChatInput chatInput;
    @NonNull
    public final ListView listView;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final VoiceSendingView voiceSendingView;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ChatActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field: the included top bar, observed as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.chatInput = (com.normero.lib.im.view.ChatInput) bindings[3];
        this.listView = (ListView) bindings[2];
        this.topBar = (com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) bindings[1];
        // Registers the bar as a contained child, whose changes arrive in onFieldChange as local
        // field id 0.
        setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.voiceSendingView = (com.normero.lib.im.view.VoiceSendingView) bindings[4];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks the whole binding invalid; bit 0x1 is kept for changes reported by the
            // top bar.
            dirtyFlags = 2;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers only need to check this
        // binding.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the bar's bindings observe on the same lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChanged(LibThirdTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of all properties
            case 0: {
                synchronized (this) {
                    // Example: right after construction the flags are 2; a top bar change makes
                    // them 2 | 1 = 3, and the next executeBindings reads 3 and resets them to 0.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(topBar);
    }
}
