package com.kwai.middleware.imp.util;

import android.text.TextUtils;

/**
 * Argument checks that throw, and null checks whose two-argument forms only log.
 */
public class PreConditions {
  /**
   * Ensures the truth of an expression involving one or more parameters to the calling method.
   *
   * @param expression a boolean expression
   * @throws IllegalArgumentException if {@code expression} is false
   */
  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Ensures the truth of an expression involving one or more parameters to the calling method.
   *
   * @param expression a boolean expression
   * @param errorMessage the exception message to use if the check fails; will be converted to a
   *     string using {@link String#valueOf(Object)}
   * @throws IllegalArgumentException if {@code expression} is false
   */
  public static void checkArgument(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  @CanIgnoreReturnValue
  public static <T> T checkNotNull(T reference) {
    // Only this one-argument form throws on null.
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Checks that an object reference is not null; if it is null, the stack trace of a
   * {@link NullPointerException} is printed instead of throwing it.
   *
   * @param reference an object reference
   * @param errorMessage the exception message to use if the check fails; will be converted to a
   *     string using {@link String#valueOf(Object)}
   * @return the given reference
   */
  @CanIgnoreReturnValue
  public static <T> T checkNotNull(T reference, Object errorMessage) {
    // Logs instead of throwing; callers still receive the null reference.
    if (reference == null) {
      new NullPointerException(String.valueOf(errorMessage)).printStackTrace();
    }
    return reference;
  }

  /**
   * Checks that a String reference is not empty; if it is null or empty, the stack trace of a
   * {@link NullPointerException} is printed instead of throwing it.
   *
   * @param string a string reference
   * @param errorMessage the exception message to use if the check fails; will be converted to a
   *     string using {@link String#valueOf(Object)}
   * @return the given string reference
   */
  @CanIgnoreReturnValue
  public static String checkNotNull(String string, Object errorMessage) {
    // A String argument picks this overload at compile time, so "" also triggers the log; a String
    // typed as Object goes to the generic form.
    if (TextUtils.isEmpty(string)) {
      new NullPointerException(String.valueOf(errorMessage)).printStackTrace();
    }
    return string;
  }
}
