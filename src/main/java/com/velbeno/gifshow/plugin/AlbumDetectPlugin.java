/*
 * Declares the album-recognition plugin contract: a path check and an init module for startup.
 */
package com.velbeno.gifshow.plugin;

import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import app.init.InitModule;

/**
 * 相册识别Plugin
 */
public interface AlbumDetectPlugin extends Plugin {

  /**
   * path must not be null.
   */
  boolean isResourceValid(@NonNull String path);

  InitModule getAlbumDetectInitModule();
}
