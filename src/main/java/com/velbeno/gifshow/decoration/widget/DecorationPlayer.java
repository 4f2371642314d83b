/*
 * Contract a decoration editor uses to reach the underlying preview player: its view, edited
 * project, animated sub-assets and attached render views, plus play, pause, seek and position
 * queries.
 */
package com.velbeno.gifshow.decoration.widget;

import android.view.View;

import com.kwai.video.editorsdk2.EditorSdk2AnimatedRenderView;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;

import androidx.annotation.NonNull;

import java.util.List;

public interface DecorationPlayer {
    View getPlayer();

    Size getAssetSize(int subAssetIndex);

    void updateParam();

    void sendChangeToPlayer();

    void sendChangeToPlayer(double clipDuration);

    void updateAnimatedSubAsset();

    void setAnimatedSubAssets(EditorSdk2.AnimatedSubAsset[] animatedSubAssets);

    EditorSdk2.AnimatedSubAsset[] getAnimatedSubAssets();

    void addAnimatedRenderView(EditorSdk2AnimatedRenderView animatedRenderView);

    void removeAnimatedRenderView(EditorSdk2AnimatedRenderView animatedRenderView);

    void setPreviewEventListener(String tag, VideoSDKPlayerView.SimplePreviewEventListener previewEventListener);

    EditorSdk2.VideoEditorProject getProject();

    void pause();

    void seekTo(double seek);

    double getCurrentPos();

    boolean isCurrentLandscape();

    /**
     * Implementations must return a list, possibly empty, never null.
     */
    @NonNull
    List<String> getCurrentAssetIdentifierList();

    boolean isPlaying();

    boolean isVideo();

    void play();

    void sendChangeToPlayer(boolean start);

    double getLength();
}
