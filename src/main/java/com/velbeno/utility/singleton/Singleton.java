/*
 * Resolves shared instances by class through one InstanceManager. It is built when this class
 * initializes, from the map returned by calling SingletonConfig.getConfig by name. get and
 * dumpState both delegate to that manager.
 */
package com.velbeno.utility.singleton;

import com.velbeno.utility.core.InstanceManager;
import com.velbeno.utility.core.IocState;
import com.velbeno.utility.reflect.JavaCalls;

import java.util.List;
import java.util.Map;

public class Singleton {

  public static final InstanceManager<Object> sManager =
          new InstanceManager<>((Map) JavaCalls.callStaticMethod("com.velbeno.utility.singleton.SingletonConfig", "getConfig"),
                  false);

  public static <T> T get(Class<T> from) {
    return sManager.get(from);
  }

  public static List<IocState> dumpState() {
    return sManager.dumpIocStates();
  }
}
