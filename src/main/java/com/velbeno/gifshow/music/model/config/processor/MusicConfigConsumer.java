/*
 * Turns startup config into a stored upload limit: register adds an instance to ConsumerRegistry,
 * the base class parses JSON into MusicStartupConfig with the app-wide Gson, and doAccept passes
 * the result to MusicUploadPreferences.
 */
package com.velbeno.gifshow.music.model.config.processor;

import app.music.prefs.MusicUploadPreferences;
import app.gson.config.GsonHolder;
import app.config.consumer.ConsumerRegistry;
import com.velbeno.retrofit.consumer.AutoParseJsonConsumer;

public class MusicConfigConsumer extends AutoParseJsonConsumer<MusicStartupConfig> {

  public MusicConfigConsumer() {
    super(() -> GsonHolder.GSON);
  }

  public static void register() {
    ConsumerRegistry.addConsumer(new MusicConfigConsumer());
  }

  @Override
  public void doAccept(MusicStartupConfig response) {
    MusicUploadPreferences.setMusicUploadBytesLimit(response);
  }
}
