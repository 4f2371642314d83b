// Stands in for the resource-manager middleware SDK's Result: the groups a fetch gave, and whether
// they differ from what the cache held before.
package com.kwai.middleware.resourcemanager.cache.type;

import java.util.List;

public class Result<G> {
  private final List<G> mInfoList;
  private final boolean mChanged;

  public Result(List<G> infoList, boolean changed) {
    mInfoList = infoList;
    mChanged = changed;
  }

  public List<G> getInfoList() {
    return mInfoList;
  }

  public boolean isChanged() {
    return mChanged;
  }
}
