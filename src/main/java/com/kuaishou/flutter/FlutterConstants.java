/*
 * Holds the string values for dark and light appearance.
 */
package com.kuaishou.flutter;

/**
 * flutter常量类
 */
public class FlutterConstants {
    public static final String VALUE_DARK = "dark";
    public static final String VALUE_LIGHT = "light";
}
