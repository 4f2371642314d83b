package com.velbeno.gifshow.v3.editor;

import android.content.Intent;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.v3.editor.effect.model.LiteAEEffect;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state one editing session shares between its panels: the engine project being edited, the
 * timeline's saved state, the work's video context (what is reported and published with it), the
 * chosen music clip, the intent the next (share) screen is started with, the AE effects by id, and
 * for photo works which pictures keep their last revision.
 */
public class EditorContext {

  private EditorSdk2.VideoEditorProject mVideoEditorProject;
  private TimelineSavedData mTimelineSavedData;
  private VideoContext mVideoContext;
  /** The work's music; an empty one (no source, file or meta) until the loader or a panel sets it. */
  private MusicClipInfo mMusicClipInfo = new MusicClipInfo(null, null, null, false);
  private Intent mShareIntent;
  private Map<String, LiteAEEffect> mAEEffectMap = new HashMap<>();
  private List<Boolean> mPictureUseLastReviseList = new ArrayList<>();
  private boolean mBindPagePaused;

  /** The editor host builds the context when it opens a work. */
  public EditorContext(EditorSdk2.VideoEditorProject project, TimelineSavedData timelineSavedData,
      VideoContext videoContext, Intent shareIntent) {
    mVideoEditorProject = project;
    mTimelineSavedData = timelineSavedData;
    mVideoContext = videoContext;
    mShareIntent = shareIntent;
  }

  /** Whether the edit page is paused (in the background), so nothing should start playing. */
  public boolean isBindPagePaused() {
    return mBindPagePaused;
  }

  /** The edit page tells its pause and resume. */
  public void setBindPagePaused(boolean paused) {
    mBindPagePaused = paused;
  }

  public EditorSdk2.VideoEditorProject getVideoEditorProject() {
    return mVideoEditorProject;
  }

  public EditorContext setVideoEditorProject(EditorSdk2.VideoEditorProject project) {
    mVideoEditorProject = project;
    return this;
  }

  public TimelineSavedData getTimelineSavedData() {
    return mTimelineSavedData;
  }

  public VideoContext getVideoContext() {
    return mVideoContext;
  }

  public MusicClipInfo getMusicClipInfo() {
    return mMusicClipInfo;
  }

  /** The music chosen for the work changed (a theme or the music panel picked it). */
  public void updateMusicClipInfo(MusicClipInfo musicClipInfo) {
    mMusicClipInfo = musicClipInfo;
  }

  /**
   * The intent the edit page hands to the page after it (publish), which the panels fill with their
   * results; an empty one when the host gave none.
   */
  public Intent getShareIntent() {
    if (mShareIntent == null) {
      mShareIntent = new Intent();
    }
    return mShareIntent;
  }

  public Map<String, LiteAEEffect> getAEEffectMap() {
    return mAEEffectMap;
  }

  public void setAEEffectMap(Map<String, LiteAEEffect> aeEffectMap) {
    mAEEffectMap = aeEffectMap == null ? new HashMap<>() : aeEffectMap;
  }

  public List<Boolean> getPictureUseLastReviseList() {
    return mPictureUseLastReviseList;
  }

}
