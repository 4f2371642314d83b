/*
 * Adapts the editor's VideoSDKPlayerView to DecorationPlayer. Playback, seeking and change calls
 * go straight to the view, positions are its seconds, and the sub-assets are held in the view's
 * project. Event listeners are kept by tag, and every change of that set installs a new fan-out
 * listener on the view, or none when the set is empty, which passes each event to all the tagged
 * listeners.
 */
package com.velbeno.gifshow.v3.editor.decoration;

import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.video.editorsdk2.EditorSdk2AnimatedRenderView;
import com.kwai.video.editorsdk2.PreviewEventListener;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Decorations over a video: the editor's player view and its project; positions are seconds.
 * Listeners set under a tag each hear the player's events.
 */
public class DecorationVideoPlayer implements DecorationPlayer {

    private final VideoSDKPlayerView mPlayerView;
    private final Size mAssetSize;
    private final List<EditorSdk2AnimatedRenderView> mRenderViews = new ArrayList<>();
    /**
     * Insertion order gives the order in which listeners hear events. Setting a tag again replaces
     * its listener but keeps its place.
     */
    private final Map<String, VideoSDKPlayerView.SimplePreviewEventListener> mListeners = new LinkedHashMap<>();

    public DecorationVideoPlayer(VideoSDKPlayerView playerView, Size assetSize) {
        mPlayerView = playerView;
        mAssetSize = assetSize;
    }

    @Override
    public View getPlayer() {
        return mPlayerView;
    }

    @Override
    public Size getAssetSize(int subAssetIndex) {
        // The index is ignored: every index gets the one size given at construction.
        return mAssetSize;
    }

    @Override
    public void updateParam() {
        // updateParam sends the change with start set to false.
        mPlayerView.sendChangeToPlayer(false);
    }

    @Override
    public void sendChangeToPlayer() {
        mPlayerView.sendChangeToPlayer();
    }

    @Override
    public void sendChangeToPlayer(double clipDuration) {
        mPlayerView.sendChangeToPlayer(clipDuration);
    }

    @Override
    public void sendChangeToPlayer(boolean start) {
        mPlayerView.sendChangeToPlayer(start);
    }

    @Override
    public void updateAnimatedSubAsset() {
        // updateAnimatedSubAsset sends the plain change, the same call as the no-argument
        // sendChangeToPlayer.
        mPlayerView.sendChangeToPlayer();
    }

    @Override
    public void setAnimatedSubAssets(EditorSdk2.AnimatedSubAsset[] animatedSubAssets) {
        // This only stores the array on the project and sends nothing to the player. Without a
        // project, the array is not stored.
        EditorSdk2.VideoEditorProject project = getProject();
        if (project != null) {
            project.animatedSubAssets = animatedSubAssets;
        }
    }

    @Override
    public EditorSdk2.AnimatedSubAsset[] getAnimatedSubAssets() {
        EditorSdk2.VideoEditorProject project = getProject();
        // This returns null when the view has no project, and otherwise the project's current
        // array.
        return project == null ? null : project.animatedSubAssets;
    }

    @Override
    public void addAnimatedRenderView(EditorSdk2AnimatedRenderView animatedRenderView) {
        mRenderViews.add(animatedRenderView);
    }

    @Override
    public void removeAnimatedRenderView(EditorSdk2AnimatedRenderView animatedRenderView) {
        mRenderViews.remove(animatedRenderView);
    }

    @Override
    public void setPreviewEventListener(String tag, VideoSDKPlayerView.SimplePreviewEventListener previewEventListener) {
        if (previewEventListener == null) {
            mListeners.remove(tag);
        } else {
            mListeners.put(tag, previewEventListener);
        }
        // Passing null for a tag removes it. Once the last tag is gone, the view's listener is set
        // to null rather than to an empty fan-out.
        mPlayerView.setPreviewEventListener(mListeners.isEmpty() ? null : new FanOutListener());
    }

    @Override
    public EditorSdk2.VideoEditorProject getProject() {
        return mPlayerView.getVideoProject();
    }

    @Override
    public void pause() {
        mPlayerView.pause();
    }

    @Override
    public void seekTo(double seek) {
        mPlayerView.seekTo(seek);
    }

    @Override
    public double getCurrentPos() {
        // The position is the player's current time, in seconds.
        return mPlayerView.getCurrentTime();
    }

    @Override
    public boolean isCurrentLandscape() {
        // This uses the single asset size, so equal sides count as not landscape, and the current
        // position plays no part.
        return mAssetSize != null && mAssetSize.width > mAssetSize.height;
    }

    @NonNull
    @Override
    public List<String> getCurrentAssetIdentifierList() {
        List<String> identifiers = new ArrayList<>();
        EditorSdk2.VideoEditorProject project = getProject();
        if (project != null && project.trackAssets != null) {
            for (EditorSdk2.TrackAsset asset : project.trackAssets) {
                // The list has one path per track asset, in project order, regardless of the
                // current position.
                identifiers.add(asset.assetPath);
            }
        }
        return identifiers;
    }

    @Override
    public boolean isPlaying() {
        return mPlayerView.isPlaying();
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void play() {
        mPlayerView.play();
    }

    @Override
    public double getLength() {
        return mPlayerView.getVideoLength();
    }

    /** Hands each player event to every tagged listener. */
    private final class FanOutListener extends VideoSDKPlayerView.SimplePreviewEventListener {
        private List<VideoSDKPlayerView.SimplePreviewEventListener> listeners() {
            // Iterating over a copy lets a listener add or remove tags during an event without a
            // ConcurrentModificationException from the map.
            return new ArrayList<>(mListeners.values());
        }

        @Override
        public void onPlay(PreviewPlayer player) {
            for (PreviewEventListener l : listeners()) {
                l.onPlay(player);
            }
        }

        @Override
        public void onPause(PreviewPlayer player) {
            for (PreviewEventListener l : listeners()) {
                l.onPause(player);
            }
        }

        @Override
        public void onTimeUpdate(PreviewPlayer player, double time) {
            for (PreviewEventListener l : listeners()) {
                l.onTimeUpdate(player, time);
            }
        }

        @Override
        public void onSeeked(PreviewPlayer player) {
            for (PreviewEventListener l : listeners()) {
                l.onSeeked(player);
            }
        }

        @Override
        public void onEnd(PreviewPlayer player) {
            for (PreviewEventListener l : listeners()) {
                l.onEnd(player);
            }
        }
    }
}
