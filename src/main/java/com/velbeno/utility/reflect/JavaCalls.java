/*
 * Looks up fields and methods by name with reflection, searching the target's class and then each
 * superclass, and makes them accessible so private members can be used. Any failure is caught and
 * turns into a null result, or into no change for setField. Such failures include a missing class
 * or member, a null target, an argument mismatch, or an exception thrown by the called method
 * itself.
 */
package com.velbeno.utility.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reflective field and method access by name. A class, field or method that cannot be found or
 * called yields null (or does nothing), so callers fall back to their own defaults.
 */
public class JavaCalls {

  public static <T> T getField(Object target, String name) {
    try {
      return (T) findField(target.getClass(), name).get(target);
    } catch (Exception e) {
      return null;
    }
  }

  public static void setField(Object target, String name, Object value) {
    try {
      findField(target.getClass(), name).set(target, value);
    } catch (Exception e) {
      // Left unchanged when the field is not there.
    }
  }

  public static <T> T getStaticField(String className, String name) {
    try {
      return (T) findField(Class.forName(className), name).get(null);
    } catch (Exception e) {
      return null;
    }
  }

  public static <T> T callMethod(Object target, String name, Object... args) {
    try {
      return (T) findMethod(target.getClass(), name, args).invoke(target, args);
    } catch (Exception e) {
      return null;
    }
  }

  public static <T> T callStaticMethod(String className, String name, Object... args) {
    try {
      Method method = findMethod(Class.forName(className), name, args);
      // A method found by name and arguments that is not static yields null instead of being
      // invoked without a receiver.
      if (!Modifier.isStatic(method.getModifiers())) {
        return null;
      }
      return (T) method.invoke(null, args);
    } catch (Exception e) {
      return null;
    }
  }

  private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
    // Walks up to Object; the first class that declares the name wins, so a subclass field hides a
    // superclass field of the same name.
    for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
      try {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        return field;
      } catch (NoSuchFieldException e) {
        // Look in the superclass.
      }
    }
    throw new NoSuchFieldException(name);
  }

  private static Method findMethod(Class<?> cls, String name, Object[] args)
      throws NoSuchMethodException {
    for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
      for (Method method : c.getDeclaredMethods()) {
        // Takes the first name match whose arguments fit, so with overloads the pick follows the
        // getDeclaredMethods order within a class.
        if (method.getName().equals(name) && matches(method.getParameterTypes(), args)) {
          method.setAccessible(true);
          return method;
        }
      }
    }
    throw new NoSuchMethodException(name);
  }

  private static boolean matches(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return false;
    }
    for (int i = 0; i < types.length; i++) {
      // A null argument fits any parameter type. Primitives are compared through their wrapper, so
      // 3 passed as an Integer matches an int parameter.
      if (args[i] != null && !wrap(types[i]).isInstance(args[i])) {
        return false;
      }
    }
    return true;
  }

  private static Class<?> wrap(Class<?> type) {
    if (!type.isPrimitive()) {
      return type;
    }
    if (type == int.class) return Integer.class;
    if (type == long.class) return Long.class;
    if (type == boolean.class) return Boolean.class;
    if (type == float.class) return Float.class;
    if (type == double.class) return Double.class;
    if (type == short.class) return Short.class;
    if (type == byte.class) return Byte.class;
    return Character.class;
  }
}
