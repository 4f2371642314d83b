package com.velbeno.gifshow.music.utils;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.music.Music;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.gifshow.music.network.MusicCoreService;
import com.velbeno.retrofit.consumer.ResponseFunction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Favouriting (collecting) a music, and the pages that follow the user's favourites: each change
 * that the server accepts marks the music and tells every registered listener.
 */
public final class MusicFavUtils {

  /** Told of each music added to or removed from the favourites. */
  public interface CollectMusicListener {
    void onCollectMusicAdded(@NonNull Music music);

    void onCollectMusicRemoved(@NonNull Music music);
  }

  private static final List<CollectMusicListener> sListeners = new CopyOnWriteArrayList<>();

  private MusicFavUtils() {
  }

  public static void registerCollectMusicListener(@NonNull CollectMusicListener listener) {
    if (!sListeners.contains(listener)) {
      sListeners.add(listener);
    }
  }

  public static void unregisterCollectMusicListener(@NonNull CollectMusicListener listener) {
    sListeners.remove(listener);
  }

  public static boolean isCollectMusicListenerRegistered(@NonNull CollectMusicListener listener) {
    return sListeners.contains(listener);
  }

  /** Adds the music to the favourites. */
  public static Observable<ActionResponse> collectMusic(@NonNull Music music) {
    return MusicCoreService.api().musicFavorite(music.mId, music.mType == null ? 0 : music.mType.mValue)
        .map(new ResponseFunction<>())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(response -> {
          music.mIsFavorited = 1;
          for (CollectMusicListener listener : sListeners) {
            listener.onCollectMusicAdded(music);
          }
        });
  }

  /** Takes the music out of the favourites. */
  public static Observable<ActionResponse> cancelMusicCollection(@NonNull Music music) {
    return MusicCoreService.api().cancelMusicFavorite(music.mId, music.mType == null ? 0 : music.mType.mValue)
        .map(new ResponseFunction<>())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(response -> {
          music.mIsFavorited = 0;
          for (CollectMusicListener listener : sListeners) {
            listener.onCollectMusicRemoved(music);
          }
        });
  }
}
