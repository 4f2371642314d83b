/*
 * Filters a collection with an RxJava Predicate, either returning the matches as a new list or
 * pushing each match and then the full list to optional callbacks. The shorter callback overloads
 * pass null for the callbacks they omit, and every callback is skipped when null.
 */
package com.kwai.middleware.skywalker.utils;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

  public static <T> void filter(Collection<T> collection, Predicate<T> predicate,
      Consumer<T> onEach) {
    filter(collection, predicate, onEach, null, null);
  }

  public static <T> void filter(Collection<T> collection, Predicate<T> predicate,
      Consumer<T> onEach, Consumer<Exception> onError) {
    filter(collection, predicate, onEach, onError, null);
  }

  public static <T> void filter(Collection<T> collection, Predicate<T> predicate,
      Consumer<T> onEach, Consumer<Exception> onError, Consumer<List<T>> onResult) {
    // Any exception from the predicate or a callback ends the loop: matches already sent to onEach
    // stay delivered, and onResult is not called.
    try {
      List<T> result = new ArrayList<>();
      for (T t : collection) {
        if (predicate.test(t)) {
          result.add(t);
          if (onEach != null) {
            onEach.accept(t);
          }
        }
      }
      if (onResult != null) {
        onResult.accept(result);
      }
    } catch (Exception e) {
      // Without onError the exception is swallowed, so the two shorter callback overloads never
      // report a failure.
      if (onError != null) {
        try {
          onError.accept(e);
        } catch (Exception inner) {
          // the error callback may throw checked exceptions; pass them on unchecked
          throw Exceptions.propagate(inner);
        }
      }
    }
  }

  public static <T> List<T> filter(Collection<T> collection, Predicate<T> predicate) {
    List<T> list = new ArrayList<>();
    // A predicate failure stops the scan and returns only the matches found before it; a null
    // collection gives an empty list, never null.
    try {
      for (T t : collection) {
        if (predicate.test(t)) {
          list.add(t);
        }
      }
    } catch (Exception e) {
      //ignore
    }
    return list;
  }
}
