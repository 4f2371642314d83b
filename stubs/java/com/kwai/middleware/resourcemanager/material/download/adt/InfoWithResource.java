// Stands in for the resource-manager middleware SDK's InfoWithResource: what names a material's
// folder (its group) and file (its resource urls).
package com.kwai.middleware.resourcemanager.material.download.adt;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

public interface InfoWithResource {
  String getGroupId();

  List<CDNUrl> getResourceUrls();
}
