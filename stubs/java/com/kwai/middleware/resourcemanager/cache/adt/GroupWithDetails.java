// Stands in for the resource-manager middleware SDK's group contract: a group lists its items by id
// in the brief answer, and the repo fills in their details asked for by id.
package com.kwai.middleware.resourcemanager.cache.adt;

import java.util.List;

public interface GroupWithDetails<D, S extends HasId> {
  List<S> getSimpleInfoList();

  void setDetailInfoList(List<D> details);
}
