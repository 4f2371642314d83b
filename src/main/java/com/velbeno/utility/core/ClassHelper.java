/*
 * Classifies a Class by identity against both its primitive and boxed forms.
 */
package com.velbeno.utility.core;

public class ClassHelper {

  public static boolean isBoolean(Class<?> clazz) {
    return clazz == boolean.class || clazz == Boolean.class;
  }

  public static boolean isFloatingPoint(Class<?> clazz) {
    return clazz == float.class || clazz == double.class
        || clazz == Float.class || clazz == Double.class;
  }

  /**
   * char and Character count as integer types here, and so also as numbers.
   */
  public static boolean isInteger(Class<?> clazz) {
    return clazz == byte.class || clazz == char.class || clazz == short.class || clazz == int.class || clazz == long.class
        || clazz == Byte.class || clazz == Character.class || clazz == Short.class || clazz == Integer.class || clazz == Long.class;
  }

  public static boolean isNumber(Class<?> clazz) {
    return isInteger(clazz)
        || isFloatingPoint(clazz);
  }

  public static boolean isString(Class<?> clazz) {
    return clazz == String.class;
  }

  /**
   * void.class is what the return type of a void method reports, so reflected methods match here.
   */
  public static boolean isVoid(Class<?> clazz) {
    return clazz == void.class || clazz == Void.class;
  }
}
