/*
 * Chooses and applies the duet layout mode, which places the live camera and the source video side
 * by side, stacked or picture-in-picture, and keeps the on-screen controls in step. A video size,
 * camera opening, orientation change or panel choice updates the shared mode and rotation fields
 * and then calls apply(). apply() retries on the UI thread until LayoutMode.apply sets a
 * VideoSourceLayout on the camera. A successful apply shows the camera view and runs
 * onLayoutUpdate, which scales the layout's normalized rectangles to view pixels and hands them to
 * the controller and the event bus. The mode picker is a DuetLayoutPanel fragment shown and
 * removed here, coordinated with other panels through PanelShowEvent.
 */
package com.velbeno.gifshow.camera.record.duet.controller;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.camerasdk.models.VideoSourceLayout;
import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.duet.BaseDuetController;
import com.velbeno.gifshow.camera.record.video.CameraFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.widget.CameraView;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.melrivan.videosourcelayout.VideoSourceLayoutFactory;
import com.velbeno.gifshow.melrivan.videosourcelayout.VideoSourceLayoutHelper;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.resources.view.binding.CaptureListener;
import app.prettify.config.DownloadNotifierArg;
import app.prettify.config.PrettifyHolder;
import app.preferences.AppPreferences;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DuetLayoutManager extends RecordController implements CaptureListener {
    public static final String TAG = "DuetLayoutManager";
    /**
     * Highest retry index accepted: attempts run for tryTimes 0 through 10, so there are at most
     * 11 tries.
     */
    public static final int MAX_LAYOUT_APPLY_TRIED_TIMES = 10;
    public TextView mSameTextView;
    public ViewStub mTipBtnStub;
    public View mTipBtn;
    public ImageView mLayoutBtn;
    public DuetLayoutPanel mLayoutPanel;
    /**
     * Starts as LEFT and is replaced once the source video size is known; the retry loop, the
     * panel and the exported tag all read it.
     */
    public LayoutMode mCurrent = LayoutMode.LEFT;//当前页面布局模式
    public int mVideoWidth;//视频尺寸
    public int mVideoHeight;//视频尺寸
    public CameraView mCameraView;
    /**
     * Latest rotation passed to onOrientationChanged, handed to the layout factory on each apply;
     * it is 0 until the first change.
     */
    public int mRotation;
    public BaseDuetController mController;
    /**
     * Set as width >= height, so a square video counts as horizontal; it picks the default mode
     * and the candidate set.
     */
    public boolean mIsOriginHorizontal;//视频源是否是横屏
    public View mHintView;

    /**
     * The controller supplies the camera helper used to apply layouts and receives the scaled
     * rectangles.
     */
    public DuetLayoutManager(CameraPageType cameraPageType, CameraFragment fragment, BaseDuetController controller) {
        super(cameraPageType, fragment);
        mController = controller;
    }

    @Override
    public void onViewCreated(View contentView) {
        if (contentView != null) {
            // The layout button sits in a stub that must be inflated before binding. After
            // inflation the stub leaves the hierarchy, so a later lookup returns null and is
            // skipped.
            ViewStub btnStub = contentView.findViewById(R.id.same_frame_layout_btn_container_stub);
            if (btnStub != null) {
                btnStub.inflate();
            }
            mHintView = contentView.findViewById(R.id.camera_hint_view);
        }
        super.onViewCreated(contentView);
        doBindView(contentView);
        mCameraView = mFragment.getAnimCameraView().getCameraView();
        // Kept hidden until tryApplyLayoutMode succeeds and makes it visible.
        mCameraView.setVisibility(View.GONE);
        // The tip is inflated only while the preference is unset; the first tap on the layout
        // button sets it.
        if (!AppPreferences.isSameFrameOriginLayoutTip()) {
            if (mTipBtnStub != null) {
                mTipBtn = mTipBtnStub.inflate();
            } else {
                mTipBtn = contentView.findViewById(R.id.same_frame_layout_tip);
            }
        }
        // Starts the retry loop, which succeeds only once the camera helper, a nonzero preview
        // size and a nonzero video size are all available.
        apply();
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
        // Paired with the unregister in onDestroy so panel events stop reaching a destroyed
        // controller.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PanelShowEvent event) {
        // Events from other activities are ignored.
        if (!PanelShowEvent.isActivityMatch(mActivity, event)) {
            return;
        }
        // Another panel opening on this page closes the layout panel without animation. Events
        // posted here carry SAME_FRAME_LAYOUT_PANEL and are skipped, so the panel is not closed by
        // its own show event.
        if (event.mShow && mPageType == event.mPageType
                && event.mPanelType != PanelShowEvent.PanelType.SAME_FRAME_LAYOUT_PANEL) {
            hideLayoutPanel(false, true);
        }
    }

    public void doBindView(View contentView) {
        mTipBtnStub = ViewBindUtils.bindWidget(contentView, R.id.same_frame_layout_tip_stub);
        mSameTextView = ViewBindUtils.bindWidget(contentView, R.id.same_frame_layout_text);
        mLayoutBtn = ViewBindUtils.bindWidget(contentView, R.id.same_frame_layout_btn);
        // A tap anywhere on the button container toggles the panel.
        ViewBindUtils.bindClickListener(contentView, this::onSpeedButtonClick,
                R.id.same_frame_layout_btn_container);
    }

    /**
     * Uses a non-null mLayoutPanel as the shown state and marks the tip as seen so it is not
     * inflated again.
     */
    public void onSpeedButtonClick(View v) {
        AppPreferences.setSameFrameOriginLayoutTip(true);
        if (mTipBtn != null) {
            mTipBtn.setVisibility(View.GONE);
        }
        if (mLayoutPanel == null) {
            showLayoutPanel(true);
        } else {
            hideLayoutPanel(true, true);
        }
    }

    /**
     * Does nothing if the panel already exists or the activity is unavailable.
     */
    public void showLayoutPanel(boolean postEvent) {
        if (!CommonUtil.isActivityAvailable(mFragment.getActivity())) {
            return;
        }
        if (mLayoutPanel == null) {
            ViewStub containerStub = mFragment.getActivity().findViewById(R.id.sameframe_container_stub);
            View container = mFragment.getActivity().findViewById(R.id.sameframe_container);
            // The container is looked up first and inflated from its stub only on first use.
            if (container == null && containerStub != null) {
                container = containerStub.inflate();
            }
            container.setVisibility(View.VISIBLE);
            mLayoutPanel = new DuetLayoutPanel();
            // init must run before the transaction so the panel has its candidates and selection
            // when its view is created.
            mLayoutPanel.init(this);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
            ft.replace(R.id.sameframe_container, mLayoutPanel);
            // commitAllowingStateLoss lets the panel open even after state has been saved; such a
            // change is not restored with the saved state.
            ft.commitAllowingStateLoss();
            // The show event lets other panels on the same page close themselves.
            if (postEvent) {
                EventBus.getDefault().post(new PanelShowEvent(CameraPageType.VIDEO,
                        PanelShowEvent.PanelType.SAME_FRAME_LAYOUT_PANEL, mActivity, true));
            }
            CameraLogger.logOpenLayoutModePanel();
        }
    }

    /**
     * Removes the panel fragment and clears mLayoutPanel, which marks it hidden for the toggle and
     * for back handling.
     */
    public void hideLayoutPanel(boolean showAnim, boolean postEvent) {
        if (!CommonUtil.isActivityAvailable(mFragment.getActivity()) || mLayoutPanel == null) {
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (showAnim) {
            ft.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        }
        ft.remove(mLayoutPanel);
        ft.commitAllowingStateLoss();
        try {
            // Runs the removal at once so the fragment state matches mLayoutPanel being null. A
            // failure is only logged, and the panel is still treated as hidden.
            getFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            Log.logCrashStackTrace(TAG, e);
        }
        mLayoutPanel = null;
        if (postEvent) {
            EventBus.getDefault().post(new PanelShowEvent(CameraPageType.VIDEO,
                    PanelShowEvent.PanelType.SAME_FRAME_LAYOUT_PANEL, mActivity, false));
        }
    }

    /**
     * Stores the rotation and re-applies the current mode so the layout follows the device
     * orientation.
     */
    public void onOrientationChanged(int orientation) {
        this.mRotation = orientation;
        apply();
    }

    // Retries every 300 ms until the camera is ready to take the layout
    private void tryApplyLayoutMode(int tryTimes, long delay) {
        Log.i("duet", "tryApplyLayoutMode");
        // With the first attempt at delay 0 and each retry 300 ms later, the eleventh and last
        // attempt runs about 3 s after the call.
        if (tryTimes > MAX_LAYOUT_APPLY_TRIED_TIMES) {
            Log.i("duet", "tryApplyLayoutMode retry too many times " + tryTimes);
            return;
        }
        Utils.runOnUiThreadDelay(() -> {
            // Icon and label follow mCurrent on every attempt, including ones that fail.
            mLayoutBtn.setImageResource(mCurrent.mIconSmallResVTwo);
            if (mSameTextView != null) {
                mSameTextView.setText(mCurrent.mNameRes);
            }
            // A successful apply leaves the new VideoSourceLayout on mCurrent, where
            // onLayoutUpdate reads it.
            if (mController.getCameraHelper() != null
                    && mCurrent.apply(mController.getCameraHelper(), mRotation, mVideoWidth, mVideoHeight)) {
                onLayoutUpdate();
                mCameraView.setVisibility(View.VISIBLE);
                // The hint view is shown only in picture-in-picture mode.
                if (mCurrent == LayoutMode.IN) {
                    ViewUtil.setViewVisibility(mHintView, View.VISIBLE, false);
                } else {
                    ViewUtil.setViewVisibility(mHintView, View.GONE, false);
                }
                Log.i("duet", "tryApplyLayoutMode retry success " + tryTimes);
            } else {
                Log.i("duet", "tryApplyLayoutMode retry fail " + tryTimes);
                // Each retry is a new delayed post. A call to apply() while a loop is pending
                // starts a second, independent loop.
                tryApplyLayoutMode(tryTimes + 1, 300);
            }

        }, delay);
    }

    /**
     * Example: 1280x720 gives UP, 720x1280 gives LEFT and 720x720 gives UP; any earlier panel
     * choice is overwritten.
     */
    public void onGetOriginVideoSize(int videoWidth, int videoHeight) {
        Log.i("duet", "onGetOriginVideoSize");
        mIsOriginHorizontal = videoWidth >= videoHeight;
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        mCurrent = mIsOriginHorizontal ? LayoutMode.UP : LayoutMode.LEFT;
        apply();
    }

    /**
     * Takes the activity's fragment manager, because the panel goes into a container found on the
     * activity.
     */
    private FragmentManager getFragmentManager() {
        return mFragment.getActivity().getSupportFragmentManager();
    }

    /**
     * Each mode holds its label, icons, the tag saved with the recording and the layout factory
     * type. The fields are mutable and live on shared enum constants, so values set by
     * getCandidates or apply are seen by every user.
     */
    public enum LayoutMode {
        LEFT(R.string.same_frame_left_screen, R.drawable.shoot_icon_leftscreen_orange_l_normal,
                R.drawable.shoot_icon_leftscreen_orange_l_normal_v2,
                R.drawable.sameframe_layout_icon_large_left, "LR",
                VideoSourceLayoutFactory.Type.LeftCameraRightVideoLayout),
        RIGHT(R.string.same_frame_right_screen, R.drawable.shoot_icon_rightscreen_orange_l_normal,
                R.drawable.shoot_icon_rightscreen_orange_l_normal_v2,
                R.drawable.sameframe_layout_icon_large_right, "RL",
                VideoSourceLayoutFactory.Type.RightCameraLeftVideoLayout),
        UP(R.string.same_frame_upper_screen, R.drawable.shoot_icon_upscreen_orange_l_normal,
                R.drawable.shoot_icon_upscreen_orange_l_normal_v2, R.drawable.sameframe_layout_icon_large_up, "UD",
                VideoSourceLayoutFactory.Type.TopCameraBottomVideoLayout),
        DOWN(R.string.same_frame_lower_screen, R.drawable.shoot_icon_downscreen_orange_l_normal,
                R.drawable.shoot_icon_downscreen_orange_l_normal_v2,
                R.drawable.sameframe_layout_icon_large_down, "DU",
                VideoSourceLayoutFactory.Type.BottomCameraTopVideoLayout),
        IN(R.string.same_frame_picture_in_picture, R.drawable.shoot_icon_inscreen_orange_l_normal,
                R.drawable.shoot_icon_inscreen_orange_l_normal_v2,
                R.drawable.sameframe_layout_icon_large_in, "PIP",
                VideoSourceLayoutFactory.Type.LeftTopVideoLayout);

        public int mNameRes;
        public int mIconSmallRes;
        public int mIconSmallResVTwo;
        public int mIconLargeRes;
        /**
         * Short code written into VideoContext when the recording moves on to the edit page.
         */
        public String mTag;

        /**
         * Last layout built by apply; null until the first success.
         */
        public VideoSourceLayout mVideoSourceLayout;
        public VideoSourceLayoutFactory.Type mLayoutType;

        LayoutMode(int nameRes, int iconSmallRes, int iconSmallResVTwo, int iconLargeRes,
                   String tag, VideoSourceLayoutFactory.Type layoutType) {
            mNameRes = nameRes;
            mIconSmallRes = iconSmallRes;
            mIconSmallResVTwo = iconSmallResVTwo;
            mIconLargeRes = iconLargeRes;
            mTag = tag;
            mLayoutType = layoutType;
        }


        /**
         * A preview size is usable only when it exists and has nonzero width and height.
         */
        public boolean isPreviewSizeValid(ICamera camera) {
            return camera.getPreviewSize() != null && camera.getPreviewSize().getHeight() != 0
                    && camera.getPreviewSize().getWidth() != 0;
        }

        /**
         * Returns false without touching the camera when any input is missing, so the caller can
         * retry. Otherwise it builds the layout from preview size, video size and rotation and
         * sets it on the camera.
         */
        public boolean apply(ICamera camera, int rotation, int videoWidth, int videoHeight) {
            if (camera == null || mLayoutType == null || videoWidth == 0 || videoHeight == 0
                    || !isPreviewSizeValid(camera)) {
                return false;
            }
            mVideoSourceLayout = VideoSourceLayoutFactory.create(mLayoutType, camera.getPreviewSize().getWidth(),
                    camera.getPreviewSize().getHeight(), videoWidth, videoHeight, rotation);
            camera.setVideoSourceLayout(mVideoSourceLayout);
            return true;
        }
    }

    /**
     * Called from the panel: switches the mode and starts a new retry loop.
     */
    public void apply(LayoutMode layoutMode) {
        mCurrent = layoutMode;
        apply();
    }

    /**
     * Horizontal sources get UP, DOWN and IN; vertical ones get LEFT, RIGHT and IN. When the
     * prettify params carry at least 5 icons, entries 0 and 1 (horizontal) or 2 and 3 (vertical),
     * plus entry 4, replace the large icons on the enum constants, and the change persists for
     * later calls.
     */
    public LayoutMode[] getCandidates() {
        DownloadNotifierArg prettifyParams = PrettifyHolder.getParams();
        LayoutMode mode1;
        LayoutMode mode2;
        LayoutMode mode3;
        if (mIsOriginHorizontal) {
            mode1 = LayoutMode.UP;
            mode2 = LayoutMode.DOWN;
            mode3 = LayoutMode.IN;
            if (prettifyParams != null && prettifyParams.getIcons() != null
                    && prettifyParams.getIcons().length >= 5) {
                mode1.mIconLargeRes = prettifyParams.getIcons()[0];
                mode2.mIconLargeRes = prettifyParams.getIcons()[1];
                mode3.mIconLargeRes = prettifyParams.getIcons()[4];
            }
        } else {
            mode1 = LayoutMode.LEFT;
            mode2 = LayoutMode.RIGHT;
            mode3 = LayoutMode.IN;
            if (prettifyParams != null && prettifyParams.getIcons() != null
                    && prettifyParams.getIcons().length >= 5) {
                mode1.mIconLargeRes = prettifyParams.getIcons()[2];
                mode2.mIconLargeRes = prettifyParams.getIcons()[3];
                mode3.mIconLargeRes = prettifyParams.getIcons()[4];
            }
        }
        return new LayoutMode[]{mode1, mode2, mode3};
    }

    public LayoutMode getCurrent() {
        return mCurrent;
    }

    /**
     * 判断屏幕占比是否有效
     */
    public static boolean isValidRecordRect(float[] rect) {
        // Accepts only four values, each within [0, 1] inclusive, e.g. {0, 0, 0.5, 1}. A null or
        // wrong-length array fails.
        if (rect == null || rect.length != 4) {
            return false;
        }
        if (rect[0] < 0 || rect[0] > 1
                || rect[1] < 0 || rect[1] > 1
                || rect[2] < 0 || rect[2] > 1
                || rect[3] < 0 || rect[3] > 1) {
            return false;
        }
        return true;
    }

    /**
     * The same range check for a RectF, with edge values 0 and 1 included.
     */
    public static boolean isValidRecordRect(RectF rect) {
        if (rect == null) {
            return false;
        }
        if (rect.left < 0 || rect.left > 1
                || rect.top < 0 || rect.top > 1
                || rect.right < 0 || rect.right > 1
                || rect.bottom < 0 || rect.bottom > 1) {
            return false;
        }
        return true;
    }

    /**
     * Scales a normalized rectangle to camera-view pixels. For example, left 0.5 and right 1 on a
     * 1080-wide view give 540 and 1080. A view of size 0 yields an empty rectangle.
     */
    private RectF adjustRectByView(RectF rect) {
        int width = mCameraView.getWidth();
        int height = mCameraView.getHeight();
        return new RectF(rect.left * width, rect.top * height, rect.right * width, rect.bottom * height);
    }

    public void onLayoutUpdate() {
        Log.i("duet", "onLayoutUpdate");
        // Needs a layout built by a successful apply.
        if (mCurrent == null || mCurrent.mLayoutType == null || mCurrent.mVideoSourceLayout == null) {
            Log.i("duet", "onLayoutUpdate break 1");
            return;
        }
        RectF rect = VideoSourceLayoutHelper.getFirstVideoRectF(mCurrent.mVideoSourceLayout);
        RectF recordRect = VideoSourceLayoutHelper.getCameraRectF(mCurrent.mVideoSourceLayout);
        // Both rectangles must lie within [0, 1] before scaling.
        if (!isValidRecordRect(rect) || !isValidRecordRect(recordRect)) {
            Log.i("duet", "onLayoutUpdate break 2");
            return;
        }
        // Once recording has started or a recorded segment exists, later applies no longer report
        // new rectangles.
        if (mFragment.getCameraHelper().isRecording() || mFragment.getCameraHelper().hasRecordInfo()) {
            Log.i("duet", "onLayoutUpdate break 3");
            return;
        }

        // The scaling reads view sizes inside the Utils.runOnUiThread callback. The controller is
        // notified before the event is posted.
        Utils.runOnUiThread(() -> {
            RectF realRect = adjustRectByView(rect);
            RectF realRecordRect = adjustRectByView(recordRect);
            mController.onRectChanged(realRect, realRecordRect);
            EventBus.getDefault().post(new DuetLayoutUpdateEvent(realRect, realRecordRect));
        });
    }

    @Override
    public void onCameraOpened() {
        // A newly opened camera may now have a preview size, so the layout is tried again.
        apply();
    }

    /**
     * 应用当前布局
     */
    public void apply() {
        // Starts a retry loop at attempt 0 with no delay.
        tryApplyLayoutMode(0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the panel without animation when the page pauses.
        hideLayoutPanel(false, true);
    }

    @Override
    public boolean onBackPressed() {
        // Back closes an open panel and consumes the press; otherwise the press is not consumed.
        if (mLayoutPanel != null) {
            hideLayoutPanel(true, true);
            return true;
        }
        return false;
    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder, RecordInfo result) {
        if (result == null) {
            return;
        }
        VideoContext context = result.mVideoContext;
        if (context == null) {
            return;
        }
        if (getCurrent() != null) {
            context.setSameFrameLayoutMode(getCurrent().mTag);
        }
    }
}
