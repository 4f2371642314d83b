package com.kwai.framework.model.feed;

import com.kuaishou.android.model.mix.CommonMeta;

import app.provider.AccessorHolder;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * One item of a feed list. A feed is made of metas (CommonMeta, PhotoMeta, User, CoverMeta ...),
 * each held in a field of its type; get(Class) reads the meta of a type, put sets it.
 */
public abstract class BaseFeed implements Serializable, AccessorHolder {

  private static final long serialVersionUID = 1L;

  private transient Map<String, Object> mNamed;
  private transient AccessorWrapper mAccessors;

  /** The feed's id, the id of its CommonMeta. */
  public String getId() {
    CommonMeta commonMeta = get(CommonMeta.class);
    return commonMeta == null ? null : commonMeta.mId;
  }

  /** The meta of this type the feed holds, null if it holds none. */
  @SuppressWarnings("unchecked")
  public <T> T get(Class<T> type) {
    if (type.isInstance(this)) {
      return (T) this;
    }
    try {
      Field field = findField(getClass(), type);
      if (field != null) {
        return (T) field.get(this);
      }
      // A meta may sit inside another meta (the photo's own parts inside PhotoMeta).
      for (Class<?> c = getClass(); c != BaseFeed.class; c = c.getSuperclass()) {
        for (Field outer : c.getDeclaredFields()) {
          if (Modifier.isStatic(outer.getModifiers()) || outer.getType().isPrimitive()) {
            continue;
          }
          outer.setAccessible(true);
          Object meta = outer.get(this);
          Field inner = meta == null ? null : findField(meta.getClass(), type);
          if (inner != null) {
            return (T) inner.get(meta);
          }
        }
      }
      return null;
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A value kept under a name (accessor names such as "SCHEME"). */
  @SuppressWarnings("unchecked")
  public <T> T get(String name) {
    return mNamed == null ? null : (T) mNamed.get(name);
  }

  public <T> void put(Class<T> type, T what) {
    Field field = findField(getClass(), type);
    if (field == null) {
      throw new IllegalArgumentException(getClass().getSimpleName() + " holds no " + type.getName());
    }
    try {
      field.set(this, what);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  public void putByName(String name, Object value) {
    if (mNamed == null) {
      mNamed = new HashMap<>();
    }
    mNamed.put(name, value);
  }

  /** The accessors bound to this feed (made on first use). */
  @Override
  public AccessorWrapper getAccessors() {
    if (mAccessors == null) {
      mAccessors = new AccessorWrapper();
    }
    return mAccessors;
  }

  private static Field findField(Class<?> feedClass, Class<?> type) {
    for (Class<?> c = feedClass; c != null && c != BaseFeed.class && c != Object.class;
        c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (field.getType() == type && !Modifier.isStatic(field.getModifiers())) {
          field.setAccessible(true);
          return field;
        }
      }
    }
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || o.getClass() != getClass()) {
      return false;
    }
    String id = getId();
    return id != null && id.equals(((BaseFeed) o).getId());
  }

  @Override
  public int hashCode() {
    String id = getId();
    return id == null ? System.identityHashCode(this) : id.hashCode();
  }
}
