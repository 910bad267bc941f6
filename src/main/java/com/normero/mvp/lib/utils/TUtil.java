/*
 * Reflectively instantiates a generic type argument of an object's direct superclass, so a
 * subclass of Base<P, M> gets new P and M instances without naming them.
 */
package com.normero.mvp.lib.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the presenter or model named by a generic argument of the object's direct superclass.
 */
public class TUtil {
    /**
     * Returns a new instance of the type argument at index, or null when the superclass is not
     * parameterized, the argument is not a concrete class, or it has no usable no-arg constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            Type type = o.getClass().getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) return null;
            // An index past the argument count throws, which the catch turns into null.
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
            if (!(arg instanceof Class)) return null;
            return (T) ((Class<?>) arg).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
