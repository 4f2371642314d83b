/*
 * Shows a non-interactive progress bar that follows the edit preview player's output progress.
 * onBind registers a view-adjust listener, whose callbacks pass to EditorViewAdjuster except that
 * title bar visibility toggles the bar, and a player listener that converts progress into bar
 * units. The draft type then decides whether the bar stays: five types keep and show it, adding
 * top margin on devices with a display hole, while any other type or a missing draft removes it
 * from its parent and nulls the field. The toggle, relayout and time-update paths check for null,
 * so they do nothing after removal.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.fullscreen.AppEnvUtils;
import com.velbeno.gifshow.v3.model.MovePlayerViewParam;
import com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.preview.viewadjust.EditorViewAdjuster;
import app.res.util.listener.ListenerRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * 带一个不可点击的进度条配置
 */
public class VideoPreviewNormalProgressBarPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Log tag and key for the player's preview event listener.
     */
    public static final String TAG = "VideoPreviewNormalProgressBarPresenter";

    /**
     * Injected registry; the listener is added on bind and removed on unbind.
     */
    public ListenerRegistry<EditorViewAdjustListener> mEditorViewAdjustListeners;

    public WorkspaceDraft mWorkspaceDraft;

    /**
     * Set to null in onBind when the draft type does not use a progress bar.
     */
    public ProgressBar mProgressBar;
    public VideoSDKPlayerView mVideoSDKPlayerView;

    public EditorViewAdjustListener mEditorViewAdjustListener = new EditorViewAdjustListener() {
        @Override
        public void adjustVideoEditorMainView(boolean isFullScreen, int bottomEditorPanelSize, boolean shouldAdjustInPictureButtons, Size originalVideoSize, boolean displayReset) {
            EditorViewAdjuster.adjustView(this, isFullScreen, bottomEditorPanelSize, shouldAdjustInPictureButtons, originalVideoSize, displayReset);
        }

        @Override
        public void adjustEditorRecyclerView() {
            EditorViewAdjuster.attachAdjuster(this);
        }

        // The one callback here that acts on the bar itself rather than passing to the adjuster.
        @Override
        public void onChangeTitleBarVisibility(boolean isShow) {
            toggleProgressBar(isShow);
        }

        @Override
        public void adjustInPictureButtons() {
            EditorViewAdjuster.resetAdjust(this);
        }

        @Override
        public void updateAndShowProgressBar(boolean show, boolean alwaysShow, boolean showLeft) {
            EditorViewAdjuster.setAdjustFlags(this, show, alwaysShow, showLeft);
        }

        @Override
        public void movePlayerView(MovePlayerViewParam param) {
            EditorViewAdjuster.moveToPlayer(this, param);
        }

        @Override
        public void movePlayerView(MovePlayerViewParam param, Runnable preMove, Runnable postMove) {
            EditorViewAdjuster.moveWithCallbacks(this, param, preMove, postMove);
        }

        @Override
        public void updateMusic() {
            EditorViewAdjuster.releaseAdjust(this);
        }
    };

    /**
     * Adds the status bar height to the bar's top margin when the device reports a display hole.
     * It adds rather than sets, so each call moves the bar down by another status bar height; the
     * warning is logged when either the activity or the bar is missing.
     */
    private void hasHoleNeedFullScreenRelayout() {
        if (getActivity() == null || mProgressBar == null) {
            Log.w(TAG, "hasHoleNeedFullScreenRelayout activity is null");
            return;
        }
        if (AppEnvUtils.hasHole()) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mProgressBar.getLayoutParams();
            lp.topMargin += ViewUtil.getStatusBarHeight(getActivity());
            mProgressBar.setLayoutParams(lp);
        }
    }

    private void toggleProgressBar(boolean show) {
        // Null once onBind has removed the bar, so visibility changes then do nothing.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private Workspace.Type getType() {
        // A missing draft counts as UNKNOWN, which takes the remove-bar branch in onBind.
        return mWorkspaceDraft != null ? mWorkspaceDraft.getType() : Workspace.Type.UNKNOWN;
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mProgressBar = (ProgressBar) ViewBindUtils.bindWidget(rootView, R.id.progress_bar);
        mVideoSDKPlayerView = (VideoSDKPlayerView) ViewBindUtils.bindWidget(rootView, R.id.player);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // The tag must not be null; only the injector tag yields an injector.
        if (tag.equals("injector")) {
            return new VideoPreviewNormalProgressBarPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Always maps this class, to a new injector for the injector tag and to null for any other
        // tag.
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(VideoPreviewNormalProgressBarPresenter.class, new VideoPreviewNormalProgressBarPresenterInjector());
        } else {
            map.put(VideoPreviewNormalProgressBarPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        mEditorViewAdjustListeners.addListener(mEditorViewAdjustListener);
        VideoSDKPlayerView.SimplePreviewEventListener previewEventListener = new VideoSDKPlayerView.SimplePreviewEventListener() {
            @Override
            public void onTimeUpdate(PreviewPlayer previewPlayer, double timeSec) {
                super.onTimeUpdate(previewPlayer, timeSec);
                if (mVideoSDKPlayerView != null && mProgressBar != null) {
                    // Scales the output progress fraction to the bar's range and truncates: with
                    // max 100 and progress 0.456, rate is 45.6 and the bar shows 45.
                    double rate = mVideoSDKPlayerView.getProgressOfOutputVideo() * mProgressBar.getMax();
                    mProgressBar.setProgress((int) rate);
                }
            }
        };
        mVideoSDKPlayerView.setPreviewEventListener(TAG, previewEventListener);
        // VIDEO, LONG_VIDEO, KUAISHAN, ALBUM_MOVIE and AI_CUT drafts keep the bar, adjust it for a
        // display hole and show it at once.
        if (getType() == Workspace.Type.VIDEO || getType() == Workspace.Type.LONG_VIDEO || getType() == Workspace.Type.KUAISHAN || getType() == Workspace.Type.ALBUM_MOVIE || getType() == Workspace.Type.AI_CUT) {
            hasHoleNeedFullScreenRelayout();
            toggleProgressBar(true);
        } else {
            ((ViewGroup) mProgressBar.getParent()).removeView(mProgressBar);
            mProgressBar = null;
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Unregisters the view-adjust listener; the bar's removal in onBind is not undone here.
        mEditorViewAdjustListeners.removeListener(mEditorViewAdjustListener);
    }
}
