// Stands in for the resource-manager middleware SDK's CachePolicy: where a repo's fetch reads from.
package com.kwai.middleware.resourcemanager.cache.type;

public enum CachePolicy {
  /** The cached list when there is one, else the server's. */
  CACHE_ELSE_NETWORK,
  /** The server's list, else (on a failure) the cached one. */
  NETWORK_ELSE_CACHE,
  /** The server's list only. */
  NETWORK_ONLY
}
