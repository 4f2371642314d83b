// Stands in for the resource-manager middleware SDK's UnionResponse: a library's groups as the
// server lists them ("groups").
package com.kwai.middleware.resourcemanager.cache.adt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnionResponse<G> {
  @SerializedName("groups")
  private List<G> mGroupList;

  public List<G> getGroupList() {
    return mGroupList;
  }

  public void setGroupList(List<G> groupList) {
    mGroupList = groupList;
  }
}
