/*
 * Resolves each interface to one implementation factory, chosen once at construction as the
 * registration with the highest minimum SDK the running device meets, and keeps the choices in an
 * immutable map. create asks the chosen factory for a new object, and get asks for its getInstance
 * result. An interface with no usable factory yields null, or, when mock mode is on, a dynamic
 * proxy whose methods return default values.
 */
package com.velbeno.utility.core;

import android.os.Build;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableMap;
import com.google.common.reflect.Reflection;

import app.resources.strings.plugin.factory.PluginFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstanceManager<BASE> {

  public final Map<Class<? extends BASE>, Collection<ImplMapping>> mMappings;
  public final Map<Class<? extends BASE>, PluginFactory<? extends BASE>> mPluginFactories;

  public final boolean mMockInterface;

  /**
   * mMappings must be assigned before processRegisterInfo runs, because it reads that field.
   */
  public InstanceManager(Map<Class<? extends BASE>, Collection<ImplMapping>> mappings, boolean mockInterface) {
    this.mMappings = mappings;
    this.mPluginFactories = processRegisterInfo();
    this.mMockInterface = mockInterface;
  }

  private PluginFactory findBestFitImpl(Collection<ImplMapping> mappings) {
    List<ImplMapping> list = new ArrayList<>(mappings);
    // Sorted by descending minSdk; e.g. entries at 26 and 21 on SDK 24 skip 26 and return the
    // factory for 21, while on SDK 19 none fits and null is returned. The sort is stable, so among
    // equal minSdk values the earlier registration wins.
    Collections.sort(list, (o1, o2) -> o2.mMinSdk - o1.mMinSdk);
    for (ImplMapping mapping : list) {
      if (Build.VERSION.SDK_INT >= mapping.mMinSdk) {
        return mapping.mPluginFactory;
      }
    }
    return null;
  }

  private <T extends BASE> T getDefaultImpl(Class<T> cls) {
    if (!mMockInterface) {
      return null;
    }
    // Besides the requested interface, the proxy also implements the private MockedImpl marker
    // interface.
    return cls.cast(Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls, MockedImpl.class}, mInvocationHandler));
  }

  public final InvocationHandler mInvocationHandler = new InvocationHandler() {
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
      Class<?> returnType = method.getReturnType();
      if (ClassHelper.isInteger(returnType)) {
        return 0;
      } else if (ClassHelper.isBoolean(returnType)) {
        return false;
      } else if (ClassHelper.isString(returnType)) {
        return "";
      }
      // A @NonNull method that returns an interface gets another proxy sharing this handler, so
      // chained calls on a mock return mocks instead of null.
      if (returnType.isInterface()
          && method.getAnnotation(NonNull.class) != null) {
        return Reflection.newProxy(returnType, this);
      }
      return null;
    }
  };

  private Map<Class<? extends BASE>, PluginFactory<? extends BASE>> processRegisterInfo() {
    Map<Class<? extends BASE>, PluginFactory<? extends BASE>> factories = new HashMap<>();
    for (Class<? extends BASE> intf : mMappings.keySet()) {
      Collection<ImplMapping> mappings = mMappings.get(intf);
      PluginFactory factory = findBestFitImpl(mappings);
      // Interfaces with no fitting factory are left out, so create and get fall back to
      // getDefaultImpl for them.
      if (factory != null) {
        factories.put(intf, factory);
      }
    }
    return ImmutableMap.copyOf(factories);
  }

  public <T extends BASE> T create(Class<T> intf) {
    if (mPluginFactories.containsKey(intf)) {
      return (T) mPluginFactories.get(intf).create();
    } else {
      return getDefaultImpl(intf);
    }
  }

  public List<IocState> dumpIocStates() {
    List<IocState> stateList = new ArrayList<>();
    for (Class<? extends BASE> intf : mPluginFactories.keySet()) {
      String factory = mPluginFactories.get(intf).getClass().toString();
      stateList.add(
          new IocState(intf.toString(), factory));
    }
    return stateList;
  }

  public <T extends BASE> T get(Class<T> intf) {
    if (mPluginFactories.containsKey(intf)) {
      return (T) mPluginFactories.get(intf).getInstance();
    } else {
      return getDefaultImpl(intf);
    }
  }

  private interface MockedImpl {}
}
