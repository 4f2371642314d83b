/*
 * Static helpers for the editor's music flow: they turn a chosen Music into a MusicClipInfo sized
 * to the project and hand it to the fragment delegate, locate cached audio and lyric files, and
 * copy music, song and volume data into draft protobuf builders. playSelectMusic resolves the file
 * with getMusicFile, picks a start with getMusicStartTimeEvenClipped, caps the length by the
 * delegate's request duration, then passes the clip to updateMusic and moves the cache into
 * history on a background task. Draft saving runs saveMusicSong first, and only when it yields a
 * song appends a builder that saveMusic and saveMusicVolumeRanges fill. Invalid input is reported
 * through musicInvalidException rather than thrown, so each caller must return on its own.
 */
package com.velbeno.gifshow.v3.editor.music;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.protobuf.LazyStringArrayList;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.OnlineMusicParam;
import com.kuaishou.edit.draft.Song;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.VolumeRange;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.kuaishan.KuaishanDraft;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.image.tools.ImageRequestFactory;
import com.velbeno.gifshow.media.util.MediaUtility;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.HistoryMusic;
import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.music.utils.CloudMusicDownloadManager;
import com.velbeno.gifshow.music.utils.MusicHistoryUtils;
import com.velbeno.gifshow.music.utils.MusicURLUtils;
import com.velbeno.gifshow.music.utils.MusicVideoContexts;
import com.velbeno.gifshow.music.utils.TrcxParser;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.KwaiFileUtil;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.presenter.MusicEditorPresenter;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.CloseableUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

import com.common.async.AppSchedulers;
import app.thread.TaskExecutor;
import app.cache.dir.AppDirManager;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class MusicUtils {
  public static final String TAG = "MusicUtils";

  // 编辑预览的音乐item width
  public static final int EDIT_MUSIC_ITEM_WIDTH = CommonUtil.dip2px(50.0f);
  // 编辑预览的音乐item之间margin
  public static final int EDIT_MUSIC_ITEM_MARGIN = CommonUtil.dimen(R.dimen.margin_large);
  // 音乐recyclerView左右margin
  public static final int RECYCLER_VIEW_LEFT_RIGHT_MARGIN =
      CommonUtil.dip2px(30.0f);
  // 无BGM时，显示灰色EmptyView高度
  public static final int EDIT_MUSIC_EMPTY_PANEL_HEIGHT =
      CommonUtil.dip2px(123.5f);

  // 分割线宽度
  public static final int DIVIDER_LINE_WIDTH = CommonUtil.dip2px(0.75f);

  /**
   * File name of the background picture written by prepareBackgroundAsync in the app cache
   * directory; the PNG is first written under MUSIC_BACKGROUND_TMP and then renamed to this name.
   */
  public static final String MUSIC_BACKGROUND = "music_background.png";
  public static final String MUSIC_BACKGROUND_TMP = "music_background.png.tmp";
  /**
   * Passed to Bitmap.compress with the PNG format, which is lossless and ignores the quality
   * value.
   */
  public static final int MUSIC_BACKGROUND_QUALITY = 100;
  /**
   * Tail in milliseconds added to the video length by getRequestDuration, so a 15000 ms video asks
   * for 16000 ms of music.
   */
  public static final int DURATION_TAILER = 1000; // 1s

  /**
   * Only built inside musicInvalidException, where it is posted to the crash reporter and logged
   * but never thrown, so the editor keeps running.
   */
  private static class MusicInvalidException extends RuntimeException {
    public MusicInvalidException(String message) {
      super(message);
    }
  }

  /**
   * 播放选定音乐
   */
  public static void playSelectMusic(
      @NonNull Music music, boolean isRequestMusic, @NonNull MusicV3FragmentDelegate delegate,
      boolean isMVPlay, long musicFileDuration, com.kuaishou.edit.draft.Music.Type musicType) {
    // Prefers the downloaded cache file and falls back to mPath; the result may still be invalid,
    // which the next check catches.
    File musicFile = MusicUtils.getMusicFile(music);
    Log.i(TAG, "playSelectMusic music:" + music + ",musicFile:" + musicFile +
        ",isRequestMusic:" + isRequestMusic + ",isCollectionManagerMusic:"
        + isMVPlay + ",musicFileDuration:" + musicFileDuration);
    // Without a readable file there is nothing to play, so the problem is reported and the bound
    // music stays unchanged.
    if (!FileUtils.isValidFile(musicFile)) {
      musicInvalidException(music, "playSelectMusic music file invalid");
      return;
    }

    // 1. 计算需要请求的音乐时长
    if (musicFileDuration <= 0) {
      // 传入的时长无效
      if (isRequestMusic) {
        // Music that came from a request is expected to carry its duration, so a missing one is
        // reported, but playback still goes on with a measured duration.
        musicInvalidException(music,
            "music duration invalid isRequestMusic:" + isRequestMusic +
                ",isCollectionManagerMusic:"
                + isMVPlay + ",musicFileDuration:" + musicFileDuration);
      }

      // Measures the file itself when the caller passed zero or a negative duration.
      musicFileDuration = MediaUtility.getAudioDuration(musicFile.getAbsolutePath());
    }
    long musicFileRemainDuration = musicFileDuration;

    // 2.绝对起始时间
    long startMills = getMusicStartTimeEvenClipped(music);
    // 重新计算音乐时长
    musicFileRemainDuration -= Long.valueOf(startMills).intValue();
    // 需要请求的音乐时长(最终时长)
    int videoOrPhotoTimeLength = delegate.getRequestDuration();
    // Example: a 200000 ms file starting at 30000 ms leaves 170000 ms; a 15000 ms video asks for
    // 16000 ms, so finalDuration is 16000; with no video length (-1) it is capped at 140000 ms
    // instead.
    long finalDuration;
    if (videoOrPhotoTimeLength == -1) {
      finalDuration = Math.min(140 * 1000, musicFileRemainDuration);
    } else {
      finalDuration = Math.min(videoOrPhotoTimeLength, musicFileRemainDuration);
    }

    // 3. 获取meta
    String meta = MusicVideoContexts.getMusicMeta(
        music, startMills, finalDuration, false).toString();

    // 4. 生成ClipInfo
    MusicClipInfo clipInfo = new MusicClipInfo(
        MusicSource.RECOMMEND_MUSIC, "online_music", meta, true,
        music.mLoudness);
    // Source chosen in order: RECOMMEND_MUSIC by default, then LOCAL or CLOUD_MUSIC when the music
    // was not requested, and isMVPlay last, so it wins over both.
    if (!isRequestMusic) {
      if (music.mType == MusicType.LOCAL) {
        clipInfo.mMusicSource = MusicSource.LOCAL;
        clipInfo.mMusicTypeName = MusicEditorPresenter.LOCAL_MUSIC_TYPE_NAME;
      } else {
        clipInfo.mMusicSource = MusicSource.CLOUD_MUSIC;
        clipInfo.mMusicTypeName = "online_music";
      }
    }
    if (isMVPlay) {
      clipInfo.mMusicSource = MusicSource.RECOMMEND_MUSIC;
    }
    // The clip keeps the original file path with an empty clipped path, and the start and length
    // computed above describe the chosen part.
    clipInfo.setOriginFileInfo(musicFile.getPath())
        .setClippedInfo("", startMills, finalDuration);

    // 5. 修改绑定的音乐
    delegate.updateMusic(clipInfo, musicType);

    // Runs after updateMusic on a cloned copy, so the history copy never delays playback.
    MusicUtils.asyncMoveMusicCacheToHistory(music);

    Log.i(TAG, "playSelectMusic startMills:" + startMills + ",clipStartMills:"
        + music.mClipStartMills +
        ",finalDuration:" + finalDuration + ",musicFileRemindDuration:" + musicFileRemainDuration
        + ",musicFileDuration:" + musicFileDuration +
        ",videoOrPhotoTimeLength:" + videoOrPhotoTimeLength + ",meta:" + meta +
        ",clipInfo:" + clipInfo + ",musicType:" + musicType);
  }

  /**
   * Returns -1 for picture, single-picture and photo-movie projects, which callers read as "no
   * video length"; for every other type it returns the video duration plus the one-second tail.
   */
  public static int getRequestDuration(Workspace.Type projectType, int videoDuration) {
    return EditUtils.isPicturesType(projectType) || projectType == Workspace.Type.SINGLE_PICTURE
        || projectType == Workspace.Type.PHOTO_MOVIE
        ? -1
        : videoDuration + DURATION_TAILER;
  }

  /**
   * 播放选定音乐
   */
  public static void playSelectMusicWithLocalFile(
      File musicFile, Music music, @NonNull MusicV3FragmentDelegate delegate,
      long musicFileDuration) {
    // Unlike playSelectMusic, this path neither measures the file nor applies a lyric or chorus
    // start: it always plays from 0.
    if (!FileUtils.isValidFile(musicFile)) {
      musicInvalidException(music, "local music file invalid");
      return;
    }

    // 1. 计算需要请求的音乐时长
    if (musicFileDuration <= 0) {
      // 传入的时长无效
      musicInvalidException(music, "local file music duration invalid");
      // A missing duration aborts here instead of being measured from the file.
      return;
    }

    // 需要请求的音乐时长(最终时长)
    int videoOrPhotoTimeLength = delegate.getRequestDuration();
    // With -1 the whole file is used with no 140-second cap; otherwise the shorter of file and
    // requested length, e.g. min(90000, 16000) = 16000.
    long finalDuration = videoOrPhotoTimeLength == -1
        ? musicFileDuration : Math.min(musicFileDuration,videoOrPhotoTimeLength);

    // 3. 获取meta
    String meta = MusicVideoContexts.getMusicMeta(music, 0, finalDuration, false).toString();

    // 4. 生成ClipInfo
    MusicClipInfo clipInfo = new MusicClipInfo(
        MusicSource.RECOMMEND_MUSIC, "online_music", meta, true,
        music.mLoudness);
    // The clip is always bound as OPERATION music regardless of the Music type.
    clipInfo.setOriginFileInfo(musicFile.getPath())
        .setClippedInfo("", 0, finalDuration);

    // 5. 修改绑定的音乐
    delegate.updateMusic(clipInfo, com.kuaishou.edit.draft.Music.Type.OPERATION);

    Log.i(TAG, "playSelectMusicWithLocalFile musicFileDuration:" + musicFileDuration
        + ",videoOrPhotoTimeLength:" + delegate.getRequestDuration() + ", meta:" + meta + ", clipInfo:" + clipInfo);
  }

  /**
   * Thin wrapper kept so callers in this package go through MusicUtils;
   * asyncMoveMusicCacheToHistory uses it off the calling thread.
   */
  public static HistoryMusic moveCacheToHistory(Music music) {
    return MusicHistoryUtils.moveCacheToHistory(music);
  }

  /**
   * Prefers the single avatar URL, then the first CDN entry whose URL is non-empty; null music or
   * no usable URL gives "".
   */
  public static String getCoverUrl(Music music) {
    if (music == null) {
      return "";
    }
    if (!TextUtils.isEmpty(music.mAvatarUrl)) {
      return music.mAvatarUrl;
    }
    if (music.mAvatarUrls != null) {
      for (CDNUrl cdnUrl : music.mAvatarUrls) {
        if (cdnUrl != null && !TextUtils.isEmpty(cdnUrl.getUrl())) {
          return cdnUrl.getUrl();
        }
      }
    }
    return "";
  }

  /**
   * Same order as getCoverUrl but over mUrl and mUrls: a non-empty mUrl wins over every CDN entry.
   */
  public static String getMusicUrl(Music music) {
    if (music == null) {
      return "";
    }
    if (!TextUtils.isEmpty(music.mUrl)) {
      return music.mUrl;
    }
    if (music.mUrls != null) {
      for (CDNUrl cdnUrl : music.mUrls) {
        if (cdnUrl != null && !TextUtils.isEmpty(cdnUrl.getUrl())) {
          return cdnUrl.getUrl();
        }
      }
    }
    return "";
  }

  /**
   * A positive clip start chosen earlier wins; zero or negative falls back to the start derived
   * from type, chorus or lyrics.
   */
  public static long getMusicStartTimeEvenClipped(@NonNull Music music) {
    long startMills = music.mClipStartMills;
    if (startMills <= 0) {
      startMills = MusicUtils.getMusicStartTimeNoClip(music);
    }
    return startMills;
  }

  /**
   * Chorus start is used only for the four song-like types and only when positive; lip-sync music
   * always starts at 0.
   */
  public static long getMusicStartTimeNoClip(Music music) {
    if (music.mChorus > 0 &&
        (music.mType == MusicType.BGM || music.mType == MusicType.ELECTRICAL
            || music.mType == MusicType.ORIGINAL || music.mType == MusicType.COVER)) {
      return music.mChorus;
    }
    if (music.mType == MusicType.LIP) {
      return 0;
    }
    // Soundtrack music without a positive KTV begin time falls through to the lyrics.
    if (music.mType == MusicType.SOUNDTRACK && music.mKtvBeginTime > 0) {
      return music.mKtvBeginTime;
    }
    // Only the first non-empty lyric line decides: if it contains the name followed by "-" or " -"
    // it is taken as a title line and the next line's start is returned, otherwise its own start
    // is.
    Lyrics lyrics = new TrcxParser().parse(music.mLyrics);
    if (lyrics != null && !CollectionUtils.isEmpty(lyrics.mLines)) {
      for (int i = 0; i < lyrics.mLines.size(); i++) {
        String text = lyrics.mLines.get(i).mText;
        if (text.length() == 0) {
          continue;
        }
        // Example: name "Rain", lines "Rain - Singer" at 0 and "first words" at 5200 give 5200; if
        // the title line is the last line its own start is returned.
        if (text.contains(music.mName + "-")) {
          if (i + 1 >= lyrics.mLines.size()) {
            return lyrics.mLines.get(i).mStart;
          }
          return lyrics.mLines.get(i + 1).mStart;
        } else if (text.contains(music.mName + " -")) {
          if (i + 1 >= lyrics.mLines.size()) {
            return lyrics.mLines.get(i).mStart;
          }
          return lyrics.mLines.get(i + 1).mStart;
        }
        return lyrics.mLines.get(i).mStart;
      }
    }
    // Reached when the lyrics parse to nothing or every line is empty.
    return 0;
  }

  /**
   * 移除录音或非录音的草稿音乐
   */
  public static void removeEditMusicItemByType(boolean isRecord, MusicDraft musicDraft) {
    // Removes every matching entry, not just the first: record entries when isRecord is true, all
    // other types otherwise.
    if (musicDraft.isEmpty()) {
      return;
    }

    Log.i(TAG, "removeEditMusicItemByType isRecord: " + isRecord + " start");
    // Walks from the end so removing an index does not shift the entries still to be visited.
    for (int i = musicDraft.getCount() - 1; i >= 0; i--) {
      com.kuaishou.edit.draft.Music.Type type = musicDraft.getMessage(i).getType();
      if ((isRecord && type == com.kuaishou.edit.draft.Music.Type.RECORD)
          || (!isRecord && type != com.kuaishou.edit.draft.Music.Type.RECORD)) {
        musicDraft.remove(i);
      }
    }
  }

  /**
   * 获得草稿配乐
   */
  public static com.kuaishou.edit.draft.Music getDraftBackgroundMusic(MusicDraft musicDraft) {
    return getDraftMusicByType(musicDraft, false);
  }

  /**
   * 获得草稿配乐Builder
   */
  public static com.kuaishou.edit.draft.Music.Builder getDraftBackgroundMusicBuilder(MusicDraft musicDraft) {
    return getMusicBuilder(musicDraft, false);
  }

  /**
   * Returns a builder only while the draft is being edited; the first entry whose type matches
   * wins, and null means no match, not editing, or an empty draft.
   */
  public static com.kuaishou.edit.draft.Music.Builder getMusicBuilder(MusicDraft musicDraft, boolean isRecord) {
    if (!musicDraft.isEditing() || musicDraft.isEmpty()) {
      return null;
    }
    List<com.kuaishou.edit.draft.Music> musicList = musicDraft.getMessages();
    for (int i = 0; i < musicList.size(); i++) {
      com.kuaishou.edit.draft.Music music = musicList.get(i);
      if ((music.getType() == com.kuaishou.edit.draft.Music.Type.RECORD && isRecord)
          || (music.getType() != com.kuaishou.edit.draft.Music.Type.RECORD && !isRecord)) {
        return musicDraft.getBuilder(i);
      }
    }
    return null;
  }

  /**
   * Works on the read-only messages, so unlike getMusicBuilder it does not require editing;
   * isRecord false matches any type other than RECORD.
   */
  public static com.kuaishou.edit.draft.Music getDraftMusicByType(MusicDraft musicDraft, boolean isRecord) {
    if (musicDraft.isEmpty()) {
      return null;
    }
    List<com.kuaishou.edit.draft.Music> musicList = musicDraft.getMessages();
    for (com.kuaishou.edit.draft.Music music : musicList) {
      if ((music.getType() == com.kuaishou.edit.draft.Music.Type.RECORD && isRecord)
          || (music.getType() != com.kuaishou.edit.draft.Music.Type.RECORD && !isRecord)) {
        return music;
      }
    }
    return null;
  }

  public static com.kuaishou.edit.draft.Music.Builder getDraftRecordBuilder(MusicDraft musicDraft) {
    return getMusicBuilder(musicDraft, true);
  }

  /**
   * 获得草稿录音
   */
  public static com.kuaishou.edit.draft.Music getDraftRecord(MusicDraft musicDraft) {
    return getDraftMusicByType(musicDraft, true);
  }

  /**
   * Returns null when there is no draft or its first builder has no music; ensureFirstBuilder is
   * called for each field read.
   */
  public static Music getMusicFromKuaiShanDraft(KuaishanDraft kuaishanDraft) {
    if (kuaishanDraft == null || !kuaishanDraft.ensureFirstBuilder().hasMusic()) {
      return null;
    }
    // Only id, type, name, artist, musician id and photo id are copied from the online song; every
    // other Music field keeps its default.
    Music music = new Music();
    com.kuaishou.edit.draft.Music draftMusic = kuaishanDraft.ensureFirstBuilder().getMusic();
    Song song = draftMusic.getOnlineParam().getSong();
    music.mId = draftMusic.getFeatureId().getExternal();
    music.mType = MusicType.valueOf(kuaishanDraft.ensureFirstBuilder().getMusicType());
    music.mName = song.getTitle();
    music.mArtist = song.getAuthor();
    music.mMusicianUid =song.getAuthorId();
    music.mPhotoId = song.getPhotoId();
    return music;
  }

  /**
   * 返回背景图路径；非图片类型时异步保存播放器首帧作为背景图
   */
  @NonNull
  public static String prepareBackgroundAsync(
      @NonNull AssetDraft assetDraft, @NonNull Workspace.Type projectType, View playerView) {
    // The path is returned at once, before the background task has written the file, so the
    // picture may appear later or not at all.
    String backgroundPicturePath;
    // Video-like projects use the player's first frame; picture projects reuse the first asset
    // file.
    if (!EditUtils.isPicturesType(projectType)) {
      File backgroundFile = new File(
          Singleton.get(AppDirManager.class).ensureCacheDir(), MUSIC_BACKGROUND);
      File tmpFile = new File(
          Singleton.get(AppDirManager.class).ensureCacheDir(), MUSIC_BACKGROUND_TMP);
      backgroundPicturePath = backgroundFile.getAbsolutePath();
      // Deleting the old file and evicting its URI from the image pipeline cache keeps a previous
      // frame from being shown under the same path.
      TaskExecutor.execute(() -> {
        FileUtils.deleteQuietly(backgroundFile);
        Fresco.getImagePipeline().evictFromCache(SafetyUriCalls.getUriFromFile(backgroundFile));
        // Requires playerView to be a VideoSDKPlayerView; a null frame leaves no background file,
        // since the old one was already deleted.
        Bitmap bitmap = ((VideoSDKPlayerView) playerView).getFrameAtTime(0.0);
        if (bitmap == null) {
          return;
        }
        FileOutputStream out = null;
        try {
          // Writes to the temporary file and renames it afterwards, so readers of the final path
          // never see a half-written PNG.
          out = new FileOutputStream(tmpFile);
          bitmap.compress(Bitmap.CompressFormat.PNG, MUSIC_BACKGROUND_QUALITY, out);
          FileUtils.renameTo(tmpFile, backgroundFile);
        } catch (IOException e) {
          e.printStackTrace();
        } finally {
          CloseableUtil.closeQuietly(out);
        }
      });
    } else {
      // Uses the effective draft file of the first asset; no asset or no resolved file gives "".
      Asset pictureItem = assetDraft.getFirstMessage();
      if (pictureItem != null) {
        File pictureFile = DraftFileManager.getInstance()
            .getEffectiveFile(pictureItem.getFile(), assetDraft);
        backgroundPicturePath = pictureFile != null ? pictureFile.getAbsolutePath() : "";
      } else {
        backgroundPicturePath = "";
      }

    }
    return backgroundPicturePath;
  }

  /**
   * Local music is never reported as downloading, even if the download manager tracks its URLs.
   */
  public static boolean isMusicDownloading(@NonNull Music music) {
    boolean isMusicDownloading = Singleton.get(CloudMusicDownloadManager.class).
        isDownloading(music, music.mUrl, music.mUrls)
        && music.mType != MusicType.LOCAL;
    Log.i(TAG, "isMusicDownloading isMusicDownloading:" + isMusicDownloading);
    return isMusicDownloading;
  }

  /**
   * 预加载封面
   */
  public static void preloadMusicCover(@NonNull CDNUrl[] coverUrls) {
    // Warms the bitmap cache for the cover so it is shown without a fetch; an empty request array
    // does nothing.
    ImagePipeline imagePipeline = Fresco.getImagePipeline();
    ImageRequest[] requests = ImageRequestFactory.build(coverUrls);
    if (requests.length == 0) {
      return;
    }
    for (ImageRequest request: requests) {
      if (request == null) {
        return;
      }
      imagePipeline.prefetchToBitmapCache(request, null);
    }
  }

  /**
   * Order: the cache file wins; mPath is used only when the cache file is invalid and mPath is
   * non-empty; otherwise the invalid cache file is returned and callers check it.
   */
  public static File getMusicFile(@NonNull Music music) {
    File musicFile = MusicUtils.getMusicCacheFile(music);
    if (!FileUtils.isValidFile(musicFile) && !TextUtils.isEmpty(music.mPath)) {
      musicFile = new File(music.mPath);
    }
    Log.i(TAG, "getMusicFile mPath:" + music.mPath);
    return musicFile;
  }

  public static File getMusicCacheFile(Music music) {
    return MusicURLUtils.getMusicCacheFile(music);
  }

  /**
   * Clones the music so later changes by the caller do not reach the background task; if cloning
   * fails, null is handed on and only the error is logged here.
   */
  public static void asyncMoveMusicCacheToHistory(Music music) {
    Music finalMusic;
    try {
      finalMusic = music.clone();
    } catch (CloneNotSupportedException e) {
      DebugUtil.logError(e);
      finalMusic = null;
    }
    final Music finalTempMusic = finalMusic;
    TaskExecutor.execute(() -> {
      MusicUtils.moveCacheToHistory(finalTempMusic);
      Log.i(TAG, "asyncMoveMusicCacheToHistory finished");
    });
  }

  /**
   * Stores the current video project in OnceDataHub and returns its tag for another screen to
   * fetch; null means there was no editor context or project.
   */
  public static String prepareVideoProject(@NonNull EditorDelegate editorDelegate) {
    String hubTag = null;
    if (editorDelegate.getEditorContext() != null
        && editorDelegate.getEditorContext().getVideoEditorProject() != null) {
      hubTag = OnceDataHub.getInstance().putData(editorDelegate.getEditorContext().getVideoEditorProject());
    }
    return hubTag;
  }

  /**
   * Builds the key from the first converted URL, or from "" when the conversion returns none.
   */
  public static String getCacheKeyFromUrls(String urlWhenSourceNull, CDNUrl[] cdnUrls) {
    String[] urls = CDNUtil.convertToUrls(cdnUrls, urlWhenSourceNull);
    String testUrl = "";
    if (urls.length > 0) {
      testUrl = urls[0];
    }
    return getCacheKeyFromUrl(testUrl);
  }

  /**
   * Hashes only the URI path, so the same file served from different hosts or with different query
   * strings maps to one key.
   */
  public static String getCacheKeyFromUrl(String testUrl) {
    Uri uri = SafetyUriCalls.parseUriFromString(testUrl);
    return DigestUtils.md5Hex(uri.getPath());
  }

  /**
   * Six project types start with their own sound; picture-only types are not among them.
   */
  public static boolean hasDefaultOriginSound(Workspace.Type type) {
    return type == Workspace.Type.VIDEO || type == Workspace.Type.LONG_VIDEO
        || type == Workspace.Type.KUAISHAN || type == Workspace.Type.ALBUM_MOVIE
        || type == Workspace.Type.AI_CUT || type == Workspace.Type.PHOTO_MOVIE;
  }

  /**
   * Mutates and returns the same Music: it stores EditUtils.millisecondToSecond of the measured
   * audio duration, cast to int.
   */
  public static Music setDurationFromFile(@NonNull Music music, File musicFile) {
    music.mDuration = (int) EditUtils.millisecondToSecond(MediaUtility.getAudioDuration(musicFile.getAbsolutePath()));
    return music;
  }

  /**
   * Only the duration counts; fillMusicKeyParam is the method that fills it in.
   */
  public static boolean isMusicKeyParamEnough(@NonNull Music music) {
    return music.mDuration != 0;
  }

  public static File getLyricsCacheFile(Music music) {
    return getCacheFileOrNull(getLyricsCacheKey(music));
  }

  /**
   * An empty key yields null instead of a cache file.
   */
  public static File getCacheFileOrNull(String testCacheKey) {
    if (TextUtils.isEmpty(testCacheKey)) {
      return null;
    }
    return KwaiFileUtil.getVideoCacheFile(testCacheKey);
  }

  public static String getLyricsCacheKey(Music music) {
    return getCacheKeyFromUrls(music.mLrcUrl, music.mLrcUrls);
  }

  /**
   * The song is built before anything is appended, so an invalid music file leaves the draft
   * unchanged.
   */
  public static void saveEditorOnlineMusicToDraft(
      @NonNull Music music, @NonNull MusicDraft draft,
      @NonNull EditorSdk2.AudioAsset audioAsset) {
    Song.Builder song = saveMusicSong(music, draft);
    if (song == null) {
      // return here to avoid generating an empty music item in the draft
      DebugUtil.logError(new RuntimeException("saveEditorOnlineMusicToDraft error song is null"));
      return;
    }
    com.kuaishou.edit.draft.Music.Builder musicBuilder = draft.append();
    saveMusic(music, audioAsset, song, musicBuilder);
    saveMusicVolumeRanges(musicBuilder, audioAsset);
  }

  /**
   * Marks the entry as ONLINE music from the EDIT source with looping allowed; a null audioAsset
   * leaves volume and fade unset and gives an empty selected range.
   */
  public static void saveMusic(
      @NonNull Music music, EditorSdk2.AudioAsset audioAsset, Song.Builder song,
      com.kuaishou.edit.draft.Music.Builder musicBuilder) {
    musicBuilder.setSource(com.kuaishou.edit.draft.Music.Source.EDIT)
        .setType(com.kuaishou.edit.draft.Music.Type.ONLINE)
        .setFeatureId(DraftUtils.newFeatureId(TextUtils.emptyIfNull(music.getId())))
        .setDisableLoop(false)
        .setOnlineParam(OnlineMusicParam.newBuilder()
            .setSong(song)
            .setSelectedRange(saveMusicTimeRange(audioAsset))
            .build());
    if (audioAsset != null) {
      musicBuilder.setVolume((float) audioAsset.volume);
      EditorSdk2.AudioFilterParam audioFilterParam = audioAsset.audioFilterParam;
      // Fade in and fade out both get the same fadeTime, and only when fading is enabled.
      if (audioFilterParam != null && audioFilterParam.enableFade) {
        musicBuilder.setFadeInTime(audioFilterParam.fadeTime)
            .setFadeOutTime(audioFilterParam.fadeTime);
      }
    }
  }

  /**
   * Returns null when the cached audio file is invalid; the audio file, the lyric file when valid,
   * and the playscript JSON are registered with the draft, and their results are stored on the
   * song.
   */
  public static Song.Builder saveMusicSong(@NonNull Music music, @NonNull MusicDraft draft) {
    File musicFile = MusicUtils.getMusicCacheFile(music);
    if (!FileUtils.isValidFile(musicFile)) {
      DebugUtil.logError(new RuntimeException("saveMusicSong error music file invalid music id="
          + music.mId + " path=" + musicFile));
      return null;
    }
    Song.Builder song = Song.newBuilder();
    File lrcFile = MusicUtils.getLyricsCacheFile(music);
    song.setTitle(TextUtils.emptyIfNull(music.mName))
        .setAuthor(TextUtils.emptyIfNull(music.getArtist()))
        .addAllMappingTextTag(CollectionUtils.isEmpty(music.mMappingTextTags)
            ? LazyStringArrayList.EMPTY
            : music.mMappingTextTags)
        .setAuthorId(TextUtils.emptyIfNull(music.mMusicianUid))
        .setPhotoId(TextUtils.emptyIfNull(music.mPhotoId))
        .setFile(draft.registerExternalFile(musicFile.getAbsolutePath()))
        .setLyricsFile(!FileUtils.isValidFile(lrcFile)
            ? ""
            : draft.registerExternalFile(lrcFile.getAbsolutePath()))
        .setCoverFile(getCoverUrl(music))
        .setPlayscriptJson(music.mPlayscript == null
            ? ""
            : draft.registerString(AppEnv.get().getGlobalGson().toJson(music.mPlayscript), "json"));
    return song;
  }

  /**
   * No audio asset or no clipped range gives an empty range builder rather than null.
   */
  public static TimeRange.Builder saveMusicTimeRange(EditorSdk2.AudioAsset audioAsset) {
    return audioAsset == null || audioAsset.clippedRange == null
        ? TimeRange.newBuilder()
        : TimeRange.newBuilder()
            .setStart(audioAsset.clippedRange.start)
            .setDuration(audioAsset.clippedRange.duration);
  }

  /**
   * Requires a non-null audioAsset, unlike saveMusic; each volume range becomes one draft entry,
   * and a missing time range is stored as the default TimeRange.
   */
  public static void saveMusicVolumeRanges(
      @NonNull com.kuaishou.edit.draft.Music.Builder musicBuilder, @NonNull EditorSdk2.AudioAsset audioAsset) {
    for (EditorSdk2.AudioVolumeRange v : audioAsset.audioVolumeRanges) {
      VolumeRange.Builder volumeRangeBuilder = VolumeRange.newBuilder();
      volumeRangeBuilder
          .setFadeTime(v.fadeTime)
          .setVolume(v.volume)
          .setVolumeRange(v.timeRange == null
              ? TimeRange.getDefaultInstance()
              : TimeRange.newBuilder()
                  .setStart(v.timeRange.start)
                  .setDuration(v.timeRange.duration)
                  .build());
      musicBuilder.addVolumeRanges(volumeRangeBuilder.build());
    }
  }

  public static String getMusicKeyParamString(@NonNull Music music) {
    return "id:" + music.mId + "name:" + music.mName + "duration:" + music.mDuration +
        ",mClipStartMills:" + music.mClipStartMills + ",mChorus:" + music.mChorus +
        ",mType:" + music.mType + ",mNewType:" + music.mNewType +
        ",mPhotoId:" + music.mPhotoId + ",mPath:" + music.mPath;
  }

  /**
   * Reports and logs but does not throw; the message carries the key fields from
   * getMusicKeyParamString.
   */
  public static void musicInvalidException(@NonNull Music music, String message) {
    MusicInvalidException musicInvalidException =
        new MusicInvalidException("error this music invalid " + message + ",musicKeyParam:"
            + MusicUtils.getMusicKeyParamString(music));
    Bugly.postCatchedException(musicInvalidException);
    DebugUtil.logError(musicInvalidException);
  }

  @NonNull
  public static String getMusicName(com.kuaishou.edit.draft.Music music) {
    Song musicSong = null;
    if (music.getType() == com.kuaishou.edit.draft.Music.Type.IMPORT
        && music.getParameterCase() == com.kuaishou.edit.draft.Music.ParameterCase.IMPORT_PARAM
        && music.getImportParam().hasSong()) {
      musicSong = music.getImportParam().getSong();
    } else if (music.getType() == com.kuaishou.edit.draft.Music.Type.ONLINE
        && music.getParameterCase() == com.kuaishou.edit.draft.Music.ParameterCase.ONLINE_PARAM
        && music.getOnlineParam().hasSong()) {
      musicSong = music.getOnlineParam().getSong();
    } else if (music.getType() == com.kuaishou.edit.draft.Music.Type.OPERATION
        && music.getParameterCase() == com.kuaishou.edit.draft.Music.ParameterCase.OPERATION_PARAM
        && music.getOperationParam().hasSong()) {
      musicSong = music.getOperationParam().getSong();
    }
    String musicName = "";
    if (musicSong != null && !TextUtils.isEmpty(musicSong.getTitle())) {
      musicName = musicSong.getTitle();
    }
    return musicName;
  }

  /**
   * 文件有效时异步读取音频时长填入 music
   */
  @NonNull
  public static Single<Music> fillMusicKeyParam(@NonNull Music music, File file) {
    return FileUtils.isValidFile(file)
        ? Single.fromCallable(() -> setDurationFromFile(music, file)).subscribeOn(AppSchedulers.IO)
        : Single.just(music);
  }

  /**
   * Missing start and length extras default to 0; the paths come straight from the intent extras.
   */
  public static MusicClipInfo readMusicClippedInfoFromIntent(
      Intent intent, MusicSource musicSource, String musicTypeName, String meta,
      boolean originMp4) {
    String originPath = IntentUtils.getStringExtra(intent, "musicOriginFile");
    String clippedPath = IntentUtils.getStringExtra(intent, "musicClippedPath");
    long clippedStart = IntentUtils.getLongExtra(intent, "musicClippedStart", 0L);
    long clippedLength = IntentUtils.getLongExtra(intent, "musicClippedLength", 0L);
    return new MusicClipInfo(musicSource, musicTypeName, meta, originMp4)
        .setOriginFileInfo(originPath)
        .setClippedInfo(clippedPath, clippedStart, clippedLength);
  }

  /**
   * Either a non-empty id or a non-empty name is enough; null music is invalid.
   */
  public static boolean isValidMusic(Music music) {
    if (music == null) {
      return false;
    }
    if (!TextUtils.isEmpty(music.mId) || !TextUtils.isEmpty(music.mName)) {
      return true;
    }
    return false;
  }
}
