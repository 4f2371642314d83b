/*
 * List and array helpers that accept null, treating it as empty instead of throwing.
 */
package com.kwai.middleware.azeroth.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Small list helpers.
 */
public class ArrayUtils {

  @SafeVarargs
  public static <T> ArrayList<T> asArrayList(T... items) {
    // Copies the items into a new ArrayList, so the result can grow, unlike the fixed-size list
    // from Arrays.asList.
    return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
  }

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static <T> boolean isEmpty(T[] array) {
    return array == null || array.length == 0;
  }
}
