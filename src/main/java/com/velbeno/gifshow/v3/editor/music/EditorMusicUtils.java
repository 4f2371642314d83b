package com.velbeno.gifshow.v3.editor.music;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.edit.draft.ImportMusicParam;
import com.kuaishou.edit.draft.OnlineMusicParam;
import com.kuaishou.edit.draft.OperationMusicParam;
import com.kuaishou.edit.draft.Song;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.kuaishan.KuaishanDraft;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.music.utils.CloudMusicDownloadManager;
import com.velbeno.gifshow.music.utils.MusicURLUtils;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager.BaseEditorMusic;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.utility.Log;
import com.velbeno.utility.singleton.Singleton;

import java.io.File;
import java.util.List;

import media.proto.photo.meta.nano.PhotoMeta2;

/**
 * The editor's music panel helpers: sizes of the music list, which draft music is the background
 * and which the voice-over record, and where a chosen music's file is.
 */
public final class EditorMusicUtils {

  /** Width of one music item: its 50dp cover and the space around it. */
  public static final int EDIT_MUSIC_ITEM_WIDTH = CommonUtil.dip2px(60.0f);
  public static final int EDIT_MUSIC_ITEM_MARGIN = CommonUtil.dip2px(8.0f);
  /** Left plus right margin of the music list. */
  public static final int RECYCLER_VIEW_LEFT_RIGHT_MARGIN = CommonUtil.dip2px(16.0f);
  /** Height of the panel while the list is loading or failed. */
  public static final int EDIT_MUSIC_EMPTY_PANEL_HEIGHT = CommonUtil.dip2px(100.0f);
  /** Width of the line between the buttons and the music items. */
  public static final int DIVIDER_LINE_WIDTH = CommonUtil.dip2px(1.0f);

  private EditorMusicUtils() {}

  /** The index of the first draft music that is (or is not) the voice-over record; -1 if none. */
  private static int indexOf(MusicDraft musicDraft, boolean record) {
    if (musicDraft == null) {
      return -1;
    }
    List<com.kuaishou.edit.draft.Music> musics = musicDraft.getMessages();
    for (int i = 0; i < musics.size(); i++) {
      boolean isRecord = musics.get(i).getType() == com.kuaishou.edit.draft.Music.Type.RECORD;
      if (isRecord == record) {
        return i;
      }
    }
    return -1;
  }

  /** The music playing under the video (any draft music but the record), or null. */
  public static com.kuaishou.edit.draft.Music getDraftBackgroundMusic(MusicDraft musicDraft) {
    int index = indexOf(musicDraft, false);
    return index < 0 ? null : musicDraft.getMessage(index);
  }

  /** The voice-over recorded in the editor, or null. */
  public static com.kuaishou.edit.draft.Music getDraftRecord(MusicDraft musicDraft) {
    int index = indexOf(musicDraft, true);
    return index < 0 ? null : musicDraft.getMessage(index);
  }

  /** The builder of the background music, while the draft is being edited; null if none. */
  public static com.kuaishou.edit.draft.Music.Builder getDraftBackgroundMusicBuilder(
      MusicDraft musicDraft) {
    int index = indexOf(musicDraft, false);
    return index < 0 ? null : musicDraft.getBuilder(index);
  }

  /** The builder of the record, while the draft is being edited; null if none. */
  public static com.kuaishou.edit.draft.Music.Builder getDraftRecordBuilder(MusicDraft musicDraft) {
    int index = indexOf(musicDraft, true);
    return index < 0 ? null : musicDraft.getBuilder(index);
  }

  /** Whether the workspace's own media has a sound track (videos do, pictures and themes not). */
  public static boolean hasDefaultOriginSound(Workspace.Type type) {
    return type == Workspace.Type.VIDEO
        || type == Workspace.Type.LONG_VIDEO
        || type == Workspace.Type.KTV_SONG
        || type == Workspace.Type.KTV_MV;
  }

  /** The music length (ms) to ask for: the length of the workspace's media. */
  public static int getRequestDuration(Workspace.Type type, long localDuration) {
    return (int) Math.max(0, localDuration);
  }

  public static boolean hasOldTheme(ThemeDraft themeDraft) {
    return themeDraft != null && themeDraft.getFirstMessage() != null;
  }

  public static boolean hasKSTheme(KuaishanDraft kuaishanDraft) {
    return kuaishanDraft != null && kuaishanDraft.getFirstMessage() != null;
  }

  /** The file a cloud music is downloaded to. */
  public static File getMusicCacheFile(Music music) {
    return MusicURLUtils.getMusicCacheFile(music);
  }

  /** A local music's own file, else the file the music was downloaded to. */
  public static File getMusicFile(Music music) {
    if (music == null) {
      return null;
    }
    if (!TextUtils.isEmpty(music.mPath)) {
      return new File(music.mPath);
    }
    return getMusicCacheFile(music);
  }

  public static boolean isMusicDownloading(Music music) {
    return music != null && Singleton.get(CloudMusicDownloadManager.class)
        .isDownloading(music, music.mUrl, music.mUrls);
  }

  /** Where the used part of the music starts (ms), the clip's start when it was clipped. */
  public static long getMusicStartTimeEvenClipped(Music music) {
    return music.mClipStartMills > 0 ? music.mClipStartMills : music.mUsedStart;
  }

  /** Whether the music carries what playing it needs: a length and a file or URL to play. */
  public static boolean isMusicKeyParamEnough(Music music) {
    return music != null && music.mDuration > 0
        && (!TextUtils.isEmpty(music.mPath) || !TextUtils.isEmpty(music.mUrl)
        || (music.mUrls != null && music.mUrls.length > 0));
  }

  /** Fetches the cover into the disk cache so the music list shows it at once. */
  public static void preloadMusicCover(CDNUrl[] imageUrls) {
    if (imageUrls == null) {
      return;
    }
    for (CDNUrl url : imageUrls) {
      if (url != null && !TextUtils.isEmpty(url.getUrl())) {
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url.getUrl()), null);
        return;
      }
    }
  }

  /**
   * Writes the chosen background music into the music draft (being edited), replacing the one
   * before: its song (file, names, cover), the part used, loop, volume and loudness, under the
   * draft type the list gives it (ONLINE, IMPORT or OPERATION). No music clears the background
   * music. isPlayBackMusic: the music came back from the clip page; selectedEditorMusic and
   * context are the list item and page it was chosen in.
   */
  public static void saveMusic(com.kuaishou.edit.draft.Music.Type type, boolean isPlayBackMusic,
      MusicClipInfo musicClipInfo, Music nowMusic, MusicDraft musicDraft,
      MusicEditorState musicEditorState, BaseEditorMusic selectedEditorMusic, Context context) {
    if (musicDraft == null) {
      return;
    }
    int index = indexOf(musicDraft, false);
    if (nowMusic == null || musicClipInfo == null) {
      if (index >= 0) {
        musicDraft.remove(index);
      }
      return;
    }
    File musicFile = getMusicFile(nowMusic);
    if (musicFile == null || !musicFile.isFile()) {
      Log.e("EditorMusicUtils", "saveMusic no file for music " + nowMusic.mId + ", playBack:"
          + isPlayBackMusic);
      return;
    }
    Song.Builder song = Song.newBuilder()
        .setTitle(TextUtils.isEmpty(nowMusic.mName) ? "" : nowMusic.mName)
        .setAuthor(TextUtils.isEmpty(nowMusic.mArtist) ? "" : nowMusic.mArtist)
        .setAuthorId(TextUtils.isEmpty(nowMusic.mMusicianUid) ? "" : nowMusic.mMusicianUid)
        .setPhotoId(TextUtils.isEmpty(nowMusic.mPhotoId) ? "" : nowMusic.mPhotoId)
        .setFile(musicDraft.registerExternalFile(musicFile.getAbsolutePath()))
        .setCoverFile(!TextUtils.isEmpty(nowMusic.mCoverPath) && new File(nowMusic.mCoverPath).isFile()
            ? musicDraft.registerExternalFile(nowMusic.mCoverPath)
            : TextUtils.isEmpty(nowMusic.mAvatarUrl) ? "" : nowMusic.mAvatarUrl);
    long durationMs = musicClipInfo.mClipResultDuration > 0 ? musicClipInfo.mClipResultDuration
        : nowMusic.mUsedDuration > 0 ? nowMusic.mUsedDuration : nowMusic.mDuration * 1000L;
    TimeRange range = TimeRange.newBuilder()
        .setStart(musicClipInfo.mClipStartMills / 1000.0)
        .setDuration(durationMs / 1000.0)
        .build();
    com.kuaishou.edit.draft.Music.Builder builder =
        index >= 0 ? musicDraft.getBuilder(index) : musicDraft.append();
    builder.setSource(com.kuaishou.edit.draft.Music.Source.EDIT)
        .setType(type)
        .setFeatureId(DraftUtils.newFeatureId(TextUtils.isEmpty(nowMusic.mId) ? "" : nowMusic.mId))
        .setDisableLoop(!musicClipInfo.mAllowLoopPlay)
        .setLoudness(musicClipInfo.mLoudness);
    if (musicEditorState != null) {
      builder.setVolume(musicEditorState.getMusicVolume());
    }
    if (type == com.kuaishou.edit.draft.Music.Type.IMPORT) {
      builder.setImportParam(ImportMusicParam.newBuilder().setSong(song).setSelectedRange(range));
    } else if (type == com.kuaishou.edit.draft.Music.Type.OPERATION) {
      builder.setOperationParam(
          OperationMusicParam.newBuilder().setSong(song).setSelectedRange(range));
    } else {
      builder.setOnlineParam(OnlineMusicParam.newBuilder().setSong(song).setSelectedRange(range));
    }
  }

  /**
   * Saves a music the editor chose by itself into the work's music draft, outside the panel's
   * edit: an OPERATION music, opened and kept in one edit of its own.
   */
  public static void saveAutoMusicToDraft(WorkspaceDraft workspaceDraft, Music music,
      MusicClipInfo musicClipInfo, MusicEditorState musicEditorState,
      BaseEditorMusic selectedEditorMusic, Context context) {
    MusicDraft musicDraft = workspaceDraft == null ? null : workspaceDraft.getMusicDraft();
    if (musicDraft == null) {
      return;
    }
    boolean wasEditing = musicDraft.isEditing();
    musicDraft.startEdit();
    saveMusic(com.kuaishou.edit.draft.Music.Type.OPERATION, false, musicClipInfo, music,
        musicDraft, musicEditorState, selectedEditorMusic, context);
    if (!wasEditing) {
      musicDraft.commitEdit();
    }
  }

  /** The music as the photo meta keeps it (which music the editor chose by itself). */
  public static PhotoMeta2.MusicInfo convertModelMusicToPbMusic(Music music) {
    PhotoMeta2.MusicInfo info = new PhotoMeta2.MusicInfo();
    info.id = TextUtils.isEmpty(music.mId) ? "" : music.mId;
    info.name = TextUtils.isEmpty(music.mName) ? "" : music.mName;
    info.type = music.mType == null ? 0 : music.mType.mValue;
    return info;
  }
}
