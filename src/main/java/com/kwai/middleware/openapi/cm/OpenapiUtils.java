package com.kwai.middleware.openapi.cm;

import android.content.Context;

import com.cmic.sso.sdk.d.j_2;

import d.b.a_2;

public class OpenapiUtils {

  public int getPhoneOperator(@a_2 Context context) {
    if (j_2.a() == null) {
      j_2.a(context);
    }
    int operator;
    try {
      operator = Integer.parseInt(j_2.a().a(false));
    } catch (NumberFormatException e) {
      operator = 0;
    }
    return operator;
  }
}
