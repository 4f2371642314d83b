/*
 * Static wrappers that each call the Intent getter of the same name. A RuntimeException is caught
 * and logged with the extras and key, and the call then returns null, the default, or false.
 * safelyGetSerializableExtra instead also accepts a null intent, catches any Exception, and
 * rethrows it only when GlobalConfig.DEBUG is set.
 */
package com.velbeno.utility;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Intent extra getters that catch the RuntimeException thrown when the extras cannot be unmarshalled.
 */
@SuppressLint("IntentUtil")
public class IntentUtils {

    /**
     * Log tag for every failure logged here.
     */
    public static final String TAG = "IntentUtils";

    /**
     * @see {@link Intent#getSerializableExtra(String name)}
     */
    public static <T extends Serializable> T getSerializableExtra(@NonNull Intent intent, String key) {
        try {
            // Because of type erasure, the cast to T is not checked here; a wrong type fails with
            // ClassCastException where the caller assigns the result.
            return (T) intent.getSerializableExtra(key);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e(TAG, "throw exception when getSerializableExtra，with intent.getExtras() = " + intent.getExtras() + " ,name: " + key, e);
        }
        return null;
    }

    /**
     * @see {@link Intent#getParcelableExtra(String name)}
     */
    public static <T extends Parcelable> T getParcelableExtra(@NonNull Intent intent, String name) {
        try {
            // T is inferred from the caller's assignment.
            return intent.getParcelableExtra(name);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e(TAG, "throw exception when getParcelableExtra，with intent.getExtras() = " + intent.getExtras() + " ,name: " + name, e);
        }
        return null;
    }

    /**
     * @see {@link Intent#getIntExtra(String name, int defaultValue)}
     */
    public static int getIntExtra(@NonNull Intent intent, String name, int defaultValue) {
        try {
            // The default comes back both when the key is missing and after a caught failure, so
            // callers cannot tell the two apart.
            return intent.getIntExtra(name, defaultValue);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e(TAG, "throw exception when getIntExtra，with intent.getExtras() = " + intent.getExtras() + " ,name: " + name, e);
        }
        return defaultValue;
    }

    /**
     * @see {@link Intent#getLongExtra(String name, long defaultValue)}
     */
    public static long getLongExtra(@NonNull Intent intent, String name, long defaultValue) {
        try {
            return intent.getLongExtra(name, defaultValue);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e(TAG, "throw exception when getLongExtra，with intent.getExtras() = " + intent.getExtras() + " ,name: " + name, e);
        }
        return defaultValue;
    }

    /**
     * @see {@link Intent#getStringExtra(String name)}
     */
    public static String getStringExtra(@NonNull Intent intent, String name) {
        try {
            // null means either that there is no such extra or that reading the extras failed.
            return intent.getStringExtra(name);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e(TAG, "throw exception when getStringExtra，with intent.getExtras() = " + intent.getExtras() + " ,name: " + name, e);
        }
        return null;
    }

    /**
     * @see {@link Intent#getBooleanExtra(String name, boolean defaultValue)}
     */
    public static boolean getBooleanExtra(@NonNull Intent intent, String name, boolean defaultValue) {
        try {
            return intent.getBooleanExtra(name, defaultValue);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e(TAG, "throw exception when getBooleanExtra，with intent.getExtras() = " + intent.getExtras() + " ,name: " + name, e);
        }
        return defaultValue;
    }

    /**
     * @see {@link Intent#hasExtra(String name)}
     */
    public static boolean hasExtra(@NonNull Intent intent, String name) {
        try {
            // A failure is reported as false, the same as a missing key.
            return intent.hasExtra(name);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e(TAG, "throw exception when hasExtra，with intent.getExtras() = " + intent.getExtras() + " ,name: " + name, e);
        }
        return false;
    }

    /**
     * 新增代码避免使用,推荐使用{@link #getSerializableExtra(Intent, String)}
     *
     * @param intent See {@link Intent#getSerializableExtra(String)}
     * @param name   See {@link Intent#getSerializableExtra(String)}
     */
    @Deprecated
    public static <T extends Serializable> T safelyGetSerializableExtra(Intent intent, String name) {
        // A null intent gives null instead of a NullPointerException.
        if (intent == null) {
            return null;
        }
        T obj;
        try {
            //noinspection unchecked
            obj = (T) intent.getSerializableExtra(name);
        } catch (Exception e) {
            obj = null;
            // In debug builds the exception propagates to the caller; otherwise it is printed and
            // null is returned.
            if (GlobalConfig.DEBUG) {
                throw e;
            } else {
                e.printStackTrace();
            }
        }
        return obj;
    }


}
