/*
 * Gathers the makeup, body-slimming, filter and beauty child controllers behind one prettify
 * button and decides when and how the RecordPrettifyFragment panel opens. A button click goes
 * through onSwitchPrettifyBtnClick, which lets each IPrettifyController child fill a shared
 * PrettifyOption, applies external parameters from PrettifyHolder and passes the result to
 * PrettifyHelper for display. After resume it requests server guide info and queues a guide
 * bubble, or separately a bright-skin bubble, through RecordBubbleManager. Flags such as
 * mGuideInfo, mIsGuideShowing and mIsBrightBubbleShowing tie a visible bubble to what the next
 * click opens. A broadcast receiver passes finished resource downloads to the children, and
 * PanelShowEvent hides the panel when other panels open. onCreate must run before onViewCreated,
 * because onViewCreated uses the bubble manager that onCreate fetches.
 */
package com.velbeno.gifshow.prettify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velbeno.gifshow.RecordPrettifyParam;
import com.velbeno.gifshow.camera.bubble.RecordBubble;
import com.velbeno.gifshow.camera.bubble.RecordBubbleItem;
import com.velbeno.gifshow.camera.bubble.RecordBubbleManager;
import com.velbeno.gifshow.camera.record.CameraActivity;
import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CameraControllerGroup;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.base.ICameraController;
import com.velbeno.gifshow.camera.record.bottombar.IRecordBottomBarOwner;
import com.velbeno.gifshow.camera.record.photo.TakePictureFragment;
import com.velbeno.gifshow.camera.record.prettify.beauty.BeautifyController;
import com.velbeno.gifshow.camera.record.video.CameraFragment;
import com.velbeno.gifshow.camera.record.video.viewbinder.bottom.AbsRecordBottomBarViewBinder;
import com.velbeno.gifshow.camera.record.viewbinder.PostViewBinder;
import com.velbeno.gifshow.camera.record.widget.TextImageView;
import com.velbeno.gifshow.dialog.PostDialogPlugin;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.model.PrettyGuideInfo;
import com.velbeno.gifshow.model.response.PrettyGuideResponse;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyPlugin;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.prettify.base.PrettifyTabPreference;
import com.velbeno.gifshow.prettify.base.options.GuideOption;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.prettify.beauty.BeautyFilterItem;
import com.velbeno.gifshow.prettify.body.BodySlimmingController;
import com.velbeno.gifshow.prettify.body.BodySlimmingUtils;
import com.velbeno.gifshow.prettify.filter.FilterController;
import com.velbeno.gifshow.prettify.makeup.BaseMakeupController;
import com.velbeno.gifshow.prettify.makeup.MakeupController;
import com.velbeno.gifshow.prettify.options.ForbidOption;
import com.velbeno.gifshow.prettify.utils.PrettifyHelper;
import com.velbeno.gifshow.prettify_wrapper.PrettifyPreferenceKey;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.gifshow.util.PostPreferenceObject;
import com.velbeno.gifshow.util.SchemeAndIntentHelper;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.ResourceIntent;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.ui.strings.BubbleAnimationHelper;
import app.prettify.config.PrettifyHolder;
import app.post.viewbinder.BirthdaySelectCallback;
import app.thread.ThreadSchedulers;
import app.thread.TaskExecutor;
import app.util.feature.config.FeatureSwitch;
import app.popup.view.Bubble;
import app.popup.dialog.ConfirmDialog;
import g.u.s.a.j.toast.ToastHelper;
import app.preferences.AppPreferences;
import common.utility.app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组合了各子美颜 Controller（美妆、瘦身、滤镜、美颜控制器）。
 * <p>
 * 各子控制器的职责就是响应 IPrettify 各种事件并把处理的结果设置到 PrettifyOption 中。
 */
public class PrettifyController extends CameraControllerGroup implements IPrettifyCallback, PrettifyHelper.IHelperCallback {
    public static final String TAG = "PrettifyController";
    /**
     * Reported as the button name in the click log, which is only written on the LIVE_COVER page.
     */
    public static final String PRETTY_BTN_REPORT_NAME = "BEAUTY";

    public TextImageView mPrettifyBtn;
    /**
     * Sends every filtered click from the button, whether it is bound through the bottom-bar
     * binder or directly, to the same no-argument click handler.
     */
    public DuplicatedClickFilter mDuplicatedClickFilter = new DuplicatedClickFilter() {
        @Override
        public void doClick(View view) {
            onSwitchPrettifyBtnClick();
        }
    };
    /**
     * 管理 RecordPrettifyFragment 显示隐藏的工具类。
     */
    @NonNull
    public PrettifyHelper mHelper;

    /**
     * Created by registerResourceReceiver but registered only after resume. Set back to null in
     * onDestroyView, so a pending registration finds null and is skipped.
     */
    public BroadcastReceiver mResourceDownloadStatusReceiver;
    /**
     * True when MagicEmojiPlugin is unavailable. In that case no child controllers are added, the
     * feature counts as disabled, and a click shows an "unsupported" dialog.
     */
    public boolean mDisabledByPlugin;

    /**
     * Mirrors the mShow flag of the latest matching PanelShowEvent. While it is true, neither the
     * bright bubble nor the guide bubble is shown.
     */
    public boolean mHasPanelShowing;

    public RecordBubbleManager mRecordBubbleManager;

    /**
     * Set only when the guide bubble actually appears. It is cleared by setGuideInfoProcessing, so
     * a guide can auto-select a material on at most one click.
     */
    public PrettyGuideInfo mGuideInfo;
    public Bubble mPrettyBubble;

    /**
     * Set by any click, including one that returns early. A guide response that arrives afterwards
     * is then ignored.
     */
    public boolean mHasPrettifyClick = false;

    public boolean mIsBrightBubbleShowing = false;

    public boolean mIsGuideShowing = false;

    // 亮肤气泡显示时点击美颜按钮是否直接跳转二级 tab
    public boolean mNeedJumpToSecondWidget;

    /**
     * Static, so it is shared by every instance. getGuideInfo sets it to false before the request,
     * and onDestroy sets it back, which allows at most one guide request until a controller is
     * destroyed.
     */
    public static boolean sNeedRequestGuideInfo = true;

    public AbsRecordBottomBarViewBinder mBottomBarViewBinder;

    /**
     * Children are created only when the plugin is available, so every loop over getChildren finds
     * no IPrettifyController when mDisabledByPlugin is true.
     */
    public PrettifyController(@NonNull CameraPageType pageType, @NonNull BaseFragment fragment) {
        super(pageType, fragment);
        mHelper = new PrettifyHelper(this);
        mDisabledByPlugin = !PluginManager.get(MagicEmojiPlugin.class).isAvailable();
        // Clears any jump-to-second-tab request left in the static helper by an earlier page.
        BubbleAnimationHelper.setNeedJumpToSecondWidget(false);
        if (!mDisabledByPlugin) {
            initChildControllers(mFragment);
        }
        if (fragment instanceof IRecordBottomBarOwner) {
            mBottomBarViewBinder = ((IRecordBottomBarOwner) fragment).getRecordBottomViewBinder();
        }
    }

    /**
     * && binds tighter than ||. The result is true when the feature switch forces the bubble, or
     * when the user has never clicked it and the stored show count is exactly 0. Because the show
     * listener stores 1, the bubble appears only once unless forced.
     */
    public static boolean isNeedShowPrettifyBrightBubble() {
        if (FeatureSwitch.isForceShowPrettifyBrightBubble() ||
                !AppPreferences.isHasClickPrettifyBrightBubble() && AppPreferences.getHasShowPrettifyBrightBubbleCount() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);
        // Uses the bottom-bar binder's button when one exists, otherwise looks up
        // R.id.button_switch_prettify in root.
        mPrettifyBtn = PostViewBinder.bindWidget(mBottomBarViewBinder == null ? null : mBottomBarViewBinder.getPrettySwitchBtn(), root, R.id.button_switch_prettify);

        BirthdaySelectCallback.bindClickListener(mBottomBarViewBinder, mPrettifyBtn, mDuplicatedClickFilter);

        EventBusUtils.registerSafely(this);

        ViewUtil.setViewsVisibility(View.VISIBLE, mPrettifyBtn);
        if (mPrettifyBtn != null) {
            // Registered through setClickListenerWithoutEnabled. onSwitchPrettifyBtnClick itself
            // checks isEnabled and shows a toast for a disabled button.
            mPrettifyBtn.setClickListenerWithoutEnabled(mDuplicatedClickFilter);
        }

        mHelper.onViewCreated(root, R.id.prettify_container);

        // The PRETTIFY_GUIDE block set just below is lifted in getGuideInfo, either right away
        // when no request is made or in doFinally once the request ends.
        registerResourceReceiver();
        // 在 getGuideInfo 结束后解除主动屏蔽气泡队列
        mRecordBubbleManager.blockBubble(RecordBubbleItem.PRETTIFY_GUIDE);

        // The button is added to the view rotator only after resume, in the same deferred step
        // that starts the guide request.
        initAfterResume(() -> {
            mFragment.getViewRotator().addView(mPrettifyBtn);
            getGuideInfo();
        });
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
        // The bubble manager is read here, before onViewCreated blocks and unblocks bubbles
        // through it.
        mRecordBubbleManager = (RecordBubbleManager) mFragment.getRecordBubbleManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unRegisterSafely(this);
        if (mResourceDownloadStatusReceiver != null) {
            try {
                // Unregistering is wrapped in try/catch because the receiver may never have been
                // registered if the page did not reach resume.
                ResourceIntent.unRegisterResourceReceiver(AppContextHolder.get().getAppContext(), mResourceDownloadStatusReceiver);
            } catch (Exception e) {
                Log.e(TAG, "unregisterReceiver ResourceDownloadStatusReceiver error", e);
            }
            mResourceDownloadStatusReceiver = null;
        }

        // Resets the static guide-processing flag in BubbleAnimationHelper only when a guide was
        // shown and not yet consumed by a click.
        if (mGuideInfo != null) {
            setGuideInfoProcessing(false);
        }
        if (mPrettyBubble != null) {
            mPrettyBubble.dismiss();
            mPrettyBubble = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the next controller instance request guide info again.
        sNeedRequestGuideInfo = true;
    }

    /**
     * Also clears the pressed state, so the button does not stay highlighted when it becomes
     * unclickable mid-press.
     */
    public void setClickable(boolean clickable) {
        if (mPrettifyBtn != null) {
            mPrettifyBtn.setClickable(clickable);
            mPrettifyBtn.setPressed(false);
        }
    }

    @Override
    public void fillCurrentStatus(CurrentStatus status) {
        super.fillCurrentStatus(status);
        // Reports whether the prettify panel is showing to the status object shared by the
        // fragment's controllers.
        status.mIsPrettifyPanelShowing = mHelper.isFragmentShowing();
    }

    public void hideFragment() {
        if (null != mHelper) {
            mHelper.hideFragment();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed while a bubble animation is running, so the panel is neither closed nor
        // left during the animation.
        if (BubbleAnimationHelper.isBubbleAnimationRunning()) {
            Log.d(TAG, "prettifyBubble animation is running");
            return true;
        }
        // Returns true only when the helper actually hid a showing panel. Otherwise back falls
        // through to other handlers.
        return mHelper.hideFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && BubbleAnimationHelper.isBubbleAnimationRunning()) {
            Log.d(TAG, "prettifyBubble animation is running");
            return true;
        }
        // Any system key hides a showing panel and is consumed. Other keys go to the group's
        // default handling.
        if (event != null && event.isSystem() && mHelper.isFragmentShowing()) {
            mHelper.hideFragment();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True when the plugin is unavailable, when the button was not bound, or when
     * updatePrettifyBtn disabled it because there are no prettify children.
     */
    @Override
    public boolean isFeatureDisableDynamicly() {
        if (mDisabledByPlugin || mPrettifyBtn == null || !mPrettifyBtn.isEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * @return 返回是否会处理（美颜引导气泡）
     */
    private boolean canAnyChildHandle(PrettyGuideInfo guideInfo) {
        // Stops at the first enabled prettify child whose handlePrettifyGuideInfo returns true.
        // Later children are not asked about that guide.
        for (ICameraController child : getChildren()) {
            if (child instanceof IPrettifyController) {
                IPrettifyController prettifyController = (IPrettifyController) child;
                if (!prettifyController.isFeatureDisableDynamicly() && prettifyController.handlePrettifyGuideInfo(guideInfo)) {
                    return true;
                }
            }
        }

        return false;
    }

    private GuideOption getCurGuideOption() {
        // Returns null when no guide has been shown or it has already been consumed. The option
        // carries the guide's tab, its material and whether that material should be selected.
        if (mGuideInfo == null) {
            return null;
        }
        return new GuideOption.Builder()
                .tabId(mGuideInfo.getTabId())
                .materialId(mGuideInfo.getMaterialId())
                .selected(mGuideInfo.needSelected())
                .build();
    }

    /**
     * Queues the one-time bright-skin bubble. isEnterEdit records whether clicking while the
     * bubble shows should jump straight to the second-level tab.
     */
    @Override
    public void showPrettifyBrightBubble(boolean isEnterEdit) {
        CurrentStatus currentStatus = mFragment.getCurrentStatus();
        boolean pageSupport;
        // The bubble is refused after recording or recovery, when the plugin is unavailable,
        // outside CameraActivity, before resume, on live or live-cover pages, in same-frame,
        // follow-shoot or KTV modes, and on fragments other than TakePictureFragment and
        // CameraFragment.
        if (hasRecorded() || mDisabledByPlugin ||
                !(mActivity instanceof CameraActivity) || !mIsOnResumeRun
                || mPageType == CameraPageType.LIVE || mPageType == CameraPageType.LIVE_COVER
                || currentStatus.mIsSameFrame || currentStatus.mIsFollowShootMode || currentStatus.mIsKtvMode
                || !(mFragment instanceof TakePictureFragment || mFragment instanceof CameraFragment)) {
            pageSupport = false;
        } else {
            pageSupport = true;
        }
        // A camera_page_source extra of 8 marks the page as opened from the album, and the bubble
        // is skipped. A missing extra defaults to 0.
        int pageSource = IntentUtils.getIntExtra(mActivity.getIntent(), "camera_page_source", 0);
        boolean isFromAlbum = false;
        if (pageSource == 8) {
            isFromAlbum = true;
        }
        if (!pageSupport || isFromAlbum || mRecordBubbleManager == null || !PostExperimentUtils.isEnableTannerForFace() || mHasPanelShowing) {
            return;
        }
        // Stored before queueing and read by the next click. Every early return in the click
        // handler resets it to false.
        mNeedJumpToSecondWidget = isEnterEdit;
        RecordBubble recordBubble = new RecordBubble(RecordBubbleItem.PRETTIFY_BRIGHT)
                .setAnchor(mPrettifyBtn)
                .setText(R.string.prettify_bright_bubble_text)
                .setLayoutRes(R.layout.prettify_bright_bubble_layout)
                .setShowCondition(() -> {
                    // Checked by the bubble manager when it is about to show the bubble, so launch
                    // state and preferences are read at that moment, not at queue time.
                    return !mFragment.getCallerContext().isLaunchWithMagicOrMusic() && isNeedShowPrettifyBrightBubble();
                })
                .setOnBubbleShowListener(popup -> {
                    mIsBrightBubbleShowing = true;
                    CameraLogger.logWidgetShow(7, "PRODUCE_BRIGHT_BUBBLE");
                    // Writing 1 makes isNeedShowPrettifyBrightBubble return false from now on,
                    // unless the feature switch forces the bubble.
                    AppPreferences.setHasShowPrettifyBrightBubbleCount(1);
                })
                .setOnBubbleDismissListener(() -> {
                    mIsBrightBubbleShowing = false;
                })
                .setBubbleClickListener((bubble, v) -> {
                    Log.d(TAG, "showPrettifyBrightBubble click");
                    // Clicking the bubble opens the panel while mIsBrightBubbleShowing is still
                    // true, so the click handler treats it as a bright-bubble click.
                    onSwitchPrettifyBtnClick();
                });
        mRecordBubbleManager.requestShowBubble(recordBubble);
    }

    private void getGuideInfo() {
        // When no request will be made, the guide bubble block set in onViewCreated must be lifted
        // here, or other PRETTIFY_GUIDE bubbles would stay blocked.
        if (shouldNotGetGuideInfo()) {
            mRecordBubbleManager.unBlockBubble(RecordBubbleItem.PRETTIFY_GUIDE);
            return;
        }
        // Cleared before subscribing, so a second call before the response arrives does not send a
        // duplicate request.
        sNeedRequestGuideInfo = false;
        PluginManager.get(PrettifyPlugin.class)
                .getPrettyGuideInfo(PrettifyPlugin.PrettyGuideType.VIDEO)
                .compose(mFragment.bindToLifecycle())
                .map(new ResponseFunction<>())
                .observeOn(ThreadSchedulers.defaultScheduler)
                .doFinally(() -> mRecordBubbleManager.unBlockBubble(RecordBubbleItem.PRETTIFY_GUIDE))
                .subscribe(response -> handleGetGuideInfo(response), Log::logCrashStackTrace);
    }

    private boolean shouldNotGetGuideInfo() {
        // Skips the request if it was already made, on live-cover pages, without a bubble manager,
        // when the feature is disabled, after recording, when a magic_face extra is present, when
        // the intent URI parses to a non-empty value, or in KTV mode.
        return !sNeedRequestGuideInfo || mPageType == CameraPageType.LIVE_COVER || mRecordBubbleManager == null || isFeatureDisableDynamicly() || hasRecorded()
                || IntentUtils.getSerializableExtra(mActivity.getIntent(), "magic_face") != null
                || !TextUtils.isEmpty(SchemeAndIntentHelper.parseEvdeLiaFromUri(mActivity.getIntent().getData()))
                || mFragment.getCurrentStatus().mIsKtvMode;
    }

    private boolean hasRecorded() {
        // mHasRecoverRecord and mCameraHelper come from the base group. Either a recovered
        // recording or existing record info counts as recorded.
        if (mHasRecoverRecord || (mCameraHelper != null && mCameraHelper.hasRecordInfo())) {
            return true;
        }
        return false;
    }

    private void handleGetGuideInfo(PrettyGuideResponse guideResponse) {
        // The response arrives on the default scheduler. Every page, button and child condition is
        // checked again here, because the state may have changed during the request.
        final PrettyGuideInfo guideInfo = guideResponse.getInfo();
        if (shouldIgnoreGuideResponse(guideInfo)) {
            return;
        }
        Log.d(TAG, "Got guide info");
        // Fetched again from the fragment, so a null manager at response time drops the guide
        // silently.
        RecordBubbleManager recordBubbleManager = (RecordBubbleManager) mFragment.getRecordBubbleManager();
        if (recordBubbleManager == null) {
            return;
        }
        RecordBubble recordBubble = new RecordBubble(RecordBubbleItem.PRETTIFY_GUIDE)
                .setAnchor(mPrettifyBtn)
                .setText(guideInfo.getMessage())
                .setOffSetX(CommonUtil.dimen(R.dimen.dimen_2dp))
                .setLayoutRes(R.layout.pretty_guide_popup)
                .setShowCondition(() -> {
                    // Evaluated when the bubble is about to show. A guide that already reached its
                    // exposure limit, or that was clicked (count Long.MAX_VALUE), is never shown.
                    return !mFragment.getCallerContext().isLaunchWithMagicOrMusic() && !bubbleReachMaxExposureCnt(guideInfo);
                })
                .setOnInflatedListener((view, bubble, text, anchor) -> {
                    ((TextView) view.findViewById(R.id.guide_message)).setText(guideInfo.getMessage());
                    // The check button is shown only when the guide has one. Clicking anywhere on
                    // the bubble view opens the panel and then dismisses the bubble.
                    view.findViewById(R.id.guide_check_btn).setVisibility(guideInfo.hasBtn() ? View.VISIBLE : View.GONE);
                    view.setOnClickListener(v -> {
                        onSwitchPrettifyBtnClick();
                        bubble.dismiss();
                    });
                })
                .setOnBubbleShowListener(popup -> {
                    // Counting and storing mGuideInfo happen only on real display. That way the
                    // click handler auto-selects only a guide the user actually saw.
                    addPrettyGuideCnt(guideInfo.getId(), false);
                    mIsGuideShowing = true;
                    mGuideInfo = guideInfo;
                    CameraLogger.logPrettyGuideEvent(guideInfo, false);

                })
                .setOnBubbleDismissListener(() -> {
                    mIsGuideShowing = false;
                });
        recordBubbleManager.requestShowBubble(recordBubble);
    }

    private boolean shouldIgnoreGuideResponse(PrettyGuideInfo guideInfo) {
        // Checks run in order and the first match decides. A finishing or destroyed activity is
        // ignored without logging. Only when every check passes does the method return false and
        // let the bubble be built.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            // ignore
        } else if (mHasPrettifyClick) {
            Log.d(TAG, "ignore guide info, btn clicked");
        } else if (hasRecorded()) {
            Log.d(TAG, "ignore guide info, has record");
        } else if (mPrettifyBtn == null || !mPrettifyBtn.isShown() || !mPrettifyBtn.isEnabled()) {
            Log.d(TAG, "ignore guide info, btn not show/enable");
        } else if (!mActivity.isResuming() || !mFragment.isAdded()) {
            Log.d(TAG, "ignore guide info, fragment not show");
        } else if (BubbleAnimationHelper.isBubbleAnimationRunning() ||
                mIsBrightBubbleShowing) {
            Log.d(TAG, "ignore guide info, beautify guide show");
        } else if (!canAnyChildHandle(guideInfo)) {
            Log.d(TAG, "ignore guide info, no child handle");
        } else if (mHasPanelShowing) {
            Log.d(TAG, "ignore guide info, some panel is showing");
        } else {
            return false;
        }
        return true;
    }

    /**
     * mGuideInfo is cleared whatever the argument, so after a click or destroy the same guide
     * cannot auto-select again. The argument only sets the static flag in BubbleAnimationHelper.
     */
    private void setGuideInfoProcessing(boolean processing) {
        BubbleAnimationHelper.setGuideInfoProcessing(processing);
        mGuideInfo = null;
    }

    @Override
    public boolean isResourceExist() {
        // Returns false at the first prettify child with missing resources and logs its
        // categories. With no prettify children it returns true.
        for (ICameraController child : getChildren()) {
            if (child instanceof IPrettifyController) {
                IPrettifyController prettifyController = (IPrettifyController) child;
                if (!prettifyController.isResourceExist()) {
                    Log.e(TAG, "PSER isResourceExist false:" + prettifyController.getResourceCategories());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 响应 EventBus 关闭页面的需求、直接关闭美颜美妆。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PanelShowEvent event) {
        // Events for another page type or another activity are ignored.
        if (event.mPageType != mPageType) {
            return;
        }
        if (!PanelShowEvent.isActivityMatch(mActivity, event)) {
            return;
        }
        final boolean isPrettifyCallerEvent = event.isPrettifyChildFragments();
        // The assignment always runs, because it is the first operand. The panel is hidden when a
        // non-prettify panel opens (show=true, prettify=false) or when a prettify child fragment
        // closes (show=false, prettify=true). Show=true with prettify=true only sets the flag.
        if ((mHasPanelShowing = event.mShow) && !isPrettifyCallerEvent
                || (!event.mShow && isPrettifyCallerEvent)
        ) {
            mHelper.hideFragment();
        }
    }

    /**
     * 下载所有美颜内部依赖的资源
     */
    @Override
    public void downloadResource() {
        // Only categories whose files are missing are downloaded, but the dialog path passes the
        // full list.
        List<BaseCategory> categoryList = getResourceCategories();
        final List<BaseCategory> categoryNeedDownload = new ArrayList<>();
        for (BaseCategory bc : categoryList) {
            boolean existNew = ResourceManager.isResourceFileExist(bc);
            if (!existNew) {
                categoryNeedDownload.add(bc);
            }
        }
        Log.e(TAG, "downloadResource " + categoryNeedDownload);
        if (!CollectionUtils.isEmpty(categoryNeedDownload)) {
            Log.i(TAG, "startDownloadCategory " + categoryNeedDownload);
            // When external parameters require resources, the user gets a download dialog.
            // Otherwise missing categories are downloaded one after another on a background
            // executor without any UI.
            if (PrettifyHolder.getParams() != null && PrettifyHolder.getParams().isNeedDownloadResource()) {
                showDownloadDialog(categoryList, "prettify_aggregation");
            } else {
                TaskExecutor.execute(() -> {
                    for (BaseCategory category : categoryNeedDownload) {
                        Log.i(TAG, "background download category " + category);
                        ResourceManager.downloadImmediately(category);
                    }
                });
            }
        }
    }

    private void registerResourceReceiver() {
        // Safe to call twice: an existing receiver is kept, so it is never registered twice.
        if (null != mResourceDownloadStatusReceiver) {
            return;
        }
        mResourceDownloadStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (null == intent) {
                    return;
                }
                try {
                    // A bad or mistyped extra is caught by the surrounding try and only logged, so
                    // one broken broadcast does not crash the page.
                    BaseCategory category = (BaseCategory) IntentUtils.getSerializableExtra(intent, "resource.intent.action.EXTRA_BASE_CATEGORY");
                    ResourceIntent.Status status = (ResourceIntent.Status) IntentUtils.getSerializableExtra(intent, "resource.intent.action.EXTRA_STATUS");
                    // Only SUCCESS broadcasts that name a category are forwarded. Each prettify
                    // child receives the category and decides whether it concerns that child.
                    if (category != null && status == ResourceIntent.Status.SUCCESS) {
                        Log.e(TAG, "onResourceDownloaded..." + "category = " + category.getResourceName());
                        for (ICameraController child : getChildren()) {
                            if (child instanceof IPrettifyController) {
                                IPrettifyController prettyController = (IPrettifyController) child;
                                prettyController.onResourceDownloaded(category);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "categoryResource download receiver error " + e.getMessage());
                }
            }
        };
        initAfterResume(() -> {
            // The null check covers onDestroyView running before resume. That method sets the
            // field to null, so nothing is registered after teardown.
            if (mResourceDownloadStatusReceiver != null) {
                ResourceIntent.registerResourceReceiver(AppContextHolder.get().getAppContext(), mResourceDownloadStatusReceiver);
            }
        });
    }

    @Override
    public List<BaseCategory> getResourceCategories() {
        // A HashSet merges categories that several children share, so each is downloaded once.
        // Duplicates are judged by BaseCategory equality, and the returned list has no fixed
        // order.
        Set<BaseCategory> categoryList = new HashSet<>();
        for (ICameraController child : getChildren()) {
            if (child instanceof IPrettifyController) {
                IPrettifyController prettifyController = (IPrettifyController) child;
                List<BaseCategory> list = prettifyController.getResourceCategories();
                if (!CollectionUtils.isEmpty(list)) {
                    categoryList.addAll(list);
                }
            }
        }
        return new ArrayList<>(categoryList);
    }

    /**
     * 加载子 Controller
     */
    public void initChildControllers(BaseFragment fragment) {
        // Each child is added only when its static check returns true, and each child receives
        // this controller as its callback. Body slimming casts the fragment argument to
        // CameraBaseFragment.
        if (mFragment != null) {
            if (BaseMakeupController.isFeatureDisabledStaticly(mFragment)) {
                MakeupController makeupController = new MakeupController(mPageType, mFragment, this);
                addChild(makeupController);
            }
            if (BodySlimmingUtils.isFeatureDisabledStaticly((CameraBaseFragment) fragment, mPageType)) {
                BodySlimmingController bodySlimmingController = new BodySlimmingController(mPageType, mFragment, this);
                addChild(bodySlimmingController);
            }
            if (FilterController.isFeatureDisabledStaticly()) {
                FilterController filterController = new FilterController(mPageType, mFragment, this);
                addChild(filterController);
            }
            if (BeautifyController.isFeatureDisabledStaticly()) {
                BeautifyController newBeautifyController = new BeautifyController(mPageType, mFragment, this);
                addChild(newBeautifyController);
            }
        }
    }

    @Override
    public void updatePrettifyBtn() {
        // With no prettify children the button is disabled and unselected. With, say, two children
        // of which one reports isFeatureSelected, it is enabled and selected.
        boolean any = false, allDisabled = true;
        for (ICameraController child : getChildren()) {
            if (child instanceof IPrettifyController) {
                IPrettifyController prettifyController = (IPrettifyController) child;
                any = any || prettifyController.isFeatureSelected();
                allDisabled = false;
            }
        }
        if (mPrettifyBtn != null) {
            mPrettifyBtn.setEnabled(!allDisabled);
            mPrettifyBtn.setSelected(any);
        }
    }

    public void onSwitchPrettifyBtnClick() {
        onSwitchPrettifyBtnClick(false);
    }

    public void onSwitchPrettifyBtnClick(boolean isFilterFragment) {
        // Marked before the early returns, so even a blocked click stops any later guide response
        // from showing.
        mHasPrettifyClick = true;
        // Clicks during countdown or while the magic panel shows are dropped, and any pending
        // jump-to-second-tab request is discarded.
        if (mFragment.getCurrentStatus().mIsCountDowning) {
            mNeedJumpToSecondWidget = false;
            Log.d(TAG, "onSwitchPrettifyBtnClick mIsCountDowning");
            return;
        } else {
            if (mFragment.getCurrentStatus().mIsMagicPanelShowing) {
                mNeedJumpToSecondWidget = false;
                Log.d(TAG, "onSwitchPrettifyBtnClick mIsMagicPanelShowing");
                return;
            }
        }
        if (mDisabledByPlugin) {
            mNeedJumpToSecondWidget = false;
            PluginManager.get(PostDialogPlugin.class).showSimpleDialog(new ConfirmDialog.Builder(mActivity)
                    .setTitleText(R.string.prettify_unsupported)
                    .setPositiveText(R.string.confirm));
            return;
        }

        if (mPrettifyBtn != null && !mPrettifyBtn.isEnabled()) {
            mNeedJumpToSecondWidget = false;
            ToastHelper.show(R.string.reason_prettify_disabled_by_magic);
            return;
        }
        //外部参数配置
        boolean isNeedDownloadedResource = PrettifyHolder.getParams() != null && PrettifyHolder.getParams().isNeedDownloadResource();
        // The panel is built only when the helper's pre-check returns false. A true result ends
        // the click here, apart from the live-cover log at the end.
        if (!mHelper.onShowPreProcess(mActivity, isNeedDownloadedResource)) {
            // Both flags require the bubble manager. Auto-select also needs a stored guide whose
            // bubble is still showing, so a dismissed guide bubble does not preselect anything.
            boolean isBubbleShow = mRecordBubbleManager != null && mIsBrightBubbleShowing;
            boolean isNeedAutoSelect = mGuideInfo != null && mRecordBubbleManager != null && mIsGuideShowing;
            Log.d(TAG, "onSwitchPrettifyBtnClick mIsBeautifyBrightBubbleShow: " + isBubbleShow +
                    " mNeedJumpToSecondWidget：" + mNeedJumpToSecondWidget);
            if (isBubbleShow) {
                CameraLogger.logButtonClick("PRODUCE_BRIGHT_BUBBLE");
                // A click from the bright bubble resets the remembered tab to index 0 and stores
                // that the bubble was clicked. From then on isNeedShowPrettifyBrightBubble stays
                // false unless forced.
                new PrettifyTabPreference(PrettifyPreferenceKey.RECORD.getKey()).setLastTab(0);
                AppPreferences.setHasClickPrettifyBrightBubble(true);
            }
            // Jump to the second tab only when the bright bubble is visible and it was queued with
            // isEnterEdit. The flag is then cleared, so it affects a single click.
            BubbleAnimationHelper.setNeedJumpToSecondWidget(isBubbleShow && mNeedJumpToSecondWidget);
            mNeedJumpToSecondWidget = false;
            final ForbidOption forbidOption = ForbidOption.Companion.builder().build();
            PrettifyOption prettifyOption = new PrettifyOption.Builder()
                    .guide(isNeedAutoSelect ? getCurGuideOption() : null)
                    .forbid(forbidOption)
                    .build();
            // Marking the guide as clicked stores Long.MAX_VALUE as its count. This must happen
            // before setGuideInfoProcessing below, which clears mGuideInfo.
            if (isNeedAutoSelect) {
                CameraLogger.logPrettyGuideEvent(mGuideInfo, true);
                addPrettyGuideCnt(mGuideInfo.getId(), true);
            }
            // Runs after getCurGuideOption and the logging, because it sets mGuideInfo to null.
            setGuideInfoProcessing(isNeedAutoSelect);
            prettifyOption.getFragmentOption().setPreferenceKey(PrettifyPreferenceKey.RECORD.getKey());
            // Sub-features are emptied so that only children and external parameters decide which
            // tabs appear.
            prettifyOption.getFragmentOption().getSubFeatures().clear();
            //美颜控制的 tab 选项
            for (ICameraController child : getChildren()) {
                if (child instanceof IPrettifyController) {
                    IPrettifyController prettifyController = (IPrettifyController) child;
                    // Each prettify child adds its tab and settings to the shared option in child
                    // order.
                    prettifyController.handlePrettifyOption(prettifyOption);
                }
            }
            //外部参数配置
            if (isFilterFragment) {
                // The filter path ignores PrettifyHolder parameters and forces one tab, so the
                // size check below always passes on it.
                appendFilterOptionByRecordPrettifyParam(prettifyOption);
            } else {
                appendOptionByRecordPrettifyParam(prettifyOption);
            }

            /**
             * 如果由于外部配置导致最终美颜界面没有tab了，不展示美颜界面
             */
            if (prettifyOption.getFragmentOption().getSubFeatures().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("page_key", mPageType);
                RecordPrettifyFragment fragment = new RecordPrettifyFragment();
                fragment.setPrettifyOption(prettifyOption);
                fragment.setArguments(bundle);
                if (mFragment != null) {
                    fragment.setPrettifyGestureListenerDynamic(mFragment.getPrettifyGestureListenerDynamic());
                }
                // The panel fragment gets the page type, the built option and the host fragment's
                // gesture listener, and is shown through the helper under the tag "Prettify".
                mHelper.showFragment(mFragment, fragment, "Prettify");
                PrettifyLogger.onPrettifyFragmentShown();
            }
        }

        // Logged for live-cover clicks that get past the early returns, whether or not a panel was
        // shown.
        if (mPageType == CameraPageType.LIVE_COVER) {
            CameraLogger.logBtnClick(431, PRETTY_BTN_REPORT_NAME);
        }
    }

    private void addPrettyGuideCnt(long id, boolean isClicked) {
        // The map is read, changed and written back as a whole. If the preference yields null,
        // nothing is counted.
        Map<Long, Long> map = AppPreferences.getPrettyGuideShowCounts(PostPreferenceObject.PRETTY_GUIDE_MAP);
        if (map == null) {
            Log.e(TAG, "add pretty guide count false");
            return;
        }
        Long cnt = map.get(id);
        // Long.MAX_VALUE marks a clicked guide. Returning here keeps it fixed and stops cnt + 1
        // from overflowing.
        if (cnt != null && cnt == Long.MAX_VALUE) {
            Log.d(TAG, "pretty guide check false before add, This should never happen");
            return;
        }
        // Worked values: no entry gives 1, an entry of 2 becomes 3, and a click writes
        // Long.MAX_VALUE whatever the previous count was.
        final long count = isClicked ? Long.MAX_VALUE : (cnt == null ? 1L : cnt + 1);
        map.put(id, count);
        AppPreferences.setPrettyGuideShowCounts(map);
    }

    private boolean bubbleReachMaxExposureCnt(PrettyGuideInfo guideInfo) {
        // A missing guide counts as exhausted and is not shown. A missing map counts as never
        // shown.
        if (guideInfo == null) {
            return true;
        }
        Map<Long, Long> map = AppPreferences.getPrettyGuideShowCounts(PostPreferenceObject.PRETTY_GUIDE_MAP);
        if (map == null) {
            return false;
        }
        Long cnt = map.get((long) guideInfo.getId());
        // With a limit of 3 and a stored count of 3 the guide is suppressed. A clicked guide holds
        // Long.MAX_VALUE and always meets the limit.
        return cnt != null && cnt >= guideInfo.getMaxExposureCnt();
    }


    private void appendOptionByRecordPrettifyParam(PrettifyOption prettifyOption) {
        // Without external parameters the option keeps what the children set.
        if (PrettifyHolder.getParams() == null) {
            return;
        }
        // The holder fills a fresh RecordPrettifyParam. Only non-empty lists and non-null flags
        // override the children's choices.
        RecordPrettifyParam recordPrettifyParam = PrettifyHolder.getParams().appendRecordPrettifyParam(new RecordPrettifyParam());
        if (!CollectionUtils.isEmpty(recordPrettifyParam.mTabs)) {
            // A non-empty tab list replaces the children's sub-features entirely. An empty result
            // means no panel is shown.
            prettifyOption.getFragmentOption().setSubFeatures(recordPrettifyParam.mTabs);
        }
        if (!CollectionUtils.isEmpty(recordPrettifyParam.mBeautyItems)) {
            prettifyOption.getBeautyOption().setBeautyFilterItems(recordPrettifyParam.mBeautyItems);
        }
        if (recordPrettifyParam.mIsHideBeautySuit != null) {
            prettifyOption.getBeautyOption().setHideCategory(recordPrettifyParam.mIsHideBeautySuit);
            if (recordPrettifyParam.mIsHideBeautySuit) {
                // When the beauty suit is hidden, BeautyFilterItem.ITEM_NULL is inserted at index
                // 0 of the current beauty items.
                prettifyOption.getBeautyOption().getBeautyFilterItems().add(0, BeautyFilterItem.ITEM_NULL);
            }
        }
        if (recordPrettifyParam.mIsHideMakeupSuit != null) {
            prettifyOption.getMakeupOption().setHideSuit(recordPrettifyParam.mIsHideMakeupSuit);
        }
        if (recordPrettifyParam.mIsHideMakeupMaleFit != null) {
            // The hide-male-fit flag is passed unchanged to setMaleOptionEnable.
            prettifyOption.getMakeupOption().setMaleOptionEnable(recordPrettifyParam.mIsHideMakeupMaleFit);
        }
    }

    private void appendFilterOptionByRecordPrettifyParam(PrettifyOption prettifyOption) {
        // A one-element list replaces all sub-features. The list is copied into an ArrayList
        // because Collections.singletonList cannot be changed.
        ArrayList<Integer> list = new ArrayList<>(Collections.singletonList(3));
        prettifyOption.getFragmentOption().setSubFeatures(list);
    }
}
