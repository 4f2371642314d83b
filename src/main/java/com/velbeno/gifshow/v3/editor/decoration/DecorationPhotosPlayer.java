/*
 * Adapts a set of pictures to DecorationPlayer. The position is whatever seekTo last stored,
 * truncated to a picture index, and the length is the picture count from the view model. Every
 * change call is routed to the view model's updatePictures or updateAnimatedSubAsset, and
 * sub-assets are read back from it. There is no player view or project, so getPlayer and
 * getProject return null, and play and pause do nothing.
 */
package com.velbeno.gifshow.v3.editor.decoration;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.video.editorsdk2.EditorSdk2AnimatedRenderView;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.v3.previewer.player.data.EditorPictureData;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Decorations over a set of pictures: the "position" is the index of the picture shown, the length
 * the number of pictures; there is no video to play, and changes go to the pictures' view model.
 */
public class DecorationPhotosPlayer implements DecorationPlayer {

    private final EditPicturesViewModel mViewModel;
    private final List<Size> mAssetSizes;
    private final List<EditorSdk2AnimatedRenderView> mRenderViews = new ArrayList<>();
    /**
     * Only seekTo writes this value, and it starts at 0. Readers truncate it to an int, so 2.7
     * means picture 2.
     */
    private double mCurrentPos;

    public DecorationPhotosPlayer(EditPicturesViewModel viewModel, List<Size> assetSizes) {
        mViewModel = viewModel;
        mAssetSizes = assetSizes;
    }

    /** The picture at this index as the editor shows it. */
    public EditorPictureData getEditorPicture(int index) {
        // The index is not checked here, so an index outside the list fails as List.get does.
        return mViewModel.getAllEditorPictureData().get(index);
    }

    @Override
    public View getPlayer() {
        return null;
    }

    @Override
    public Size getAssetSize(int subAssetIndex) {
        // This returns null when there is no size list or the index is outside it; for example,
        // index 3 of a three-item list gives null.
        return mAssetSizes == null || subAssetIndex < 0 || subAssetIndex >= mAssetSizes.size()
                ? null : mAssetSizes.get(subAssetIndex);
    }

    @Override
    public void updateParam() {
        mViewModel.updatePictures();
    }

    @Override
    public void sendChangeToPlayer() {
        // This overload, the two below, updateAnimatedSubAsset and setAnimatedSubAssets all end in
        // the same view-model call, and their arguments are not used here.
        mViewModel.updateAnimatedSubAsset();
    }

    @Override
    public void sendChangeToPlayer(double clipDuration) {
        mViewModel.updateAnimatedSubAsset();
    }

    @Override
    public void sendChangeToPlayer(boolean start) {
        mViewModel.updateAnimatedSubAsset();
    }

    @Override
    public void updateAnimatedSubAsset() {
        mViewModel.updateAnimatedSubAsset();
    }

    @Override
    public void setAnimatedSubAssets(EditorSdk2.AnimatedSubAsset[] animatedSubAssets) {
        mViewModel.updateAnimatedSubAsset();
    }

    @Override
    public EditorSdk2.AnimatedSubAsset[] getAnimatedSubAssets() {
        // Sub-assets come from the view model, not from anything passed to setAnimatedSubAssets.
        return mViewModel.getCurrentAnimatesSubAsset();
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
        // Pictures do not play: no events come.
    }

    @Override
    public EditorSdk2.VideoEditorProject getProject() {
        return null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void seekTo(double seek) {
        mCurrentPos = seek;
    }

    @Override
    public double getCurrentPos() {
        return mCurrentPos;
    }

    @Override
    public boolean isCurrentLandscape() {
        // The current picture's size decides the result: 1920x1080 is landscape, while a square or
        // a missing size is not.
        Size size = getAssetSize((int) mCurrentPos);
        return size != null && size.width > size.height;
    }

    @NonNull
    @Override
    public List<String> getCurrentAssetIdentifierList() {
        List<String> identifiers = new ArrayList<>();
        // Only the first member of the current picture's pair is returned.
        List<Pair<String, String>> all = mViewModel.getAllAssetIdentifierList();
        int index = (int) mCurrentPos;
        // Out of range gives an empty list, never null, which keeps the @NonNull promise.
        if (index >= 0 && index < all.size()) {
            identifiers.add(all.get(index).first);
        }
        return identifiers;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public void play() {
    }

    @Override
    public double getLength() {
        // The length counts pictures, so three pictures give 3.0, and valid positions run from 0
        // up to, but not including, that length.
        return mViewModel.getAllEditorPictureData().size();
    }
}
