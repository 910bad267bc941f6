package com.normero.lib.thirdutils.utils;

import com.normero.lib.thirdutils.bean.ReflectBean;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries a listener (often an anonymous class or lambda) across an Intent as a ReflectBean. The
 * live instance is kept per class name and handed back until the screen that reads it releases it
 * when it finishes; after process death the class is rebuilt through its constructor from the
 * serializable captured values.
 */
public final class ReflectUtils {
    private static final Map<String, Object> sLive = new HashMap<>();

    private ReflectUtils() {
    }

    public static ReflectBean getAnonymousClassToReflect(Object listener) {
        if (listener == null) {
            return null;
        }
        ReflectBean bean = new ReflectBean();
        bean.className = listener.getClass().getName();
        bean.constructorParamList = new ArrayList<>();
        for (Field field : listener.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                field.setAccessible(true);
                Object value = field.get(listener);
                bean.constructorParamList.add(value instanceof Serializable ? (Serializable) value : null);
            } catch (Exception e) {
                bean.constructorParamList.add(null);
            }
        }
        synchronized (sLive) {
            sLive.put(bean.className, listener);
        }
        return bean;
    }

    /**
     * Drops the live instance kept for bean, so that it and what it captures (often the calling
     * activity) are no longer held.
     */
    public static void release(ReflectBean bean) {
        if (bean == null || bean.className == null) {
            return;
        }
        synchronized (sLive) {
            sLive.remove(bean.className);
        }
    }

    public static Object getAnonymousClassByReflect(ReflectBean bean) {
        if (bean == null || bean.className == null) {
            return null;
        }
        synchronized (sLive) {
            Object live = sLive.get(bean.className);
            if (live != null) {
                return live;
            }
        }
        try {
            Constructor<?> constructor = Class.forName(bean.className).getDeclaredConstructors()[0];
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            ArrayList<Serializable> values = new ArrayList<>(bean.constructorParamList);
            for (int i = 0; i < types.length; i++) {
                for (int j = 0; j < values.size(); j++) {
                    if (values.get(j) != null && types[i].isInstance(values.get(j))) {
                        args[i] = values.remove(j);
                        break;
                    }
                }
            }
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (Throwable e) {
            return null;
        }
    }
}
