package com.kuaishou.gifshow.smartalbum;

import com.velbeno.utility.plugin.Plugin;

import shared.album.smart.core.extension.AlbumExtension;

/** The smart album: generates albums from the device's media while an album page is open. */
public interface SmartAlbumPlugin extends Plugin {

  AlbumExtension getAlbumExtension();

  void startAlbumGeneration();

  void stopAlbumGeneration();
}
