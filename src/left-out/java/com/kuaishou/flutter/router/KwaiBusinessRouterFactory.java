/*
 * Registers KwaiBusinessRouter with the singleton registry, which calls newInstance() to create
 * it.
 */
package com.kuaishou.flutter.router;

import com.velbeno.utility.singleton.SingletonConfig;

import app.framework.singleton.factory.base.SingletonFactory;

public final class KwaiBusinessRouterFactory extends SingletonFactory<KwaiBusinessRouter> {

  public static final void register() {
    SingletonConfig.register(KwaiBusinessRouter.class, new KwaiBusinessRouterFactory());
  }

  @Override
  public KwaiBusinessRouter newInstance() {
    return new KwaiBusinessRouter();
  }
}
