// Stands in for the resource-manager middleware SDK's ResourceCacheAdapter: what a repo asks of its
// business (cache file, which groups it supports, the cleanup of unused files).
package com.kwai.middleware.resourcemanager.cache.adapter;

import java.io.File;
import java.util.List;

public abstract class ResourceCacheAdapter<G, D> {
  public abstract void onDestroy();

  public abstract File getCacheFile();

  public abstract boolean isGroupInfoSupported(G groupInfo);

  public abstract boolean isDetailInfoValid(D detailInfo);

  public abstract boolean isDetailInfoSupported(D detailInfo);

  public abstract void cleanUnusedFiles(List<G> groupList);
}
