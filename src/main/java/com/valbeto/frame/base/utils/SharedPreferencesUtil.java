/*
 * Wraps one private SharedPreferences file, my_sp, with static helpers that store, read, remove,
 * list and clear values. Typed accessors are chosen by the runtime type of the value or default
 * passed in. Every method reopens the file from a Context held weakly, so init must run first;
 * before init the field is null and every call throws NullPointerException. If that Context has
 * been collected, get() returns null with the same result. Writes use commit, which saves
 * synchronously before returning.
 */
package com.valbeto.frame.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * <p>
 * 功能：SharedPreferences简单的封装
 * 仅供key-value类型的简单数据存取
 * 如需更复杂的操作不建议使用此类型工具
 */

public class SharedPreferencesUtil {
    public static final String FILE_NAME = "my_sp";

    public static WeakReference<Context> mWeakReferenceContext;

    /**
     * 该工具初始化
     *
     * @param context 用于SharedPreferences的初始化
     */
    public static void init(Context context) {
        mWeakReferenceContext = new WeakReference<>(context);
    }

    /**
     * 按值的类型（Boolean，Float，Integer，Long，其余按String）存储
     *
     * @param key key
     * @param obj 值
     */
    public static void put(String key, Object obj) {
        SharedPreferences.Editor editor = mWeakReferenceContext.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else {
            // Only a String or null fits here; a Double or any other type throws
            // ClassCastException before anything is written.
            editor.putString(key, (String) obj);
        }
        editor.commit();
    }


    /**
     * @param key 不需要多说
     * @param defaultObj 因为传进来的对象不确定，所以做默认赋值，保证获取到的是我们想要的类型
     */
    public static Object get(String key, Object defaultObj) {
        SharedPreferences sp = mWeakReferenceContext.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default's type picks the accessor: get("count", 0) reads an int and returns it boxed
        // as an Integer.
        if (defaultObj instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObj);
        } else if (defaultObj instanceof Float) {
            return sp.getFloat(key, (Float) defaultObj);
        } else if (defaultObj instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObj);
        } else if (defaultObj instanceof Long) {
            return sp.getLong(key, (Long) defaultObj);
        } else if (defaultObj instanceof String){
            return sp.getString(key, (String) defaultObj);
        }
        // A null default, or a default of any other type such as Double, returns null without
        // reading the file.
        return null;
    }

    /**
     * 对指定key的数据进行移除操作
     *
     * @param key 键值
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = mWeakReferenceContext.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 返回当前文件所有的数据,并以Map存储
     *
     * @return Map
     */
    public static Map<String, ?> getAll() {
        SharedPreferences sp = mWeakReferenceContext.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 对SharedPreferences文件数据进行清空操作
     */
    public static void clear() {
        SharedPreferences.Editor edit = mWeakReferenceContext.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
    }

    /**
     * 判断此文件是否以当前key存储有数据
     */
    public static boolean contains(String key) {
        return mWeakReferenceContext.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).contains(key);
    }
}
