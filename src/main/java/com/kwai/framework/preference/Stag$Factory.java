/*
 * Gson TypeAdapterFactory that routes each requested type to a cached delegate factory chosen by
 * the type's package name. Only one package is ever mapped, the one holding SystemStatCommonPojo.
 * Its delegate is a StagFactory, created on first use at index 0. Types from any other package get
 * null, so Gson moves on to its other factories.
 */
package com.kwai.framework.preference;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.kwai.framework.preference.startup.StagFactory;
import com.kwai.framework.preference.startup.SystemStatCommonPojo;

import java.util.HashMap;

public class Stag$Factory implements TypeAdapterFactory {
    public final HashMap<String, Integer> typeIndexMap = new HashMap(1);
    public final TypeAdapterFactory[] delegates = new TypeAdapterFactory[1];

    public static <T> String getPackageName(Class<T> cls) {
        String name = cls.getName();
        // Keeps everything before the last dot: "a.b.C" gives "a.b". A class with no package has
        // no dot and gives null.
        int lastIndexOf = name.lastIndexOf(46);
        return lastIndexOf == -1 ? null : name.substring(0, lastIndexOf);
    }

    // Package names are registered lazily on the first lookup.
    public final synchronized TypeAdapterFactory findDelegate(String str) {
        Integer num = typeIndexMap.get(str);
        if (num != null) {
            return getDelegate(num.intValue());
        } else if (typeIndexMap.size() == 0) {
            TypeAdapterFactory registerDelegate = registerDelegate(SystemStatCommonPojo.class, str, 0);
            if (registerDelegate != null) {
                return registerDelegate;
            }
        }
        return null;
    }

    public final TypeAdapterFactory registerDelegate(Class<?> cls, String str, int i) {
        String packageName = getPackageName(cls);
        // The package is recorded even when it differs from str, and that is why later lookups for
        // it hit the map.
        typeIndexMap.put(packageName, Integer.valueOf(i));
        if (!str.equals(packageName)) {
            return null;
        }
        return getDelegate(i);
    }

    public final TypeAdapterFactory getDelegate(int i) {
        TypeAdapterFactory typeAdapterFactory = delegates[i];
        if (typeAdapterFactory != null) {
            return typeAdapterFactory;
        }
        // createDelegate returns null for any index but 0. A null result is stored, so the next
        // call sees null and creates again.
        TypeAdapterFactory createDelegate = createDelegate(i);
        delegates[i] = createDelegate;
        return createDelegate;
    }

    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        String packageName = getPackageName(typeToken.getRawType());
        if (packageName == null) {
            return null;
        }
        TypeAdapterFactory findDelegate = findDelegate(packageName);
        if (findDelegate != null) {
            return findDelegate.create(gson, typeToken);
        }
        return null;
    }

    public static TypeAdapterFactory createDelegate(int i) {
        if (i != 0) {
            return null;
        }
        return new StagFactory();
    }
}
