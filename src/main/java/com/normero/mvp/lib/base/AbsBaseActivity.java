/*
 * Base activity whose layout id comes from an ActivityFragmentInject annotation on the concrete
 * class, unless a subclass overrides getContentViewID.
 */
package com.normero.mvp.lib.base;

import android.os.Bundle;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Fragment-stack activity that reads its layout id before the subclass builds its view.
 */
public abstract class AbsBaseActivity extends SwipeBackActivity {
    /**
     * Set only after super.onCreate returns, so a subclass may read it only after its own call to
     * super.onCreate.
     */
    protected int mContentViewId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentViewId = getContentViewID();
    }

    /**
     * Throws unless the concrete class carries ActivityFragmentInject; subclasses may return
     * their layout directly instead.
     */
    protected int getContentViewID() {
        // getClass gives the runtime subclass. The annotation is not marked inherited, so it must
        // sit on the concrete class itself, not on an intermediate base.
        if (!this.getClass().isAnnotationPresent(ActivityFragmentInject.class)) {
            throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
        }
        return this.getClass().getAnnotation(ActivityFragmentInject.class).contentViewId();
    }
}
