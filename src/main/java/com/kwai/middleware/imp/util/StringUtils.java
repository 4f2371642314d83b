/*
 * Helper mapping a null string to empty, leaving other strings unchanged.
 */
package com.kwai.middleware.imp.util;

public class StringUtils {

  /**
   * 将输入的null变为""
   */
  public static String getStringNotNull(String string) {
    return string == null ? "" : string;
  }
}
