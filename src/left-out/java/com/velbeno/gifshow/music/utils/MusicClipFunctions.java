/*
 * Turns a Music item into a result Intent for the music picker flow. getMusicFileObservable
 * supplies a local audio file, taken from the cache when it is valid and downloaded otherwise.
 * getMusicResultIntentObservable then moves to the computation scheduler, reads the real duration
 * from the file, stores a round cover bitmap in OnceDataHub and builds the Intent. Soundtrack and
 * lip tracks are passed whole. Other types are cut into a new file from the start time for at most
 * clipDuration, with their lyrics trimmed to match.
 */
package com.velbeno.gifshow.music.utils;

import android.content.Intent;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.media.audio.SoundBuilder;
import com.velbeno.gifshow.media.util.MediaUtility;
import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.gifshow.music.data.MusicResultIntentBuilder;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import app.music.download.CloudMusicListenerUtils;
import app.ui.strings.StringIds;
import app.thread.ThreadSchedulers;
import app.cache.dir.AppDirManager;
import g.u.s.a.j.toast.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public class MusicClipFunctions {

  /**
   * The observable is cold: every subscription checks the cache again and may start a new
   * download. On success it emits one file and completes, and it errors when the download fails.
   * Progress and proxy URL callbacks are only forwarded to CloudMusicListenerUtils and emit
   * nothing.
   */
  public static Observable<File> getMusicFileObservable(final Music music) {
    return Observable.create(new ObservableOnSubscribe<File>() {
      public void subscribe(final ObservableEmitter<File> emitter) {
        File file = MusicURLUtils.getMusicCacheFile(music);
        if (FileUtils.isValidFile(file)) {
          emitter.onNext(file);
          emitter.onComplete();
          return;
        }
        Singleton.get(CloudMusicDownloadManager.class).downLoadMusicViaDownloadTask(music, music.mUrl, music.mUrls, new CloudMusicDownloadManager.DownLoadListener() {
          public void onCompleted(File file) {
            emitter.onNext(file);
            emitter.onComplete();
          }

          public void onFailed(Throwable throwable) {
            emitter.onError(throwable);
          }

          public void onProgress(long current, long total) {
            CloudMusicListenerUtils.onDownloadProgress(this, current, total);
          }

          public void onProxyUrlBuilt(String url) {
            CloudMusicListenerUtils.onDownloadUrl(this, url);
          }
        });
      }
    });
  }

  public static Observable<Intent> getMusicResultIntentObservable(final Music music, final long clipDuration) {
    return getMusicFileObservable(music).observeOn(ThreadSchedulers.computationScheduler).flatMap(new Function<File, ObservableSource<Intent>>() {
      public ObservableSource<Intent> apply(File musicFile) throws Exception {
        // Start offset for this music; both branches use it as the clip start and as the lyric
        // start.
        long resultStartMills = MusicHelper.getMusicStartTime(music);
        // Duration is decoded from the file on disk rather than taken from the Music metadata.
        long musicDurationMills = MediaUtility.getAudioDuration(musicFile.getPath());
        // Only the hub key travels in the Intent, not the bitmap. Building the cover may block on
        // a network fetch, which runs here on the computation thread.
        String bitmapKey = OnceDataHub.getInstance().putData(MusicCoverUtils.getCircleCoverBitmap(music));
        // These types skip clipping: the source file itself is returned with its full duration,
        // and clipDuration is not used.
        if (music.mType == MusicType.SOUNDTRACK || music.mType == MusicType.LIP) {
          Lyrics lyrics = new TrcxParser().parse(music.mLyrics);
          Long lyricStartMills = Long.valueOf(resultStartMills + 0);
          JSONObject musicMeta = MusicVideoContexts.getMusicMeta(music, resultStartMills, musicDurationMills, false);
          Intent data = new MusicResultIntentBuilder().setMusic(music).setMusicCategoryId(music.getCategoryId()).setData(musicFile).setStartTimeMills(resultStartMills).setResultDuration(musicDurationMills).setBitmapKey(bitmapKey).setLyrics(lyrics).setLyricStartMills(lyricStartMills.longValue()).setMusicMeta(musicMeta).build();
          MusicClipUtils.putMusicClipInfoToIntent(data, musicFile.getAbsolutePath(), musicDurationMills, "", resultStartMills, musicDurationMills);
          return Observable.just(data);
        }
        // A random name keeps repeated clips from overwriting each other in the files directory.
        File file = new File(Singleton.get(AppDirManager.class).getFilesDir(), "audio-" + Utils.random() + ".mp4");
        try {
          SoundBuilder.build(musicFile, musicDurationMills, file, resultStartMills, clipDuration);
        } catch (IOException e) {
          // On failure the half-written output is deleted and the error is reported, then rethrown
          // so the observable ends with onError instead of emitting an Intent.
          ToastHelper.showToast(StringIds.fail_to_clip_audio);
          file.delete();
          Bugly.postCatchedException(e);
          throw e;
        }
        // The clip can't run past the end of the track. For example, clipDuration 15000 on a 9000
        // ms track starting at 0 gives 9000, and starting at 3000 gives 6000.
        long resultDuration = Math.min(clipDuration, musicDurationMills - resultStartMills);
        Lyrics lyrics2 = new TrcxParser().parse(music.mLyrics);
        // A missing or empty lyric set yields no lyrics; otherwise only the lines inside the
        // window from resultStartMills for resultDuration are kept.
        if (lyrics2 == null || CollectionUtils.isEmpty(lyrics2.mLines)) {
          lyrics2 = null;
        } else {
          lyrics2 = MusicLyricUtils.clipLyrics(lyrics2, resultStartMills + 0, resultDuration);
        }
        JSONObject musicMeta2 = MusicVideoContexts.getMusicMeta(music, resultStartMills, musicDurationMills, false);
        Intent data2 = new MusicResultIntentBuilder().setMusic(music).setMusicCategoryId(music.getCategoryId()).setData(file).setStartTimeMills(resultStartMills).setResultDuration(resultDuration).setBitmapKey(bitmapKey).setLyrics(lyrics2).setLyricStartMills(resultStartMills + 0).setMusicMeta(musicMeta2).build();
        // The origin extras still point at the full downloaded file and its length, while the
        // clipped length is the trimmed resultDuration; the clipped path is passed empty.
        MusicClipUtils.putMusicClipInfoToIntent(data2, musicFile.getAbsolutePath(), musicDurationMills, "", resultStartMills, resultDuration);
        return Observable.just(data2);
      }
    });
  }
}
