/*
 * Runs object recognition on the recording page: picking item 0 of the result picker turns discern
 * mode on, which shows an identifying toast, starts the flashing overlay and enables SDK
 * detection, while picking another item or a state-manager teardown turns it off. The shared state
 * manager holds the on/off flag that every callback consults. While on, each recognition change
 * starts one category lookup whose result shows either the result panel or a failure toast.
 * Capture start, interruption, pausing and other open panels stop detection, and reset, stop,
 * resume or closed panels can restart it.
 */
package com.velbeno.gifshow.camera.record.intelligentidentify;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.TextView;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.event.PanelDisplayRecorder;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.IIDataManager;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.IIStateManager;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend.DescAllMap;
import com.velbeno.gifshow.camera.record.intelligentidentify.ui.IdentifyResPicker;
import com.velbeno.gifshow.camera.record.intelligentidentify.ui.IdentifyToast;
import com.velbeno.gifshow.camera.record.intelligentidentify.ui.IdentifyToastMoveHelper;
import com.velbeno.gifshow.camera.record.speed.SpeedViewShowEvent;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.widget.ViewStubInflater2;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

import app.proto.record.edit.model.RecordAIRecord;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍摄页识物
 * 主要逻辑:
 * 1. 由识物列表的选中事件决定开关，关闭时走{@link #handleTearDown(boolean)}
 * 2. 监听拍摄相关状态控制闪动与识别
 * 3. 展示识别结果面板，Toast由{@link IIToastHelper}比较并控制展示
 */
public class DiscernController extends RecordController {

    public static final String TAG = "DiscernController";

    /**
     * Margins between the result panel and each anchor it is placed against, converted from dp to
     * pixels once when the class is initialised.
     */
    public static final int TIME_PANEL_MARGIN_PX = CommonUtil.dip2px(12.36f);
    public static final int BASE_PANEL_MARGIN_PX = CommonUtil.dip2px(28);
    public static final int SPEED_PANEL_MARGIN_PX = CommonUtil.dip2px(12);

    @NonNull
    public IIDataManager mDataManager;
    @NonNull
    public IntelligentIdentifySdkHelper mIntelligentIdentifySdkHelper;
    public IIStateManager mStateManager;
    public IIToastHelper mToastHelper;
    public FlashingViewManager mFlashingManager;

    public ViewStubInflater2 mIntelligentIdentifyStubInflater;
    public ViewStubInflater2 mDiscernPanelStubInflater;

    /**
     * Fed every PanelShowEvent while discern mode is on; its isPanelShowing answer decides whether
     * the result panel hides or returns.
     */
    public final PanelDisplayRecorder mPanelDisplayRecorder = new PanelDisplayRecorder(CameraPageType.VIDEO);

    public IdentifyResPicker mListView;
    public View mRootView;
    public View mPanelView;
    public View mTimeTabView;
    public Disposable mCurrentCategoryDispose;

    /**
     * True while a category lookup is in flight, so further recognition changes are dropped until
     * it completes, fails or is disposed.
     */
    public boolean mIsPreparing;
    /**
     * Guards the one-time attachment of the picker listener; reset in onDestroyView so a recreated
     * view gets the listener again on the next non-empty recommendation list.
     */
    public boolean mIsInitDiscernListener;
    /**
     * Item 0 turns discern mode on; any other item turns it off with a delayed stop, but only if
     * it was on, so moving between other items does nothing.
     */
    public IdentifyResPicker.ItemSelectListener mItemSelectedListener = (v, newPos, oldPos) -> {
        if (newPos == 0) {
            openDiscernMode();
        } else if (inDiscernMode()) {
            closeDiscernMode(/*delay*/true);
        }
    };

    /**
     * Only one getCurrentCategoryDesc subscription runs at a time; recognition changes arriving
     * meanwhile are ignored, not queued.
     */
    public IIDataManager.OnRecogResultChanged mOnRecogResultChanged = () -> {
        if (mIsPreparing) {
            return;
        }
        Log.d(TAG, "mOnRecogResultChanged");
        mIsPreparing = true;
        mCurrentCategoryDispose = mDataManager.getCurrentCategoryDesc().subscribe(categoryDesc -> {
            mIsPreparing = false;
            // The mode can have been closed while the lookup ran, so the result is dropped unless
            // discern mode is still on.
            if (inDiscernMode() && categoryDesc != null) {
                Log.d(TAG, "getCurrentCategoryDesc success " + categoryDesc);
                // Identity comparison: only the shared default description object counts as a
                // failed recognition, which hides the panel and shows the failure toast.
                if (categoryDesc == DescAllMap.DEFAULT_CATEGORY_DESC) {
                    setDiscernPanelVisibility(false);
                    mToastHelper.show(new IdentifyToast.Builder(mActivity)
                            .setText(mActivity.getString(R.string.record_smart_shoot_identify_fail_tip))
                            .setDuration(-1L));
                } else {
                    mToastHelper.dismiss(false);
                    setDiscernPanelVisibility(true);
                    setDiscernPanelText(categoryDesc.mTitle, categoryDesc.mDesc);
                }
            }
        }, t -> {
            // On error the panel is hidden and the guard cleared, so the next recognition change
            // can try again.
            setDiscernPanelVisibility(false);
            mIsPreparing = false;
            Log.e(TAG, "getCurrentCategoryDesc error", t);
        });
    };

    public DiscernController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment, @NonNull IIContext iiContext) {
        super(cameraPageType, fragment);
        this.mDataManager = iiContext.getDataManager();
        this.mIntelligentIdentifySdkHelper = iiContext.getSDKHelper();
        this.mFlashingManager = iiContext.getFlashingManager();
        // Subscribed for the controller's life and disposed with the fragment; the first non-empty
        // recommendation list attaches the picker listener.
        mFragment.addToAutoDisposes(mDataManager.getRecommendDataList()
                .subscribe(recommendData -> {
                            if (recommendData.size() > 0 && !mIsInitDiscernListener) {
                                mIsInitDiscernListener = true;
                                setInitDiscernListener();
                            }
                        },
                        Log::logCrashStackTrace));

        this.mStateManager = iiContext.getStateManager();
        // Teardowns reported by the state manager close discern mode through the same path as
        // picking another item.
        this.mStateManager.addStateManagerListeners(this::handleTearDown);
        this.mToastHelper = iiContext.getToastHelper();
    }

    /**
     * Places the result panel against the speed controls, the time-mode group and the picker, each
     * with its own margin; with ignoreSpeedController the speed anchor is passed as null.
     * setDiscernPanelVisibility uses listener to make the panel visible.
     */
    private void adjustPanelLocationAndShow(boolean ignoreSpeedController, IdentifyToastMoveHelper.IdentifyToastMovedListener listener) {
        if (mRootView == null || mPanelView == null) {
            return;
        }
        View speedLayout = null;
        if (!ignoreSpeedController) {
            speedLayout = mRootView.findViewById(R.id.control_speed_layout);
        }
        View timeLayout = mRootView.findViewById(R.id.camera_time_mode_group);
        IdentifyToastMoveHelper.moveToast(mPanelView, mRootView, listener,
                new IdentifyToastMoveHelper.AnchorData(speedLayout, SPEED_PANEL_MARGIN_PX),
                new IdentifyToastMoveHelper.AnchorData(timeLayout, TIME_PANEL_MARGIN_PX),
                new IdentifyToastMoveHelper.AnchorData(mListView, BASE_PANEL_MARGIN_PX));
    }

    private void handleTearDown(boolean delay) {
        closeDiscernMode(delay);
    }

    /** The teardown as the state manager's listener wrapper (app.camera.discern.DiscernModeListener) calls it. */
    public static void handleTeardown(DiscernController controller, boolean delay) {
        controller.handleTearDown(delay);
    }

    private boolean inDiscernMode() {
        return mStateManager.inDiscernMode();
    }


    /**
     * The mode flag is set before listening for recognition changes, since mOnRecogResultChanged
     * drops results while the mode is off; clearing mIsPreparing keeps a stale flag from blocking
     * the first result.
     */
    private void openDiscernMode() {
        mStateManager.setInDiscernMode(true);
        mDataManager.addRecogDataChangedListener(mOnRecogResultChanged);
        mIsPreparing = false;
        mToastHelper.show(new IdentifyToast.Builder(mActivity)
                .setText(mActivity.getString(R.string.record_smart_shoot_identifying_tip))
                .setDuration(-1L));
        startFlashingAndDetect();
    }

    /**
     * SDK mStateManager设为false
     * Toast dismiss
     * 识物模式下的展示名称 invisible
     * 闪动、识别 stop
     */
    private void closeDiscernMode(boolean delay) {
        Log.d(TAG, "closeDiscernMode");
        mStateManager.setInDiscernMode(false);
        mIsPreparing = false;
        // Removing the listener and disposing the in-flight lookup stops results arriving after
        // close; hiding the panel is a no-op if it was never inflated.
        mDataManager.removeRecogDataChangedListener(mOnRecogResultChanged);
        mToastHelper.dismiss(true);
        RxObservableUtils.dispose(mCurrentCategoryDispose);
        setDiscernPanelVisibility(false);
        stopFlashingAndDetect(delay);
    }

    /**
     * Shared by capture start and interruption; the mode flag stays on, so reset or stop can
     * restart detection later.
     */
    private void handleCaptureStartOrInterrupted() {
        if (inDiscernMode()) {
            // 触发闪动 stop但动画需要播完
            // 识物模式下的展示名称 invisible
            // 识别 stop
            setDiscernPanelVisibility(false);
            stopFlashingAndDetect(true);
        }
    }

    private void setInitDiscernListener() {
        if (mIntelligentIdentifyStubInflater == null) {
            return;
        }
        mListView = (IdentifyResPicker) mIntelligentIdentifyStubInflater.getView(R.id.list_view);
        if (mListView == null) {
            return;
        }
        // Removing before adding keeps the listener registered once even if this runs again for
        // the same picker.
        mListView.removeItemSelectListener(mItemSelectedListener);
        mListView.addItemSelectListener(mItemSelectedListener);
    }

    private void startFlashingAndDetect() {
        // Detection is enabled on the SDK helper built with the same data manager that reports
        // recognition changes.
        mFlashingManager.showFlashing(false);
        mIntelligentIdentifySdkHelper.enableSDKDetect(true);
    }

    /**
     * Also drops any in-flight lookup, so a late result cannot show the panel after detection
     * stopped.
     */
    private void stopFlashingAndDetect(boolean delay) {
        mFlashingManager.stopFlashing(delay);
        mIntelligentIdentifySdkHelper.enableSDKDetect(false);
        stopObserveRecogResult();
    }

    private void stopObserveRecogResult() {
        if (mCurrentCategoryDispose != null) {
            RxObservableUtils.dispose(mCurrentCategoryDispose);
            mCurrentCategoryDispose = null;
            mIsPreparing = false;
        }
    }

    @Override
    public void onCaptureInterrupted() {
        Log.d(TAG, "onCaptureInterrupted");
        handleCaptureStartOrInterrupted();
    }

    @Override
    public void onCaptureReset() {
        if (inDiscernMode()) {
            startFlashingAndDetect();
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
        // Detection resumes only when nothing has been recorded; otherwise flashing and detection
        // stay stopped.
        if (inDiscernMode() && !hasRecorded()) {
            startFlashingAndDetect();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing mPanelView makes the next show inflate the panel from the new root.
        mIsInitDiscernListener = false;
        mPanelView = null;
        EventBusUtils.unRegisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SpeedViewShowEvent event) {
        if (!inDiscernMode()) {
            return;
        }
        // When the speed view is hidden the speed anchor is skipped, so the panel is placed
        // against the time group and the picker alone.
        adjustPanelLocationAndShow(!event.mShow, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause in " + inDiscernMode());
        if (inDiscernMode()) {
            // Stops with delay false, unlike the delay true used at capture start.
            stopFlashingAndDetect(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume in " + inDiscernMode());
        if (inDiscernMode() && !hasRecorded()) {
            startFlashingAndDetect();
        }
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // Both stubs inflate lazily from the new root; EventBus registration here pairs with the
        // unregister in onDestroyView.
        mIntelligentIdentifyStubInflater = new ViewStubInflater2(R.id.intelligent_identify_stub, R.id.intelligent_identify_container);
        mIntelligentIdentifyStubInflater.setRootView(rootView);
        mDiscernPanelStubInflater = new ViewStubInflater2(R.id.discern_panel_view_stub);
        mDiscernPanelStubInflater.setRootView(rootView);
        mRootView = rootView;
        EventBusUtils.registerSafely(this);
    }

    private void setDiscernPanelText(String title, String describe) {
        if (mPanelView == null) {
            return;
        }
        Log.d(TAG, "setDiscernPanelText " + title + ", " + describe);
        // A lone description is promoted to the title: title "" and describe "Cat" become title
        // "Cat" and describe "", which then hides the content view.
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(describe)) {
            title = describe;
            describe = "";
        }
        TextView titleView = mPanelView.findViewById(R.id.discern_panel_title);
        if (titleView != null) {
            if (TextUtils.isEmpty(title)) {
                title = "";
            } else {
                CharSequence currentTitle = titleView.getText() != null ? titleView.getText().toString() : "";
                // The result-shown log fires only when the title text changes, so repeated
                // identical results are logged once.
                if (!TextUtils.equals(currentTitle, title)) {
                    IntelligentIdentifyLogger.onDiscernResultShow(title);
                }
            }

            titleView.setText(title);
        }
        TextView resultTextView = mPanelView.findViewById(R.id.discern_panel_content);
        if (resultTextView != null) {
            if (TextUtils.isEmpty(describe)) {
                ViewUtil.setViewVisibility(resultTextView, View.GONE, false);
            } else {
                ViewUtil.setViewVisibility(resultTextView, View.VISIBLE, false);
                resultTextView.setText(describe);
            }
        }
    }

    private void setDiscernPanelVisibility(boolean visible) {
        // Hiding a panel never inflated is a no-op; showing inflates it on first use and makes it
        // visible from the listener handed to adjustPanelLocationAndShow, not directly here.
        if (!visible && mPanelView == null) {
            return;
        }
        if (mPanelView == null) {
            mPanelView = mDiscernPanelStubInflater.getView(R.id.discern_panel_layout);
        }
        if (visible) {
            adjustPanelLocationAndShow(false, () -> ViewUtil.setViewVisibility(mPanelView, View.VISIBLE, false));
        } else {
            ViewUtil.setViewVisibility(mPanelView, View.INVISIBLE, false);
        }
    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder, RecordInfo recordInfo) {
        if (recordInfo == null) {
            return;
        }
        // Writes the current mode into the record's AI record, creating one when absent, so the
        // flag goes with the record info.
        RecordAIRecord recordAIRecord = recordInfo.mVideoContext.getRecordAIRecord();
        if (recordAIRecord == null) {
            recordAIRecord = new RecordAIRecord();
        }
        recordAIRecord.discernMode = inDiscernMode();
        recordInfo.mVideoContext.setRecordAIRecord(recordAIRecord);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PanelShowEvent event) {
        if (!inDiscernMode()) {
            return;
        }
        mPanelDisplayRecorder.receivePanelShowEvent(event);
        // Any open panel hides the result panel and stops detection; once panels close the result
        // panel returns and detection restarts. If the time group's bottom animator is running,
        // the panel is shown 300 ms later instead.
        if (mPanelDisplayRecorder.isPanelShowing(event)) {
            setDiscernPanelVisibility(false);
            stopFlashingAndDetect(true);
        } else {
            if (mTimeTabView == null) {
                mTimeTabView = mRootView.findViewById(R.id.camera_time_mode_group);
            }
            // Without the time group the panel stays hidden, though detection still restarts.
            if (mTimeTabView != null) {
                AnimatorSet animatorSet = (AnimatorSet) mTimeTabView.getTag(R.id.bottom_animator);
                if (animatorSet != null && animatorSet.isRunning()) {
                    mTimeTabView.postDelayed(() -> setDiscernPanelVisibility(true), 300);
                } else {
                    setDiscernPanelVisibility(true);
                }
            }
            startFlashingAndDetect();
        }
    }
}
