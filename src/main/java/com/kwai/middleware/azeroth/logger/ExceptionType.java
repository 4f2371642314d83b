/*
 * Annotation holding int constants 0 to 7 that number exception kinds. With CLASS retention it is
 * kept in class files but cannot be read by reflection at run time.
 */
package com.kwai.middleware.azeroth.logger;

import androidx.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ExceptionType {

  int UNKNOWN_TYPE = 0;

  int CRASH = 1;

  int EXCEPTION = 2;

  int ANR = 3;

  int NATIVE_CRASH = 4;

  int OOM = 5;

  /**
   * FLUTTER-EXCEPTION
   */
  int FLUTTER_EXCEPTION = 6;

  /**
   * OOM stacks
   */
  int OOM_STACKS = 7;
}
