package com.velbeno.gifshow.widget.adv;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.PreviewEventListener;
import com.kwai.video.editorsdk2.PreviewEventListenerV2;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.PreviewPlayerStats;
import com.kwai.video.editorsdk2.PreviewTextureView;
import com.kwai.video.editorsdk2.VideoEditorSession;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.clipkit.mv.KwaiMvParam;

/**
 * The editor's preview: the editing engine's preview surface with its player, playing the project
 * the editor builds, and a cover image shown over it until the video plays. Editor panels read the
 * project back (getVideoProject), change it, and send the change to the player.
 */
public class VideoSDKPlayerView extends FrameLayout {

  /** A preview listener whose callbacks all do nothing; listeners override what they need. */
  public static class SimplePreviewEventListener implements PreviewEventListenerV2 {
    @Override public void onPlay(PreviewPlayer previewPlayer) {}
    @Override public void onPause(PreviewPlayer previewPlayer) {}
    @Override public void onLoadedData(PreviewPlayer previewPlayer) {}
    @Override public void onPlaying(PreviewPlayer previewPlayer) {}
    @Override public void onSeeking(PreviewPlayer previewPlayer) {}
    @Override public void onSeeked(PreviewPlayer previewPlayer) {}
    @Override public void onError(PreviewPlayer previewPlayer) {}
    @Override public void onWaiting(PreviewPlayer previewPlayer) {}
    @Override public void onTimeUpdate(PreviewPlayer previewPlayer, double time) {}
    @Override public void onEnd(PreviewPlayer previewPlayer) {}
    @Override public void onSlideShowReady(PreviewPlayer previewPlayer) {}
    @Override public void onFrameRender(PreviewPlayer previewPlayer, double time, long[] frames) {}
  }

  /** A gesture listener whose callbacks do nothing; listeners override what they need. */
  public static class SimpleGestureListener {
    public boolean onSingleTapUp() {
      return false;
    }
  }

  private final PreviewTextureView mPreview;
  private final ImageView mCover;
  private PreviewPlayer mPlayer;
  private EditorSdk2.VideoEditorProject mProject;
  /** Opened when the player has taken the project sent after resetCountDownLatch. */
  private java.util.concurrent.CountDownLatch mCountDownLatch;
  private PreviewEventListener mListener;
  /** Listeners the editor panels set under their page tag, told beside the plain one. */
  private final java.util.Map<String, PreviewEventListener> mTaggedListeners = new java.util.LinkedHashMap<>();
  private final PreviewEventListener mDispatcher = new PreviewEventListener() {
    @Override public void onPlay(PreviewPlayer p) { for (PreviewEventListener l : listeners()) l.onPlay(p); }
    @Override public void onPause(PreviewPlayer p) { for (PreviewEventListener l : listeners()) l.onPause(p); }
    @Override public void onLoadedData(PreviewPlayer p) { for (PreviewEventListener l : listeners()) l.onLoadedData(p); }
    @Override public void onPlaying(PreviewPlayer p) { for (PreviewEventListener l : listeners()) l.onPlaying(p); }
    @Override public void onSeeking(PreviewPlayer p) { for (PreviewEventListener l : listeners()) l.onSeeking(p); }
    @Override public void onSeeked(PreviewPlayer p) { for (PreviewEventListener l : listeners()) l.onSeeked(p); }
    @Override public void onError(PreviewPlayer p) { for (PreviewEventListener l : listeners()) l.onError(p); }
    @Override public void onWaiting(PreviewPlayer p) { for (PreviewEventListener l : listeners()) l.onWaiting(p); }
    @Override public void onTimeUpdate(PreviewPlayer p, double time) { for (PreviewEventListener l : listeners()) l.onTimeUpdate(p, time); }
    @Override public void onEnd(PreviewPlayer p) { for (PreviewEventListener l : listeners()) l.onEnd(p); }
    @Override public void onSlideShowReady(PreviewPlayer p) { for (PreviewEventListener l : listeners()) l.onSlideShowReady(p); }
    @Override public void onFrameRender(PreviewPlayer p, double time, long[] frames) { for (PreviewEventListener l : listeners()) l.onFrameRender(p, time, frames); }
  };
  private boolean mLoop = true;
  private String mCoverPath;
  private boolean mEnablePlayerStatusChanged = true;
  private final ImageView mPlayerStatusView;
  /** Whether the player is this view's own; one it was given (initialize) stays with its owner. */
  private boolean mOwnPlayer = true;
  private boolean mSharingPlayer;
  private int mPage;
  private boolean mHideCoverWhenPlay = true;
  private KwaiMvParam mKwaiMvParam;
  /** Listeners the editor panels set under their page tag for taps on the preview. */
  private final java.util.Map<String, SimpleGestureListener> mGestureListeners = new java.util.LinkedHashMap<>();
  private final GestureDetector mGestureDetector;

  public VideoSDKPlayerView(Context context) {
    this(context, null);
  }

  public VideoSDKPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mPreview = new PreviewTextureView(context);
    addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    mCover = new ImageView(context);
    mCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
    mCover.setVisibility(View.GONE);
    addView(mCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    mPlayerStatusView = new ImageView(context);
    mPlayerStatusView.setImageResource(android.R.drawable.ic_media_play);
    addView(mPlayerStatusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        android.view.Gravity.CENTER));
    mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return !mGestureListeners.isEmpty();
      }

      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        boolean handled = false;
        for (SimpleGestureListener listener : new java.util.ArrayList<>(mGestureListeners.values())) {
          handled |= listener.onSingleTapUp();
        }
        return handled;
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean tapped = mGestureDetector.onTouchEvent(event);
    return super.onTouchEvent(event) || tapped;
  }

  /** Sets the tap listener of one page (tag); a null listener removes that page's. */
  public void addSimpleGestureListener(String tag, SimpleGestureListener listener) {
    if (listener == null) {
      mGestureListeners.remove(tag);
    } else {
      mGestureListeners.put(tag, listener);
    }
  }

  /** The play sign shown over the preview while it is paused. */
  public View getPlayerStatusView() {
    return mPlayerStatusView;
  }

  /** The engine's player, made on first use for this view's surface. */
  public PreviewPlayer getPlayer() {
    if (mPlayer == null || mPlayer.isReleased()) {
      attachPlayer(new PreviewPlayer(getContext()), true);
    }
    return mPlayer;
  }

  private void attachPlayer(PreviewPlayer player, boolean own) {
    mPlayer = player;
    mOwnPlayer = own;
    mPlayer.setLoop(mLoop);
    mPlayer.setPreviewEventListener(mDispatcher);
    mPreview.setPreviewPlayer(mPlayer);
  }

  /** Plays through the given player of the engine session (an edit session's), or its own without one. */
  public void initialize(VideoEditorSession session, PreviewPlayer player) {
    mSharingPlayer = false;
    if (player != null && !player.isReleased()) {
      if (mPlayer != null && mOwnPlayer && mPlayer != player && !mPlayer.isReleased()) {
        mPlayer.release();
      }
      attachPlayer(player, false);
    }
  }

  /** Hands the player on to the next page, which plays its own project in it until restorePlayer. */
  public PreviewPlayer sharePlayer() {
    mSharingPlayer = true;
    return getPlayer();
  }

  public boolean isSharingPlayer() {
    return mSharingPlayer;
  }

  /** Takes the shared player back and loads this view's project into it again. */
  public void restorePlayer() {
    mSharingPlayer = false;
    if (mPlayer != null && !mPlayer.isReleased()) {
      attachPlayer(mPlayer, mOwnPlayer);
      sendChangeToPlayer();
    }
  }

  /** The page the player's logs are under. */
  public void setPage(int page) {
    mPage = page;
  }

  public PreviewPlayerStats getPreviewPlayerStats() {
    return getPlayer().getPreviewPlayerStats();
  }

  public EditorSdk2.VideoEditorProject getVideoProject() {
    return mProject;
  }

  public void setVideoProject(EditorSdk2.VideoEditorProject project) {
    setVideoProject(project, false);
  }

  /**
   * Sets the project to play and loads it into the player. The engine stand-in keeps no magic
   * (touch) data apart from the project, so {@code updateMagicData} loads the project the same way.
   */
  public void setVideoProject(EditorSdk2.VideoEditorProject project, boolean updateMagicData) {
    if (project == null) {
      return;
    }
    mProject = project;
    sendChangeToPlayer(true, -1);
  }

  /** Loads the changed project into the player, keeping the play position. */
  public void sendChangeToPlayer() {
    sendChangeToPlayer(true, -1);
  }

  public void sendChangeToPlayer(boolean saveChange) {
    sendChangeToPlayer(saveChange, -1);
  }

  /** Loads the changed project into the player and goes to {@code seekTime} (seconds). */
  public void sendChangeToPlayer(double seekTime) {
    sendChangeToPlayer(true, seekTime);
  }

  /**
   * Loads the changed project into the player and goes to {@code seekTime} seconds; a negative
   * time keeps the play position. ({@code saveChange}: the change is one to keep; nothing here
   * listens for kept changes.)
   */
  public void sendChangeToPlayer(boolean saveChange, double seekTime) {
    if (mProject == null) {
      return;
    }
    double time = seekTime >= 0 ? seekTime : getCurrentTime();
    PreviewPlayer player = getPlayer();
    player.mProject = mProject;
    try {
      player.updateProject();
    } catch (EditorSdk2InternalErrorException e) {
      return;
    } finally {
      // A waiter goes on once the player has had the project, whether or not it took it.
      if (mCountDownLatch != null) {
        mCountDownLatch.countDown();
      }
    }
    player.seek(time);
  }

  public void setPreviewEventListener(PreviewEventListener listener) {
    mListener = listener;
  }

  /** Sets the listener of one page (tag); a null listener removes that page's. */
  public void setPreviewEventListener(String tag, PreviewEventListener listener) {
    if (listener == null) {
      mTaggedListeners.remove(tag);
    } else {
      mTaggedListeners.put(tag, listener);
    }
  }

  /** A copy, so a listener may set or remove listeners while it is told. */
  private java.util.List<PreviewEventListener> listeners() {
    java.util.List<PreviewEventListener> all = new java.util.ArrayList<>(mTaggedListeners.values());
    if (mListener != null) {
      all.add(0, mListener);
    }
    return all;
  }

  public void setLoop(boolean loop) {
    mLoop = loop;
    if (mPlayer != null) {
      mPlayer.setLoop(loop);
    }
  }

  public void play() {
    getPlayer().play();
    if (isPlaying() && mHideCoverWhenPlay) {
      setCoverVisibility(View.GONE);
    }
    updatePlayerStatusView(isPlaying());
  }

  public void pause() {
    if (mPlayer != null) {
      mPlayer.pause();
    }
    updatePlayerStatusView(false);
  }

  public boolean isPlaying() {
    return mPlayer != null && mPlayer.isPlaying();
  }

  /** A new latch that the next change sent to the player opens (sendChangeToPlayer). */
  public void resetCountDownLatch() {
    mCountDownLatch = new java.util.concurrent.CountDownLatch(1);
  }

  public java.util.concurrent.CountDownLatch getCountDownLatch() {
    return mCountDownLatch;
  }

  /** Goes to {@code time} seconds of the project. */
  public void seekTo(double time) {
    getPlayer().seek(time);
  }

  public void seekToPlaybackStart() {
    seekTo(0);
  }

  /** The play position, in seconds. */
  public double getCurrentTime() {
    return mPlayer == null ? 0 : mPlayer.getCurrentTime();
  }

  /** The length of the project as it plays (clips, speed and time effects counted), in seconds. */
  public double getVideoLength() {
    return mProject == null ? 0 : EditorSdk2Utils.getComputedDuration(mProject);
  }

  /** The length the preview shows, in seconds. */
  public double getDisplayDuration() {
    return mProject == null ? 0 : EditorSdk2Utils.getDisplayDuration(mProject);
  }

  /** How far the play position is into the length the preview shows, from 0 to 1. */
  public double getProgressOfOutputVideo() {
    double duration = getDisplayDuration();
    return duration <= 0 ? 0 : Math.min(1, getCurrentTime() / duration);
  }

  public int getVideoWidth() {
    return mProject == null ? 0 : EditorSdk2Utils.getComputedWidth(mProject);
  }

  public int getVideoHeight() {
    return mProject == null ? 0 : EditorSdk2Utils.getComputedHeight(mProject);
  }

  /** Stops playing; the player keeps its project and position until it is released. */
  public void stop() {
    pause();
  }

  public void onResume() {
    mPreview.onResume();
  }

  public void onPause() {
    pause();
    mPreview.onPause();
  }

  public void release() {
    release(true);
  }

  /** Releases the player; with {@code clearProject} the project is let go too. */
  public void release(boolean clearProject) {
    if (mPlayer != null && mOwnPlayer) {
      mPlayer.release();
    }
    mPlayer = null;
    if (clearProject) {
      mProject = null;
    }
  }

  public boolean isReleased() {
    return mPlayer == null || mPlayer.isReleased();
  }

  public void setCoverPath(String path) {
    mCoverPath = path;
    mCover.setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path));
  }

  public String getCoverPath() {
    return mCoverPath;
  }

  /**
   * The picture of the video at the time (seconds). The engine stand-in draws no frames, so this
   * is the cover shown before the video plays, or null when there is none.
   */
  public android.graphics.Bitmap getFrameAtTime(double time) {
    return mCoverPath == null ? null : BitmapFactory.decodeFile(mCoverPath);
  }

  /**
   * The picture at the time with every effect of the project (null: this view's) drawn in; the
   * engine stand-in draws no frames, so it is the one getFrameAtTime gives.
   */
  public android.graphics.Bitmap getFrameAtTimeWithAllEffects(double time, boolean accurate,
      double tolerance, EditorSdk2.VideoEditorProject project) {
    return getFrameAtTime(time);
  }

  /** Whether play hides the cover (true unless a panel keeps a frozen frame over the preview). */
  public void setHideCoverWhenPlay(boolean hide) {
    mHideCoverWhenPlay = hide;
  }

  public ImageView getCoverView() {
    return mCover;
  }

  /** The colour shown around the cover's picture. */
  public void setCoverMaskColor(int color) {
    mCover.setBackgroundColor(color);
  }

  /**
   * Keeps the picture shown now over the preview (the cover, on its mask colour) while the surface
   * takes its new size; play hides it again.
   */
  public void prepareToResize() {
    android.graphics.Bitmap frame = dumpNextFrame();
    if (frame != null) {
      mCover.setImageBitmap(frame);
    }
    setCoverVisibility(View.VISIBLE);
  }

  /** The picture the preview shows next; the engine stand-in draws no frames, so getFrameAtTime's. */
  public android.graphics.Bitmap dumpNextFrame() {
    return getFrameAtTime(getCurrentTime());
  }

  /** The MV template parameters the project plays with (a template theme's), or null. */
  public KwaiMvParam getKuaiShanMvParam() {
    return mKwaiMvParam;
  }

  public void setKwaiMvParam(KwaiMvParam param) {
    mKwaiMvParam = param;
  }

  public void setCoverVisibility(int visibility) {
    mCover.setVisibility(visibility);
  }

  public void setEnablePlayerStatusChanged(boolean enable) {
    mEnablePlayerStatusChanged = enable;
  }

  /** Shows the play sign while paused, as long as the status may change. */
  public void updatePlayerStatusView(boolean playing) {
    if (mEnablePlayerStatusChanged) {
      mPlayerStatusView.setVisibility(playing ? View.GONE : View.VISIBLE);
    }
  }
}
