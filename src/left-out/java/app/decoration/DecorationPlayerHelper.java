/*
 * Static helpers that each take a DecorationPlayer as their first argument; refreshPlayer is the
 * one that calls into the player, and the query methods answer with fixed values instead of
 * reading player state.
 */
package app.decoration;

import android.view.View;

import com.kwai.video.editorsdk2.EditorSdk2AnimatedRenderView;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class DecorationPlayerHelper {
  public static void setRenderView(DecorationPlayer player, EditorSdk2AnimatedRenderView renderView) {}
  
  public static void bindRenderView(DecorationPlayer player, EditorSdk2AnimatedRenderView renderView) {}
  
  /**
   * Passes true to sendChangeToPlayer; what that flag selects is decided inside DecorationPlayer.
   */
  public static void refreshPlayer(DecorationPlayer player) {
    player.sendChangeToPlayer(true);
  }
  
  public static void releasePlayer(DecorationPlayer player) {}
  
  public static void resetPlayer(DecorationPlayer player) {}
  
  public static void setPreviewListener(DecorationPlayer player, String key, VideoSDKPlayerView.SimplePreviewEventListener listener) {}
  
  public static boolean isPlaying(DecorationPlayer player) {
    return false;
  }
  
  public static View getPlayerView(DecorationPlayer player) {
    return null;
  }
  
  /**
   * Builds a fresh empty ArrayList on every call, so callers can iterate without a null check and
   * may add to it without touching the player.
   */
  @NonNull
  public static List getDecorations(DecorationPlayer player) {
    return new ArrayList<>();
  }
  
  public static void setPlaybackRate(DecorationPlayer player, double rate) {}
  
  public static void startPlayer(DecorationPlayer player) {}
  
  public static void pausePlayer(DecorationPlayer player) {}
  
  public static void setLooping(DecorationPlayer player, boolean looping) {}
}
