// Stands in for the resource-manager middleware SDK's DetailResponse: materials asked for by id
// ("materials").
package com.kwai.middleware.resourcemanager.cache.adt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailResponse<D> {
  @SerializedName("materials")
  private List<D> mDetailList;

  public List<D> getDetailList() {
    return mDetailList;
  }
}
