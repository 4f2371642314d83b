/*
 * Lays out the preview player and the two decoration overlays so they match the current video size
 * and screen, and moves them together when the preview is pushed up. Requests to resize come
 * through the adjust listener, but they only run once the editor activity reports full screen;
 * until then one request is kept pending. A resize rebuilds timeline saved data, stores the
 * resulting origin size in the shared width and height providers and in the pull-up helper, and
 * then applies one layout result to all three views. doBindView must run before onBind, which
 * builds the helper from the bound views and registers the listeners that onDestroy removes.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.fullscreen.AppEnvUtils;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.EditorFrameAdjustUtils;
import com.velbeno.gifshow.util.PostViewUtils;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorActivityListener;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.editor.decoration.vm.TextElementViewModel;
import com.velbeno.gifshow.v3.model.MovePlayerViewParam;
import com.velbeno.gifshow.v3.model.PlayerViewAdjustResult;
import com.velbeno.gifshow.v3.previewer.EditPreviewPullUpHelper;
import com.velbeno.gifshow.v3.previewer.EditTimelineSavedDataInitUtils;
import com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import app.res.util.listener.ListenerRegistry;

import java.util.HashMap;
import java.util.Map;

public class VideoEditPreviewFrameAdjustPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
  /**
   * Full opacity; the preview background is reset to it each time the fragment starts.
   */
  public static final int BACKGROUND_ALPHA = 255;

  /**
   * Key under which the preview event listener is installed in onHoleInitialized and cleared in
   * onDestroy.
   */
  public static final String PAGE_PROGRESS_TAG = "preview_progress";

  public static final String TAG = "VideoEditPreviewFrameAdjustPresenter";

  public BaseFragment mVideoEditPreviewV3Fragment;

  public WorkspaceDraft mWorkspaceDraft;

  public View mPreviewContainer;

  public EditDecorationContainerView mStickerTextContainerView;
  public EditDecorationContainerView mCoverContainerView;

  public VideoSDKPlayerView mVideoSDKPlayerView;

  public EditPreviewPullUpHelper mPullUpHelper;

  /**
   * Written by adjustMainView with the size of asset 0; the height is read back to pick the layout
   * type and the top margin.
   */
  public ValueProvider<Integer> mPlayerViewOriginWidth;
  public ValueProvider<Integer> mPlayerViewOriginHeight;

  public EditorContext mEditorContext;

  public ListenerRegistry<EditorViewAdjustListener> mEditorViewAdjustListeners;

  public ValueProvider<EditorManager> mEditorManager;

  /**
   * mCanAdjustMainView becomes true only in onEnterFullScreenMode; mNeedAdjustMainView marks a
   * request still waiting for that.
   */
  public boolean mCanAdjustMainView = false;
  public boolean mNeedAdjustMainView = false;
  /**
   * Holds the notify flag of the latest request, so that a deferred adjustment uses it.
   */
  public boolean mNotifyContextChange;
  /**
   * Keeps the editor manager's first-frame callback to one call per presenter.
   */
  public boolean mHasShowBubbles = false;

  /**
   * Finds the four views that onBind hands to the pull-up helper.
   */
  @Override
  public void doBindView(View view) {
    super.doBindView(view);

    mPreviewContainer = ViewBindUtils.bindWidget(view, R.id.preview);
    mStickerTextContainerView =
        ViewBindUtils.bindWidget(view, R.id.decoration_editor_view);
    mCoverContainerView = ViewBindUtils.bindWidget(view, R.id.cover_decoration_editor_view);
    mVideoSDKPlayerView = ViewBindUtils.bindWidget(view, R.id.player);
  }

  @PostViewUtils.PlayerViewLayoutType
  public int getPlayerViewLayoutType(
      Asset.ShootInfo.Resolution resolution,
      VideoSDKPlayerView mVideoSDKPlayerView,
      Activity activity,
      float playerStandardHeight) {
    return EditorFrameAdjustUtils.getPlayerViewLayoutType(
        resolution, mVideoSDKPlayerView, activity, playerStandardHeight);
  }

  /**
   * Reads the current origin height, so after adjustMainView it reflects the new size.
   */
  public int getPlayerViewTopMargin(Asset.ShootInfo.Resolution resolution) {
    return EditorFrameAdjustUtils.getPlayerViewTopMargin(
        resolution,
        getActivity(),
        getType(),
        mPlayerViewOriginHeight.get(),
        mVideoSDKPlayerView);
  }

  /**
   * Returns the adjusted value and does not write it into param. For example, on a screen with a
   * hole, a margin of 40 with a status bar of 24 gives 64.
   */
  public int getMarginTop(MovePlayerViewParam param) {
    if (AppEnvUtils.hasHole() && getActivity() != null) {
      return param.mMarginTop + ViewUtil.getStatusBarHeight(getActivity());
    }
    return param.mMarginTop;
  }

  public EditorViewAdjustListener mEditorViewAdjustListener =
      new EditorViewAdjustListener() {
        @Override
        public void adjustVideoEditorMainView(
            boolean notifyContextChange,
            int canPlayHeight,
            boolean isInitial,
            Size videoOriginSize,
            boolean notifyContext) {
          mNotifyContextChange = notifyContextChange;
          // Until full screen mode is entered the adjustment is kept pending.
          mNeedAdjustMainView = true;
          // Once full screen has been entered, the request runs at once with all four arguments.
          // Otherwise only the notify flag is kept: the deferred call in onEnterFullScreenMode
          // passes 0, null and false, so it does no push-up and always takes the init path.
          if (mCanAdjustMainView) {
            adjustMainView(mNotifyContextChange, canPlayHeight, videoOriginSize, notifyContext);
            mNeedAdjustMainView = false;
          }
          Log.i(TAG,
                  "mEditorViewAdjustListener mNeedAdjustMainView:"
                          + mNeedAdjustMainView
                          + ",mCanAdjustMainView:"
                          + mCanAdjustMainView
                          + ",type:"
                          + getType());
        }

        @Override
        public void movePlayerView(MovePlayerViewParam param) {
          // The short form forwards with no before or after callbacks.
          movePlayerView(param, null, null);
        }

        @Override
        public void movePlayerView(
            MovePlayerViewParam param, Runnable afterRunnable, Runnable beforeRunnable) {
          // The qualified call reaches the presenter's method; an unqualified call would resolve
          // to this listener's own three-argument method and recurse.
          VideoEditPreviewFrameAdjustPresenter.this.movePlayerView(
              param, afterRunnable, beforeRunnable);
        }
      };

  public EditorActivityListener mEditorActivityListener = new EditorActivityListener() {
    @Override
    public void onEnterFullScreenMode() {
      mCanAdjustMainView = true;
      // Runs at most one deferred adjustment, however many requests came in before full screen.
      if (mNeedAdjustMainView) {
        adjustMainView(mNotifyContextChange);
        mNeedAdjustMainView = false;
      }
      Log.i(TAG,
              "mEditorActivityListener mNeedAdjustMainView:" + mNeedAdjustMainView
                      + ",mCanAdjustMainView:" + mCanAdjustMainView);
    }
  };

  /**
   * Both dimensions come from the final editor size of asset index 0 in the timeline saved data.
   */
  public Size getPlayerViewOriginSize() {
    return new Size(
        mEditorContext.getTimelineSavedData().getEditorFinalSize(0).width,
        mEditorContext.getTimelineSavedData().getEditorFinalSize(0).height);
  }

  /**
   * Empty hook that runs when the move ends, before the caller's afterRunnable.
   */
  public void doAfterAnim(MovePlayerViewParam param) {}

  public void movePlayerView(MovePlayerViewParam param, Runnable afterRunnable, Runnable beforeRunnable) {
    // Without an activity or a workspace draft nothing runs, not even beforeRunnable.
    if (getActivity() != null && mWorkspaceDraft != null) {
      if (beforeRunnable != null) {
        beforeRunnable.run();
      }
      // The status-bar-adjusted margin is written back into param, so the helper sees the adjusted
      // value.
      param.mMarginTop = getMarginTop(param);
      Asset.ShootInfo.Resolution resolution =
          AdvEditUtil.getDraftAssetResolution(mWorkspaceDraft.getFirstMessage());
      int layoutType =
          getPlayerViewLayoutType(
              resolution,
              mVideoSDKPlayerView,
              getActivity(),
              mPlayerViewOriginHeight.get());
      int topMargin = getPlayerViewTopMargin(resolution);
      mPullUpHelper.movePlayerView(
          param,
          new Size(
              ViewUtil.getDisplayWidth(getActivity()), ViewUtil.getDisplayHeight(getActivity())),
          topMargin,
          getType(),
          resolution,
          layoutType,
          topMargin,
          () -> {
            doAfterAnim(param);
            if (afterRunnable != null) {
              afterRunnable.run();
            }
          });
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onBind() {
    super.onBind();

    // The helper is only created here, so movePlayerView and adjustMainView need onBind to have
    // run.
    mPullUpHelper =
        new EditPreviewPullUpHelper(
            mVideoSDKPlayerView, mStickerTextContainerView, mCoverContainerView);

    mEditorViewAdjustListeners.addListener(mEditorViewAdjustListener);

    // The cast requires the hosting activity to be an EditorActivity; any other activity throws
    // ClassCastException.
    if (getActivity() != null) {
      ((EditorActivity) getActivity()).getEditorActivityListeners().addListener(mEditorActivityListener);
    }

    // On every fragment START event the background returns to full opacity; errors are logged. The
    // subscription goes to the presenter's auto-dispose list.
    addToAutoDisposes(
        mVideoEditPreviewV3Fragment.lifecycle().subscribe(
            event -> {
              if (event == FragmentEvent.START
                  && mPreviewContainer.getBackground() != null) {
                mPreviewContainer.getBackground().setAlpha(BACKGROUND_ALPHA);
              }
            },
            DebugUtil::logError));


    // Installs the first-frame listener on the player.
    onHoleInitialized();
  }

  /**
   * Deferred form: no playable height and no video size, so no push-up result and the init path.
   */
  private void adjustMainView(boolean updateContext) {
    adjustMainView(updateContext, 0, null, false);
  }

  public void adjustDecorationViewScale() {}

  /**
   * Rebuilds timeline data, stores the new origin size, then lays out the player and both overlays
   * with one shared result. The origin size must be stored before the layout type and top margin
   * are computed, because both read mPlayerViewOriginHeight.
   */
  private void adjustMainView(
      boolean notifyContextChange,
      int canPlayHeight,
      Size videoOriginSize,
      boolean notifyContext) {
    if (getActivity() == null) {
      Log.w(TAG, "adjustEditorVie activity is null");
      return;
    }
    // When the activity height is not yet valid, the helper gets a lambda that calls this method
    // again with the same arguments, and this call stops.
    if (!PostViewUtils.runAfterActivityHeightValid(getRootView(), getActivity(),
        () -> adjustMainView(notifyContextChange, canPlayHeight, videoOriginSize, notifyContext))) {
      return;
    }
    // A known video size updates the existing saved data; without one, the data is initialised
    // from the project, with single-frame handling for a one-asset KTV song.
    if (videoOriginSize != null) {
      EditTimelineSavedDataInitUtils.updateTimeLineSavedData(
          mEditorContext.getTimelineSavedData(),
          getActivity(),
          videoOriginSize,
          mWorkspaceDraft,
          mVideoSDKPlayerView,
          notifyContext);
    } else {
      EditTimelineSavedDataInitUtils.initTimelineSavedData(
          mEditorContext.getTimelineSavedData(),
          getActivity(),
          mWorkspaceDraft,
          mEditorContext.getVideoEditorProject(),
          getType(),
          mVideoSDKPlayerView,
            isSingleFrame(),
          notifyContext);
    }
    // Refreshes the text element view model for asset 0 from the new saved data.
    ViewModelProviders.of(mVideoEditPreviewV3Fragment)
        .get(TextElementViewModel.class)
        .updateAssetIndex(0, mEditorContext.getTimelineSavedData());
    Size newOriginSize = getPlayerViewOriginSize();
    mPlayerViewOriginHeight.set(newOriginSize.height);
    mPlayerViewOriginWidth.set(newOriginSize.width);
    mPullUpHelper.setPlayerViewOriginHeight(newOriginSize.height);
    mPullUpHelper.setPlayerViewOriginWidth(newOriginSize.width);
    PlayerViewAdjustResult result = null;
    // A push-up result is computed only for a positive playable height; for 0 it stays null when
    // passed to adjustView.
    if (canPlayHeight > 0) {
      MovePlayerViewParam movePlayerViewParam =
              new MovePlayerViewParam(
                      canPlayHeight,
                      CommonUtil.dimen(R.dimen.editor_push_up_margin),
                      CommonUtil.dimen(R.dimen.editor_push_up_margin),
                      true,
                      false);
      movePlayerViewParam.mMarginTop = getMarginTop(movePlayerViewParam);
      result =
          mPullUpHelper.calculatePlayerViewAdjustResult(
                  movePlayerViewParam,
                  new Size(
                          ViewUtil.getDisplayWidth(getActivity()),
                          ViewUtil.getDisplayHeight(getActivity())));
    }
    Asset.ShootInfo.Resolution resolution =
        AdvEditUtil.getDraftAssetResolution(mWorkspaceDraft.getFirstMessage());
    int layoutType =
            getPlayerViewLayoutType(
                    resolution,
                    mVideoSDKPlayerView,
                    getActivity(),
                    mPlayerViewOriginHeight.get());
    int topMargin = getPlayerViewTopMargin(resolution);
    // The player and both overlays get the same type, layout, margin and result, so they stay
    // aligned.
    mPullUpHelper.adjustView(
        getType(), mVideoSDKPlayerView, layoutType, resolution, topMargin, result);
    mPullUpHelper.adjustView(
            getType(),
            mStickerTextContainerView,
            layoutType,
            resolution,
            topMargin,
            result);
    mPullUpHelper.adjustView(
        getType(), mCoverContainerView, layoutType, resolution, topMargin, result);
    adjustDecorationViewScale();
    // The editor context change is announced only when requested and when an editor manager is
    // available.
    if (mEditorManager.get() != null && notifyContextChange) {
      mEditorManager.get().onEditorContextChanged(mEditorContext);
    }
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Undoes the registrations made in onBind and clears the preview listener under the same tag.
    mEditorViewAdjustListeners.removeListener(mEditorViewAdjustListener);
    mVideoSDKPlayerView.setPreviewEventListener(PAGE_PROGRESS_TAG, null);

    if (getActivity() != null) {
      ((EditorActivity) getActivity()).getEditorActivityListeners().removeListener(mEditorActivityListener);
    }
  }

  /**
   * Registers a preview listener that reacts to rendered frames on the player.
   */
  private void onHoleInitialized() {
    VideoSDKPlayerView.SimplePreviewEventListener previewListener =
        new VideoSDKPlayerView.SimplePreviewEventListener() {
          // Per-listener flag: the activity listeners hear about the first frame only once.
          public boolean mIsStartPlay;

          @Override
          public void onFrameRender(
              PreviewPlayer previewPlayer, double timestamp, long[] effects) {
            super.onFrameRender(previewPlayer, timestamp, effects);
            if (!mIsStartPlay && getActivity() != null) {
              ((EditorActivity) getActivity()).getEditorActivityListeners().notifyListeners(EditorActivityListener::onEditorFirstFrameShown);
              mIsStartPlay = true;
              Log.i(TAG, "onFirstFrameRender: ");
            }

            // Guarded by a presenter field instead; if the editor manager is still missing, later
            // frames try again.
            if (mEditorManager.get() != null && !mHasShowBubbles) {
              mHasShowBubbles = true;
              mEditorManager.get().onFirstFrameRender();
            }
          }
        };
    mVideoSDKPlayerView.setPreviewEventListener(PAGE_PROGRESS_TAG, previewListener);
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // The "injector" tag maps this class to a new injector; any other tag maps it to null.
    Map<Class, Object> objects = new HashMap<>();

    if (tag.equals("injector")) {
      objects.put(
          VideoEditPreviewFrameAdjustPresenter.class,
          new VideoEditPreviewFrameAdjustPresenterInjector());
    } else {
      objects.put(VideoEditPreviewFrameAdjustPresenter.class, null);
    }

    return objects;
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Returns a new injector for the "injector" tag and null for every other tag.
    if (tag.equals("injector")) {
      return new VideoEditPreviewFrameAdjustPresenterInjector();
    }
    return null;
  }


  /**
   * True only for a KTV song workspace whose first message has exactly one asset.
   */
  private boolean isSingleFrame() {
    return getType() == Workspace.Type.KTV_SONG
            && mWorkspaceDraft.getFirstMessage().getAssetsCount() == 1;
  }

  public Workspace.Type getType() {
    // UNKNOWN when no workspace draft is set, so callers need no null check on the draft.
    return mWorkspaceDraft != null ? mWorkspaceDraft.getType() : Workspace.Type.UNKNOWN;
  }
}
