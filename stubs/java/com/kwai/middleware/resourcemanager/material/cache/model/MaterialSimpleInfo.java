// Stands in for the resource-manager middleware SDK's MaterialSimpleInfo: a material named by id only,
// as the brief answer lists it.
package com.kwai.middleware.resourcemanager.material.cache.model;

import com.google.gson.annotations.SerializedName;
import com.kwai.middleware.resourcemanager.cache.adt.HasId;

public class MaterialSimpleInfo implements HasId {
  @SerializedName("id")
  public String mId;

  @Override
  public String getId() {
    return mId;
  }
}
