package com.velbeno.gifshow.music.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.velbeno.gifshow.util.PatternUtil;
import com.zensarel.hlg.MainAppLike;

import app.ui.strings.BubbleAnimationHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The music files on the device: finding them through the media store, and rescanning them. */
public final class MusicFileUtils {

  private static final String[] PROJECTION = {
      MediaStore.Audio.Media._ID,
      MediaStore.Audio.Media.TITLE,
      MediaStore.Audio.Media.ARTIST,
      MediaStore.Audio.Media.DURATION,
      MediaStore.Audio.Media.DATA,
  };

  private MusicFileUtils() {
  }

  /**
   * The device's music (mp3, m4a, aac files that still exist, with a duration), newest first, as
   * local music: its url is the file's path.
   */
  public static List<Music> getLocalMusic() {
    List<Music> musics = new ArrayList<>();
    Context context = MainAppLike.Companion.getAppContext();
    Cursor cursor = context.getContentResolver().query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null,
        MediaStore.Audio.Media.DATE_ADDED + " DESC");
    if (cursor == null) {
      return musics;
    }
    try {
      while (cursor.moveToNext()) {
        String path = cursor.getString(4);
        long duration = cursor.getLong(3);
        if (TextUtils.isEmpty(path) || duration <= 0
            || !PatternUtil.getLocalMusicPattern().matcher(path).matches()
            || !new File(path).isFile()) {
          continue;
        }
        Music music = new Music();
        music.mId = "local_" + cursor.getLong(0);
        music.mType = MusicType.LOCAL;
        String title = cursor.getString(1);
        music.mName = TextUtils.isEmpty(title) ? new File(path).getName() : title;
        music.mArtist = cursor.getString(2);
        music.mDuration = (int) duration;
        music.mUrl = path;
        music.mPath = path;
        musics.add(music);
      }
    } finally {
      cursor.close();
    }
    return musics;
  }

  /**
   * Asks the media scanner to (re)read the music files of the device's music folder, and records
   * the time; the listener hears of each file scanned (none when there is none).
   */
  public static void scanMusic(MediaScannerConnection.OnScanCompletedListener listener) {
    Context context = MainAppLike.Companion.getAppContext();
    BubbleAnimationHelper.setLastScanTime(System.currentTimeMillis());
    List<String> paths = new ArrayList<>();
    collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), paths);
    if (paths.isEmpty()) {
      return;
    }
    MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, listener);
  }

  private static void collect(File dir, List<String> paths) {
    File[] files = dir == null ? null : dir.listFiles();
    if (files == null) {
      return;
    }
    for (File file : files) {
      if (file.isDirectory()) {
        collect(file, paths);
      } else if (PatternUtil.getLocalMusicPattern().matcher(file.getName()).matches()) {
        paths.add(file.getAbsolutePath());
      }
    }
  }
}
