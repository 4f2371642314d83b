/*
 * Collects factory registrations per interface in a list multimap, so one interface can hold
 * several candidates with different minimum SDK levels, kept in registration order.
 */
package com.velbeno.utility.core;

import androidx.annotation.NonNull;

import com.google.common.collect.ArrayListMultimap;

import app.resources.strings.plugin.factory.Initializer;
import app.resources.strings.plugin.factory.PluginFactory;
import com.google.common.base.Preconditions;
import com.google.common.collect.ListMultimap;

public class InstanceConfig {
  public final ListMultimap<Class, ImplMapping> mMappings = ArrayListMultimap.create();

  public <T> void register(@NonNull Class<T> intf, @NonNull PluginFactory<? extends T> pluginFactory, int minSdk) {
    ImplMapping mapping = new ImplMapping(intf, pluginFactory, minSdk);
    mMappings.put(mapping.mInterface, mapping);
  }

  public void setInitializer(@NonNull Class intf, @NonNull final Initializer initializer) {
    // Throws IllegalArgumentException unless the interface was registered first, then gives the
    // same initializer to every factory registered for it.
    Preconditions.checkArgument(mMappings.containsKey(intf), "nothing to initialize " + intf);
    for (ImplMapping mapping : mMappings.get(intf)) {
      mapping.mPluginFactory.setInitializer(initializer);
    }
  }
}
