package com.velbeno.gifshow.model;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/** The types the preference helpers parse their list values with. */
public final class CommonPreferenceObject {
  public static final Type TYPE_LONG_LIST = new TypeToken<List<Long>>() {}.getType();
  public static final Type TYPE_STRING_LIST = new TypeToken<List<String>>() {}.getType();

  private CommonPreferenceObject() {
  }
}
