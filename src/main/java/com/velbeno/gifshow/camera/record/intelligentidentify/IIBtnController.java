/*
 * Runs the record screen's side-bar smart-identify button in video mode. Switching it on publishes
 * an empty EvdeLia selection, moves to the back camera if needed, starts flashing and a detecting
 * toast, then waits for recognition updates from IIDataManager. Once parameters exist it posts
 * them for recommended templates; the response or error handler clears the mIsDetecting and
 * mWaitingNetResp flags and either stores the result in the data manager or shows a failure toast.
 * Teardown arrives through the IIStateManager listener, and lifecycle, panel, album, capture and
 * mode callbacks all lead into handleTearDown or clearUIState. onCreate must run before
 * onViewCreated, because initView uses the bubble manager set in onCreate.
 */
package com.velbeno.gifshow.camera.record.intelligentidentify;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import com.google.protobuf.nano.MessageNano;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.library.widget.popup.bubble.BubbleInterface;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.camera.bubble.RecordBubble;
import com.velbeno.gifshow.camera.bubble.RecordBubbleItem;
import com.velbeno.gifshow.camera.bubble.RecordBubbleManager;
import com.velbeno.gifshow.camera.record.album.slideup.AlbumSlideEvent;
import com.velbeno.gifshow.camera.record.album.slideup.AlbumSlideUpByClickBtnEvent;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.frame.FrameSwitchEvent;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.IIDataManager;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.IIStateManager;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend.RecommendResponse;
import com.velbeno.gifshow.camera.record.intelligentidentify.ui.IdentifyToast;
import com.velbeno.gifshow.camera.record.magic.MagicSelectedEvent;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.widget.TextImageView;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.magic.data.download.ResourceDownloadListener;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.networking.RecordApiServiceManager;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.gifshow.util.PostViewUtils;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.MagicModel;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.gifshow.widget.ViewStubInflater2;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.retrofit.multipart.MultipartFactory;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

import app.evdelia.bridge.EffectDescriptionBridge;
import app.ui.strings.BubbleAnimationHelper;
import app.preferences.AppPreferences;
import shared.record.transport.proto.recommend.nano.RecommendRequestParam;
import g.u.s.a.j.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements EffectDescriptionUpdatedListener so an applied effect can disable the button, and
 * CameraInitTimeCallback so flashing can wait for the first frame after a camera switch.
 */
public class IIBtnController extends RecordController implements EffectDescriptionUpdatedListener, CameraController.CameraInitTimeCallback {
    public static final String TAG = "IntelligentIdentifyBtn";

    /**
     * detect() enables SDK detection; it is disabled once a request is sent, on teardown, and on
     * pause while detecting.
     */
    public @NonNull
    IntelligentIdentifySdkHelper mIntelligentIdentifySdkHelper;
    /**
     * These four collaborators come from the IIContext passed to the constructor.
     */
    public FlashingViewManager mFlashingManager;
    public IIStateManager mStateManager;
    public IIDataManager mDataManager;
    public IIToastHelper mToastHelper;

    /**
     * Created at the end of initView; until then setRefreshClickListener returns early, so
     * recommend data that arrives before the view exists does not wire the refresh button.
     */
    public ViewStubInflater2 mIntelligentIdentifyStubInflater;
    public RecordBubbleManager mRecordBubbleManager;

    /**
     * Assigned only when initView finds the button's ViewStub; every visibility and enabled check
     * in this class reads this view.
     */
    public TextImageView mSideBarIIBtn;

    /**
     * The user's toggle state; isOn() also requires the button to be visible and enabled, so
     * hiding the button turns the feature off for isOn() while this flag stays set.
     */
    public boolean mIsOn;
    /**
     * True from sending a recommend request until its response or error arrives; showFailToast
     * uses it to pick the network-error text.
     */
    public boolean mWaitingNetResp;
    /**
     * Set when a detection starts (button on or refresh); cleared by a valid response, a request
     * error, entering discern mode, or clearUIState.
     */
    public boolean mIsDetecting;
    /**
     * Set when flashAndDetect has to leave the front camera; onReceivedFirstFrame then shows the
     * deferred flash and toast once.
     */
    public boolean mFlashAndToastAfterBackCameraSwitched;

    public IIBtnController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment cameraBaseFragment,
                    @NonNull IIContext iiContext) {
        super(cameraPageType, cameraBaseFragment);
        mFlashingManager = iiContext.getFlashingManager();
        mDataManager = iiContext.getDataManager();
        mStateManager = iiContext.getStateManager();
        mToastHelper = iiContext.getToastHelper();
        mIntelligentIdentifySdkHelper = iiContext.getSDKHelper();
        // notifyTeardown calls, including this class's own, come back here as handleTearDown.
        // Entering discern mode clears both flags, so a late recommend response is dropped by the
        // detecting check in handleRecommendResponse.
        mStateManager.addStateManagerListeners(new IIStateManager.StateManagerListener() {
            @Override
            public void onTeardown(boolean userInitiative) {
                handleTearDown(userInitiative);
            }

            @Override
            public void onDiscernModeChange() {
                if (inDiscernMode()) {
                    Log.i(TAG, "enter discern");
                    mIsDetecting = false;
                    mWaitingNetResp = false;
                }
            }
        });
        // Disposed with the fragment. Each non-empty emission rewires the refresh button; a
        // non-empty list is also what makes inRecommendMode() true.
        mFragment.addToAutoDisposes(
                mDataManager.getRecommendDataList()
                .subscribe(
                        recommendDataList -> {
                            if (recommendDataList.size() > 0) {
                                setRefreshClickListener();
                            }
                        },
                        Log::logCrashStackTrace
                )
        );
    }

    /**
     * Returns false without sending when the data manager has no request parameters yet. Otherwise
     * it serializes the nano proto into a multipart part named "recognitionParams" and returns
     * true as soon as it has subscribed, not when the server answers.
     */
    private boolean requestRecommend() {
        RecommendRequestParam requestParam = mDataManager.getRecommendRequestParam(true);
        if (requestParam == null) {
            Log.i(TAG, "on recognize result for recommend");
            return false;
        } else {
            // Set before subscribing so that a failure toast shown while the request is in flight
            // shows the network-error text.
            mWaitingNetResp = true;
            IIBtnController btnController = this;
            mFragment.addToAutoDisposes(
                    RecordApiServiceManager.getApiService()
                    .getRecommendTempla(MultipartFactory.createContentRequestBody("recognitionParams",
                            MessageNano.toByteArray(requestParam),
                    "recognitionParams", null))
                    .map(new ResponseFunction<>())
                    .subscribe(
                            (recommendResponse)-> {
                                btnController.handleRecommendResponse(recommendResponse);
                            },
                            (error) -> {
                                btnController.handleRequestRecommendError(error);
                            }
                    )
            );
            return true;
        }
    }

    /**
     * A response that arrives after detection ended, for example after the user switched off and
     * clearUIState reset mIsDetecting, is ignored. An invalid response shows the identify-fail
     * toast and calls detect() again, so the next recognition update retries. A valid one ends
     * detection, stops the flash and toast, and stores the response.
     */
    private void handleRecommendResponse(RecommendResponse recommendResponse) {
        Log.d(TAG, "got recommend response " + (recommendResponse != null && recommendResponse.isValid()));
        // Cleared before the detecting check, so even an ignored response releases the waiting
        // flag.
        mWaitingNetResp = false;
        if (!isDetecting()) {
            Log.i(TAG,"got recommend response while not detecting");
            return;
        }

        if (recommendResponse == null || !recommendResponse.isValid()) {
            Log.i(TAG, "got recommend response invalid");
            // mWaitingNetResp was just cleared, so this shows the identify-fail text rather than
            // the network error.
            showFailToast(false);
            detect();
        } else {
            mIsDetecting = false;
            stopFlashing(true);
            dismissToast(false);
            mDataManager.setRecommendResponse(recommendResponse);
        }
    }

    private void handleRequestRecommendError(Throwable error) {
        Log.getStackTraceString(error);
        // Both modes are read before the flags are reset, because isDetecting() reads
        // mIsDetecting, which the next lines clear.
        boolean inRecommendMode = inRecommendMode();
        boolean inDetectingMode = isDetecting();
        mIsDetecting = false;
        mWaitingNetResp = false;
        // Once something has been recorded, the error leaves the UI unchanged.
        if (hasRecorded()) {
            return;
        }
        if (!inRecommendMode && !inDetectingMode) {
            return;
        }
        Log.i(TAG, "request error recommendMode(" + inRecommendMode + "), detecting(" + inDetectingMode + ")");
        // In recommend mode the existing recommendations stay and only the flash and toast stop;
        // during a first detection the UI is cleared at once and the frame is released. Either way
        // a network-error toast follows.
        if (inRecommendMode) {
            stopFlashing(true);
            dismissToast(false);
        } else {
            clearUIState(false, true);
            unfreezeFrame();
        }
        showFailToast(true);
    }

    /**
     * Each call registers a new listener in place of the previous one. A listener removes itself only once a request has
     * actually been sent, so it keeps receiving recognition updates until then.
     */
    private void detect() {
        Log.d(TAG, "detect");
        // SDK detection is switched on before the listener is registered, so the first recognition
        // update can reach it.
        mIntelligentIdentifySdkHelper.enableSDKDetect(true);
        // Removing the previous listener stops two listeners from each sending a request on the
        // same update.
        if (mRecogListener != null) {
            mDataManager.removeRecogDataChangedListener(mRecogListener);
        }
        mRecogListener = new IIDataManager.OnRecogResultChanged() {
            @Override
            public void onDataChanged() {
                Log.d(TAG, "onRecogDatachanged");
                // Updates that arrive outside detection and recommend mode are ignored, but the
                // listener stays registered.
                if (!inRecommendMode() && !isDetecting()) {
                    Log.i(TAG,"recog data change while neither recomend mode or detecting");
                    return;
                }
                if (!isRecogDataValid()) {
                    Log.i(TAG, "recog data invalid");
                    return;
                }

                // A successful send also stops SDK detection. If there are no parameters yet and a
                // detection is running, a fail toast is shown and the listener waits for the next
                // update.
                if (requestRecommend()) {
                    mDataManager.removeRecogDataChangedListener(this);
                    mIntelligentIdentifySdkHelper.enableSDKDetect(false);
                } else if (isDetecting()) {
                    showFailToast(false);
                }
            }
        };
        mDataManager.addRecogDataChangedListener(mRecogListener);

    }

    /**
     * The most recent listener from detect(), kept so the next call can unregister it.
     */
    private IIDataManager.OnRecogResultChanged mRecogListener;

    /**
     * Always returns true, so the validity check in the recognition listener never stops a
     * request.
     */
    private boolean isRecogDataValid() {
        Log.d(TAG, "isRecogDataValid true");
        return true;
    }

    /**
     * Inflates the side-bar button. The INTELLIGENT bubble stays blocked until after resume; then
     * the guide bubble is requested and the block is lifted. The guide shows only when the album
     * slide-up guide is not due, the page was not launched with magic or music, and the guide has
     * not been shown before. Dismissing it records it as shown, so it appears once.
     */
    private void initView(View root) {
        mFlashingManager.setActivity(mActivity);
        ViewStub ivStub = root.findViewById(R.id.intelligent_identify_btn_stub);
        if (ivStub != null) {
            View ivRoot = ivStub.inflate();
            mSideBarIIBtn = ivRoot.findViewById(R.id.intelligent_identify_btn);
            mRecordBubbleManager.blockBubble(RecordBubbleItem.INTELLIGENT);
            initAfterResume(
                    () -> {
                        if (mFragment != null && mRecordBubbleManager != null) {
                            RecordBubble bubble = new RecordBubble(RecordBubbleItem.INTELLIGENT)
                                            .setAnchor(mSideBarIIBtn)
                                            .setText(R.string.record_smart_shoot_guide_tip)
                                            .setPosition(BubbleInterface.Position.LEFT)
                                            .setLayoutRes(R.layout.bubble_layout_white_left)
                                            .setShowCondition(() -> !isNeedShowAlbumSideUpGuide(null)
                                                            && !mFragment.getCallerContext().isLaunchWithMagicOrMusic()
                                                            && !AppPreferences.isIntelligentIdentifyGuideShown())
                                            .setOnBubbleShowListener((View) -> IntelligentIdentifyLogger.onBubbleShow())
                                            .setOnBubbleDismissListener(() -> AppPreferences.setIntelligentIdentifyGuideShown(true));
                            mRecordBubbleManager.requestShowBubble(bubble);
                        }
                        // The unblock comes after the request, so the guide bubble is already
                        // queued when other bubble requests for this item become possible.
                        mRecordBubbleManager.unBlockBubble(RecordBubbleItem.INTELLIGENT);
                    }
            );
        }
        mFragment.getAnimCameraView().getCameraView().addOnClickListener(new DuplicatedClickFilter() {
            @Override
            public void doClick(View v) {
                Log.d(TAG, "camera refresh click");
                // True only marks the call as a screen tap for logging; it does not change the
                // refresh logic.
                triggerRefresh(true);
            }
        });
        // This is a separate listener from the normal click listener below, and it shows the
        // disabled-by-magic toast. It matches onEffectDescriptionUpdated, which disables the
        // button whenever an effect description is present.
        mSideBarIIBtn.setClickListenerWithoutEnabled(v -> ToastHelper.show(
                CommonUtil.string(R.string.record_smart_shoot_disabled_by_magic), -1));
        mSideBarIIBtn.setOnClickListener(new DuplicatedClickFilter() {
            @Override
            public void doClick(View v) {
                handleBtnClick();
            }
        });
        // Requires mSideBarIIBtn to be set, since updateView dereferences it.
        updateView();
        // The identify container's stub is inflated lazily through this helper;
        // setRefreshClickListener looks up the refresh button through it.
        mIntelligentIdentifyStubInflater = new ViewStubInflater2(R.id.intelligent_identify_stub,
                R.id.intelligent_identify_container);

        mIntelligentIdentifyStubInflater.setRootView(root);
        mFragment.getViewRotator().addView(mSideBarIIBtn);
    }

    private void dismissToast(boolean dismissInstant) {
        mToastHelper.dismiss(dismissInstant);
    }

    private boolean freezeFrame() {
        // The EvdeLia selection event is published whatever the frame mode. The return value only
        // tells handleBtnClick whether to wait for a frame-switch event before flashAndDetect.
        boolean iiEnqueue = BubbleAnimationHelper.getFrameMode() != 1;
        MagicEmoji.EvdeLia evdeLia = new MagicEmoji.EvdeLia();
        mFragment.getCallerContext().mEvdeLiaSelectedPublisher.onNext(new MagicSelectedEvent(evdeLia));
        if (iiEnqueue) {
            return true;
        } else {
            return false;
        }
    }

    private void unfreezeFrame() {
        // Called from handleTearDown only when a detection, discern or recommend state was live,
        // and from the detecting branch of the request-error handler.
        mFragment.getCallerContext().mEvdeLiaSelectedPublisher.onNext(new MagicSelectedEvent(null));
    }

    /**
     * Runs on every non-empty recommend list, replacing any earlier listener. A refresh-button
     * click passes false, so it is not logged as a screen tap.
     */
    private void setRefreshClickListener() {
        if (mIntelligentIdentifyStubInflater == null) {
            return;
        }
        View refreshButton = mIntelligentIdentifyStubInflater.getView(R.id.intelligent_identify_refresh_button);
        if (refreshButton == null) {
            return;
        }
        refreshButton.setOnClickListener(new DuplicatedClickFilter() {
            @Override
            public void doClick(View v) {
                Log.d(TAG, "refresh click");
                triggerRefresh(false);
                IntelligentIdentifyLogger.onRefreshOrEnter(true, false);
            }
        });
    }

    private void setBtnEnable(boolean enable) {
        Log.d(TAG, "enable btn " + enable);
        if (mSideBarIIBtn != null) {
            mSideBarIIBtn.setEnabled(enable);
        }
    }

    /**
     * A request to show is turned into GONE in multi-window mode; a request to hide always
     * applies.
     */
    private void setBtnVisibility(boolean visible) {
        if (visible) {
            visible = !PostViewUtils.isInMultiWindowMode(mActivity);
        }
        Log.d(TAG, "show btn " + visible);
        ViewUtil.setViewsVisibility(visible ? View.VISIBLE : View.GONE, mSideBarIIBtn);
    }

    /**
     * Same multi-window rule, but the change goes through the record-switch animation helper so it
     * follows the mode change.
     */
    private void setBtnVisibilityWhenModeChanged(boolean visible) {
        if (visible) {
            visible = !PostViewUtils.isInMultiWindowMode(mActivity);
        }
        Log.d(TAG, "show btn " + visible);
        int targetVisibility = visible ? View.VISIBLE : View.GONE;
        mFragment.getCallerContext().getSwitchRecordAnimationHelper()
                .setSideBarViewVisibility(mSideBarIIBtn, targetVisibility, null);
    }

    /**
     * The live-state check runs before clearUIState, which resets mIsDetecting. With
     * userInitiative true the feature is switched off and the flash stops immediately; with false
     * mIsOn is kept. SDK detection is switched off in both cases.
     */
    private void handleTearDown(boolean userInitiative) {
        Log.d(TAG, "handleTearDown" + (userInitiative ? " reset" : ""));
        boolean hasLivingThread = isDetecting() || inDiscernMode() || inRecommendMode();
        clearUIState(userInitiative, userInitiative);
        if (hasLivingThread) {
            unfreezeFrame();
        }
        mIntelligentIdentifySdkHelper.enableSDKDetect(false);
    }

    /**
     * The guards run in order: video mode, switched on, model resources present (otherwise the
     * download dialog opens), then the screen-tap log, then skips during discern mode, an ongoing
     * detection or a frame switch. It passes isRefresh true, so the camera is never switched and
     * the toast has no refresh hint.
     */
    private void triggerRefresh(boolean clickScreen) {
       if (!isVideoMode()) {
           return;
       }
        Log.d(TAG, "refresh " + isOn());
        if (!isOn()) {
            return;
        }
        if (showDownloadDialogIfResourceMiss()) {
            Log.d(TAG, "refresh when resource not ready");
            return;
        }

        if (clickScreen) {
            IntelligentIdentifyLogger.onClickScreenForRefresh();
        }
        if (inDiscernMode()) {
            Log.d(TAG, "refresh when in recog mode");
            return;
        }
        if (isDetecting()) {
            Log.d(TAG, "refresh when already in detecting");
            return;
        }
        if (mFragment.getCurrentStatus().mIsFrameSwitching) {
            Log.i(TAG, "refresh when FrameSwitch is processing");
            return;
        }
        mIsDetecting = true;
        flashAndDetect(true);
    }

    /**
     * userInitiative also switches the feature off and updates the button. The toast is always
     * dismissed instantly; immediately only controls how the flash stops.
     */
    private void clearUIState(boolean userInitiative, boolean immediately) {
        Log.d(TAG, "clearUIState " + userInitiative);
        mIsDetecting = false;
        mWaitingNetResp = false;
        if (userInitiative) {
            mIsOn = false;
            updateView();
        }
        dismissToast(true);
        stopFlashing(immediately);
    }

    private boolean inRecommendMode() {
        // Discern mode wins: a non-empty recommend list counts as recommend mode only outside
        // discern mode.
        return !CollectionUtils.isEmpty(mDataManager.getRecommendDataList().getValue()) && !inDiscernMode();
    }

    private boolean inDiscernMode() {
        return mStateManager.inDiscernMode();
    }

    /**
     * True only when the album slide-up guide has not been shown and the slide-up experiment is
     * on.
     */
    private boolean isNeedShowAlbumSideUpGuide(String from) {
        if (AppPreferences.isAlbumSlideUpGuideShown()) {
            return false;
        }
        if (!PostExperimentUtils.enableSlideUpAlbum()) {
            return false;
        }
        return true;
    }

    private boolean isDetecting() {
        return mIsDetecting;
    }


    /**
     * Network-error text on a black background is used when netError is true or a request is still
     * pending. Otherwise the identify-fail tip is used with background color 0. For example, the
     * request-error handler passes true and always gets the network text.
     */
    private void showFailToast(boolean netError) {
        Log.d(TAG, "showFailToast net " + netError);
        boolean showNetErrorToast = netError || mWaitingNetResp;
        mToastHelper.show(new IdentifyToast.Builder(mActivity)
                .setText(mActivity.getString(showNetErrorToast
                        ? R.string.record_smart_network_error
                        : R.string.record_smart_shoot_identify_fail_tip))
                .setBackgroundColor(showNetErrorToast
                        ? IdentifyToast.Builder.BACKGROUND_COLOR_BLACK
                        : 0)
                .setDuration(1500L)
        );
        IntelligentIdentifyLogger.onRecommendFailed();
    }

    /**
     * In refresh mode the sub-text is null, so a refresh toast has no refresh hint while a first
     * detection shows one.
     */
    private void showDetectingToast(boolean refreshMode) {
        mToastHelper.show(new IdentifyToast.Builder(mActivity)
                .setText(mActivity.getString(R.string.record_smart_shoot_identifying_tip))
                .setSubText(refreshMode
                        ? null
                        : mActivity.getString(R.string.record_smart_shoot_refresh_hint))
                .setDuration(-1L));
    }

    private void triggerFlashing() {
        Log.d(TAG, "trigger flash");
        mFlashingManager.showFlashing(false);
    }

    private void stopFlashing(boolean immediately) {
        Log.d(TAG, "stop flash");
        mFlashingManager.stopFlashing(immediately);
    }

    /**
     * initView runs before event bus registration; onDestroyView unregisters.
     */
    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        initView(rootView);
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void onCreate(Intent savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onViewCreated, because initView blocks and requests bubbles through
        // it.
        mRecordBubbleManager = (RecordBubbleManager) mFragment.getRecordBubbleManager();
    }

    @Override
    public void setHasRecoverRecord(boolean isHasRecoverRecord) {
        super.setHasRecoverRecord(isHasRecoverRecord);
        // A recovered record hides the button; a false value leaves visibility unchanged.
        if (isHasRecoverRecord) {
            Log.d(TAG, "has recover");
            setBtnVisibility(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unRegisterSafely(this);
    }

    @Override
    public void setRecordMode(int recordMode) {
        super.setRecordMode(recordMode);
        Log.d(TAG, "record mode change to " + recordMode);
        // Leaving video mode hides the button with animation and tears down with userInitiative
        // true, which switches the feature off.
        setBtnVisibilityWhenModeChanged(isVideoMode());
        if (!isVideoMode()) {
            handleTearDown(true);
        }
    }

    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot) {
        // While in recommend or discern mode the enabled state is left as it is. Otherwise the
        // button is enabled only when no effect description is present.
        if (inRecommendMode() || inDiscernMode()) {
            Log.d(TAG, "ignore magic update");
        } else {
            setBtnEnable(effectDescription == null);
        }
    }

    @Override
    public boolean onBackPressed() {
        super.onBackPressed();
        // The back press is consumed only when the feature is on and in recommend or discern mode;
        // notifyTeardown(true) returns through the state listener as handleTearDown(true).
        if (isOn() && (inRecommendMode() || inDiscernMode())) {
            mStateManager.notifyTeardown(true);
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FrameSwitchEvent event) {
        // This is how a detection that handleBtnClick deferred after freezeFrame returned true is
        // started; it runs only while still detecting in video mode.
        if (isVideoMode() && event.mState == 3 && isDetecting()) {
            flashAndDetect(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AlbumSlideEvent event) {
        if (!isVideoMode()) {
            return;
        }
        // States 3 and 1 of the album slide tear down only while the feature is on.
        boolean needTeardown = isOn() &&
                (event.mNewState == 3
                || event.mNewState == 1);

        if (needTeardown) {
            handleTearDown(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AlbumSlideUpByClickBtnEvent event) {
        if (!isVideoMode()) {
            return;
        }
        if (isOn()) {
            handleTearDown(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PanelShowEvent event) {
        // Only events for this page type and activity count, and only show events in video mode.
        // The magic panel always tears down; the breakpoint and prettify panels do so only outside
        // discern and recommend mode.
        if (event.mPageType == mPageType && PanelShowEvent.isActivityMatch(mActivity, event)) {
            if (!isVideoMode() || !event.mShow) {
                return;
            }
            boolean needTeardown = PanelShowEvent.PanelType.MAGIC == event.mPanelType
                    || ((PanelShowEvent.PanelType.BREAKPOINT == event.mPanelType
                    || PanelShowEvent.PanelType.PRETTIFY == event.mPanelType)
                    && !inDiscernMode() && !inRecommendMode());
            if (needTeardown) {
                handleTearDown(true);
            }
        }
    }

    @Override
    public void onCaptureStart() {
        Log.d(TAG, "onCaptureStart");
        handleCaptureStartOrInterrupted();
    }

    @Override
    public void onCaptureStop() {
        Log.d(TAG, "onCaptureStop");
        // The button comes back only if nothing has been recorded and the page is in video mode.
        boolean enable = !hasRecorded() && isVideoMode();
        setBtnVisibility(enable);
    }

    @Override
    public void onCaptureInterrupted() {
        Log.d(TAG, "onCaptureInterrupted");
        handleCaptureStartOrInterrupted();
    }

    @Override
    public void onCaptureReset() {
        Log.d(TAG, "onCaptureReset");
        // Reset shows the button whenever the page is in video mode, recorded or not.
        setBtnVisibility(isVideoMode());
    }

    /**
     * Outside recommend and discern mode this is a full teardown that switches the feature off.
     * Inside, only the UI is cleared and mIsOn is kept. The button is hidden in both cases.
     */
    private void handleCaptureStartOrInterrupted() {
        boolean handled = false;
        if (!inRecommendMode() && !inDiscernMode()) {
            handled = true;
            handleTearDown(true);
        }
        if (!handled) {
            clearUIState(false, true);
        }
        setBtnVisibility(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // In recommend or discern mode the UI is cleared but the feature stays on, and SDK
        // detection stops only if a detection was running. Otherwise only a running detection is
        // torn down, so an idle on state survives pause.
        if (inRecommendMode() || inDiscernMode()) {
            boolean detecting = isDetecting();
            clearUIState(false, false);
            if (detecting) {
                mIntelligentIdentifySdkHelper.enableSDKDetect(false);
            }
        } else {
            if (isDetecting()) {
                handleTearDown(true);
            }
        }
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        currentStatus.mIsIntelligentIdentifyOn = isOn();
    }

    /**
     * Does nothing while model resources are missing or a frame switch is running. Switching on
     * starts a detection and, when freezeFrame returns false, flashes and detects at once.
     * Switching off sends notifyTeardown(true), which runs handleTearDown(true) and clears mIsOn
     * again, although it is already false.
     */
    private void handleBtnClick() {
        if (showDownloadDialogIfResourceMiss()) {
            Log.d(TAG, "click when resource not ready");
            return;
        }
        if (mFragment.getCurrentStatus().mIsFrameSwitching) {
            Log.i(TAG, "FrameSwitch is processing");
            return;
        }
        if (mIsOn) {
            IntelligentIdentifyLogger.onExitClick();
        } else {
            IntelligentIdentifyLogger.onRefreshOrEnter(false, mCameraHelper.isFrontCamera());
        }
        mIsOn = !mIsOn;
        updateView();

        // freezeFrame publishes an empty EvdeLia selection, and unfreezeFrame later publishes
        // null.
        if (isOn()) {
            mIsDetecting = true;
            boolean needFreezeFrame = freezeFrame();
            if (!needFreezeFrame) {
                // otherwise detection starts once the frame switch has finished
                flashAndDetect(false);
            }
        } else {
            mStateManager.notifyTeardown(true);
        }
    }

    /**
     * Gathers whichever of the two recognition models lack files; with one missing the list has
     * one entry. If any are missing it shows the download dialog and returns true. On success it
     * clicks the side-bar button again if it is visible and enabled, so handleBtnClick checks the
     * resources again. That holds even when a refresh started the download.
     */
    private boolean showDownloadDialogIfResourceMiss() {
        List<BaseCategory> downloadModels = new ArrayList<BaseCategory>();
        if (!MagicModel.MAGIC_YCNN_GENERAL_RECOG.isResourceFileExist()) {
            downloadModels.add(MagicModel.MAGIC_YCNN_GENERAL_RECOG);
        }
        if (!MagicModel.MAGIC_YCNN_FACE_ATTRIBUTES.isResourceFileExist()) {
            downloadModels.add(MagicModel.MAGIC_YCNN_FACE_ATTRIBUTES);
        }
        if (!downloadModels.isEmpty()) {
            showDownloadDialog(downloadModels, null, new ResourceDownloadListener() {
                @Override
                public void onSuccess() {
                    if (mSideBarIIBtn != null
                            && mSideBarIIBtn.getVisibility() == View.VISIBLE
                            && mSideBarIIBtn.isEnabled()) {
                        mSideBarIIBtn.callOnClick();
                    }
                }

                @Override
                public void onFailed() {
                }

                @Override
                public void onNetworkUnconnected() {

                }
            });
            return true;
        }
        return false;
    }

    /**
     * Nothing happens here; only onReceivedFirstFrame of this callback is used.
     */
    @Override
    public void onCameraPrepareOpen(long cameraOpenTimeMs) {

    }

    /**
     * A first detection on the front camera switches to the back camera and leaves the flash and
     * toast to onReceivedFirstFrame. A refresh flashes on the current camera. detect() is
     * registered right away in every case, before the switch completes.
     */
    private void flashAndDetect(boolean isRefresh) {
        if (mCameraHelper.isFrontCamera() && !isRefresh) {
            mFlashAndToastAfterBackCameraSwitched = true;
            mCameraHelper.switchCamera(false);
        } else {
            mFlashAndToastAfterBackCameraSwitched = false;
            triggerFlashing();
            showDetectingToast(isRefresh);
        }
        detect();
    }

    @Override
    public void onReceivedFirstFrame(long lastCameraOpenTimeMs, long currentTimeMs) {
        // Fires only on the back camera while the deferred flag is set and still detecting.
        // Clearing the flag stops later first-frame callbacks from repeating the flash; false
        // keeps the refresh hint in the toast.
        if (mCameraHelper != null && !mCameraHelper.isFrontCamera()
                && mFlashAndToastAfterBackCameraSwitched && isDetecting()) {
            Log.d(TAG, "onReceivedFirstFrame");
            mFlashAndToastAfterBackCameraSwitched = false;
            triggerFlashing();
            showDetectingToast(false);
        }
    }

    /**
     * Null-safe, unlike updateView.
     */
    public boolean isOn() {
        return mSideBarIIBtn != null && mSideBarIIBtn.getVisibility() == View.VISIBLE && mSideBarIIBtn.isEnabled() && mIsOn;
    }

    private void updateView() {
        // Under the new record-button style the capture shadow is visible while off and invisible
        // while on; the selected state follows mIsOn.
        if (PostExperimentUtils.enableRecordBtnNewStyle()) {
            ViewUtil.setViewVisibility(mSideBarIIBtn.getRootView().findViewById(R.id.capture_btn_shadow), !mIsOn ? View.VISIBLE : View.INVISIBLE, false);
        }
        mSideBarIIBtn.setSelected(mIsOn);
    }

    @Override
    public void afterEffectRestore(EffectDescription effectDescription, EffectSlot effectSlot) {
        // Hands the restored effect and slot to EffectDescriptionBridge, with this controller as
        // the EffectDescriptionUpdatedListener.
        EffectDescriptionBridge.notifyEffectDescriptionUpdated(this, effectDescription, effectSlot);
    }
}
