package com.velbeno.gifshow.model;

import androidx.annotation.NonNull;

import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.models.QMedia;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The editor engine's track asset of each picked media, opened once off the main thread and kept
 * by path until the album that picked the media clears the cache. Callers that edit an asset work
 * on their own copy.
 */
public class MediaTrackAssetManager {

  private static final MediaTrackAssetManager INSTANCE = new MediaTrackAssetManager();

  private final Map<String, EditorSdk2.TrackAsset> mAssets = new HashMap<>();

  public static MediaTrackAssetManager getInstance() {
    return INSTANCE;
  }

  public Single<EditorSdk2.TrackAsset> getTrackAsset(@NonNull QMedia media) {
    return Single.fromCallable(() -> {
      synchronized (mAssets) {
        EditorSdk2.TrackAsset asset = mAssets.get(media.path);
        if (asset == null) {
          asset = EditorSdk2Utils.openTrackAsset(media.path);
          mAssets.put(media.path, asset);
        }
        return asset;
      }
    }).subscribeOn(Schedulers.io());
  }

  public void clear() {
    synchronized (mAssets) {
      mAssets.clear();
    }
  }
}
