/*
 * Positions the editor's bottom action list, its "next step" button and its top-right action list
 * around the video player, and starts the publish flow when that button is tapped. Layout work
 * starts from the view-adjust listener, but it only runs once the activity reports full-screen
 * mode. Album movies are the exception and run at once. The two shared flags and a stored runnable
 * pass that request between the two listeners. After the margins are applied, item listeners
 * receive copies of both lists' layout params together with the manager's items. onBind registers
 * these listeners and onDestroy unregisters them; KTV workspaces that are not re-edits also get a
 * fixed top layout on bind.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.album.widget.SizeAdjustableTextView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.fullscreen.AppEnvUtils;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.LoginPlugin;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.EditorFrameAdjustUtils;
import com.velbeno.gifshow.util.PostViewUtils;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorActivityListener;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.EditorItemListener;
import com.velbeno.gifshow.v3.model.MovePlayerViewParam;
import com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import app.editor.activity.EditorActivityListenerHelper;
import app.preview.viewadjust.EditorViewAdjuster;
import common.utility.app.context.AppContextHolder;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.view.binding.CaptureListener;
import app.res.util.listener.ListenerRegistry;

import java.util.HashMap;
import java.util.Map;

public class EditorRecyclerViewPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Pixel sizes converted once from dp at class load, so every margin computed below is in
     * pixels.
     */
    public static final int BOTTOM_RECYCLER_VIEW_BOTTOM_MARGIN_WITHOUT_NAVIGATION_BAR = CommonUtil.dip2px(16);
    public static final int BOTTOM_RECYCLER_VIEW_AND_NEXT_BUTTON_ALIGN_DEVIATION = CommonUtil.dip2px(8);
    public static final int BOTTOM_RECYCLER_VIEW_HEIGHT = CommonUtil.dip2px(48);
    public static final int NEXT_STOP_BUTTON_HEIGHT = CommonUtil.dip2px(36);
    public static final int KTV_PLAYER_CONTAINER_HEIGHT = CommonUtil.dip2px(20);
    public static final int TOP_LEFT_RECYCLE_VIEW_MARGIN_KTV_PANEL_CONTAINER = CommonUtil.dip2px(10);

    public static final String TAG = "EditorRecyclerViewPresenter";

    /**
     * Read through get() each time and may yield null, so every use below is guarded.
     */
    public ValueProvider<EditorManager> mEditorManager;

    public ListenerRegistry<EditorViewAdjustListener> mEditorViewAdjustListeners;
    public ListenerRegistry<EditorItemListener> mEditorItemListeners;

    /**
     * Original player height in pixels, from which the gap below the player is derived.
     */
    public ValueProvider<Integer> mPlayerViewOriginHeight;

    public WorkspaceDraft mWorkspaceDraft;
    public Fragment mCurrentFragment;

    public RecyclerView mBottomRecyclerView;
    public RecyclerView mTopRightRecyclerView;
    public SizeAdjustableTextView mNextStepBtn;
    public VideoSDKPlayerView mVideoSDKPlayerView;
    public View mPlayControlView;
    /**
     * Set once the activity has entered full-screen mode; until then layout requests are held
     * back.
     */
    public boolean mCanAdjustRecyclerView = false;
    /**
     * Marks a layout request that arrived before mCanAdjustRecyclerView became true and still has
     * to be posted.
     */
    public boolean mNeedAdjustRecyclerView = false;
    /**
     * Built on the first layout request; it stays null until then.
     */
    public Runnable mAdjustRecyclerViewRunnable;
    /**
     * Posting through this handler runs the layout on a later main-thread pass rather than inside
     * the listener callback.
     */
    public Handler mUiHandler = new Handler();

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        // Both lists and the button are later cast to RelativeLayout params, so the layout must
        // keep them in a RelativeLayout.
        mTopRightRecyclerView = (RecyclerView) ViewBindUtils.bindWidget(view, R.id.topright_action_recycler_view);
        mBottomRecyclerView = (RecyclerView) ViewBindUtils.bindWidget(view, R.id.action_recycler_view);
        mNextStepBtn = (SizeAdjustableTextView) ViewBindUtils.bindWidget(view, R.id.next_step_button);
        mVideoSDKPlayerView = (VideoSDKPlayerView) ViewBindUtils.bindWidget(view, R.id.player);
        mPlayControlView = ViewBindUtils.bindWidget(view, R.id.ktv_edit_progress_bar);
    }

    // CHECKSTYLE IGNORE 9 LINE
    @Override
    public Object getObjectByTag(String tag) {
        // 根据 tag 生成你所需要的对象
        if (tag.equals("injector")) {
            // Only the "injector" tag produces an object; any other tag gives null.
            return new EditorRecyclerViewPresenterInjector();
        }
        return null;
    }

    // CHECKSTYLE IGNORE 1 LINE
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always holds one entry keyed by this class; its value is null for tags other
        // than "injector".
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(EditorRecyclerViewPresenter.class, new EditorRecyclerViewPresenterInjector());
        } else {
            map.put(EditorRecyclerViewPresenter.class, null);
        }
        return map;
    }

    /**
     * Each callback except the last one forwards to EditorViewAdjuster, passing this anonymous
     * listener rather than the presenter.
     */
    public EditorViewAdjustListener mEditorViewAdjustListener = new EditorViewAdjustListener() {
        @Override
        public void movePlayerView(final MovePlayerViewParam param) {
            EditorViewAdjuster.moveToPlayer(this, param);
        }

        @Override
        public void movePlayerView(final MovePlayerViewParam param, Runnable startAction, Runnable endAction) {
            EditorViewAdjuster.moveWithCallbacks(this, param, startAction, endAction);
        }

        @Override
        public void adjustInPictureButtons() {
            EditorViewAdjuster.resetAdjust(this);
        }

        @Override
        public void adjustVideoEditorMainView(final boolean timeEffectState, final int type,
                                              final boolean fullScreen, final Size size, final boolean changeRatio) {
            EditorViewAdjuster.adjustView(this, timeEffectState, type, fullScreen, size, changeRatio);
        }

        @Override
        public void updateMusic() {
            EditorViewAdjuster.releaseAdjust(this);
        }

        @Override
        public void onChangeTitleBarVisibility(boolean visible) {
            EditorViewAdjuster.setAdjustEnabled(this, visible);
        }

        @Override
        public void updateAndShowProgressBar(boolean showProgressBar, boolean indeterminate,
                                             boolean cancellable) {
            EditorViewAdjuster.setAdjustFlags(this, showProgressBar, indeterminate, cancellable);
        }

        @Override
        public void adjustEditorRecyclerView() {
            Log.i(TAG, "mEditorViewAdjustListener mNeedAdjustRecyclerView:" + mNeedAdjustRecyclerView
                    + ",mCanAdjustRecyclerView:" + mCanAdjustRecyclerView);
            // Qualified with the outer class because an unqualified call here would resolve to
            // this listener's own adjustEditorRecyclerView and re-enter it instead of laying out.
            mAdjustRecyclerViewRunnable = () -> EditorRecyclerViewPresenter.this.adjustEditorRecyclerView();
            mNeedAdjustRecyclerView = true;
            // Album movies skip the wait for full-screen mode; otherwise the flag stays true and
            // onEnterFullScreenMode posts the same runnable later.
            if (mCanAdjustRecyclerView || mWorkspaceDraft.getType() == Workspace.Type.ALBUM_MOVIE) {
                mUiHandler.post(mAdjustRecyclerViewRunnable);
                mNeedAdjustRecyclerView = false;
            }
        }
    };

    public EditorActivityListener mEditorActivityListener = new EditorActivityListener() {
        @Override
        public void onEnterFullScreenMode() {
            Log.i(TAG, "mEditorActivityListener mNeedAdjustRecyclerView:" + mNeedAdjustRecyclerView
                    + ",mCanAdjustRecyclerView:" + mCanAdjustRecyclerView);
            // Runs before the check so later requests post at once; a request already pending is
            // posted here exactly once, and the flag is cleared.
            mCanAdjustRecyclerView = true;
            if (mNeedAdjustRecyclerView) {
                mUiHandler.post(mAdjustRecyclerViewRunnable);
                mNeedAdjustRecyclerView = false;
            }
        }

        @Override
        public void onEditorFirstFrameShown() {
            // The listener itself is handed to the helper, not the presenter.
            EditorActivityListenerHelper.onEditorFirstFrameShown(this);
        }
    };

    /**
     * Computes bottom margins for the bottom list and the next button from the player layout type,
     * the black area around the video and whether a navigation bar exists. It then notifies item
     * listeners with copies of both lists' params. It returns early without an activity, and also
     * when the activity height is not yet valid.
     */
    private void adjustEditorRecyclerView() {
        if (getActivity() == null) {
            com.velbeno.utility.Log.w(TAG, "adjustEditorRecyclerView activity is null");
            return;
        }
        // Passes itself as the retry action, so a false result leaves the layout to the helper's
        // later call.
        if (!PostViewUtils.runAfterActivityHeightValid(getRootView(), getActivity(), () -> adjustEditorRecyclerView())) {
            return;
        }
        //需要下移顶部视图时，保证右上角列表不被状态栏遮挡
        if (PostViewUtils.isNeedMoveDownEditorTopView()) {
            // If the list's top lies above the status bar bottom, its margin grows by the overlap.
            // For example, a status bar of 72, a screen y of 30 and a margin of 20 give a margin
            // of 62.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTopRightRecyclerView.getLayoutParams();
            int[] locationOnScreen = new int[2];
            mTopRightRecyclerView.getLocationOnScreen(locationOnScreen);
            if (locationOnScreen[1] < ViewUtil.getStatusBarHeight(AppContextHolder.get().getAppContext())) {
                lp.topMargin = lp.topMargin + ViewUtil.getStatusBarHeight(AppContextHolder.get().getAppContext()) - locationOnScreen[1];
                mTopRightRecyclerView.setLayoutParams(lp);
            }
            Log.i(TAG, "adjustEditorRecyclerView topRightRecyclerViewLocation.x:" + locationOnScreen[0] + ",topRightRecyclerViewLocation.y:" + locationOnScreen[1]);
        }
        // Becomes visible only after the status-bar correction above, so it never shows in the
        // covered position.
        mTopRightRecyclerView.setVisibility(View.VISIBLE);
        //判断播放器布局属于哪一个类型
        int playerViewLayoutType = getPlayerViewLayoutType();

        int statusBarHeight = ViewUtil.getStatusBarHeight(getContext());
        //获取状态栏下面所有的黑色区域，即视频和四方占不满的所有边框
        int editorBottomAreaLimitWithStatusBar = PostViewUtils.getEditorBottomAreaLimitWithStatusBar(getActivity());
        //获取顶部到底部所有黑色区域，即视频和四方占不满的所有边框
        int editorBottomAreaLimitWithScreenTop = PostViewUtils.getEditorBottomAreaLimitWithScreenTop(getActivity());

        // Default for both margins; layout types other than 1 and 3 keep it unchanged.
        int bottomRecyclerViewBottomMargin = BOTTOM_RECYCLER_VIEW_BOTTOM_MARGIN_WITHOUT_NAVIGATION_BAR;
        int nextButtonBottomMargin = BOTTOM_RECYCLER_VIEW_BOTTOM_MARGIN_WITHOUT_NAVIGATION_BAR;
        // Type 3 measures the black area from the screen top, type 1 from below the status bar.
        if (playerViewLayoutType == 1 || playerViewLayoutType == 3) {
            float editorBottomAreaLimit
                    = playerViewLayoutType == 3 ? editorBottomAreaLimitWithScreenTop : editorBottomAreaLimitWithStatusBar;
            boolean hasNavigationBar = PostViewUtils.hasNavigationBar(getActivity());
            float playerViewBottomMargin = getPlayerViewBottomMargin();
            // A negative gap would pull the list into the player, so it is clamped to zero.
            if (playerViewBottomMargin < 0) {
                com.velbeno.utility.Log.i(TAG, "adjustEditorRecyclerView playerViewBottomMargin smaller than 0，maybe ktv song and 9:16 resolution");
                playerViewBottomMargin = 0;
            }
            // Without a navigation bar, a black area at or above the limit keeps the default
            // margin; a smaller area adds the player gap to it.
            if (!hasNavigationBar) {
                if (editorBottomAreaLimit >= PostViewUtils.BOTTOM_BLACK_AREA_LIMIT_WITHOUT_NAVIGATION_BAR) {
                    bottomRecyclerViewBottomMargin = BOTTOM_RECYCLER_VIEW_BOTTOM_MARGIN_WITHOUT_NAVIGATION_BAR;
                } else {
                    bottomRecyclerViewBottomMargin = (int) (BOTTOM_RECYCLER_VIEW_BOTTOM_MARGIN_WITHOUT_NAVIGATION_BAR + playerViewBottomMargin);
                }
                nextButtonBottomMargin = bottomRecyclerViewBottomMargin;
            } else if (PostViewUtils.BOTTOM_BLACK_AREA_LIMIT_ONE_WITH_NAVIGATION_BAR < editorBottomAreaLimit) {
                bottomRecyclerViewBottomMargin = BOTTOM_RECYCLER_VIEW_BOTTOM_MARGIN_WITHOUT_NAVIGATION_BAR;
                nextButtonBottomMargin = bottomRecyclerViewBottomMargin;
            } else if (PostViewUtils.BOTTOM_BLACK_AREA_LIMIT_TWO_WITH_NAVIGATION_BAR <= editorBottomAreaLimit
                    && editorBottomAreaLimit <= PostViewUtils.BOTTOM_BLACK_AREA_LIMIT_ONE_WITH_NAVIGATION_BAR) {
                //在播放器底部留白和黑色区域中选取计算基准
                float finalBottomComputeMargin = playerViewBottomMargin >= PostViewUtils.BOTTOM_BLACK_AREA_LIMIT_TWO_WITH_NAVIGATION_BAR ? playerViewBottomMargin : editorBottomAreaLimit;
                //计算底部列表的bottomMargin，使其在计算区域内居中
                bottomRecyclerViewBottomMargin = (int) ((finalBottomComputeMargin - BOTTOM_RECYCLER_VIEW_HEIGHT) / 2f);
                //计算下一步按钮的bottomMargin，使其在计算区域内居中
                nextButtonBottomMargin = (int) ((finalBottomComputeMargin - NEXT_STOP_BUTTON_HEIGHT) / 2f) - BOTTOM_RECYCLER_VIEW_AND_NEXT_BUTTON_ALIGN_DEVIATION;
                Log.i(TAG, "adjustEditorRecyclerView finalBottomComputeMargin");
            } else { //其余情况按播放器底部留白计算
                // Covers a navigation bar with an area below limit TWO.
                bottomRecyclerViewBottomMargin = (int) (BOTTOM_RECYCLER_VIEW_BOTTOM_MARGIN_WITHOUT_NAVIGATION_BAR + playerViewBottomMargin);
                nextButtonBottomMargin = bottomRecyclerViewBottomMargin;
            }
            Log.i(TAG, "adjustEditorRecyclerView limitBottomBlackAreaHeight:" + editorBottomAreaLimit
                    + ",hasNavigationBar:" + hasNavigationBar
                    + ",mBottomRecyclerView.height:" + mBottomRecyclerView.getLayoutParams().height
                    + ",playerViewBottomMargin:" + playerViewBottomMargin
                    + ",mNextStepBtn.height:" + mNextStepBtn.getLayoutParams().height);
        }
        // Writes into the list's existing params object and sets it back so the view re-lays out.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBottomRecyclerView.getLayoutParams();
        lp.bottomMargin = bottomRecyclerViewBottomMargin;
        mBottomRecyclerView.setLayoutParams(lp);
        RelativeLayout.LayoutParams nextBtnLp = (RelativeLayout.LayoutParams) mNextStepBtn.getLayoutParams();
        // The deviation is added back here. In the centring case the button ends exactly centred
        // (72+24=96); in every other case it sits 8dp above the list's margin.
        nextBtnLp.bottomMargin = nextButtonBottomMargin + BOTTOM_RECYCLER_VIEW_AND_NEXT_BUTTON_ALIGN_DEVIATION;
        mNextStepBtn.setLayoutParams(nextBtnLp);
        Log.i(TAG, "adjustEditorRecyclerView bottomRecyclerViewBottomMargin:" + bottomRecyclerViewBottomMargin
                + ",playerViewLayoutType:" + playerViewLayoutType
                + ",nextButtonBottomMargin:" + nextButtonBottomMargin
                + ",statusBarHeight:" + statusBarHeight
                + ",editorBottomAreaLimitWithStatusBar:" + editorBottomAreaLimitWithStatusBar
                + ",editorBottomAreaLimitWithScreenTop:" + editorBottomAreaLimitWithScreenTop);
        // A fresh params object sized from the list's current measured width and height, carrying
        // only the bottom and left margins, is what listeners receive. The live params are not
        // handed out.
        RelativeLayout.LayoutParams bottomRecyclerViewLayoutParams = new RelativeLayout.LayoutParams(mBottomRecyclerView.getWidth(), mBottomRecyclerView.getHeight());
        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) mBottomRecyclerView.getLayoutParams();
        bottomRecyclerViewLayoutParams.bottomMargin = bottomLayoutParams.bottomMargin;
        bottomRecyclerViewLayoutParams.leftMargin = bottomLayoutParams.leftMargin;
        // The bottom list is shown only for a new edit; listeners are notified in both cases
        // whenever a manager exists.
        if (mEditorManager.get() != null) {
            if (!mEditorManager.get().isReEdit()) {
                mEditorManager.get().showRecyclerView();
            }
            mEditorItemListeners.notifyListeners(editorItemListener ->
                    editorItemListener.onBottomEditorLayoutPrepared(bottomRecyclerViewLayoutParams,
                            mEditorManager.get().getBottomItems()));
        }
        // 通知topRecyclerView已经更新布局参数
        RelativeLayout.LayoutParams topRightRecyclerViewLayoutParams = new RelativeLayout.LayoutParams(mTopRightRecyclerView.getWidth(), mTopRightRecyclerView.getHeight());
        // Same copy for the top-right list, carrying only its top and right margins.
        RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams) mTopRightRecyclerView.getLayoutParams();
        topRightRecyclerViewLayoutParams.topMargin = topLayoutParams.topMargin;
        topRightRecyclerViewLayoutParams.rightMargin = topLayoutParams.rightMargin;
        if (mEditorManager.get() != null) {
            mEditorItemListeners.notifyListeners(editorItemListener -> editorItemListener.onTopRightEditorLayoutPrepared(topRightRecyclerViewLayoutParams,
                    mEditorManager.get().getTopRightItems()));
        }
    }

    /**
     * Places the KTV progress bar 58dp below the top, plus the status bar when the top view moves
     * down. The top-right list then goes under it. It has the same activity and height-validity
     * guards as adjustEditorRecyclerView.
     */
    private void adjustKtvLayout() {
        if (getActivity() == null) {
            com.velbeno.utility.Log.w(TAG, "adjustEditorRecyclerView activity is null");
            return;
        }
        if (!PostViewUtils.runAfterActivityHeightValid(getRootView(), getActivity(), () -> adjustKtvLayout())) {
            return;
        }
        ViewGroup.MarginLayoutParams ktvPlayContainerLP = (ViewGroup.MarginLayoutParams) mPlayControlView.getLayoutParams();
        if (PostViewUtils.isNeedMoveDownEditorTopView()) {
            // At density 3 with a 72px status bar this is 174+72=246.
            ktvPlayContainerLP.topMargin = CommonUtil.dip2px(58) + ViewUtil.getStatusBarHeight(getActivity());
        } else {
            ktvPlayContainerLP.topMargin = CommonUtil.dip2px(58);
        }
        mPlayControlView.setLayoutParams(ktvPlayContainerLP);
        RelativeLayout.LayoutParams topRightRecyclerViewLayout = (RelativeLayout.LayoutParams) mTopRightRecyclerView.getLayoutParams();
        // Stacks the list below the bar: bar top, plus 20dp bar height, plus a 10dp gap. At
        // density 3 with no move-down this is 174+60+30=264.
        topRightRecyclerViewLayout.topMargin = ktvPlayContainerLP.topMargin + KTV_PLAYER_CONTAINER_HEIGHT + TOP_LEFT_RECYCLE_VIEW_MARGIN_KTV_PANEL_CONTAINER;
        // On devices with a screen hole the status bar height is taken back off the list's margin.
        if (AppEnvUtils.hasHole()) {
            topRightRecyclerViewLayout.topMargin -= ViewUtil.getStatusBarHeight(getActivity());
        }
        mTopRightRecyclerView.setLayoutParams(topRightRecyclerViewLayout);
        Log.i(TAG, "adjustKtvLayout playControlView.topMargin:" + ktvPlayContainerLP.topMargin + ",playContainerView.width:" + ktvPlayContainerLP.width);
    }

    private EditorActivity getEditorActivity() {
        return (EditorActivity) getActivity();
    }

    /**
     * Returns the vertical gap between the player's original bottom and the display bottom, per
     * layout type; photo workspaces report zero.
     */
    private float getPlayerViewBottomMargin() {
        if (isPhoto()) {
            return 0;
        }
        int layoutType = getPlayerViewLayoutType();
        switch (layoutType) {
            case 1:
                // Type 1 also excludes the status bar. For example, a display of 2300, a player of
                // 1800 and a status bar of 72 give 428.
                return ViewUtil.getDisplayHeight(getActivity()) - mPlayerViewOriginHeight.get()
                        - ViewUtil.getStatusBarHeight(getActivity());
            case 2:
            case 3:
                return ViewUtil.getDisplayHeight(getActivity()) - mPlayerViewOriginHeight.get();
            default: {
                // Other types assume the player is centred in the real screen height. With a real
                // height of 2400, a display of 2300 and a player of 1800, that margin is 300 and
                // the result is 2300-300-1800=200; it can go negative, and the caller clamps it.
                final int screenHeightFull = ViewUtil.getScreenRealHeight(getActivity());
                final int surfaceViewBottomMargin = (screenHeightFull - mPlayerViewOriginHeight.get()) / 2;
                return ViewUtil.getDisplayHeight(getActivity()) - surfaceViewBottomMargin - mPlayerViewOriginHeight.get();
            }
        }
    }

    @PostViewUtils.PlayerViewLayoutType
    private int getPlayerViewLayoutType() {
        // Photo workspaces always use type 3 without reading any resolution.
        if (isPhoto()) {
            return 3;
        }
        // Otherwise the type comes from the first message's resolution, the player view and the
        // original player height.
        final Asset.ShootInfo.Resolution videoSize = AdvEditUtil.getDraftAssetResolution(mWorkspaceDraft.getFirstMessage());
        return EditorFrameAdjustUtils.getPlayerViewLayoutType(videoSize, mVideoSDKPlayerView,
                getActivity(), mPlayerViewOriginHeight.get());
    }

    /**
     * Builds the "click_next" element and fills the feature-status package from the current
     * fragment when it supports it, then logs the click.
     */
    private void logRightBtnClick() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "click_next";
        elementPackage.type = 1;
        elementPackage.action = 404;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.VideoEditFeaturesStatusPackage videoEditFeaturesStatusPackage = new ClientContent.VideoEditFeaturesStatusPackage();
        contentPackage.videoEditFeaturesStatusPackage = videoEditFeaturesStatusPackage;
        // Fragments lacking the callback still get logged, with an empty feature-status package.
        if (mCurrentFragment instanceof EditorActivity.PreviewFragmentCallback) {
            ((EditorActivity.PreviewFragmentCallback) mCurrentFragment).fillVideoEditFeaturesStatusPackage(contentPackage.videoEditFeaturesStatusPackage);
        }
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * The four picture-based workspace types count as photos; every other type, including unknown,
     * does not.
     */
    private boolean isPhoto() {
        switch (mWorkspaceDraft.getType()) {
            case LONG_PICTURE:
            case ATLAS:
            case PHOTO_MOVIE:
            case SINGLE_PICTURE:
                return true;
        }
        return false;
    }

    /**
     * Logged-in users go straight to the step. Others see a login prompt, and the step runs only
     * if that login returns OK and the user is then logged in.
     */
    private void nextStep() {
        if (!QCurrentUser.ME.isLogined()) {
            PluginManager.get(LoginPlugin.class)
                    .buildLoginLauncher(
                            getContext(),
                            getEditorActivity().getUrl(),
                            getEditorActivity().getUrl(),
                            0,
                            getContext().getString(R.string.login_prompt_post),
                            null,
                            null,
                            null,
                            (requestCode, resultCode, data) -> {
                                Log.d(TAG, "onActivityCallback() called with: "
                                        + "requestCode = [" + requestCode + "], resultCode = [" + resultCode
                                        + "], data = [" + data + "]");
                                // A cancelled login, or a login that returns OK without logging
                                // in, does nothing.
                                if (resultCode == Activity.RESULT_OK && QCurrentUser.ME.isLogined()) {
                                    performNextStepClick();
                                }

                            })
                    .launch();
        } else {
            performNextStepClick();
        }
    }

    /**
     * The step and its log happen only when the current fragment implements the preview callback;
     * otherwise the tap is dropped silently.
     */
    private void performNextStepClick() {
        if (mCurrentFragment instanceof EditorActivity.PreviewFragmentCallback) {
            ((EditorActivity.PreviewFragmentCallback) mCurrentFragment)
                    .onNextStepClick(false);
            logRightBtnClick();
        }
    }

    /**
     * The next button's click listener; doClick forwards to nextStep.
     */
    public final DuplicatedClickFilter mRightBtnDuplicatedClickFilter =
            new DuplicatedClickFilter() {
                @Override
                public void doClick(View v) {
                    nextStep();
                }
            };

    /**
     * Null-safe accessors: without a draft they report UNKNOWN and NONE, so the KTV check in
     * onBind is false.
     */
    private Workspace.Type getType() {
        return mWorkspaceDraft != null ? mWorkspaceDraft.getType() : Workspace.Type.UNKNOWN;
    }

    private Workspace.Source getSource() {
        return mWorkspaceDraft != null ? mWorkspaceDraft.getSource() : Workspace.Source.NONE;
    }

    /**
     * Registration here is paired with removal in onDestroy. Layout requests only start flowing
     * after this listener is added.
     */
    @Override
    public void onBind() {
        super.onBind();
        mEditorViewAdjustListeners.addListener(mEditorViewAdjustListener);
        mNextStepBtn.setVisibility(View.VISIBLE);
        mNextStepBtn.setOnClickListener(mRightBtnDuplicatedClickFilter);
        // Without an activity, the full-screen event never reaches this presenter, so only album
        // movies would get laid out.
        if (getActivity() != null) {
            ((EditorActivity) getActivity()).getEditorActivityListeners().addListener(mEditorActivityListener);
        }
        // The KTV top layout runs only for a new KTV MV or song; re-edited KTV drafts keep their
        // existing layout.
        if ((getType() == Workspace.Type.KTV_MV
                || getType() == Workspace.Type.KTV_SONG)
                && (getSource() != Workspace.Source.REEDIT)) {
            adjustKtvLayout();
        }
    }

    /**
     * Unregisters both listeners and drops any queued layout run so no layout happens after
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mEditorViewAdjustListeners.removeListener(mEditorViewAdjustListener);
        // Removes only the most recently built runnable; retries scheduled through PostViewUtils
        // are not cancelled here.
        mUiHandler.removeCallbacks(mAdjustRecyclerViewRunnable);
        if (getActivity() != null) {
            ((EditorActivity) getActivity()).getEditorActivityListeners().removeListener(mEditorActivityListener);
        }
    }
}
