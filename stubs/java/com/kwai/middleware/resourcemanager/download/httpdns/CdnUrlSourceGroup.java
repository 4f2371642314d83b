// Stands in for the resource-manager middleware SDK's CdnUrlSourceGroup: a download url with the IP
// the app's DNS resolved for it (if any).
package com.kwai.middleware.resourcemanager.download.httpdns;

import com.velbeno.httpdns.ResolvedIP;

public class CdnUrlSourceGroup {
  public static class CdnUrlSource {
    public final String url;
    public final ResolvedIP resolvedIp;

    public CdnUrlSource(String url, ResolvedIP resolvedIp) {
      this.url = url;
      this.resolvedIp = resolvedIp;
    }

    public ResolvedIP getResolvedIp() {
      return resolvedIp;
    }
  }
}
