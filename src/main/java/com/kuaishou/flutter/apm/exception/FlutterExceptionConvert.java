/*
 * Declares an empty public class with no fields or methods.
 */
package com.kuaishou.flutter.apm.exception;

public class FlutterExceptionConvert {
}
