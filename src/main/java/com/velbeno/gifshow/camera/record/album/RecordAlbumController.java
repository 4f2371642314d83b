/*
 * Drives the album button on the record page's bottom action bar. It binds the action bar and the
 * two guidelines, preferring views from the fragment's bottom-bar binder when the fragment
 * provides one. When the record mode changes it moves the button's anchor between the music and
 * record guidelines. During capture it hides the button and shows it again on stop or reset.
 * mPreviousMode keeps the last mode and is reset in onDestroyView, so the first mode after a view
 * rebuild snaps without animation.
 */
package com.velbeno.gifshow.camera.record.album;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velbeno.gifshow.camera.record.base.IRecordController;
import com.velbeno.gifshow.camera.record.bottombar.IRecordBottomBarOwner;
import com.velbeno.gifshow.camera.record.video.viewbinder.bottom.AbsRecordBottomBarViewBinder;
import com.velbeno.gifshow.camera.record.viewbinder.PostViewBinder;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.utility.ViewUtil;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import app.animation.easing.EaseInOutCubic;

/**
 * Record页面的相册控制类
 */
public class RecordAlbumController extends AlbumController implements IRecordController {

    public static final int MODE_UNDEFINED = -1;
    public int mPreviousMode = MODE_UNDEFINED;
    /**
     * Null when the fragment is not an IRecordBottomBarOwner; onViewCreated then passes null as
     * the preferred view to bindWidget.
     */
    public AbsRecordBottomBarViewBinder mBottomBarViewBinder;
    public ConstraintLayout mActionbarLayout;
    public View mMusicBtnGuideLine;
    public View mRecordBtnGuideLine;

    public RecordAlbumController(@NonNull CameraPageType cameraPageType, BaseFragment fragment, boolean initWithPerformance) {
        super(cameraPageType, fragment, initWithPerformance);
        if (fragment instanceof IRecordBottomBarOwner) {
            mBottomBarViewBinder = ((IRecordBottomBarOwner) fragment).getRecordBottomViewBinder();
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mActionbarLayout = PostViewBinder.bindWidget(mBottomBarViewBinder == null ? null : mBottomBarViewBinder.getActionBarLayout(), view, R.id.action_bar_layout);
        mMusicBtnGuideLine = PostViewBinder.bindWidget(mBottomBarViewBinder == null ? null : mBottomBarViewBinder.getMusicButtonGuideLine(), view, R.id.music_btn_guideline);
        mRecordBtnGuideLine = PostViewBinder.bindWidget(mBottomBarViewBinder == null ? null : mBottomBarViewBinder.getRecordButtonGuideLine(), view, R.id.record_btn_guideline);
        // With the icon hidden the button takes no space, so the music button layout is
        // reanchored.
        if (mHideAlbumIcon) {
            mAlbumLayout.setVisibility(View.GONE);
            changeMusicLayoutPosition();
        } else {
            ViewUtil.setViewVisibility(mAlbumLayout, View.VISIBLE, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPreviousMode = MODE_UNDEFINED;
    }

    @Override
    public void setRecordMode(int mode) {
        // The previous mode is read before being overwritten, which is how the first call is told
        // apart from later ones.
        performAlbumButtonAnimation(mPreviousMode, mode);
        mPreviousMode = mode;
    }

    @Override
    public void recoverCamera(WorkspaceDraft workspaceDraft) {
        super.recoverCamera(workspaceDraft);
        // A restored draft counts as capture in progress, so the album button is hidden.
        onCaptureStart();
    }

    private void performAlbumButtonAnimation(int previousMode, int mode) {
        // Any unbound view skips the change, and setRecordMode still records the new mode.
        if (mActionbarLayout == null || mAlbumLayout == null || mMusicBtnGuideLine == null || mRecordBtnGuideLine == null) {
            return;
        }
        // Examples: -1 to 5 snaps the button to the record guideline with no animation; -1 to 3
        // leaves the layout as inflated; 5 to 3 animates it to the music guideline.
        if (previousMode == MODE_UNDEFINED) {
            if (mode != 5) {
                return;
            }
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mActionbarLayout);
            // The existing constraint on side 1 is cleared before connecting so that only the new
            // anchor remains.
            constraintSet.clear(mAlbumLayout.getId(), 1);
            constraintSet.connect(mAlbumLayout.getId(), 1, mRecordBtnGuideLine.getId(), 2);
            constraintSet.applyTo(mActionbarLayout);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mActionbarLayout);
            constraintSet.clear(mAlbumLayout.getId(), 1);
            constraintSet.connect(mAlbumLayout.getId(), 1, mode == 5 ? mRecordBtnGuideLine.getId() : mMusicBtnGuideLine.getId(), 2);

            Transition transition = new AutoTransition();
            transition.setDuration(300L);
            transition.setInterpolator(new EaseInOutCubic());
            // The delayed transition must begin before applyTo so that the constraint change is
            // captured and animated over 300 ms.
            TransitionManager.beginDelayedTransition(mActionbarLayout, transition);
            constraintSet.applyTo(mActionbarLayout);
        }
    }

    private void changeMusicLayoutPosition() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mActionbarLayout);
        constraintSet.connect(R.id.button_switch_music_layout, 2, 0, 2);
        constraintSet.applyTo(mActionbarLayout);
    }

    @Override
    public void onCaptureStart() {
        if (mHideAlbumIcon) {
            return;
        }
        // INVISIBLE keeps the button's space in the layout, and it is made unclickable while
        // capture runs.
        if (mAlbumLayout != null && mAlbumLayout.getVisibility() == View.VISIBLE) {
            ViewUtil.setViewVisibility(mAlbumLayout, View.INVISIBLE, true);
            mAlbumLayout.setClickable(false);
        }
    }

    @Override
    public void onCaptureStop() {
        if (mHideAlbumIcon) {
            return;
        }
        // The button comes back only when nothing has been recorded and there is no intelligent
        // identify data. Clickability is restored only in onCaptureReset.
        if (!hasRecorded() && !hasIntelligentIdentifyData()) {
            ViewUtil.setViewVisibility(mAlbumLayout, View.VISIBLE, false);
        }
    }

    public boolean hasRecorded() {
        // True after a recovered record or when the camera helper reports record info.
        return mHasRecoverRecord || (mCameraHelper != null && mCameraHelper.hasRecordInfo());
    }

    @Override
    public void onCaptureReset() {
        if (mHideAlbumIcon) {
            return;
        }
        if (!hasIntelligentIdentifyData()) {
            ViewUtil.setViewVisibility(mAlbumLayout, View.VISIBLE, false);
            if (mAlbumLayout != null) {
                mAlbumLayout.setClickable(true);
            }
        }
    }

}
