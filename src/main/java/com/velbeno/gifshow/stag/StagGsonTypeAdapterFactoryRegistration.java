package com.velbeno.gifshow.stag;

import app.gson.config.GsonHolder;

/**
 * Hands each module's Stag type adapter factory (the generated Stag$Factory, which finds the
 * adapter of a @UseStag model by its package) to the app's Gson.
 */
public final class StagGsonTypeAdapterFactoryRegistration {

  private StagGsonTypeAdapterFactoryRegistration() {
  }

  public static void register() {
    GsonHolder.registerExclusion(new com.kwai.framework.ui.popupmanager.Stag$Factory());
  }
}
