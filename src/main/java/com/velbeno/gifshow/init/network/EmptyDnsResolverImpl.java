/*
 * DNS resolver that resolves nothing: resolveHost returns an empty list, never null, and every
 * other callback, including host hints and config updates, is ignored.
 */
package com.velbeno.gifshow.init.network;

import com.velbeno.httpdns.DnsResolver;
import com.velbeno.httpdns.ResolvedIP;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class EmptyDnsResolverImpl implements DnsResolver {
  @NonNull
  @Override
  public List<ResolvedIP> resolveHost(String host) {
    // A new list is made on each call, so a caller can add to it without changing later results.
    return new ArrayList<>();
  }

  @Override
  public void onHostsFromFeed(List<String> hosts) {}

  @Override
  public void initialize() {}

  @Override
  public void evictIp(String host) {}

  @Override
  public void onForeground() {}

  @Override
  public void onBackground() {}

  @Override
  public void updateConfig(final JsonObject config) {}
}
