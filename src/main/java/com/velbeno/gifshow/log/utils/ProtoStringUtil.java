package com.velbeno.gifshow.log.utils;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Names of the log protos' enum values: a nano enum is an interface of int constants, so a value's
 * name is the name of the constant that holds it.
 */
public final class ProtoStringUtil {
  private ProtoStringUtil() {
  }

  /** The name of the constant of enumClass holding value; "" when none does. */
  public static String getEnumName(Class<?> enumClass, int value) {
    for (Field field : enumClass.getFields()) {
      if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
        try {
          if (field.getInt(null) == value) {
            return field.getName();
          }
        } catch (IllegalAccessException ignored) {
        }
      }
    }
    return "";
  }

  /** The value of the constant of enumClass named name; 0 (the enums' unknown value) when none is. */
  public static int getEnumValue(Class<?> enumClass, String name) {
    if (name == null) {
      return 0;
    }
    try {
      Field field = enumClass.getField(name);
      if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
        return field.getInt(null);
      }
    } catch (NoSuchFieldException | IllegalAccessException ignored) {
    }
    return 0;
  }

  /** The name of a page of the url package. */
  public static String getPage(int page) {
    return getEnumName(ClientEvent.UrlPackage.Page.class, page);
  }
}
