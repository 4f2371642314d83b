/*
 * Finds or lazily inflates the lyric container in a fragment's view, exposes its lyrics view and
 * music title, and moves the container when the screen rotates. doBindView takes whatever views
 * already exist. Each getInflated getter calls inflateLyricContainer when its view is missing.
 * That method either inflates the ViewStub or, if the stub has already been replaced, looks the
 * container up in the activity. The stub field is cleared after the first attempt, so inflation
 * happens at most once. The listener fires only when this helper did the inflating.
 */
package com.velbeno.gifshow.camera.utils;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwai.library.widget.specific.lyrics.LyricsView;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;

public class LyricStubHelper implements CaptureListener {
    public View mLyricContainer;
    public LyricsView mLyricsView;
    public TextView mMusicTitleView;
    public ViewStub mLyricContainerStub;
    public Fragment mFragment;
    public LyricContainerInflatedListener mLyricContainInfaltedListener;

    public interface LyricContainerInflatedListener {
        void onInfalted();
    }

    public LyricStubHelper(Fragment fragment) {
        mFragment = fragment;
    }

    public void onViewCreated(View view) {
        doBindView(view);
    }

    public void doBindView(View view) {
        mLyricContainerStub = ViewBindUtils.bindWidget(view, R.id.lyric_container_stub);
        mLyricContainer = ViewBindUtils.bindWidget(view, R.id.lyric_container);
        mLyricsView = ViewBindUtils.bindWidget(view, R.id.lrc_view);
        mMusicTitleView = ViewBindUtils.bindWidget(view, R.id.music_title);
    }

    public void inflateLyricContainer() {
        if (mLyricContainer == null && mLyricContainerStub != null) {
            boolean isInflateView = false;
            // A stub with no parent has already been inflated and removed from the hierarchy, so
            // the container is looked up in the fragment's activity instead.
            if (mLyricContainerStub.getParent() == null) {
                mLyricContainer = mFragment.getActivity().findViewById(R.id.lyric_container);
            } else {
                mLyricContainer = mLyricContainerStub.inflate();
                isInflateView = true;
            }
            // Clearing the stub stops later calls from trying again, even when the lookup found no
            // container.
            mLyricContainerStub = null;
            mLyricsView = mLyricContainer.findViewById(R.id.lrc_view);
            mMusicTitleView = mLyricContainer.findViewById(R.id.music_title);
            // The listener is told only when this call inflated the stub itself, not when it
            // reused an existing container.
            if (isInflateView && mLyricContainer != null && mLyricContainInfaltedListener != null) {
                mLyricContainInfaltedListener.onInfalted();
            }
        }
    }

    public View getInflatedLyricContainer() {
        if (mLyricContainer == null) {
            inflateLyricContainer();
        }
        return mLyricContainer;
    }

    public LyricsView getInflatedLyricsView() {
        if (mLyricsView == null) {
            inflateLyricContainer();
        }
        return mLyricsView;
    }

    public TextView getInflatedMusicTitleView() {
        if (mMusicTitleView == null) {
            inflateLyricContainer();
        }
        return mMusicTitleView;
    }

    /**
     * Animates the container's translation over duration ms for a rotation given in degrees, then
     * sets its pivot. Width is the screen's short axis and height its long axis. Rotations 0 and
     * 180 clear both offsets. Rotation 90 moves the container toward the right edge and keeps the
     * default vertical offset. Rotations 270 and -90 move it toward the left edge with the same
     * vertical offset. Any other value resets both offsets.
     */
    public void setLyricTranslationAndPivot(View lyricContainer, int rotation, int duration) {
        int width = CommonUtil.getScreenShortAxis();
        int height = CommonUtil.getScreenLongAxis();

        int top = CommonUtil.dimen(R.dimen.record_lyrics_fullscreen_portrait_top);
        int topCameraAndSameFrame = CommonUtil.dimen(R.dimen.record_lyrics_fullscreen_landscape_top_camera_and_sameframe);

        // Integer division happens before widening to float, so an odd width of 1081 gives 540,
        // not 540.5.
        float halfWidth = width / 2;
        // This default vertical offset is kept for 90 and recomputed for 270 and -90. Example: a
        // long axis of 2340 px, dip2px(50) of 150 and top of 200 give (2340 - 150) / 2 - 200 =
        // 895.
        float translationY = ((height - CommonUtil.dip2px(50)) / 2 - top);
        float translationX = 0;

        switch (rotation) {
            case 0:
            case 180:
                translationY = 0;
                break;
            case 90:
                // Example: with a short axis of 1080 and a dimen of 100, rotation 90 gives 1080 -
                // 100 - 540 = 440, and 270 or -90 gives 100 - 540 = -440.
                translationX = width - topCameraAndSameFrame - halfWidth;
                break;
            case 270:
            case -90:
                translationX = topCameraAndSameFrame - halfWidth;
                translationY = ((height - CommonUtil.dip2px(50)) / 2 - top);
                break;
            default:
                translationX = 0;
                translationY = 0;
                break;
        }

        // animate() starts the property animation by itself, so no start call is needed.
        lyricContainer.animate()
                .translationX(translationX)
                .translationY(translationY)
                .setDuration(duration);

        // Sideways rotations pivot at the top middle and upright ones at the center; any other
        // value leaves the pivot unchanged.
        switch (rotation) {
            case 90:
            case 270:
            case -90:
                lyricContainer.setPivotX(lyricContainer.getWidth() / 2);
                lyricContainer.setPivotY(0);
                break;
            case 180:
            case 0:
                lyricContainer.setPivotX(lyricContainer.getWidth() / 2);
                lyricContainer.setPivotY(lyricContainer.getHeight() / 2);
                break;
            default:
                break;
        }

    }

    public void setLyricContainInfaltedListener(LyricContainerInflatedListener lyricContainerInflatedListener) {
        mLyricContainInfaltedListener = lyricContainerInflatedListener;
    }
}
