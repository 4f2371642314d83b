/*
 * Turns the string from j_2.a().a(false) into an int, calling j_2.a(context) first when j_2.a()
 * returns null.
 */
package com.kwai.middleware.openapi.cm;

import android.content.Context;

import com.cmic.sso.sdk.d.j_2;

import androidx.annotation.NonNull;

public class OpenapiUtils {

  public int getPhoneOperator(@NonNull Context context) {
    if (j_2.a() == null) {
      j_2.a(context);
    }
    int operator;
    try {
      operator = Integer.parseInt(j_2.a().a(false));
    } catch (NumberFormatException e) {
      // parseInt throws NumberFormatException for a null or non-numeric string, so either one
      // yields 0.
      operator = 0;
    }
    return operator;
  }
}
