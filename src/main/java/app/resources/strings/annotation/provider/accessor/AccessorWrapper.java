package app.resources.strings.annotation.provider.accessor;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A binding context: the accessors of the values a presenter tree is bound with, by string key
 * and by class. Providers fill it, injectors read it through InjectHelper.
 */
public class AccessorWrapper {

  private final Map<String, Accessor<?>> mNamed = new HashMap<>();
  private final Map<Class, Accessor<?>> mTyped = new HashMap<>();

  /** A key already present is taken over by the later accessor. */
  public void put(String name, Accessor<?> accessor) {
    mNamed.put(name, accessor);
  }

  /** A class binds one value only: a second accessor for it is rejected. */
  public void put(Class type, Accessor<?> accessor) {
    if (mTyped.containsKey(type)) {
      throw new IllegalArgumentException(type + " 已经存在");
    }
    mTyped.put(type, accessor);
  }

  public Accessor<?> getAccessor(String name) {
    return mNamed.get(name);
  }

  public Accessor<?> getAccessor(Class type) {
    return mTyped.get(type);
  }

  /** Values stored as they are, not through an accessor of their owner. */
  public void putByName(String name, Object value) {
    put(name, constant(value));
  }

  public void putByType(Class type, Object value) {
    put(type, constant(value));
  }

  public Object getByName(String name) {
    Accessor<?> accessor = mNamed.get(name);
    return accessor == null ? null : accessor.get();
  }

  public Object getByType(Class type) {
    Accessor<?> accessor = mTyped.get(type);
    return accessor == null ? null : accessor.get();
  }

  private static Accessor<Object> constant(Object value) {
    return new Accessor<Object>() {
      @Override
      public Object get() {
        return value;
      }
    };
  }

  public Set<String> names() {
    return mNamed.keySet();
  }

  public Set<Class> types() {
    return mTyped.keySet();
  }

  public boolean isEmpty() {
    return mNamed.isEmpty() && mTyped.isEmpty();
  }

  /** Copies the other's entries in; its keys win, its classes do not replace ones bound here. */
  public void addAll(AccessorWrapper other) {
    mNamed.putAll(other.mNamed);
    for (Map.Entry<Class, Accessor<?>> entry : other.mTyped.entrySet()) {
      if (!mTyped.containsKey(entry.getKey())) {
        mTyped.put(entry.getKey(), entry.getValue());
      }
    }
  }

  // The providers call the two puts under other names.

  public void putAccessor(String name, Accessor<?> accessor) { put(name, accessor); }
  public void putByName(String name, Accessor<?> accessor) { put(name, accessor); }
  public void putByKey(String name, Accessor<?> accessor) { put(name, accessor); }
  public void addByName(String name, Accessor<?> accessor) { put(name, accessor); }
  public void addByKey(String name, Accessor<?> accessor) { put(name, accessor); }
  public void addAccessor(String name, Accessor<?> accessor) { put(name, accessor); }
  public void add(String name, Accessor<?> accessor) { put(name, accessor); }
  public void bindKey(String name, Accessor<?> accessor) { put(name, accessor); }
  public void registerByName(String name, Accessor<?> accessor) { put(name, accessor); }
  public void registerNamed(String name, Accessor<?> accessor) { put(name, accessor); }

  public void register(Class type, Accessor<?> accessor) { put(type, accessor); }
  public void bind(Class type, Accessor<?> accessor) { put(type, accessor); }
  public void addByType(Class type, Accessor<?> accessor) { put(type, accessor); }
  public void addByClass(Class type, Accessor<?> accessor) { put(type, accessor); }
  public void addAccessor(Class type, Accessor<?> accessor) { put(type, accessor); }
  public void putByClass(Class type, Accessor<?> accessor) { put(type, accessor); }
  public void putByType(Class type, Accessor<?> accessor) { put(type, accessor); }
  public void putType(Class type, Accessor<?> accessor) { put(type, accessor); }
  public void putClassAccessor(Class type, Accessor<?> accessor) { put(type, accessor); }
  public void registerType(Class type, Accessor<?> accessor) { put(type, accessor); }
  public void registerByClass(Class type, Accessor<?> accessor) { put(type, accessor); }
}
