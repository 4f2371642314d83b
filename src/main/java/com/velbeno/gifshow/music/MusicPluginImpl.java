package com.velbeno.gifshow.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.music.lyric.MusicClipActivityLauncher;
import com.velbeno.gifshow.music.network.MusicService;
import com.velbeno.gifshow.music.player.VSVCloudMusicHelper;
import com.velbeno.gifshow.music.util.ClipMusicRunner;
import com.velbeno.gifshow.music.util.MusicPlayTimeLogHelper;
import com.velbeno.gifshow.music.utils.CloudMusicDownloadManager;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.music.utils.MusicClipListener;
import com.velbeno.gifshow.music.utils.MusicClipListenerExt;
import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.gifshow.plugin.impl.music.MusicPlugin;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.impl.ImplManager;
import com.velbeno.utility.singleton.Singleton;

import app.init.InitModule;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.io.File;

/**
 * The music plugin: clipping through the clip page or in place, downloading, the rank page, the
 * cloud music player and the play-time log, and the real-show log upload.
 */
public class MusicPluginImpl implements MusicPlugin {

  @Override
  public boolean isAvailable() {
    return true;
  }

  /** No caller asks for it; the local music upload's init module stands nowhere. */
  @Override
  public InitModule getLocalMusicUploadInitModule() {
    return null;
  }

  @Override
  public CloudMusicHelper getCloudMusicHelper() {
    return new VSVCloudMusicHelper();
  }

  @Override
  public void logMusicRealShow(String exploreTrigger) {
    MusicService.api().logMusicRealShow(exploreTrigger).map(new ResponseFunction<>())
        .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
  }

  /**
   * No caller in the build asks for it; the rank page (music/rank/MusicRankActivity.kt) waits in
   * src/left-out/java with its fragment and tab presenters, so there is no page to open yet.
   */
  @Override
  public void startMusicRankActivity(Activity activity, long tabId) {
  }

  /** Opens the clip page; its result reaches the listener when the user confirms a clip. */
  @Override
  public void clipMusic(GifshowActivity activity, Music music, MusicSource musicType,
      MusicClipListener listener, int requestCode) {
    ImplManager.create(MusicClipActivityLauncher.class)
        .init(activity, MusicConstant.ENTER_TYPE_DEFAULT, music, musicType,
            MusicConstant.PHOTO_REQUEST_DURATION)
        .withRequestCode(requestCode)
        .withCallback((code, resultCode, data) -> {
          if (resultCode == Activity.RESULT_OK && data != null && listener != null) {
            listener.onClipFinish(data);
          }
        })
        .launch();
  }

  /** Takes the range in place, without the clip page. */
  @Override
  public void clipMusic(GifshowActivity activity, @NonNull Music music, MusicSource musicType,
      long startTimeMs, long endTimeMs, boolean usePlayRange, boolean addToLocal,
      MusicClipListenerExt listener) {
    new ClipMusicRunner(activity, music, musicType, endTimeMs - startTimeMs, startTimeMs,
        usePlayRange, addToLocal) {
      @Override
      protected void onPreExecute() {
        listener.onPreExecute();
      }

      @Override
      public void onClipFinished(Intent intent) {
        listener.onClipFinish(intent);
      }

      @Override
      public void onError() {
        listener.onCancelled();
      }

      @Override
      public void onCancelled() {
        listener.onCancelled();
      }
    }.execute();
  }

  /** Downloads a cloud music that has no file yet and is not being downloaded. */
  @Override
  public void downloadMusicIfNeeded(int taskId, Music music) {
    if (music == null || !TextUtils.isEmpty(music.mPath)) {
      return;
    }
    File file = EditorMusicUtils.getMusicFile(music);
    if (file != null && file.exists()) {
      return;
    }
    CloudMusicDownloadManager downloadManager = Singleton.get(CloudMusicDownloadManager.class);
    if (!downloadManager.isDownloading(music, music.mUrl, music.mUrls)) {
      downloadManager.downLoadMusicViaDownloadTask(music, music.mUrl, music.mUrls, null);
    }
  }

  /** The music's file at once when it is on the disk, else after its download. */
  @Override
  public Observable<Pair<Music, File>> getMusicFile(int musicType, Music music) {
    File file = EditorMusicUtils.getMusicFile(music);
    if (file != null && file.exists()) {
      return Observable.just(new Pair<>(music, file));
    }
    return Observable.create(emitter -> Singleton.get(CloudMusicDownloadManager.class)
        .downloadMusic(music, music.mUrl, music.mUrls,
            new CloudMusicDownloadManager.DownLoadListener() {
              @Override
              public void onCompleted(File downloaded) {
                emitter.onNext(new Pair<>(music, downloaded));
                emitter.onComplete();
              }

              @Override
              public void onFailed(Throwable throwable) {
                emitter.onError(throwable);
              }

              @Override
              public void onProgress(long current, long total) {
              }

              @Override
              public void onProxyUrlBuilt(String url) {
              }
            }));
  }

  /** No artist page here: callers check for null. */
  @Override
  public Intent buildArtistActivityIntent(Context context) {
    return null;
  }

  @Override
  public MusicPlayTimeLog getMusicPlayTimeLogHelper() {
    return new MusicPlayTimeLogHelper();
  }
}
