/*
 * Carries a layout id on a class; runtime retention lets AbsBaseActivity read it by reflection.
 */
package com.normero.mvp.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the layout of an activity, fragment or view; read at run time from the concrete class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityFragmentInject {
    /**
     * -1 means no layout was given.
     */
    int contentViewId() default -1;
}
