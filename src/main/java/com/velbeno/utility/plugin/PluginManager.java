package com.velbeno.utility.plugin;

import com.velbeno.utility.core.InstanceManager;
import com.velbeno.utility.core.IocState;
import com.velbeno.utility.reflect.JavaCalls;

import java.util.List;
import java.util.Map;

public class PluginManager {

  /**
   * Built once at class load from PluginConfig.getConfig. A plugin with no registered factory is
   * mocked: its methods answer 0, false, "" or null, so isAvailable() is false.
   */
  public static final InstanceManager<Plugin> sManager =
          new InstanceManager<>((Map) JavaCalls.callStaticMethod("com.velbeno.utility.plugin.PluginConfig", "getConfig"),
                  true);

  public static <T extends Plugin> T get(Class<T> from) {
    return sManager.get(from);
  }

  public static <T extends Plugin> T create(Class<T> from) {
    return sManager.create(from);
  }

  public static List<IocState> dumpState() {
    return sManager.dumpIocStates();
  }
}
