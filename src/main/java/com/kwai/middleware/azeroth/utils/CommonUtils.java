package com.kwai.middleware.azeroth.utils;

import com.google.gson.Gson;

/**
 * The middleware's shared plain Gson.
 */
public class CommonUtils {

  public static final Gson GSON = new Gson();
}
