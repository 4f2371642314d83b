/*
 * Stores app-wide key/value data in one private SharedPreferences file, fetched once through getSp
 * and cached in a static field that every accessor goes through. Primitives and strings are
 * written directly. Objects, lists and maps are turned into JSON text by GsonUtil and stored as
 * strings. The deprecated put/get pair instead stores Base64 text of Java-serialized bytes. JSON
 * reads go back through getString and GsonUtil with a caller-given Type, so typed lists and maps
 * need a parameterized Type built from their element classes.
 */
package com.kwai.yoda.hybrid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.velbeno.utility.TextUtils;
import com.kwai.yoda.util.GsonUtil;
import com.kwai.yoda.util.YodaLogUtil;

import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 隔离通用的 sharepperences 数据
 * 注意：该方法不隔离版本号
 */

public class SharedPreferencesUtil {

    /**
     * Read only on the first getSp call; changing it later has no effect on the cached instance.
     */
    public static String SP_DATA_NAME = "yoda_hybrid_sp";

    /**
     * Set lazily by getSp and never cleared, so it stays bound to the preferences opened through
     * the first caller's context.
     */
    public static SharedPreferences sSharedPreferences;

    /**
     * synchronized so concurrent first calls create the cached instance only once; later calls
     * ignore the context passed in.
     */
    public static synchronized SharedPreferences getSp(Context context) {
        if (sSharedPreferences == null) {
            sSharedPreferences = context.getSharedPreferences(SP_DATA_NAME, Context.MODE_PRIVATE);
        }
        return sSharedPreferences;
    }

    @Deprecated
    public static void put(Context context, String key, Object object) throws IOException {
        // A null object stores nothing, so any earlier value under the key is left in place.
        if (object == null) {
            return;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);

        objectOutputStream.writeObject(object);

        // The serialized bytes are kept as Base64 text because they go into a string preference;
        // get decodes with the same DEFAULT flag.
        String object64 = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));

        byteArrayOutputStream.close();
        objectOutputStream.close();

        putString(context, key, object64);
    }

    @Deprecated
    public static Object get(Context context, String key) throws IOException, ClassNotFoundException {
        // A missing key reads as the empty string here, which the next check turns into a null
        // result.
        String object64 = getString(context, key);

        if (TextUtils.isEmpty(object64)) {
            return null;
        }

        byte[] base64 = Base64.decode(object64.getBytes(), Base64.DEFAULT);

        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        ObjectInputStream ois = new ObjectInputStream(bais);

        // A class that cannot be loaded raises ClassNotFoundException and corrupt data raises
        // IOException; both propagate to the caller.
        Object object = ois.readObject();

        bais.close();
        ois.close();

        return object;
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = getSp(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply queues the disk write and returns at once, while the other put methods here use
        // commit, which writes before returning and whose result is ignored.
        editor.apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = getSp(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = getSp(context);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = getSp(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences sharedPreferences = getSp(context);
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sharedPreferences = getSp(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences sharedPreferences = getSp(context);
        return sharedPreferences.getLong(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences sharedPreferences = getSp(context);
        return sharedPreferences.getString(key, defaultValue);
    }

    public static void deleteItem(Context context, String key) {
        SharedPreferences sharedPreferences = getSp(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // After removal, the typed getters return their defaults and getString(context, key)
        // returns the empty string.
        editor.remove(key);
        editor.commit();
    }

    /**
     * 提供将Json格式的数据保存到Sp里
     */
    public static <T> void putJson(Context context, String key, T t) {
        // Null skips the write rather than removing the key, so an older value survives;
        // deleteItem clears it.
        if (t == null) {
            return;
        }
        String str = GsonUtil.toJson(t);
        YodaLogUtil.w(GsonUtil.class.getSimpleName(), "[YodaDebug]GsonUtil.putJson str=" + str);
        SharedPreferencesUtil.putString(context, key, str);
    }

    /**
     * Missing keys read as the empty string; get, getObject, getList and getMap all read through
     * this.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static <T> void putJson(Context context, String key, T t, Type type) {
        if (t == null) {
            return;
        }
        // The explicit Type makes Gson serialize by the declared generic type, such as a List of a
        // given element class, rather than by t's runtime class.
        String str = GsonUtil.toJson(t, type);
        YodaLogUtil.w(GsonUtil.class.getSimpleName(), "[YodaDebug]GsonUtil.putJson str=" + str);
        SharedPreferencesUtil.putString(context, key, str);
    }

    /**
     * 数组类型不能被直接反序列化,因为Type丢失了，可以使用{@link TypeToken}
     */
    public static <T> T get(Context context, String key, Type type) {
        T t = null;

        String str = getString(context, key);

        try {
            // Any parse failure is logged and yields null instead of throwing, so a caller cannot
            // tell it apart from a stored null result.
            t = GsonUtil.fromJson(str, type);
        } catch (Exception e) {
            YodaLogUtil.e(SP_DATA_NAME, e);
        }

        return t;
    }

    /**
     * 保存Object
     */
    public static <T extends Serializable> void putObject(Context context, String key, T object) {
        try {
            // Stored as JSON, not through Java serialization, despite the Serializable bound;
            // failures are only logged and never reach the caller.
            putJson(context, key, object);
        } catch (Exception e) {
            YodaLogUtil.e(SP_DATA_NAME, e);
        }
    }

    /**
     * 获取Object
     */
    public static <T extends Serializable> T getObject(Context context, String key, Class<T> clazz) {
        T object = null;

        try {
            // The Class serves as the Type, which fits non-generic classes; the result is null
            // when parsing fails.
            object = get(context, key, clazz);
        } catch (Exception e) {
            YodaLogUtil.e(SP_DATA_NAME, e);
        }

        return object;
    }

    /**
     * 保存列表
     */
    @Deprecated
    public static void putList(Context context, String key, List<? extends Serializable> list) {
        try {
            putJson(context, key, list);
        } catch (Exception e) {
            YodaLogUtil.e(SP_DATA_NAME, e);
        }
    }

    /**
     * 保存列表
     */
    public static <T extends Serializable> void putList(Context context, String key, List<T> list, Class<T> cls) {
        try {
            // Builds the Type List<cls>, for example List<String> for String.class, the same Type
            // that getList uses to read the value back.
            Type type = TypeToken.getParameterized(List.class, cls).getType();
            putJson(context, key, list, type);
        } catch (Exception e) {
            YodaLogUtil.e(SP_DATA_NAME, e);
        }
    }

    /**
     * 获取列表
     */
    public static <T extends Serializable> List<T> getList(Context context, String key, Class<T> cls) {
        List<T> path = null;

        try {
            Type type = TypeToken.getParameterized(List.class, cls).getType();
            // Stays null on failure; unlike getMap, no empty list is substituted.
            path = get(context, key, type);
        } catch (Exception e) {
            YodaLogUtil.e(SP_DATA_NAME, e);
        }

        return path;
    }

    /**
     * 保存Map
     */
    @Deprecated
    public static <K extends Serializable, V extends Serializable> void putMap(Context context,
                                                                               String key,
                                                                               Map<K, V> map) {
        try {
            // A null map throws here and the catch only logs it, so nothing is stored.
            YodaLogUtil.w(GsonUtil.class.getSimpleName(), "[YodaDebug]GsonUtil.putMapJson size=" + map.size());
            for (Map.Entry<K, V> entry : map.entrySet()) {
                YodaLogUtil.w(GsonUtil.class.getSimpleName(), "[YodaDebug]GsonUtil.putMapJson entry: " + entry.getKey() + " : " + entry.getValue());
            }
            putJson(context, key, map);
        } catch (Exception e) {
            YodaLogUtil.e(SP_DATA_NAME, e);
        }
    }

    /**
     * 保存Map
     */
    public static <K extends Serializable, V extends Serializable> void putMap(Context context,
                                                                               String key,
                                                                               Map<K, V> map,
                                                                               Class<K> kc,
                                                                               Class<V> vc) {
        // There is no try/catch here, so exceptions from building the type or serializing reach
        // the caller.
        Type type = TypeToken.getParameterized(Map.class, kc, vc).getType();
        putJson(context, key, map, type);
    }

    /**
     * 获取Map
     */
    public static <K extends Serializable, V extends Serializable> Map<K, V> getMap(Context context,
                                                                                    String key,
                                                                                    Class<K> kc,
                                                                                    Class<V> vc) {
        Map<K, V> path = null;

        try {
            Type type = TypeToken.getParameterized(Map.class, kc, vc).getType();
            path = get(context, key, type);

            // Never returns null: a null parse result and any exception both give a new empty
            // HashMap.
            if (path == null) {
                path = new HashMap<>();
            }
        } catch (Exception e) {
            YodaLogUtil.e(SP_DATA_NAME, e);
            path = new HashMap<>();
        }

        return path;
    }

}
