/*
 * Binds ResourceApiService in SingletonConfig to a factory that returns a ResourceApiServiceImpl.
 */
package com.velbeno.gifshow.util.resource;

import com.velbeno.gifshow.network.resource.ResourceApiServiceImpl;
import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

/**
 * Registers the ResourceApiService that Singleton.get hands out: the middleware-network one.
 */
public class ResourceApiServiceBuilder {
  public static void init() {
    // Nothing is built at registration: the implementation is only created when the factory's
    // newInstance is called.
    SingletonConfig.register(ResourceApiService.class, new PluginFactory<ResourceApiService>() {
      @Override
      public ResourceApiService newInstance() {
        return new ResourceApiServiceImpl();
      }
    });
  }
}
