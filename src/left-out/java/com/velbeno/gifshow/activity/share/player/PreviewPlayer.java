/*
 * Base class for the share page preview, wrapping one preview View behind a common playback
 * interface. Only bindUri and supportPlay are abstract; the other hooks default to no-ops, and
 * startPlay returns false unless a subclass overrides it. The view helpers guard against a null
 * view. The nested Serializable holders carry the file paths, sizes and durations that
 * setDataSource receives.
 */
package com.velbeno.gifshow.activity.share.player;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kuaishou.android.post.vote.model.VoteInfo;
import com.velbeno.gifshow.melrivan.model.Size;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

public abstract class PreviewPlayer<Preview extends View> {
    public Activity mActivity;
    public Preview mPlayerView;

    public PreviewPlayer(Activity activity, Preview preview) {
        mActivity = activity;
        mPlayerView = preview;
    }

    public abstract void bindUri(@NonNull Uri uri, int width, int height);

    public Preview getPlayerView() {
        return mPlayerView;
    }

    public abstract boolean supportPlay();

    /**
     * false tells the caller that playback did not start.
     */
    public boolean startPlay() {
        return false;
    }

    public void release(boolean isPause) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void setIndex(int index) {

    }

    /**
     * The cast requires the view to sit in a FrameLayout. With no view, a fresh MATCH_PARENT
     * params object is returned, and it is not attached to anything.
     */
    public FrameLayout.LayoutParams getLayoutParams() {
        return mPlayerView != null ? ((FrameLayout.LayoutParams) mPlayerView.getLayoutParams()) :
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void requestLayout() {
        if (mPlayerView != null) {
            mPlayerView.requestLayout();
        }
    }

    /**
     * By default nothing is loaded, and the Observable emits true at once on subscription.
     */
    public Observable<Boolean> setDataSource(List<VideoInfo> videoInfoList, List<AudioInfo> audioInfoList) {
        return Observable.just(true);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        if (mPlayerView != null) {
            mPlayerView.setOnClickListener(onClickListener);
        }
    }

    public void setVisibility(int visibility) {
        if (mPlayerView != null) {
            mPlayerView.setVisibility(visibility);
        }
    }

    /**
     * Serialization also requires the list implementations, VideoInfo, AudioInfo and VoteInfo to
     * be serializable, or writing an instance will throw.
     */
    public static final class PhotoInfo implements Serializable {
        public final List<VideoInfo> mVideoInfoList;
        public final List<AudioInfo> mAudioInfoList;
        public final VoteInfo mVoteInfo;

        public PhotoInfo(List<VideoInfo> videoInfoList, List<AudioInfo> audioInfoList, VoteInfo voteInfo) {
            mVideoInfoList = videoInfoList;
            mAudioInfoList = audioInfoList;
            mVoteInfo = voteInfo;
        }
    }

    public static final class VideoInfo implements Serializable {
        public final String mPhotoFilePath;
        public final Size mSize;

        public VideoInfo(String photoFilePath, Size size) {
            mPhotoFilePath = photoFilePath;
            mSize = size;
        }
    }

    /**
     * mDuration is passed through unchanged; PhotosPreviewPlayer treats zero as play to the end.
     */
    public static final class AudioInfo implements Serializable {
        public final String mFilePath;
        public final long mDuration;

        public AudioInfo(String photoAudioFilePath, long duration) {
            mFilePath = photoAudioFilePath;
            mDuration = duration;
        }
    }
}
