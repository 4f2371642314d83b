/*
 * Keeps the editor's video project audio in step with the music panel: background music and
 * recorded voice are each tracked as a clip info, audio type 0 for music and 1 for the recording.
 * Panel callbacks update those clip infos and then either rebuild the project's audio assets
 * directly (onAudioUpdate, addAudioAsset) or queue a debounced message on mHandler that rewrites
 * volumes or voice change in place. Every change ends with sendChangeToPlayer so the player view
 * picks it up. updateVideoContext later reads the same clip infos, the editor state and
 * mVoiceChangeId to fill publish metadata, and setStartNextActivityParm forwards the chosen Music
 * to the next screen.
 */
package com.velbeno.gifshow.v3.editor.music;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.common.collect.Lists;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.edit.previewer.utils.AnimatedSubAssetDraftUtil;
import com.velbeno.gifshow.edit.previewer.utils.EditorAssetUtils;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.media.util.EditorVideoHelper;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.music.utils.MusicVideoContexts;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.music.listener.MusicUpdatedListener;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.gifshow.v3.vm.SelectedMusicStateViewModel;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoMusicEditHelper extends MusicHelper implements MusicUpdatedListener {

  public static final String TAG = "VideoMusicHelper";

  /**
   * Message codes for mHandler; each is posted with a 500 ms delay after removing any pending
   * copy, so a burst of changes is applied once.
   */
  public static final int MSG_ADJUST_VOLUME = 119;
  public static final int MSG_CHANGE_VOICE = 120;

  /**
   * Only set by start when hasRecord is true; it is the fragment this helper registers itself on
   * as the music update listener.
   */
  public MusicV3Fragment mFragment;
  public Music mEditorMusic;
  /**
   * Current voice change type; 0 until onChangeVoice sets it, written into the record asset's
   * filter and reported by updateVideoContext.
   */
  public int mVoiceChangeId = 0;

  /**
   * Filled by onSelect or lazily by getPlayerView; several callbacks use the field directly and
   * assume one of those already ran.
   */
  public VideoSDKPlayerView mPlayerView;

  /**
   * Clip info for audio type 0 (background music); its presence also decides the EDITPAGE return
   * value of updateVideoContext.
   */
  public MusicClipInfo mMusicClipInfo;
  /**
   * Clip info for audio type 1 (the recording); onMusicVolumeUpdated creates an empty placeholder
   * so the volume handler's record branch can run.
   */
  public MusicClipInfo mRecordClipInfo;
  public AudioDataManager.AudioRecordInfo mAudioRecordInfo;

  /**
   * The no-argument Handler binds to the looper of the thread that constructs this helper, so
   * handleMessage runs there and touches the project on that thread.
   */
  @SuppressLint("HandlerLeak")
  public Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Volume pass: record asset gets the voice volume, music asset gets the music volume, and
      // track audio follows the origin sound switch; nothing is rebuilt, only volumes change.
      if (msg.what == MSG_ADJUST_VOLUME) {
        if (getEditVideoProject() != null && mPlayerView != null) {
          if (mRecordClipInfo != null) {
            EditorSdk2.AudioAsset[] audioAssets = getEditVideoProject().audioAssets;
            if (audioAssets != null) {
              for (EditorSdk2.AudioAsset assets : audioAssets) {
                // Asset ids are compared against generated ids per type, so only the record asset
                // is touched here, however many audio assets exist.
                if (assets.assetId
                    == EditorAssetUtils.generateAudioAssetId(
                        EditorAssetUtils.AssetIdType.RECORD_AUDIO_ASSET)) {
                  assets.volume = mMusicEditorState.getVoiceVolume();
                }
              }
            }
          }
          if (mMusicClipInfo != null) {
            EditorSdk2.AudioAsset[] audioAssets = getEditVideoProject().audioAssets;
            if (audioAssets != null) {
              for (EditorSdk2.AudioAsset assets : audioAssets) {
                if (assets.assetId
                    == EditorAssetUtils.generateAudioAssetId(
                        EditorAssetUtils.AssetIdType.MUSIC_AUDIO_ASSET)) {
                  assets.volume = mMusicEditorState.getMusicVolume();
                  if (!ArrayUtil.isEmpty(assets.audioVolumeRanges)) {
                    for (int i = 0; i < assets.audioVolumeRanges.length; i++) {
                      EditorSdk2.AudioVolumeRange audioVolumeRange = assets.audioVolumeRanges[i];
                      if (audioVolumeRange != null) {
                        // Ranges are scaled down while origin sound is on and audible: music
                        // volume 0.5 with voice volume above 0 gives range volume 0.2; otherwise
                        // the range just copies 0.5.
                        if (mMusicEditorState.isOriginSoundEnabled()
                            && mMusicEditorState.getVoiceVolume() > 0) {
                          audioVolumeRange.volume = assets.volume * 0.4F;
                        } else {
                          audioVolumeRange.volume = assets.volume;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
          EditorSdk2.TrackAsset[] trackAssets = getEditVideoProject().trackAssets;
          // Track volumes are left alone for shimmer drafts; otherwise each track plays at the
          // voice volume, or 0 when origin sound is not used.
          if (trackAssets != null && !EditUtils.isShimmer(mEditorDelegate.getWorkspaceDraft())) {
            int length = trackAssets.length;
            for (int i = 0; i < length; i++) {
              trackAssets[i].volume =
                  mMusicEditorState.isUseOriginSound() ? mMusicEditorState.getVoiceVolume() : 0;
            }
          }
          EditorSdk2.AudioAsset[] audioAssets = getEditVideoProject().audioAssets;
          if (audioAssets != null) {
            for (EditorSdk2.AudioAsset asset : audioAssets) {
              // Audio assets that EditorVideoHelper classes as track music follow the same origin
              // sound rule as the video tracks above.
              if (EditorVideoHelper.isTrackMusic(asset)) {
                asset.volume =
                    mMusicEditorState.isUseOriginSound() ? mMusicEditorState.getVoiceVolume() : 0;
                Log.d(TAG,
                    "record audioAsset.volume: " + asset.volume + "audio assetid" + asset.assetId);
              }
            }
          }
          mPlayerView.sendChangeToPlayer();
        }
      } else if (msg.what == MSG_CHANGE_VOICE) {
        // Voice change pass: applies mVoiceChangeId to the record asset's filter, then to the
        // whole project through updateChangeVoice.
        if (getEditVideoProject() != null && mPlayerView != null) {
          if (mRecordClipInfo != null) {
            EditorSdk2.AudioAsset[] audioAssets = getEditVideoProject().audioAssets;
            if (audioAssets != null) {
              for (EditorSdk2.AudioAsset assets : audioAssets) {
                if (assets.assetId
                    == EditorAssetUtils.generateAudioAssetId(
                        EditorAssetUtils.AssetIdType.RECORD_AUDIO_ASSET)) {
                  // A record asset may have no filter yet; one is created with zero parameters
                  // before the change type is written.
                  if (assets.audioFilterParam == null) {
                    assets.audioFilterParam = EditorSdk2Utils.createAudioFilterParam(0, 0, false);
                  }
                  assets.audioFilterParam.audioChangeType = mVoiceChangeId;
                }
              }
            }
          }
          EditorVideoHelper.updateChangeVoice(getEditVideoProject(), mVoiceChangeId);
          mPlayerView.sendChangeToPlayer();
        }
      }
    }
  };

  @Override
  public void setEditorDelegate(EditorDelegate editorDelegate) {
    super.setEditorDelegate(editorDelegate);
    Intent intent = mEditorDelegate.getIntent();
    if (intent != null) {
      if (!TextUtils.isEmpty(IntentUtils.getStringExtra(intent, "INTENT_EXTRA_BGM_AUDIO_FILE"))
          || mEditorDelegate.getType() == Workspace.Type.ALBUM_MOVIE) {
        mEditorMusic = (Music) IntentUtils.getSerializableExtra(intent, "music");
      }
    }
    // Seeds the music clip from the editor context so a draft that already has music starts with
    // it selected.
    if (mEditorDelegate != null && mEditorDelegate.getEditorContext() != null) {
      mMusicClipInfo = mEditorDelegate.getEditorContext().getMusicClipInfo();
    }
  }

  @Override
  public void start(@NonNull Fragment fragment, boolean hasRecord) {
    super.start(fragment, hasRecord);
    // The cast and listener registration only happen for the record-capable case; without it this
    // helper receives no MusicUpdatedListener callbacks from that fragment.
    if (hasRecord) {
      mFragment = (MusicV3Fragment) fragment;
      mFragment.setOnMusicUpdatedListener(this);
    }
  }

  @Override
  public boolean updateVideoContext(VideoContext context, JSONObject rawData) {
    context.setMusic(mMusicClipInfo != null ? mMusicClipInfo.mMusicTypeName : null);
    context.setVoiceChange(mVoiceChangeId);
    if (mMusicClipInfo != null) {
      context.setMusicLoudness(mMusicClipInfo.mLoudness);
    }
    // Voice volume is stored as an integer percentage, e.g. editor voice volume 0.8 gives 80;
    // photo movie projects skip it.
    if (getEditVideoProject() != null && !getEditVideoProject().isKwaiPhotoMovie) {
      context.getPhotoMeta().audioInfo.voiceVolume = getVoiceVolume();
    }
    String musicMeta = (mMusicClipInfo != null) ? mMusicClipInfo.mMusicMeta : null;
    if (!TextUtils.isEmpty(musicMeta)) {
      try {
        JSONObject musicJson = new JSONObject(musicMeta);
        if (mMusicClipInfo != null && mMusicClipInfo.mMusicScenes != null) {
          // EDITPAGE music records the music volume percentage and a non-zero collect source and
          // goes through updateMusicMeta with rawData; RECORDPAGE music records the voice volume
          // instead and is stored as record music.
          if (mMusicClipInfo.mMusicScenes == MusicClipInfo.MusicScenes.EDITPAGE) {
            musicJson.put("volume", getMusicVolume());
            if (mMusicEditorState.getCollectMusicSource() != 0) {
              musicJson.put(
                  "KEY_MUSIC_COLLECT_MUSIC_SOURCE", mMusicEditorState.getCollectMusicSource());
            }
            context.setEditMusic(updateMusicMeta(rawData, musicJson));
          } else if (mMusicClipInfo.mMusicScenes == MusicClipInfo.MusicScenes.RECORDPAGE) {
            musicJson.put("volume", getVoiceVolume());
            context.setRecordMusic(musicJson);
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }

      // Recorded audio info is only reported when music metadata is non-empty, since this block
      // sits inside that check.
      if (mAudioRecordInfo != null) {
        context.setAudioInfo(
            mAudioRecordInfo.mSegmentCount,
            mAudioRecordInfo.mVolume,
            mAudioRecordInfo.mStartTime,
            mAudioRecordInfo.mDuration);
      }
    }
    // Music source priority: edit music clip first, then record clip; with neither, the edit
    // source is removed except for isKuaiShan contexts.
    if (mMusicClipInfo != null && mMusicClipInfo.mMusicSource != null) {
      context.setEditMusicSource(mMusicClipInfo.mMusicSource.getValue());
    } else if (mRecordClipInfo != null && mRecordClipInfo.mMusicSource != null) {
      context.setMusicSource(mRecordClipInfo.mMusicSource.getValue());
    } else {
      if (!context.isKuaiShan()) {
        context.removeEditMusicSource();
      }
    }
    context.setAudio(isMusicForegroundEnabled());
    // An isKuaiShan context with no music metadata of any kind falls back to the draft's default
    // music while origin sound is used, marking it as cloud music; without origin sound all music
    // is cleared.
    if (context.isKuaiShan()
        && TextUtils.isEmpty(musicMeta)
        && context.getOnlineMusicMeta() == null) {
      if (mMusicEditorState.isUseOriginSound()) {
        Music kuaiShanDefaultMusic =
            MusicUtils.getMusicFromKuaiShanDraft(
                mEditorDelegate.getWorkspaceDraft().getKuaishanDraft());
        if (kuaiShanDefaultMusic != null) {
          context.setEditMusic(
              MusicVideoContexts.getMusicMeta(
                  kuaiShanDefaultMusic,
                  kuaiShanDefaultMusic.mUsedStart,
                  kuaiShanDefaultMusic.mUsedDuration,
                  false));
          context.setEditMusicSource(MusicSource.CLOUD_MUSIC.getValue());
          context.setKuaiShanDefaultMusic(true);
        }
      } else {
        context.clearMusic();
      }
    }
    return mMusicClipInfo != null && mMusicClipInfo.mMusicScenes == MusicClipInfo.MusicScenes.EDITPAGE;
  }

  @Override
  public void setStartNextActivityParm(Intent intent) {
    // The extra is removed rather than left alone so a music carried on a reused intent is not
    // passed on after the user cleared it.
    if (mEditorMusic != null) {
      intent.putExtra("music", mEditorMusic);
    } else {
      intent.removeExtra("music");
    }
  }

  @Override
  public void onMusicBackgroundUpdated(
      @NonNull MusicClipInfo musicClipInfo,
      boolean justListening,
      @BackgroundMusicType int audioType) {
    // A real change (not just listening) restarts playback from 0 s and saves that seek time.
    if (!justListening) {
      updateBgMusicProgress(0);
    }
    // audioType 0 selects the music clip, anything else the record clip.
    MusicClipInfo tempMusicInfo =
        audioType == 0 ? mMusicClipInfo : mRecordClipInfo;
    boolean needChangeBgmMusic = false;
    // A rebuild is needed when no clip is stored, a stored path is missing, either path differs,
    // or the start differs; e.g. same files with start 3000 versus 5000 still triggers it.
    if (tempMusicInfo == null
        || tempMusicInfo.mOriginFilePath == null
        || tempMusicInfo.mClippedResultPath == null
        || !TextUtils.equals(tempMusicInfo.mOriginFilePath, musicClipInfo.mOriginFilePath)
        || !TextUtils.equals(tempMusicInfo.mClippedResultPath, musicClipInfo.mClippedResultPath)
        || musicClipInfo.mClipStartMills != tempMusicInfo.mClipStartMills) {
      needChangeBgmMusic = true;
    }
    if (needChangeBgmMusic) {
      if (tempMusicInfo == null) {
        // A first-time clip is created with the EDITPAGE scene, whichever audio type is being
        // updated.
        tempMusicInfo =
            new MusicClipInfo(
                musicClipInfo.mMusicSource,
                musicClipInfo.mMusicTypeName,
                musicClipInfo.mMusicMeta,
                musicClipInfo.mAllowLoopPlay,
                MusicClipInfo.MusicScenes.EDITPAGE);
      }
      tempMusicInfo.mOriginFilePath = tempMusicInfo.mMusicMeta;
      tempMusicInfo.updateInfo(musicClipInfo);
      if (audioType == 0) {
        mMusicClipInfo = tempMusicInfo;
      } else {
        mRecordClipInfo = tempMusicInfo;
      }
      // While only listening the clip info is stored but the project's audio assets are not
      // rebuilt.
      if (!justListening) {
        onAudioUpdate(audioType == 1);
      }
    }
    Log.i(TAG,
        "onMusicBackgroundUpdated musicClipInfo:" + musicClipInfo + ",isRestore:" + justListening
            + ",type:" + audioType + ",tempMusicInfo:" + tempMusicInfo + ",needChangeBgmMusic:"
            + needChangeBgmMusic + ",mMusicEditorState:" + mMusicEditorState);
    // An analytics event with the music name is sent on every callback, even when nothing changed.
    Logger.onEvent(getPageUrl(), "music", "name", musicClipInfo.mMusicTypeName);
  }

  @Override
  public void onMusicVolumeUpdated() {
    // Placeholder clip infos with loop play allowed make the handler's music and record branches
    // eligible even before any music was chosen.
    if (mMusicClipInfo == null) {
      mMusicClipInfo = new MusicClipInfo(null, null, null, true);
    }
    if (mRecordClipInfo == null) {
      mRecordClipInfo = new MusicClipInfo(null, null, null, true);
    }

    if (mAudioRecordInfo != null) {
      // The record info keeps volume as a percentage, e.g. 0.65 becomes 65 after truncation.
      mAudioRecordInfo.mVolume = (int) (mMusicEditorState.getVoiceVolume() * 100);
    }
    mHandler.removeMessages(MSG_ADJUST_VOLUME);
    mHandler.sendEmptyMessageDelayed(MSG_ADJUST_VOLUME, 500L);
  }

  @Override
  public void onChangeVoice(int type, boolean delay) {
    // Without delay the id is only stored; it reaches the project when addAudioAsset next builds
    // the record asset or when a later delayed change posts MSG_CHANGE_VOICE.
    if (!delay) {
      mVoiceChangeId = type;
    } else {
      // With delay, picking the type already in use does nothing; a different type is applied 500
      // ms after the last change.
      if (mVoiceChangeId != type) {
        mVoiceChangeId = type;
        mHandler.removeMessages(MSG_CHANGE_VOICE);
        mHandler.sendEmptyMessageDelayed(MSG_CHANGE_VOICE, 500L);
      }
    }
  }

  @Override
  public void onSelect(
      BaseEditorFragment baseEditorFragment, boolean delay, Workspace.Type workspaceType) {
    // Only the music fragment gets a duration: e.g. 12.5 s displayed gives 12500 ms, while photo
    // movies and single pictures get a fixed 140000 ms.
    if (baseEditorFragment instanceof MusicV3Fragment) {
      mPlayerView = EditUtils.getPlayerView(mEditorDelegate);
      MusicV3Fragment fragment = (MusicV3Fragment) baseEditorFragment;
      fragment.setDuration(
          getLocalDuration(),
          !EditorManager.isPhotoMovieOrSinglePicture(getEditVideoProject())
              ? (int) (mPlayerView.getDisplayDuration() * 1000)
              : 140 * 1000);
    }
  }

  @Override
  public void onMusicRecordingStarted(boolean demolding) {
    // When demolding is true, recording starts from the beginning of the video rather than from
    // the current position.
    if (demolding) {
      mPlayerView.seekTo(0.0);
    }
    mPlayerView.play();
  }

  @Override
  public void onMusicRecordingFinished() {
    // Bit 0 of muteFlags is only cleared when foreground music is enabled with origin sound; bit 1
    // is always cleared below.
    if (isMusicForegroundEnabled()) {
      getEditVideoProject().muteFlags &= ~(1 << 0);
    }
    // 恢复原声
    getEditVideoProject().muteFlags &= ~(1 << 1);
    // The music asset, if present, is turned down against the tracks with factor 0.4 once
    // recording ends.
    EditorSdk2.AudioAsset audioAsset =
        EditorAssetUtils.getAudioAssetByType(false, getEditVideoProject());
    if (audioAsset != null) {
      PostEditorSdkUtil.makeAudioLowVolumeFromTrackAsset(audioAsset, getEditVideoProject(), 0.4F);
    }
    mPlayerView.sendChangeToPlayer();
  }

  @Override
  public void onMusicRecordingPaused() {
    mPlayerView.pause();
  }

  @Override
  public void onMusicRecordSegmentRemoved(long startTime) {
    mPlayerView.seekTo(startTime / 1000d);
  }

  @Override
  public void onMusicRecordRemoved() {
    // Dropping the recording removes only the record asset from the project; mRecordClipInfo
    // itself is kept.
    removeRecordAudioAsset();
  }

  @Override
  public void onOpenRecord() {
    setViewBoxVisibility(View.GONE);
    mPlayerView.pause();
    mPlayerView.seekTo(0.0);
  }

  @Override
  public void onCloseRecord() {
    setViewBoxVisibility(View.VISIBLE);
    mPlayerView.seekTo(0.0);
    mPlayerView.play();
  }

  @Override
  public void onMusicRecordingPrepared() {
    // Plain assignment: both bits 0 and 1 are set and every other muteFlags bit is cleared while
    // recording is prepared.
    getEditVideoProject().muteFlags = 1 << 0 | 1 << 1;
    mPlayerView.sendChangeToPlayer();
  }

  @Override
  public void onOriginSoundStateChanged() {
    mHandler.removeMessages(MSG_ADJUST_VOLUME);
    mHandler.sendEmptyMessageDelayed(MSG_ADJUST_VOLUME, 500L);
  }

  @Override
  public int getLocalDuration() {
    // Adds 6 s to the displayed duration and converts to milliseconds, e.g. 10.0 s gives 16000.
    return (int) ((getPlayerView().getDisplayDuration() + 6d) * 1000);
  }

  @Override
  public void onUpdateAudioInfo(AudioDataManager.AudioRecordInfo audioRecordInfo) {
    mAudioRecordInfo = audioRecordInfo;
  }

  @Override
  public void onMusicBackgroundCompleted(
      Music music, @SelectedMusicStateViewModel.SelectSource int source) {
    mEditorMusic = music;
    // The selected music view model is only updated when the auto music strategy is non-zero; a
    // null music sets state 1, any other sets state 3.
    if (PostExperimentUtils.getPicAutoMusicStrategy() != 0) {
      getSelectedMusicStateViewModel().setSelectedMusic(music, source);
      if (music == null) {
        getSelectedMusicStateViewModel().setCurrentState(null, 1);
      } else {
        getSelectedMusicStateViewModel().setCurrentState(music, 3);
      }
    }
  }

  /**
   * Rebuilds the audio asset array for one kind: keeps every asset of the other kind, re-adds this
   * kind at the front if its file is usable, then resets track volumes and mute bit 0 and seeks to
   * 0 s.
   */
  private void onAudioUpdate(boolean isRecord) {
    try {
      // Both paths are read even though only one kind is rebuilt; the other is used only for the
      // log line.
      String musicFilePath = getBackgroundAudio(0);
      String recordFilePath = getBackgroundAudio(1);
      File musicFile = TextUtils.isEmpty(musicFilePath) ? null : new File(musicFilePath);
      File recordFile = TextUtils.isEmpty(recordFilePath) ? null : new File(recordFilePath);
      EditorSdk2.AudioAsset[] audioAssets = getEditVideoProject().audioAssets;
      boolean isMusicFileAvailable = false;
      boolean isRecordFileAvailable = false;
      LinkedList<EditorSdk2.AudioAsset> audioAssetList = new LinkedList<>();
      if (audioAssets != null) {
        for (EditorSdk2.AudioAsset audioAsset : audioAssets) {
          // The asset being replaced is filtered out here, so an unusable file simply leaves the
          // project without that kind of audio.
          if (needRetainAudio(isRecord, audioAsset)) {
            audioAssetList.add(audioAsset);
          }
        }
      }
      if (isRecord) {
        isRecordFileAvailable = isProjectValidFile(recordFile);
        if (isRecordFileAvailable) {
          // The existing asset of this kind is looked up before audioAssets is reassigned, so
          // addAudioAsset can reuse it and keep its other settings.
          EditorSdk2.AudioAsset asset =
              EditorAssetUtils.getAudioAssetByType(true, getEditVideoProject());
          addAudioAsset(asset, recordFilePath, audioAssetList, 1);
        }
      } else {
        isMusicFileAvailable = isProjectValidFile(musicFile);
        if (isMusicFileAvailable) {
          EditorSdk2.AudioAsset asset =
              EditorAssetUtils.getAudioAssetByType(false, getEditVideoProject());
          addAudioAsset(asset, musicFilePath, audioAssetList, 0);
        }
      }
      getEditVideoProject().audioAssets = audioAssetList.toArray(new EditorSdk2.AudioAsset[0]);
      // Here tracks take the voice volume regardless of the origin sound switch; the later
      // MSG_ADJUST_VOLUME pass applies that switch.
      if (!EditUtils.isShimmer(mEditorDelegate.getWorkspaceDraft())) {
        for (EditorSdk2.TrackAsset trackAsset : getEditVideoProject().trackAssets) {
          trackAsset.volume = mMusicEditorState.getVoiceVolume();
        }
      }
      if (isMusicForegroundEnabled()) {
        getEditVideoProject().muteFlags &= ~(1 << 0);
      } else {
        getEditVideoProject().muteFlags |= 1 << 0;
      }
      mPlayerView.sendChangeToPlayer();
      updateBgMusicProgress(0);
      Log.i(
          TAG,
          "onAudioUpdate musicFilePath:"
              + musicFilePath
              + ",recordFilePath:"
              + recordFilePath
              + ",musicFile:"
              + musicFile
              + ",recordFile:"
              + recordFile
              + ",isMusicFileAvailable:"
              + isMusicFileAvailable
              + ",isRecordFileAvailable:"
              + isRecordFileAvailable
              + ",isRecord:"
              + isRecord
              + ",isMusicForegroundEnabled:"
              + isMusicForegroundEnabled());
    } catch (Throwable e) {
      DebugUtil.logError(e);
    }
  }

  /**
   * Keeps every asset whose id differs from the id of the kind being rebuilt.
   */
  private boolean needRetainAudio(boolean isRecord, EditorSdk2.AudioAsset audioAsset) {
    if (isRecord) {
      return audioAsset.assetId
          != EditorAssetUtils.generateAudioAssetId(EditorAssetUtils.AssetIdType.RECORD_AUDIO_ASSET);
    } else {
      return audioAsset.assetId
          != EditorAssetUtils.generateAudioAssetId(EditorAssetUtils.AssetIdType.MUSIC_AUDIO_ASSET);
    }
  }

  /**
   * Configures an asset for one clip, opening the file when no asset exists, and puts it first in
   * the list; open failures are logged and the asset is not added.
   */
  private void addAudioAsset(
      EditorSdk2.AudioAsset bgAudioAsset,
      @NonNull String audioFilePath,
      @NonNull LinkedList<EditorSdk2.AudioAsset> audioAssetList,
      @BackgroundMusicType int type) {
    MusicClipInfo tempClipInfo = type == 0 ? mMusicClipInfo : mRecordClipInfo;
    try {
      if (bgAudioAsset == null) {
        bgAudioAsset = EditorSdk2Utils.openAudioAsset(audioFilePath);
      }
      bgAudioAsset.assetPath = audioFilePath;
      bgAudioAsset.volume =
          type == 0
              ? mMusicEditorState.getMusicVolume()
              : mMusicEditorState.getVoiceVolume();
      // Looping follows the clip info, and bit 0 of assetAudioFlag is cleared.
      bgAudioAsset.isRepeat = tempClipInfo.mAllowLoopPlay;
      bgAudioAsset.assetAudioFlag &= ~(1 << 0);
      bgAudioAsset.assetAudioFlag |= 0;
      if (bgAudioAsset.audioFilterParam == null) {
        bgAudioAsset.audioFilterParam = EditorSdk2Utils.createAudioFilterParam(0, 0, false);
      }
      if (type == 0) {
        bgAudioAsset.assetId =
            EditorAssetUtils.generateAudioAssetId(EditorAssetUtils.AssetIdType.MUSIC_AUDIO_ASSET);
        // Music gets auto gain with the clip's loudness and is lowered against the tracks with
        // factor 0.4; the record asset instead carries the current voice change type.
        bgAudioAsset.audioFilterParam.enableAutoGain = true;
        bgAudioAsset.audioFilterParam.loudness = tempClipInfo.mLoudness;
        PostEditorSdkUtil.makeAudioLowVolumeFromTrackAsset(
            bgAudioAsset, getEditVideoProject(), 0.4F);
      } else {
        bgAudioAsset.assetId =
            EditorAssetUtils.generateAudioAssetId(EditorAssetUtils.AssetIdType.RECORD_AUDIO_ASSET);
        bgAudioAsset.audioFilterParam.audioChangeType = mVoiceChangeId;
      }
      // Clip length goes from milliseconds to seconds, e.g. 15000 becomes 15.0; photo movies are
      // capped at 140 s, so 200000 gives 140.0.
      double duration = tempClipInfo.mClipResultDuration / 1000f;
      if (getEditVideoProject().isKwaiPhotoMovie) {
        duration = Math.min(140.0, duration);
      }
      bgAudioAsset.clippedRange =
          EditorSdk2Utils.createTimeRange(
              EditUtils.millisecondToSecond(tempClipInfo.mClipStartMills), duration);
      // Runs before the asset is added so a single picture's track length follows the clip just
      // updated.
      updateSinglePictureTimeRange(tempClipInfo);
      audioAssetList.addFirst(bgAudioAsset);
      Log.i(
          TAG,
          "addAudioAsset audioFilePath:"
              + audioFilePath
              + ",type:"
              + type
              + ",mMusicEditorState:"
              + mMusicEditorState
              + ",bgAudioAsset:"
              + bgAudioAsset
              + ",clipDuration:"
              + duration
              + ",tempClipInfo:"
              + tempClipInfo);
    } catch (IOException e) {
      DebugUtil.logError(e);
    } catch (EditorSdk2InternalErrorException e) {
      DebugUtil.logError(e);
    }
  }

  private void updateSinglePictureTimeRange(@NonNull MusicClipInfo currentUpdateClipInfo) {
    // Only single picture workspaces with at least one track are adjusted; other types keep their
    // track ranges.
    if (mEditorDelegate != null && mEditorDelegate.getType() == Workspace.Type.SINGLE_PICTURE) {
      if (!ArrayUtil.isEmpty(getEditVideoProject().trackAssets)) {
        long musicDuration = mMusicClipInfo != null ? mMusicClipInfo.mClipResultDuration : 0;
        long recordDuration = mRecordClipInfo != null ? mRecordClipInfo.mClipResultDuration : 0;
        double startTime = EditUtils.millisecondToSecond(currentUpdateClipInfo.mClipStartMills);
        // The picture lasts as long as the longer of music and recording, e.g. music 12000 and
        // record 8000 give 12000, starting at the current clip's start.
        long duration = Math.max(musicDuration, recordDuration);
        getEditVideoProject().trackAssets[0].clippedRange =
            EditorSdk2Utils.createTimeRange(
                startTime, EditUtils.millisecondToSecond(duration));
        // Animated sub-assets of the single picture are given the same duration as the first
        // track.
        AnimatedSubAssetDraftUtil.singlePictureAnimatedSubAssetTimeRangeUpdate(
                getEditVideoProject(), EditUtils.millisecondToSecond(duration));
        Log.i(
            TAG,
            "updateSinglePictureTimeRange currentUpdateClipInfo:"
                + currentUpdateClipInfo
                + ",musicDuration:"
                + musicDuration
                + ",:"
                + recordDuration
                + ",startTime:"
                + startTime
                + ",duration:"
                + duration);
      }
    }
  }

  private void removeRecordAudioAsset() {
    // Rebuilds the array without the record asset and pushes the change to the player at once.
    List<EditorSdk2.AudioAsset> tempVoice = Lists.newArrayList();
    for (EditorSdk2.AudioAsset assets : getEditVideoProject().audioAssets) {
      if (assets.assetId
          != EditorAssetUtils.generateAudioAssetId(
              EditorAssetUtils.AssetIdType.RECORD_AUDIO_ASSET)) {
        tempVoice.add(assets);
      }
    }
    getEditVideoProject().audioAssets = tempVoice.toArray(new EditorSdk2.AudioAsset[0]);
    mPlayerView.sendChangeToPlayer();
  }

  private void updateBgMusicProgress(double seconds) {
    // The seek and the saved seek time are kept equal so the editor restores the same position.
    getPlayerView().seekTo(seconds);
    mEditorDelegate.updateSavedSeekTime(seconds);
  }

  @NonNull
  private String getBackgroundAudio(@BackgroundMusicType int mode) {
    String musicFilePath = "";
    if (mode == 0) {
      musicFilePath = mMusicClipInfo != null ? mMusicClipInfo.mOriginFilePath : musicFilePath;
    } else {
      musicFilePath = mRecordClipInfo != null ? mRecordClipInfo.mOriginFilePath : musicFilePath;
    }
    return musicFilePath;
  }

  private int getMusicVolume() {
    // Percentage of the music volume, or 0 when no music clip exists.
    if (mMusicClipInfo != null) {
      return (int) (mMusicEditorState.getMusicVolume() * 100);
    }
    return 0;
  }

  private VideoSDKPlayerView getPlayerView() {
    if (mPlayerView == null) {
      mPlayerView = EditUtils.getPlayerView(mEditorDelegate);
    }
    return mPlayerView;
  }

  private EditorSdk2.VideoEditorProject getEditVideoProject() {
    // Callers get a new empty project when the delegate or its context is missing, so changes in
    // that case never reach the player.
    if (mEditorDelegate != null && mEditorDelegate.getEditorContext() != null) {
      return mEditorDelegate.getEditorContext().getVideoEditorProject();
    }
    return new EditorSdk2.VideoEditorProject();
  }

  @Override
  public int getVoiceVolume() {
    // Returns the voice volume percentage only while a music clip exists, otherwise 0.
    if (mMusicClipInfo != null) {
      return (int) (mMusicEditorState.getVoiceVolume() * 100);
    }
    return 0;
  }

  private boolean isMusicForegroundEnabled() {
    // Foreground music counts as enabled only while origin sound is also used; this decides mute
    // bit 0 and the context's audio flag.
    return mMusicEditorState.isForegroundEnabled() && mMusicEditorState.isUseOriginSound();
  }

  private String getPageUrl() {
    // The page URL comes from the music fragment's parent when it is a BaseFragment, else a fixed
    // preview URL.
    if (mMusicFragment != null && mMusicFragment.getParentFragment() instanceof BaseFragment) {
      return ((BaseFragment) mMusicFragment.getParentFragment()).getUrl();
    }
    return "ks://preview";
  }

  public static boolean isProjectValidFile(File file) {
    // A usable file must pass FileUtils.isValidFile, be a regular file and be non-empty;
    // evaluation stops at the first false check.
    return FileUtils.isValidFile(file) && file.isFile() && file.length() > 0;
  }
}
