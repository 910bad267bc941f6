/*
 * Exposes the views of one chat message row. These are a system-message text; a left panel with an
 * avatar, a sender name and a message container; and a right panel with an avatar, a message
 * container, a description and a send-status area that holds a progress bar and an error icon. The
 * constructor fills a 13-slot array through mapBindings and casts each slot into a field. Nothing
 * is data-bound, so the other methods only track and clear a pending-rebind flag.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.wopin.R;

public class ChatMessageItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 12 follow the view ids, and slot 0 is the root, giving the 13 used in the
        // constructor; some field names differ from their ids, for example sender becomes
        // senderName, sending becomes sendingProgress and sendError becomes sendErrorIcon.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.systemMessage, 1);
        viewsWithIds.put(R.id.leftPanel, 2);
        viewsWithIds.put(R.id.leftAvatar, 3);
        viewsWithIds.put(R.id.sender, 4);
        viewsWithIds.put(R.id.leftMessage, 5);
        viewsWithIds.put(R.id.rightPanel, 6);
        viewsWithIds.put(R.id.rightAvatar, 7);
        viewsWithIds.put(R.id.rightMessage, 8);
        viewsWithIds.put(R.id.rightDesc, 9);
        viewsWithIds.put(R.id.sendStatus, 10);
        viewsWithIds.put(R.id.sending, 11);
        viewsWithIds.put(R.id.sendError, 12);
    }

    // views
    @NonNull
    public final ImageView leftAvatar;
    @NonNull
    public final RelativeLayout leftMessage;
    @NonNull
    public final RelativeLayout leftPanel;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView rightAvatar;
    @NonNull
    public final TextView rightDesc;
    @NonNull
    public final RelativeLayout rightMessage;
    @NonNull
    public final RelativeLayout rightPanel;
    @NonNull
    public final ImageView sendErrorIcon;
    @NonNull
    public final RelativeLayout sendStatus;
    @NonNull
    public final TextView senderName;
    @NonNull
    public final ProgressBar sendingProgress;
    @NonNull
    public final TextView systemMessage;

    /**
     * All bits are set until the constructor's invalidateAll sets the value to 1.
     */
    private long dirtyFlags = -1;

    public ChatMessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, slot 12 holds the view with id sendError and is cast to ImageView for
        // sendErrorIcon; a different view type in the layout would make that cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds);
        this.leftAvatar = (ImageView) bindings[3];
        this.leftMessage = (RelativeLayout) bindings[5];
        this.leftPanel = (RelativeLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag links this binding to the root.
        this.rootLayout.setTag(null);
        this.rightAvatar = (ImageView) bindings[7];
        this.rightDesc = (TextView) bindings[9];
        this.rightMessage = (RelativeLayout) bindings[8];
        this.rightPanel = (RelativeLayout) bindings[6];
        this.sendErrorIcon = (ImageView) bindings[12];
        this.sendStatus = (RelativeLayout) bindings[10];
        this.senderName = (TextView) bindings[4];
        this.sendingProgress = (ProgressBar) bindings[11];
        this.systemMessage = (TextView) bindings[1];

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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared zero observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock keeps hasPendingBindings false after a pass until
        // something invalidates again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
