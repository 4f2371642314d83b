// Stands in for the resource-manager middleware SDK's item contract: an item named by its id.
package com.kwai.middleware.resourcemanager.cache.adt;

public interface HasId {
  String getId();
}
