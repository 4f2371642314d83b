/*
 * Toggles mix playback when the player view is tapped inside the area the video actually covers,
 * and mirrors the view model's status onto the player and the play button. The touch listener
 * records whether both the down and the up event land in mClickRect. The click listener then
 * switches the view model between preview and edit mode. That status comes back through
 * mStatusLiveData to play or pause the player. mClickRect is recomputed after layout and on track
 * delete or rotate, and refresh requests resend the project from either the current time or the
 * view model's start point.
 */
package com.velbeno.gifshow.v3.mixed.player;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.mixed.MixImporterFragment;
import com.velbeno.gifshow.v3.mixed.model.MixStatus;
import com.velbeno.gifshow.v3.mixed.model.MixedViewModel;
import com.velbeno.gifshow.v3.mixed.utils.MixEditorUtils;
import com.velbeno.gifshow.v3.mixed.utils.MixLogger;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.ViewBindUtils;

import androidx.annotation.NonNull;
import app.resources.view.binding.CaptureListener;

public class MixPlayControlPresenter extends PresenterV2 implements CaptureListener {
    @NonNull
    public final MixImporterFragment mFragment;

    public MixPlayControlPresenter(@NonNull MixImporterFragment mFragment) {
        this.mFragment = mFragment;
    }

    public VideoSDKPlayerView mPlayer;

    public ImageView mPlayControlBtn;

    public MixedViewModel mViewModel;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mPlayer = ViewBindUtils.bindWidget(rootView, R.id.player);
        mPlayControlBtn = ViewBindUtils.bindWidget(rootView, R.id.btn_play_control);
    }

    /**
     * Stays empty until refreshClickRect first succeeds, and an empty RectF contains no point, so
     * taps before then do nothing.
     */
    @NonNull public final RectF mClickRect = new RectF();

    @Override public void onBind() {
        mViewModel = mFragment.getViewModel();

        // Width and height are zero until the player has been laid out, so the rect can only be
        // computed after layout.
        MixEditorUtils.runAfterLayout(mPlayer, () -> {
            refreshClickRect();
        });

        // Shown at first; onStatusChanged hides it once the status becomes PREVIEWING.
        mPlayControlBtn.setVisibility(View.VISIBLE);
        mPlayer.setOnTouchListener(mTouchListener);
        mPlayer.setOnClickListener(mClickListener);

        mViewModel.mStatusLiveData.observe(mFragment, this::onStatusChanged);

        mViewModel.mOnDeleteTrack.observe(mFragment, track ->
            refreshClickRect());

        mViewModel.mOnRotateTrack.observe(mFragment, track ->
                refreshClickRect());

        mViewModel.mRefreshPlayerLiveData.observe(mFragment, this::refreshPlayer);
    }

    /**
     * Fits the video inside the view keeping its aspect ratio and centres it, so the bars are
     * excluded. Example: view 1080x1920, video 1080x1080 gives 0.5625 < 1, so the else branch sets
     * deltaY = (1920 - 1080) / 2 = 420 and the rect becomes (0, 420, 1080, 1500).
     */
    private void refreshClickRect() {
        float width = mPlayer.getWidth(), height = mPlayer.getHeight();
        float videoWidth = mPlayer.getVideoWidth(), videoHeight = mPlayer.getVideoHeight();
        // Avoids dividing by zero before the view or the video has a size; the previous rect is
        // kept.
        if (height == 0 || videoHeight == 0) {
            return;
        }
        float deltaX, deltaY;
        // The view is relatively wider than the video, so the bars are on the left and right;
        // otherwise they are on the top and bottom.
        if (width / height > videoWidth / videoHeight) {
            deltaX = (width - videoWidth * height / videoHeight) / 2.0f;
            deltaY = 0;
            mClickRect.set(deltaX, deltaY, width - deltaX, height - deltaY);
        } else {
            deltaX = 0;
            deltaY = (height - videoHeight * width / videoWidth) / 2.0f;
            mClickRect.set(deltaX, deltaY, width - deltaX, height - deltaY);
        }
    }

    /**
     * Set on ACTION_DOWN and and-ed on ACTION_UP, so it is true only if the gesture both starts
     * and ends inside mClickRect.
     */
    public boolean mHitRect;

    @SuppressLint("ClickableViewAccessibility")
    public View.OnTouchListener mTouchListener = (v, event) -> {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                mHitRect = mClickRect.contains(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                mHitRect &= mClickRect.contains(event.getX(), event.getY());
                break;
        }
        // Returning false leaves normal click handling in place, so the click listener still runs
        // after ACTION_UP has finalised mHitRect.
        return false;
    };

    public View.OnClickListener mClickListener = v -> {
        // Taps on the bars, or gestures that start or end outside the video, are ignored.
        if (!mHitRect) {
            return;
        }

        // A tap while previewing pauses into edit mode, and any other status starts preview; the
        // player itself reacts in onStatusChanged.
        if (mViewModel.status() == MixStatus.PREVIEWING) {
            mViewModel.enterEditMode();
            MixLogger.logPause();
        } else {
            mViewModel.enterPreviewMode();
            MixLogger.logPlay();
        }
    };

    public void onStatusChanged(MixStatus status) {
        if (status == MixStatus.PREVIEWING) {
            mPlayer.play();
            mPlayControlBtn.setVisibility(View.GONE);
        } else {
            mPlayer.pause();
            mPlayControlBtn.setVisibility(View.VISIBLE);
        }

    }

    @Override public void onUnbind() {
    }

    /**
     * true keeps the playhead where it is, and false jumps to the view model's current start
     * point.
     */
    private void refreshPlayer(boolean playFromCurrent) {
        double start = playFromCurrent ? mPlayer.getCurrentTime() :
                mViewModel.getCurrentStartPoint();
        mPlayer.sendChangeToPlayer(false, start);
    }
}
