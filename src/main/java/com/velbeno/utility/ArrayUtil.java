/*
 * Static array helpers where null counts as empty: the isEmpty overloads and search test length,
 * contains and asList build on those null checks, and insert/remove never touch the input but
 * return a new array one element longer or shorter.
 */
package com.velbeno.utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Null-safe helpers for arrays.
 */
public class ArrayUtil {

  public static <T> boolean isEmpty(T[] array) {
    return array == null || array.length == 0;
  }

  public static boolean isEmpty(int[] array) {
    return array == null || array.length == 0;
  }

  public static boolean isEmpty(long[] array) {
    return array == null || array.length == 0;
  }

  public static boolean isEmpty(float[] array) {
    return array == null || array.length == 0;
  }

  public static boolean isEmpty(byte[] array) {
    return array == null || array.length == 0;
  }

  /** The index of value in the array, or -1. */
  public static int search(int[] array, int value) {
    if (array != null) {
      for (int i = 0; i < array.length; i++) {
        if (array[i] == value) {
          return i;
        }
      }
    }
    return -1;
  }

  public static boolean contains(int[] array, int value) {
    // Reduces to search's index, so a null array or a missing value both give false.
    return search(array, value) >= 0;
  }

  public static <T> boolean contains(T[] array, T value) {
    // Arrays.asList wraps the array without copying, and its contains compares with equals, so a
    // null value matches a null element.
    return array != null && Arrays.asList(array).contains(value);
  }

  /** The array's values as a list, for logs. */
  public static List<Integer> asList(int[] array) {
    List<Integer> list = new ArrayList<>();
    if (array != null) {
      for (int value : array) {
        list.add(value);
      }
    }
    return list;
  }

  @SafeVarargs
  public static <T> ArrayList<T> asArrayList(T... items) {
    ArrayList<T> list = new ArrayList<>();
    if (items != null) {
      Collections.addAll(list, items);
    }
    return list;
  }

  /** A new array with value inserted at index. */
  public static int[] insert(int[] array, int index, int value) {
    // A null array is treated as empty, so then only index 0 is valid; index must lie in 0..length
    // or arraycopy throws. Example: inserting 9 at 1 into {1,2,3} copies {1}, sets result[1]=9,
    // then copies {2,3} to positions 2..3, giving {1,9,2,3}.
    int[] source = array == null ? new int[0] : array;
    int[] result = new int[source.length + 1];
    System.arraycopy(source, 0, result, 0, index);
    result[index] = value;
    System.arraycopy(source, index, result, index + 1, source.length - index);
    return result;
  }

  /** A new array without the element at index. */
  public static int[] remove(int[] array, int index) {
    // Needs a non-null array and index in 0..length-1. Example: removing index 1 of {1,2,3} copies
    // {1}, then {3} into position 1, giving {1,3}.
    int[] result = new int[array.length - 1];
    System.arraycopy(array, 0, result, 0, index);
    System.arraycopy(array, index + 1, result, index, array.length - index - 1);
    return result;
  }
}
