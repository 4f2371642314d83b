// Stands in for the video editor engine's preview player (native decoder and renderer, not to be had
// here). It keeps the player's state as the engine would: the project it plays (mProject, loaded by
// updateProject), playing or paused, looping, and the play position, which advances with the clock
// while playing (up to the project's duration, then ends or loops). Nothing is decoded or drawn.
// A project the player has loaded carries the engine's private data (left at its defaults here: the
// stand-in works nothing out of the project), as the editor session asks of a project handed to it.
package com.kwai.video.editorsdk2;

import android.content.Context;
import android.os.SystemClock;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

public class PreviewPlayer {
  public EditorSdk2.VideoEditorProject mProject;

  private final Context context;
  private EditorSdk2.VideoEditorProject loadedProject;
  private PreviewEventListener listener;
  private boolean loop;
  private boolean autoPauseAfterTimeEffect;
  private boolean playing;
  private boolean released;
  private double position;
  private long playStartedAt;

  public PreviewPlayer(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  /** Loads mProject as the project to play; the position starts over. */
  public void updateProject() throws EditorSdk2InternalErrorException {
    if (released) {
      throw new EditorSdk2InternalErrorException("player released");
    }
    if (mProject == null) {
      throw new EditorSdk2InternalErrorException("no project");
    }
    if (mProject.privateData == null) {
      mProject.privateData = new EditorSdk2.PrivateData();
    }
    loadedProject = mProject;
    position = 0;
    playStartedAt = SystemClock.elapsedRealtime();
    if (listener != null) {
      listener.onLoadedData(this);
    }
  }

  public EditorSdk2.VideoEditorProject getProject() {
    return loadedProject;
  }

  public void setPreviewEventListener(PreviewEventListener listener) {
    this.listener = listener;
  }

  public void setLoop(boolean loop) {
    this.loop = loop;
  }

  public boolean isLoop() {
    return loop;
  }

  /** Whether playback pauses when it reaches the end of a time effect's range. */
  public void setAutoPauseAfterTimeEffect(boolean autoPause) {
    autoPauseAfterTimeEffect = autoPause;
  }

  /** The decoder's statistics; none here, as nothing is decoded. */
  public PreviewPlayerStats getPreviewPlayerStats() {
    return null;
  }

  public void play() {
    if (released || loadedProject == null || playing) {
      return;
    }
    playing = true;
    playStartedAt = SystemClock.elapsedRealtime();
    if (listener != null) {
      listener.onPlay(this);
      listener.onPlaying(this);
    }
  }

  public void pause() {
    if (!playing) {
      return;
    }
    position = getCurrentTime();
    playing = false;
    if (listener != null) {
      listener.onPause(this);
    }
  }

  public boolean isPlaying() {
    return playing && !released;
  }

  /** The play position in seconds. */
  public double getCurrentTime() {
    if (!playing) {
      return position;
    }
    double now = position + (SystemClock.elapsedRealtime() - playStartedAt) / 1000.0;
    double duration = EditorSdk2Utils.getComputedDuration(loadedProject);
    if (duration <= 0) {
      return now;
    }
    if (now >= duration) {
      if (loop) {
        return now % duration;
      }
      return duration;
    }
    return now;
  }

  /** Which track asset of the loaded project plays now, and at which time of it. */
  public RenderPosDetail getCurrentRenderPosDetail() {
    return EditorSdk2Utils.renderPosDetailOfRenderPos(loadedProject, getCurrentTime());
  }

  public void seek(double time) {
    if (listener != null) {
      listener.onSeeking(this);
    }
    position = Math.max(0, time);
    playStartedAt = SystemClock.elapsedRealtime();
    if (listener != null) {
      listener.onSeeked(this);
    }
  }

  public void release() {
    playing = false;
    released = true;
    loadedProject = null;
    listener = null;
  }

  public boolean isReleased() {
    return released;
  }

  /**
   * Whether the engine holds the slide show template of a photo movie's transition type; the
   * templates come with the engine, so this stand-in has each one.
   */
  public boolean isSlideShowResourceReady(int transitionType) {
    return true;
  }

  /** The engine's last playback error; this stand-in decodes nothing, so it meets none. */
  public EditorSdk2.EditorSdkError getError() {
    return null;
  }
}
