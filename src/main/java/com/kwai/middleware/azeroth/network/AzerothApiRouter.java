package com.kwai.middleware.azeroth.network;

import com.kwai.middleware.azeroth.Azeroth;

import java.util.List;

/**
 * Routes to the api hosts the app gave Azeroth at init; switchHost moves on to the next one.
 */
public class AzerothApiRouter implements IApiRouter {

  private int mIndex;

  @Override
  public String getHost() {
    List<String> hosts = Azeroth.get().getInitParams().getApiRequesterParams().getHosts();
    return hosts == null || hosts.isEmpty() ? null : hosts.get(mIndex % hosts.size());
  }

  @Override
  public void switchHost() {
    mIndex++;
  }
}
