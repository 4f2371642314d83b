/*
 * Plays media through a KsMediaPlayer with caching turned on and draws video onto the surface of
 * an IRenderView. setRenderView moves mRenderCallback from the old view to the new one, then calls
 * bindRenderView. Each surface callback calls bindRenderView again, which opens the holder's
 * surface (or clears it) and pushes the known video size to the view. setSurface keeps the surface
 * in mSurface but hands it to the player only while isInPlaybackState holds; doOnPrepared applies
 * mSurface afterwards, so a surface set before preparation still reaches the player.
 */
package com.velbeno.plugin.tag.music.v2.player;

import android.content.Context;
import android.view.Surface;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.player.KsMediaPlayer;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

public class StateMediaPlayer extends StatePlayer {
  public Surface mSurface = null;
  public AwesomeCacheCallback mCacheProgressListener = null;
  public IRenderView mRenderView = null;
  /**
   * Created, changed and destroyed surface events all rebind, so mSurface always follows the
   * holder's current state.
   */
  public final IRenderView.IRenderCallback mRenderCallback = new IRenderView.IRenderCallback() {

    @Override
    public void onSurfaceChanged(@NonNull IRenderView.ISurfaceHolder holder, int format, int width,
        int height) {
      bindRenderView();
    }

    @Override
    public void onSurfaceCreated(@NonNull IRenderView.ISurfaceHolder holder, int width,
        int height) {
      bindRenderView();
    }

    @Override
    public void onSurfaceDestroyed(@NonNull IRenderView.ISurfaceHolder holder) {
      bindRenderView();
    }
  };

  private void bindRenderView() {
    if (mRenderView != null && mRenderView.getSurfaceHolder() != null) {
      setSurface(mRenderView.getSurfaceHolder().openSurface());
      // The size is forwarded only once at least one dimension is known; a player still reporting
      // 0x0 leaves the view's size alone.
      if (mMediaPlayer != null && (mMediaPlayer.getVideoWidth() > 0 || mMediaPlayer.getVideoHeight() > 0)) {
        onVideoSizeChanged(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight(), mMediaPlayer.getVideoSarNum(), mMediaPlayer.getVideoSarDen());
      }
    } else {
      setSurface(null);
    }
  }

  public StateMediaPlayer(Context context) {
    super(context);
  }


  @Override
  public IMediaPlayer createSuitableMediaPlayer() {
    IMediaPlayer realMediaPlayer = null;
    // With no mUri this returns null.
    if (mUri != null) {
      realMediaPlayer = new KsMediaPlayer.Builder(GlobalConfig.CONTEXT).setAwesomeCacheCallback(mCacheProgressListener).enableCache(true).build();
      String currentCacheKey = getCurrentCacheKey();
      // getCurrentCacheKey returns null in this class, so no key is set unless an override returns
      // a non-empty one.
      if (!TextUtils.isEmpty(currentCacheKey)) {
        ((KsMediaPlayer)realMediaPlayer).setCacheKey(currentCacheKey);
      }
    }
    return realMediaPlayer;
  }

  @Override
  public void doOnPrepared() {
    super.doOnPrepared();
    // This covers a surface that arrived before preparation, when setSurface did not pass it to
    // the player.
    if (mSurface != null) {
      mMediaPlayer.setSurface(mSurface);
    }
    mMediaPlayer.setOnVideoSizeChangedListener(
        (mediaPlayer, width, height, sarNum, sarDen) -> {
      onVideoSizeChanged(width, height, sarNum, sarDen);
    });
  }

  public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
    if(mRenderView != null) {
      mRenderView.setVideoSize(width, height);
      mRenderView.setVideoSampleAspectRatio(sarNum, sarDen);
    }
  }

  public String getCurrentCacheKey() {
    return null;
  }
  public void setRenderView(IRenderView view) {
    // Returning early keeps the same callback from being added twice to one view.
    if(mRenderView == view) {
      return;
    }
    if (mRenderView != null) {
      mRenderView.removeRenderCallback(mRenderCallback);
    }
    mRenderView = view;
    if (mRenderView != null) {
      mRenderView.addRenderCallback(mRenderCallback);
    }
    // Binding runs even for a null view, and then clears the surface.
    bindRenderView();
  }

  public void setSurface(Surface surface) {
    mSurface = surface;
    if (isInPlaybackState()) {
      mMediaPlayer.setSurface(surface);
    }
  }
}
