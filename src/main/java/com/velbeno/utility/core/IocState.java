/*
 * Immutable record of an interface name and the class name of its chosen factory, serialised by
 * Gson under the keys interface and factory.
 */
package com.velbeno.utility.core;

import com.google.gson.annotations.SerializedName;

public final class IocState {
  @SerializedName("interface")
  public final String mInterface;

  @SerializedName("factory")
  public final String mFactory;

  public IocState(String intf, String factory) {
    this.mInterface = intf;
    this.mFactory = factory;
  }
}
