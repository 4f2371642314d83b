/*
 * Previews a set of still pictures along with a background track. Picture changes are handed off
 * to the Action callback, and audio goes to a DraftAudioPlayer. The view is only resized here and
 * never decoded. setDataSource pushes the picture list to Action and, when there is audio, starts
 * a looping player for the first track. Pause and release stop or rewind the audio, which is the
 * only part that plays over time.
 */
package com.velbeno.gifshow.activity.share.player;

import android.app.Activity;
import android.net.Uri;
import android.widget.FrameLayout;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.widget.DraftAudioPlayer;
import com.velbeno.gifshow.widget.PicturesContainer;

import androidx.annotation.NonNull;

import app.thread.ThreadSchedulers;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public class PhotosPreviewPlayer extends PreviewPlayer<PicturesContainer> {
    @NonNull
    public Action mAction;
    @NonNull
    public DraftAudioPlayer mDraftAudioPlayer;

    public PhotosPreviewPlayer(Activity activity, @NonNull PicturesContainer picturesContainer,
            @NonNull DraftAudioPlayer draftAudioPlayer, @NonNull Action plug) {
        super(activity, picturesContainer);
        mDraftAudioPlayer = draftAudioPlayer;
        mAction = plug;
    }

    /**
     * The URI is ignored. Only the container's size changes, and the cast requires the view to sit
     * in a FrameLayout.
     */
    @Override
    public void bindUri(@NonNull Uri uri, int width, int height) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mPlayerView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mPlayerView.requestLayout();
    }

    public void init(WorkspaceDraft draft) {
        mDraftAudioPlayer.init(draft);
    }

    @Override
    public void onPause() {
        super.onPause();
        mDraftAudioPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void release(boolean isPause) {
        super.release(isPause);
        if (isPause) {
            mDraftAudioPlayer.pause();
            mDraftAudioPlayer.seekToStart();
        } else {
            mDraftAudioPlayer.release();
        }
    }

    @Override
    public boolean supportPlay() {
        return true;
    }

    @Override
    public boolean startPlay() {
        mDraftAudioPlayer.start();
        return true;
    }

    /**
     * An index is forwarded to Action, which moves the pictures; the audio is left alone.
     */
    @Override
    public void setIndex(int index) {
        mAction.changeCurrentPosition(index);
    }

    @Override
    public Observable<Boolean> setDataSource(List<VideoInfo> videoInfoList, List<AudioInfo> audioInfoList) {
        // The body runs on the default scheduler when the returned Observable is subscribed, and
        // always emits true. Nothing happens unless something subscribes.
        return Observable.fromCallable(() -> {
            mAction.updatePictureWithoutDraft(videoInfoList);
            if (audioInfoList != null && audioInfoList.size() > 0) {
                // Only the first audio entry is used; any further entries are ignored.
                AudioInfo photoAudioAsset = audioInfoList.get(0);
                String path = photoAudioAsset.mFilePath;
                int endPosition = (int) photoAudioAsset.mDuration;
                // A zero duration means play to the end
                mDraftAudioPlayer
                        .createAudioPlayerWithFileByType(new File(path), 1.0f, true, 0, endPosition == 0 ? Integer.MAX_VALUE : endPosition,
                                false);
                mDraftAudioPlayer.start();
            }

            return true;
        }).subscribeOn(ThreadSchedulers.defaultScheduler);
    }

    /**
     * Moves back to the first picture without rewinding the audio.
     */
    public void resetToInitState() {
        mAction.changeCurrentPosition(0);
    }

    public interface Action {
        void changeCurrentPosition(int index);
        void updatePictureWithoutDraft(List<VideoInfo> videoInfoList);
    }
}
