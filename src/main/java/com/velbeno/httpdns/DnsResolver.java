package com.velbeno.httpdns;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.List;

/** Resolves the hosts of media URLs to IP addresses (the app's HTTP DNS), looked up as a Singleton. */
public interface DnsResolver {
  @NonNull
  List<ResolvedIP> resolveHost(String host);

  void onHostsFromFeed(List<String> hosts);

  void initialize();

  void evictIp(String host);

  void onForeground();

  void onBackground();

  /** Takes the resolve config the server hands out (HttpDnsConfig's resolveConfig). */
  void updateConfig(JsonObject config);
}
