/*
 * Null-safe CharSequence comparison and emptiness helpers.
 */
package com.velbeno.patch.utility;

public class TextUtils {

  /**
   * The same reference, including both null, is equal. One null or differing lengths give false.
   * Two Strings use String.equals, and other types are compared char by char.
   */
  public static boolean equals(CharSequence a, CharSequence b) {
    if (a == b) return true;
    int length;
    if (a != null && b != null && (length = a.length()) == b.length()) {
      if (a instanceof String && b instanceof String) {
        return a.equals(b);
      } else {
        for (int i = 0; i < length; i++) {
          if (a.charAt(i) != b.charAt(i)) return false;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Both null and zero length count as empty.
   */
  public static boolean isEmpty(CharSequence str) {
    return str == null || str.length() == 0;
  }

}
