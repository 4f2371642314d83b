/*
 * Null-safe emptiness checks: a null collection or map counts as empty, the same as one with no
 * entries.
 */
package com.kwai.middleware.imp.util;

import java.util.Collection;
import java.util.Map;

public final class CollectionUtils {
  private CollectionUtils() {
  }

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean isEmpty(Map<?, ?> map) {
    return map == null || map.isEmpty();
  }
}
