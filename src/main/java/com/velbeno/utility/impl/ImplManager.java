package com.velbeno.utility.impl;

import com.velbeno.utility.core.InstanceManager;

import java.util.Map;

/** Hands out a new implementation of an interface registered in ImplConfig; none is mocked. */
public class ImplManager {

  public static final InstanceManager<Object> sManager =
      new InstanceManager<>((Map) ImplConfig.getConfig(), false);

  public static <T> T create(Class<T> from) {
    return sManager.create(from);
  }
}
