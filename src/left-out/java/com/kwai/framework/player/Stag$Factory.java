/*
 * Routes Gson adapter lookups by the package of the requested type. create takes the raw type's
 * package name, getFactoryForPackage turns it into an index through typeIndexMap, and
 * getCachedFactory builds the factory for that index once and keeps it in cachedFactories. The map
 * starts empty and is filled on the first lookup, which registers the package of
 * PlayerConfigModel.SegmentConfig at index 0; the factory for that index is a StagFactory.
 */
package com.kwai.framework.player;

import com.app.player.config.model.PlayerConfigModel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.kwai.framework.player.config.StagFactory;

import java.util.HashMap;

public class Stag$Factory implements TypeAdapterFactory {
  /**
   * Maps a package name to a slot in cachedFactories; the only index written here is 0.
   */
  public final HashMap<String, Integer> typeIndexMap;

  /**
   * Filled lazily, one slot per index; a null slot means that factory has not been built yet.
   */
  public final TypeAdapterFactory[] cachedFactories;

  public Stag$Factory() {
    typeIndexMap = new HashMap<>(1);
    cachedFactories = new TypeAdapterFactory[1];
  }

  /**
   * Takes the part of the class name before the last character with code 46, or returns null when
   * the name has none, and create then declines the type.
   */
  public static <T> String getPackageName(Class<T> cls) {
    String name = cls.getName();
    int lastIndexOf = name.lastIndexOf(46);
    if (lastIndexOf == -1) {
      return null;
    }
    return name.substring(0, lastIndexOf);
  }

  /**
   * Builds the factory on first use and reuses it afterwards; it is reached only from the
   * synchronized getFactoryForPackage, which keeps the check-then-store from racing.
   */
  public final TypeAdapterFactory getCachedFactory(int i) {
    TypeAdapterFactory factory = cachedFactories[i];
    if (factory == null) {
      factory = createFactory(i);
      cachedFactories[i] = factory;
    }
    return factory;
  }

  /**
   * Index 0 yields a new StagFactory; any other index yields null.
   */
  public static TypeAdapterFactory createFactory(int i) {
    if (i != 0) {
      return null;
    }
    return new StagFactory();
  }

  /**
   * Records the class's package under index i even when it differs from the requested one, but
   * hands back a factory only on a match.
   */
  public final TypeAdapterFactory registerFactory(Class<?> cls, String str, int i) {
    String packageName = getPackageName(cls);
    typeIndexMap.put(packageName, i);
    if (str.equals(packageName)) {
      return getCachedFactory(i);
    }
    return null;
  }

  /**
   * Registration runs only while the map is empty, so after the first call any package not already
   * in the map yields null.
   */
  public final synchronized TypeAdapterFactory getFactoryForPackage(String str) {
    Integer num = typeIndexMap.get(str);
    if (num != null) {
      return getCachedFactory(num);
    }
    if (typeIndexMap.size() == 0) {
      TypeAdapterFactory registerFactory = registerFactory(PlayerConfigModel.SegmentConfig.class, str, 0);
      if (registerFactory != null) {
        return registerFactory;
      }
    }
    return null;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    // Gson treats a null result as "not handled here" and asks its next factory.
    String packageName = getPackageName(typeToken.getRawType());
    if (packageName == null) {
      return null;
    }
    TypeAdapterFactory factoryForPackage = getFactoryForPackage(packageName);
    if (factoryForPackage != null) {
      return factoryForPackage.create(gson, typeToken);
    }
    return null;
  }
}
