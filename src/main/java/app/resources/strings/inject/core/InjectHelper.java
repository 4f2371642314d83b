/*
 * Reads binding contexts for the generated injectors through two private lookups: one by string
 * key and one by class. Each lookup returns the accessor an AccessorWrapper holds, or null. has
 * reports whether an accessor was found, get calls it and casts its value, and the three-argument
 * get hands back the accessor itself as the reference. Every other public method passes its
 * arguments unchanged to one of these, so a change to a lookup reaches all the names at once. The
 * class keeps no state and has no instances.
 */
package app.resources.strings.inject.core;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * What generated injectors call to read a binding context: whether it holds a key or type, its
 * value, or (with a reference type) the reference to the value itself. The context is the
 * AccessorWrapper a presenter was bound with; anything else holds nothing.
 */
public final class InjectHelper {

  private InjectHelper() {
  }

  /**
   * True when an accessor is bound under the key, even if that accessor yields null. A context
   * that is not an AccessorWrapper, including null, gives false.
   */
  public static boolean has(Object context, String name) {
    return accessor(context, name) != null;
  }

  /**
   * Matches only the exact Class object used as the key, because the wrapper keeps classes in a
   * HashMap: a context bound with ArrayList.class answers false for List.class.
   */
  public static boolean has(Object context, Class<?> type) {
    return accessor(context, type) != null;
  }

  /** The value under the key, or null when the context does not hold it. */
  @SuppressWarnings("unchecked")
  public static <T> T get(Object context, String name) {
    // The accessor is called on every get and nothing is cached here, so two reads may see
    // different values if the accessor's source changes between them.
    Accessor<?> accessor = accessor(context, name);
    // The cast is unchecked. T is erased, so a value of the wrong type passes here and fails with
    // ClassCastException only where the caller assigns it.
    return accessor == null ? null : (T) accessor.get();
  }

  @SuppressWarnings("unchecked")
  public static <T> T get(Object context, Class<T> type) {
    // Uses the same exact-class lookup as has(Object, Class). The type only selects the entry; the
    // value is not checked against it.
    Accessor<?> accessor = accessor(context, type);
    return accessor == null ? null : (T) accessor.get();
  }

  /** The reference to the value under the key (a ValueProvider), not the value. */
  @SuppressWarnings("unchecked")
  public static <T> T get(Object context, String name, Class<?> referenceType) {
    // Returns the accessor found under the name, cast to T, so the caller's T must be a type that
    // accessor object implements. Gives null when the key is absent or the context is not an
    // AccessorWrapper.
    return (T) accessor(context, name);
  }

  private static Accessor<?> accessor(Object context, String name) {
    // A context of any other type yields null instead of an exception, which is why has gives
    // false and get gives null for it.
    return context instanceof AccessorWrapper ? ((AccessorWrapper) context).getAccessor(name) : null;
  }

  private static Accessor<?> accessor(Object context, Class<?> type) {
    // The wrapper refuses a second accessor for a class, so at most one accessor answers each
    // type.
    return context instanceof AccessorWrapper ? ((AccessorWrapper) context).getAccessor(type) : null;
  }

  // The generated injectors call the same three reads under other names.

  public static boolean contains(Object context, String name) { return has(context, name); }
  public static boolean contains(Object context, Class<?> type) { return has(context, type); }
  public static boolean hasValue(Object context, String name) { return has(context, name); }
  public static boolean hasValue(Object context, Class<?> type) { return has(context, type); }
  public static boolean hasName(Object context, String name) { return has(context, name); }
  public static boolean hasByName(Object context, String name) { return has(context, name); }
  public static boolean hasType(Object context, Class<?> type) { return has(context, type); }
  public static boolean hasByType(Object context, Class<?> type) { return has(context, type); }
  public static boolean exists(Object context, String name) { return has(context, name); }
  public static boolean exists(Object context, Class<?> type) { return has(context, type); }
  public static boolean isPresent(Object context, String name) { return has(context, name); }
  public static boolean isPresent(Object context, Class<?> type) { return has(context, type); }
  /**
   * b forwards to has, and the a methods below forward to the two gets, the same as the longer
   * names.
   */
  public static boolean b(Object context, String name) { return has(context, name); }
  public static boolean b(Object context, Class<?> type) { return has(context, type); }

  /**
   * Each of these returns the value, not the accessor, and gives the same null result when the key
   * or class is unbound.
   */
  public static <T> T fetch(Object context, String name) { return get(context, name); }
  public static <T> T fetch(Object context, Class<T> type) { return get(context, type); }
  public static <T> T getValue(Object context, String name) { return get(context, name); }
  public static <T> T getValue(Object context, Class<T> type) { return get(context, type); }
  public static <T> T getByName(Object context, String name) { return get(context, name); }
  public static <T> T fetchByName(Object context, String name) { return get(context, name); }
  public static <T> T getObject(Object context, String name) { return get(context, name); }
  public static <T> T getObject(Object context, Class<T> type) { return get(context, type); }
  public static <T> T getByType(Object context, Class<T> type) { return get(context, type); }
  public static <T> T fetchByType(Object context, Class<T> type) { return get(context, type); }
  public static <T> T a(Object context, String name) { return get(context, name); }
  public static <T> T a(Object context, Class<T> type) { return get(context, type); }

  /**
   * Each of these returns the accessor under the name rather than its value, as get(Object,
   * String, Class) does.
   */
  public static <T> T fetch(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
  public static <T> T getValue(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
  public static <T> T a(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
  public static <T> T getAs(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
  public static <T> T getTyped(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
  public static <T> T getOfType(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
  public static <T> T getProvider(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
  public static <T> T getReference(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
  public static <T> T getAccessor(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
  public static <T> T fetchAs(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
  public static <T> T fetchTyped(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
  public static <T> T fetchByNameAs(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
  public static <T> T fetchProvider(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
  public static <T> T fetchReference(Object context, String name, Class<?> referenceType) { return get(context, name, referenceType); }
}
