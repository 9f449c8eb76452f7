/*
 * Wraps java.lang.reflect lookups, instantiation, invocation and field writes so that checked
 * reflection exceptions are printed or logged and turned into null or false. Only setFieldValue
 * reports failure by throwing, as ReflectException. The invokePublic flag has the same meaning in
 * every method. When it is true, lookups use getField or getMethod, which find public members
 * including inherited ones, and accessibility is left alone. When it is false, lookups use
 * getDeclared variants, which find members of any visibility declared on that class only, and
 * setAccessible is called before use. Callers should pass the same flag to the find and the invoke
 * or set call.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtil {

    /**
     * Returns null only for ClassNotFoundException; other errors from loading, such as static
     * initializer failures, propagate.
     */
    public static Class classForName(String className) {
        Class c = null;
        try {
            c = Class.forName(className);
        } catch (ClassNotFoundException e) {
            LogUtils.log(e.toString());
        }
        return c;
    }

    /**
     * Needs an accessible no-argument constructor; a null class or an access or instantiation
     * failure gives null.
     */
    public static Object instantiate(Class c) {
        if (null != c)
            try {
                return (c.newInstance());
            } catch (java.lang.IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        return null;
    }

    public static Object invokeMethod(Object object, Method method, boolean invokePublic, Object... args) {
        // A null object returns null, so static methods cannot be called through this.
        if (null != object && null != method) {
            try {
                if (!invokePublic && !method.isAccessible()) {
                    method.setAccessible(true);
                }

                // An exception thrown inside the target is printed and null is returned, which
                // looks the same as a method that returns null. IllegalArgumentException for wrong
                // arguments is not caught.
                return method.invoke(object, args);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Passes true, so accessibility is never changed and only accessible methods can be called.
     */
    public static Object invokeMethodAccessible(Object object, Method method, Object... args) {
        return invokeMethod(object, method, true, args);
    }

    public static Field findField(Class c, String name) {
        return findFieldWithAccess(c, name, true);
    }

    public static Field findFieldWithAccess(Class c, String name, boolean invokePublic) {
        // A null class or an empty name gives null without a lookup.
        if (null != c && !TextUtils.isEmpty(name)) {
            try {
                return invokePublic ? c.getField(name) : c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Method findMethod(Class c, String name, Class... params) {
        return findMethodWithAccess(c, name, true, params);
    }

    public static Method findMethodWithAccess(Class c, String name, boolean invokePublic, Class... params) {
        if (null != c && !TextUtils.isEmpty(name)) {
            try {
                return invokePublic ? c.getMethod(name, params) : c.getDeclaredMethod(name, params);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Never returns false: a failed lookup and a failed write throw with two different messages.
     */
    public static boolean setFieldValue(Class c, String name, Object object, boolean invokePublic, Object value) throws ReflectException {
        Field field = findFieldWithAccess(c, name, invokePublic);
        if (null == field) {
            throw new ReflectException(HexDecryptUtils.decrypt(new byte[]{}, 234));
        }
        if (setFieldWithAccess(field, object, invokePublic, value))
            return true;

        throw new ReflectException(Base64DecryptUtils.decrypt(new byte[]{}, 67));
    }

    public static boolean setField(Field field, Object object, Object value) {
        return setFieldWithAccess(field, object, true, value);
    }

    public static boolean setFieldWithAccess(Field field, Object object, boolean invokePublic, Object value) {
        // A null object gives false, so static fields cannot be set this way;
        // IllegalArgumentException from a value of the wrong type is not caught.
        if (null != field && null != object) {
            try {
                if (!invokePublic && !field.isAccessible()) {
                    field.setAccessible(true);
                }
                field.set(object, value);
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Checked, so callers of setFieldValue must handle a failed write.
     */
    public static class ReflectException extends Exception {

        public ReflectException(String msg) {
            super(msg);
        }
    }
}
