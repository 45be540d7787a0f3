/*
 * Finds, by reflection on generic superclass type arguments, which ViewModel class a screen
 * declares.
 */
package com.project.base.utils;

import com.project.base.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** 反射工具 */
public class ClassUtil {
    /**
     * The ViewModel class a screen declares as its first type argument (e.g. BaseActivity<MyVM>),
     * or null when it names none but BaseViewModel itself.
     */
    public static Class getViewModelClass(Object object) {
        Class<?> clazz = object.getClass();
        // Walks up from the concrete class, so a screen that subclasses MyActivity extends
        // BaseActivity<MyVM> still finds MyVM. The nearest matching argument wins.
        while (clazz != null) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Skips arguments that are type variables or parameterized types (not a
                    // Class), as well as BaseViewModel itself, so BaseActivity<BaseViewModel>
                    // gives null.
                    if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)
                            && arg != BaseViewModel.class) {
                        return (Class) arg;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
