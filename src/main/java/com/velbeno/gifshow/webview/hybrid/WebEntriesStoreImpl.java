package com.velbeno.gifshow.webview.hybrid;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

/**
 * The app's web entries (WebEntriesStore): an entry url runs as itself, since the app holds no
 * table of entries that point elsewhere, so there is nothing to refresh and no version.
 */
public class WebEntriesStoreImpl implements WebEntriesStore {

  @Override
  public String processUrl(String webEntryUrl) {
    return webEntryUrl;
  }

  @Override
  public void refresh(RequestTiming timing) {
  }

  @Override
  public String getVersion() {
    return "";
  }

  public static void register() {
    SingletonConfig.register(WebEntriesStore.class, new PluginFactory<WebEntriesStore>() {
      @Override
      public WebEntriesStore newInstance() {
        return new WebEntriesStoreImpl();
      }
    });
  }
}
