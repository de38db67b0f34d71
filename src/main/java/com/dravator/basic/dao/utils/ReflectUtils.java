package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.dao.wrapper.IBasePresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the presenter a screen declares as a type argument of its base class (for example
 * BaseActivity&lt;LoginPresenter&gt;) and the presenter's (Context, view) constructor.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /** The (Context, view) constructor of the screen's presenter, or null when it declares none. */
    public static Constructor<?> reflectConstructor(Class<?> screenClass) {
        for (Class<?> cls = screenClass; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (!(argument instanceof Class)) {
                    continue;
                }
                Class<?> presenter = (Class<?>) argument;
                if (!IBasePresenter.class.isAssignableFrom(presenter) || presenter.isInterface()
                        || Modifier.isAbstract(presenter.getModifiers())) {
                    continue;
                }
                for (Constructor<?> constructor : presenter.getConstructors()) {
                    Class<?>[] params = constructor.getParameterTypes();
                    if (params.length == 2 && params[0].isAssignableFrom(Context.class)
                            && params[1].isAssignableFrom(screenClass)) {
                        return constructor;
                    }
                }
            }
        }
        return null;
    }
}
