/*
 * Keeps the history as one JSON list in a single file, read whole and rewritten whole on each
 * change, so every edit is a load, change and save. The static synchronized methods share the
 * class lock, so an add and a delete cannot interleave their load and save. Listeners are told
 * after the save, on the calling thread. The copy-on-write list lets them register or leave while
 * a notification loop runs.
 */
package com.velbeno.gifshow.music.utils;

import com.google.gson.reflect.TypeToken;
import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.HistoryMusic;
import com.velbeno.utility.Log;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import app.gson.config.GsonHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The music history (music used before), newest first, kept in a file under the app's files
 * folder; a used music's cached file is copied next to it so that the history still plays it.
 */
public final class MusicHistoryUtils {
  private static final String TAG = "MusicHistoryUtils";
  private static final String HISTORY_DIR = "music_history";
  private static final String HISTORY_FILE = "history.json";

  private static final List<HistoryMusicListener> sListeners = new CopyOnWriteArrayList<>();

  private MusicHistoryUtils() {
  }

  /**
   * The folder is created on first use, so every caller can write into it without checking.
   */
  private static File historyDir() {
    File dir = new File(Singleton.get(AppDirManager.class).getFilesDir(), HISTORY_DIR);
    if (!dir.isDirectory()) {
      dir.mkdirs();
    }
    return dir;
  }

  /**
   * A missing file, unreadable content or JSON that parses to null all give an empty, mutable
   * list, so callers can always add to or remove from the result.
   */
  public static synchronized List<HistoryMusic> loadHistoryMusic() {
    File file = new File(historyDir(), HISTORY_FILE);
    if (!file.isFile()) {
      return new ArrayList<>();
    }
    try {
      List<HistoryMusic> list = GsonHolder.GSON.fromJson(FileUtils.readFileToString(file),
          new TypeToken<List<HistoryMusic>>() {}.getType());
      return list == null ? new ArrayList<>() : list;
    } catch (IOException | RuntimeException e) {
      Log.e(TAG, "loadHistoryMusic", e);
      return new ArrayList<>();
    }
  }

  private static void save(List<HistoryMusic> list) {
    try {
      FileUtils.writeStringToFile(new File(historyDir(), HISTORY_FILE), GsonHolder.GSON.toJson(list));
    } catch (IOException e) {
      Log.e(TAG, "save", e);
    }
  }

  /**
   * Puts the music first in the history (once), with a copy of its cached file when there is one;
   * null when there is no music.
   */
  public static synchronized HistoryMusic moveCacheToHistory(Music music) {
    if (music == null) {
      return null;
    }
    // The cached file is named by the music's cache key, so its copy in the history folder keeps
    // that name. A failed copy leaves mPath as it was and the music is still added.
    File cached = MusicURLUtils.getMusicCacheFile(music);
    if (cached.isFile()) {
      File kept = new File(historyDir(), cached.getName());
      try {
        FileUtils.copyFile(cached, kept);
        music.mPath = kept.getAbsolutePath();
      } catch (IOException e) {
        Log.e(TAG, "moveCacheToHistory", e);
      }
    }
    HistoryMusic historyMusic = new HistoryMusic();
    historyMusic.mMusic = music;
    List<HistoryMusic> list = loadHistoryMusic();
    // Walking backwards lets removals happen without skipping items. For example, in [A, B, A2],
    // where A2 has A's unique code, index 2 and then index 0 go, leaving [B] before the music is
    // put first.
    for (int i = list.size() - 1; i >= 0; i--) {
      Music old = list.get(i).mMusic;
      if (old != null && old.getUniqueCode().equals(music.getUniqueCode())) {
        list.remove(i);
      }
    }
    list.add(0, historyMusic);
    save(list);
    for (HistoryMusicListener listener : sListeners) {
      listener.onHistoryMusicAdded(historyMusic);
    }
    return historyMusic;
  }

  /**
   * The entry is matched by the music's unique code, not by object identity. If it has no music,
   * nothing is removed, but the list is still saved and the listeners are still told.
   */
  public static synchronized void deleteHistory(HistoryMusic historyMusic) {
    List<HistoryMusic> list = loadHistoryMusic();
    for (int i = list.size() - 1; i >= 0; i--) {
      Music old = list.get(i).mMusic;
      if (old != null && historyMusic.mMusic != null
          && old.getUniqueCode().equals(historyMusic.mMusic.getUniqueCode())) {
        list.remove(i);
      }
    }
    save(list);
    for (HistoryMusicListener listener : sListeners) {
      listener.onHistoryMusicRemoved(historyMusic);
    }
  }

  public static void registerHistoryMusicChangedListener(HistoryMusicListener listener) {
    if (!sListeners.contains(listener)) {
      sListeners.add(listener);
    }
  }

  public static void unregisterHistoryMusicChangedListener(HistoryMusicListener listener) {
    sListeners.remove(listener);
  }
}
