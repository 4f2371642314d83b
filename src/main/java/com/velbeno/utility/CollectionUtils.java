package com.velbeno.utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Null-safe helpers for lists, maps and arrays.
 */
public class CollectionUtils {

  public interface Predicate<T> {
    boolean apply(T input);
  }

  public interface Mapper<T, K> {
    K apply(T input);
  }

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean isEmpty(Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  public static <T> boolean isEmpty(T[] array) {
    return array == null || array.length == 0;
  }

  /** Removes, in place, every element the predicate does not accept. */
  public static <T> void filter(Collection<T> collection, Predicate<T> predicate) {
    if (collection == null) {
      return;
    }
    for (Iterator<T> it = collection.iterator(); it.hasNext(); ) {
      if (!predicate.apply(it.next())) {
        it.remove();
      }
    }
  }

  /** A new list with each element mapped; empty for null. */
  public static <T, K> List<K> map(Collection<T> collection, Mapper<T, K> mapper) {
    List<K> result = new ArrayList<>();
    if (collection != null) {
      for (T item : collection) {
        result.add(mapper.apply(item));
      }
    }
    return result;
  }

  /** A new modifiable list of the array's elements; empty for null. */
  public static <T> List<T> arrayToList(T[] array) {
    return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
  }

  /** The list itself, or an empty list for null. */
  public static <T> List<T> notNull(List<T> list) {
    return list == null ? Collections.emptyList() : list;
  }

  /** A new list with the same elements; empty for null. */
  public static <T> ArrayList<T> copyFrom(Collection<T> src) {
    return src == null ? new ArrayList<>() : new ArrayList<>(src);
  }
}
