/*
 * Routes Gson adapter lookups by package. The first lookup registers the package of
 * PopupConfigModel at index 0, and later lookups for that package get a lazily created
 * StagFactory, which decides on the exact class. Types from any other package get null, which
 * tells Gson to try its other factories.
 */
package com.kwai.framework.ui.popupmanager;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import app.popup.PopupConfigModel;

import java.util.HashMap;

public class Stag$Factory implements TypeAdapterFactory {

  public final HashMap<String, Integer> indexByClassName = new HashMap<>(1);
  public final TypeAdapterFactory[] factories = new TypeAdapterFactory[1];
  /**
   * For "a.b.C" this returns "a.b"; a class in the default package has no dot and gives null.
   */
  public static <T> String packageOf(Class<T> clazz) {
    final String className = clazz.getName();
    final int lastDot = className.lastIndexOf('.');
    return lastDot == -1 ? null : className.substring(0, lastDot);
  }

  /**
   * Creates and caches the factory for an index on first use. In this class it is reached only
   * through the synchronized findFactory.
   */
  public final TypeAdapterFactory factoryAt(int factoryIndex) {
    TypeAdapterFactory factory = factories[factoryIndex];
    if (factory == null) {
      factory = createFactory(factoryIndex);
      factories[factoryIndex] = factory;
    }
    return factory;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    final String classPackage = packageOf(type.getRawType());
    if (classPackage == null) {
      return null;
    }
    final TypeAdapterFactory typeAdapterFactory = findFactory(classPackage);
    return typeAdapterFactory == null ? null : typeAdapterFactory.create(gson, type);
  }

  public static TypeAdapterFactory createFactory(int index) {
    switch (index) {
      case 0: return new StagFactory();
      default: return null;
    }
  }

  public final synchronized TypeAdapterFactory findFactory(String classPackage) {
    Integer index = indexByClassName.get(classPackage);
    if (index != null) {
      return factoryAt(index);
    }
    // A non-empty map means registration already happened, so an unknown package is answered with
    // null without registering again.
    if (indexByClassName.size() != 0) {
      return null;
    }

    TypeAdapterFactory factory;
    factory = registerFactory(PopupConfigModel.class, classPackage, 0);
    if (factory != null) return factory;
    return null;
  }

  public final TypeAdapterFactory registerFactory(Class<?> clazz, String classPackage, int index) {
    String clazzPackage = packageOf(clazz);
    indexByClassName.put(clazzPackage, index);
    // The package is recorded even when it does not match the requested one, so registration runs
    // only once.
    return classPackage.equals(clazzPackage) ? factoryAt(index) : null;
  }
}
