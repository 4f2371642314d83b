package com.velbeno.gifshow.album;

import com.velbeno.utility.plugin.Plugin;

import io.reactivex.Observable;

/** The local album (the drafts of works in progress), shown as a tab of the album. */
public interface LocalAlbumPlugin extends Plugin {

  /** Emits whether the local album holds no work. */
  Observable<Boolean> isEmptyInLocalAlbum();

  IMainTabExtension getLocalAlbumFragment(LocalAlbumParams params);
}
