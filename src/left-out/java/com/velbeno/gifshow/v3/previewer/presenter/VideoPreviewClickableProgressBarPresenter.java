/*
 * Drives a draggable progress bar laid over the edit preview video and keeps it in sync with the
 * SDK player in both directions. onBind registers two listeners with injected registries and wires
 * the control view's drag and play callbacks to the player, while the player's time updates feed
 * progress back into the control view. Positioning goes through
 * adjustProgressBarHalfScreenPosition, which aligns the bar's margins with the player's on-screen
 * content rect and is re-run from editor layout and view-adjust callbacks. Four flags shared by
 * these callbacks decide when the bar may be shown and whether a repositioning is pending, and
 * onUnbind removes both listeners.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditNewLayoutUtils;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.EditorItemListener;
import com.velbeno.gifshow.v3.model.MovePlayerViewParam;
import com.velbeno.gifshow.v3.previewer.EditNewLayoutLogger;
import com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener;
import com.velbeno.gifshow.v3.widget.EditPreviewPlayControlView;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.editor.widget.EditorItemListenerHelper;
import app.preview.viewadjust.EditorViewAdjuster;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带一个可点击的进度条配置
 * 点击的进度条！！！！！
 */
public class VideoPreviewClickableProgressBarPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Used as the log tag and as the key under which the preview event listener is registered on
     * the player.
     */
    public static final String TAG = "VideoClickProgressBar";

    // ProgressBar 距离底部的位置
    public final static int PROGRESS_BAR_BOTTOM_OFFSET = CommonUtil.dip2px(11.5f);

    /**
     * Emits true when a drag on the bar starts and false when it ends; injected under
     * ADJUST_PREVIEW_PROGRESS_PUBLISHER and must be set before a drag occurs, since the drag
     * callbacks call onNext on it directly.
     */
    public PublishSubject<Boolean> mAdjustPreviewProgressPublisher;

    /**
     * Injected registry that receives mEditorItemListener on bind and loses it on unbind.
     */
    public ListenerRegistry<EditorItemListener> mEditorItemListeners;

    public ListenerRegistry<EditorViewAdjustListener> mEditorViewAdjustListeners;

    /**
     * Injected draft whose type decides in onBind whether the bar is used at all.
     */
    public WorkspaceDraft mWorkspaceDraft;

    public EditPreviewPlayControlView mPlayControlView;
    public VideoSDKPlayerView mVideoSDKPlayerView;
    /**
     * Starts false and is passed to the drag-seek logger when a drag stops.
     */
    public boolean mIsFullScreen = false;
    /**
     * Set once the bottom editor layout has been prepared; until then title bar visibility changes
     * are ignored, so the bar cannot appear before it has been positioned.
     */
    public boolean mIsPositionInit = false;
    /**
     * Set by adjustVideoEditorMainView and consumed by adjustInPictureButtons; while it is set,
     * showing the title bar still keeps the bar hidden.
     */
    public boolean mShouldAdjustInPictureButtons = false;
    /**
     * Whether the current editor allows the progress bar; set by updateAndShowProgressBar and
     * checked before any repositioning or showing.
     */
    public boolean mCanShowProgress = false;

    /**
     * Editor item callbacks: all but one are handed to the helper unchanged, and only the bottom
     * layout callback touches this presenter's own state.
     */
    public EditorItemListener mEditorItemListener = new EditorItemListener() {
        @Override
        public void onTopRightEditorLayoutPrepared(RelativeLayout.LayoutParams wrapperLp,
            List<EditorManager.EditorItemModel> modelList) {
            EditorItemListenerHelper.onTopRightEditorLayoutPrepared(this, wrapperLp, modelList);
        }

        @Override
        public void onWorkspaceLoaded() {
            EditorItemListenerHelper.onWorkspaceLoaded(this);
        }

        @Override
        public void onBottomEditorLayoutScrolled(int index) {
            EditorItemListenerHelper.onBottomEditorLayoutScrolled(this, index);
        }

        @Override
        public void onBottomEditorLayoutPrepared(RelativeLayout.LayoutParams wrapperLp, List<EditorManager.EditorItemModel> modelList) {
            // Positions the bar now that the bottom panel is laid out, then marks the position as
            // initialised even if the call returned early because progress is not yet allowed.
            adjustProgressBarHalfScreenPosition();
            mIsPositionInit = true;
        }

        @Override
        public void onOperationMusicRequestFinished(Music music) {
            EditorItemListenerHelper.onOperationMusicRequestFinished(this, music);
        }
    };

    public EditorViewAdjustListener mEditorViewAdjustListener = new EditorViewAdjustListener() {
        @Override
        public void adjustVideoEditorMainView(boolean isFullScreen, int bottomEditorPanelSize, boolean shouldAdjustInPictureButtons, Size originalVideoSize, boolean shouldHide) {
            // Only records the request; the repositioning itself waits for adjustInPictureButtons.
            mShouldAdjustInPictureButtons = shouldAdjustInPictureButtons;
        }

        @Override
        public void adjustEditorRecyclerView() {
            EditorViewAdjuster.attachAdjuster(this);
        }

        @Override
        public void adjustInPictureButtons() {
            // Repositions at most once per request, clearing the flag so later calls do nothing
            // until adjustVideoEditorMainView sets it again.
            if (mShouldAdjustInPictureButtons) {
                adjustProgressBarHalfScreenPosition();
                mShouldAdjustInPictureButtons = false;
            }
        }

        @Override
        public void onChangeTitleBarVisibility(boolean isShow) {
            if (!mIsPositionInit) {
                return;
            }
            Log.i(TAG, "onChangeTitleBarVisibility isShow=" + isShow + ", mCanShowProgress=" + mCanShowProgress);
            // Shown only when the title bar is shown, progress is allowed and no repositioning is
            // pending; every other combination hides the bar.
            if (isShow && mCanShowProgress && !mShouldAdjustInPictureButtons) {
                mPlayControlView.setVisibility(View.VISIBLE);
            } else {
                mPlayControlView.setVisibility(View.GONE);
            }
        }

        @Override
        public void updateAndShowProgressBar(boolean canShow, boolean alwaysShowText, boolean showTextOnLeft) {
            Log.i(TAG,
                "updateAndShowProgressBar() called with: show = [" + canShow + "], alwaysShow = [" + alwaysShowText + "], showLeft = [" + showTextOnLeft + "]");
            // Repositioning also makes the bar visible, so allowing progress is enough to show it,
            // while disallowing hides it at once.
            if (canShow) {
                mCanShowProgress = true;
                adjustProgressBarHalfScreenPosition();
            } else {
                mCanShowProgress = false;
                mPlayControlView.setVisibility(View.GONE);
            }
            // Applied after the repositioning call because that call resets always-show text to
            // false; when repositioning is deferred to a later layout pass, that pass resets it to
            // false again.
            mPlayControlView.setProgressTextAlwaysShow(alwaysShowText);
            mPlayControlView.setProgressTextShowLeft(showTextOnLeft);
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
     * Aligns the bar with the player's visible content rect and shows it. Does nothing without an
     * activity or while progress is disallowed. An empty rect means the player has no size yet, so
     * it waits for one global layout pass and tries again, repeating pass by pass until the rect
     * has a size.
     */
    private void adjustProgressBarHalfScreenPosition() {
        if (getActivity() == null || !mCanShowProgress) {
            return;
        }
        Rect contentRect = EditNewLayoutUtils.getPlayerViewContentRectInScreen(mVideoSDKPlayerView, getActivity());
        if (contentRect.width() != 0 && contentRect.height() != 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mPlayControlView.getLayoutParams();
            int screenHeight = ViewUtil.getDisplayHeight(getActivity());
            int screenWidth = CommonUtil.getScreenShortAxis();
            // Places the bar's bottom edge PROGRESS_BAR_BOTTOM_OFFSET below the content's bottom,
            // treating the parent's bottom as the display's: a 2000px display, content bottom at
            // 1500 and a 35px offset give a margin of 465, so the bar ends at 1535.
            lp.bottomMargin = screenHeight - contentRect.bottom - PROGRESS_BAR_BOTTOM_OFFSET;
            // Left and right margins follow the content's horizontal edges, using the screen's
            // short axis as the width so the bar spans the video's width.
            lp.rightMargin = screenWidth - contentRect.right;
            lp.leftMargin = contentRect.left;

            mPlayControlView.setLayoutParams(lp);
            // Visibility is posted to the view's message queue, so it changes after this call
            // returns rather than inside it.
            mPlayControlView.post(() -> mPlayControlView.setVisibility(View.VISIBLE));

            mPlayControlView.setActionButtonHidden(true);
            mPlayControlView.setProgressTextAlwaysShow(false);
            mPlayControlView.setProgressDrawable(R.drawable.edit_preview_seekbar_rect);
        } else {
            // The content rect is empty until the player view has been laid out, so retry after the next layout pass
            mVideoSDKPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the listener fires once; if the rect is still empty, the
                    // recursive call registers a fresh listener.
                    mVideoSDKPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    adjustProgressBarHalfScreenPosition();
                }
            });
        }
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mPlayControlView = (EditPreviewPlayControlView) ViewBindUtils.bindWidget(rootView, R.id.progress);
        mVideoSDKPlayerView = (VideoSDKPlayerView) ViewBindUtils.bindWidget(rootView, R.id.player);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // The tag must not be null; any tag other than injector yields null.
        if (tag.equals("injector")) {
            return new VideoPreviewClickableProgressBarPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Always maps this class, to a new injector for the injector tag and to null for any other
        // tag.
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(VideoPreviewClickableProgressBarPresenter.class, new VideoPreviewClickableProgressBarPresenterInjector());
        } else {
            map.put(VideoPreviewClickableProgressBarPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Photo movie drafts hide the bar and return before any listener or player callback is
        // attached.
        if (mWorkspaceDraft.getType() == Workspace.Type.PHOTO_MOVIE) {
            mPlayControlView.setVisibility(View.GONE);
            return;
        }
        mEditorItemListeners.addListener(mEditorItemListener);
        mEditorViewAdjustListeners.addListener(mEditorViewAdjustListener);
        // Hides the control's action button and keeps progress text from always showing until
        // updateAndShowProgressBar says otherwise.
        mPlayControlView.setActionButtonHidden(true);
        mPlayControlView.setProgressTextAlwaysShow(false);
        mPlayControlView.setListener(new EditPreviewPlayControlView.PlayControlListener() {
            @Override
            public void onPlayStatusChanged(boolean isPlaying) {
                if (isPlaying) {
                    mVideoSDKPlayerView.play();
                } else {
                    mVideoSDKPlayerView.pause();
                }
            }

            @Override
            public void onDragStart() {
                // Playback stays paused for the length of the drag, and subscribers are told a
                // drag has begun.
                mVideoSDKPlayerView.pause();
                mAdjustPreviewProgressPublisher.onNext(true);
            }

            @Override
            public void onDrag(double progress) {
                // Progress is taken as a fraction of the displayed duration: a 12s video dragged
                // to 0.25 seeks to 3s.
                mVideoSDKPlayerView.seekTo(mVideoSDKPlayerView.getDisplayDuration() * progress);
            }

            @Override
            public void onDragStop() {
                // Playback resumes after every drag, even if the video was paused before it, and
                // the status view is then refreshed from the player's actual state.
                mVideoSDKPlayerView.play();
                mAdjustPreviewProgressPublisher.onNext(false);
                EditNewLayoutLogger.logDragSeekBar(mIsFullScreen);
                mVideoSDKPlayerView.updatePlayerStatusView(mVideoSDKPlayerView.isPlaying());
            }
        });
        // Syncs the control's play state with the player before any player event arrives.
        mPlayControlView.setPlaying(mVideoSDKPlayerView.isPlaying(), false);

        mVideoSDKPlayerView.setPreviewEventListener(TAG, new VideoSDKPlayerView.SimplePreviewEventListener() {
            @Override
            public void onPlay(PreviewPlayer previewPlayer) {
                // Both play and pause read isPlaying back from the player instead of assuming the
                // new state.
                mPlayControlView.setPlaying(mVideoSDKPlayerView.isPlaying(), false);
            }

            @Override
            public void onPause(PreviewPlayer previewPlayer) {
                mPlayControlView.setPlaying(mVideoSDKPlayerView.isPlaying(), false);
            }

            @Override
            public void onTimeUpdate(PreviewPlayer previewPlayer, double v) {
                super.onTimeUpdate(previewPlayer, v);
                try {
                    // Duration is refreshed on every tick before progress is set; any failure is
                    // logged and that tick skipped rather than thrown into the player's callback.
                    mPlayControlView.setTotalDuration(mVideoSDKPlayerView.getDisplayDuration());
                    double p = mVideoSDKPlayerView.getProgressOfOutputVideo();
                    mPlayControlView.setProgress(p);
                } catch (Exception e) {
                    DebugUtil.logError(e);
                }
            }
        });
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Unregisters both listeners added in onBind.
        mEditorItemListeners.removeListener(mEditorItemListener);
        mEditorViewAdjustListeners.removeListener(mEditorViewAdjustListener);
    }
}
