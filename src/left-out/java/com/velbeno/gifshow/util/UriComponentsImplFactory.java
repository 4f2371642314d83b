/*
 * Registers this factory with the singleton configuration, so that lookups of UriComponents are
 * served by a UriComponentsImpl that newInstance creates.
 */
package com.velbeno.gifshow.util;

import com.velbeno.utility.singleton.SingletonConfig;

import shared.framework.singleton.factory.base.BaseFactory;

public final class UriComponentsImplFactory extends BaseFactory<UriComponentsImpl> {

  public static final void register() {
    SingletonConfig.register(UriComponents.class, new UriComponentsImplFactory());
  }

  @Override
  public UriComponentsImpl newInstance() {
    return new UriComponentsImpl();
  }

}
