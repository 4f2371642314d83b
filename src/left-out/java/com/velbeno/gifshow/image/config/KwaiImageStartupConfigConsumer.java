/*
 * Receives a parsed KwaiImageStartupConfig and hands it to DefaultPreferenceHelper for storage,
 * building on the shared JSON-consumer base with the default config holder.
 */
package com.velbeno.gifshow.image.config;

import com.velbeno.gifshow.image.DefaultPreferenceHelper;
import com.velbeno.retrofit.consumer.AutoParseJsonConsumer;

import com.platform.kit.json.config.DefaultConfigHolder;

public class KwaiImageStartupConfigConsumer extends AutoParseJsonConsumer<KwaiImageStartupConfig> {

  public KwaiImageStartupConfigConsumer() {
    super(null, () -> DefaultConfigHolder.DEFAULT);
  }

  @Override
  public void doAccept(KwaiImageStartupConfig kwaiImageStartupConfig) {
    // Each accepted config is saved as given, with no merging against earlier values.
    DefaultPreferenceHelper.save(kwaiImageStartupConfig);
  }
}
