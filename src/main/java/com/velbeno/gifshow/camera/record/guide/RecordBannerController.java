/*
 * Shows an activity banner on the camera record screen, driven by a CameraBannerInfo config stored
 * in AppPreferences. Camera lifecycle callbacks (camera opened, helper attached while previewing,
 * switch to video mode) all lead to showBannerIfNeeded, which fires at most once per view
 * lifecycle and then runs cameraBannerShow's chain of checks: hidden flag, network, experiment
 * flag, launch intent extra, config validity, per-activity show and click limits, and the time
 * window. showBannerView inflates the view stub, loads the icon through Fresco and wires the close
 * and tap handlers, while processImage sizes the banner once the image arrives and counts the
 * display. Persisted show and click counters in AppPreferences are shared between these steps, and
 * a tap opens the configured URL for a result that may finish the camera activity.
 */
package com.velbeno.gifshow.camera.record.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.image.tools.ImageRequestFactory;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.config.CameraBannerInfo;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.gifshow.widget.viewstub.ViewStubInflater;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.utility.Log;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import app.preferences.AppPreferences;
import common.utility.app.context.AppContextHolder;
import app.experiment.ABTestManager;
import app.router.IntentRouter;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.List;

/**
 * 相机页面里的轻运营活动位Banner
 */
public class RecordBannerController extends RecordController implements ActivityCallback {
    public static final String TAG = "CameraBanner";
    /**
     * Appended, with TAG_SOURCE_CAMERA's value, as a query parameter to every banner jump URL in
     * jumpToUrl.
     */
    public static final String INTENT_KEY_TAG_SOURCE = "tagSource";
    public static final int TAG_SOURCE_CAMERA = 4;

    public ViewStub mBannerViewStub;
    public ViewStubInflater mViewStubInflater;

    /**
     * Cleared on the first show attempt in video mode and reset in onDestroyView, so
     * cameraBannerShow runs at most once per view lifecycle.
     */
    public boolean mIsFirstOpenCamera = true;
    /**
     * Cleared after the first successful image display so the persisted show count rises at most
     * once per controller instance; no shown code sets it back.
     */
    public boolean mIsNeedToCount = true;
    /**
     * Set only when hideBannerView actually hides a visible banner; once set, shouldShowBannerView
     * refuses and onReCaptureWhenExit is allowed to restore the banner. No shown code clears it.
     */
    public boolean mHasBannerHidden = false;

    public RecordBannerController(@NonNull CameraPageType cameraPageType, CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    /**
     * 首次展示Banner控制
     */
    private void showBannerIfNeeded() {
        // Three callbacks lead here; whichever first finds video mode consumes the flag, even if
        // the later checks then decline to show.
        if (mIsFirstOpenCamera && isVideoMode()) {
            mIsFirstOpenCamera = false;
            cameraBannerShow();
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mBannerViewStub = (ViewStub) view.findViewById(R.id.camera_magic_banner_stub);
    }

    @Override
    public void onCameraOpened() {
        super.onCameraOpened();
        showBannerIfNeeded();
    }

    @Override
    public void setCameraHelper(@NonNull ICamera cameraHelper) {
        super.setCameraHelper(cameraHelper);
        // Lets the first show happen when the helper arrives with preview already running, rather
        // than only on onCameraOpened.
        if (cameraHelper.isPreviewing()) {
            showBannerIfNeeded();
        }
    }

    @Override
    public void setRecordMode(int recordMode) {
        super.setRecordMode(recordMode);
        // isAdded keeps shouldShowBannerView's mFragment.getActivity() call from being reached
        // while the fragment is detached.
        if (isVideoMode() && mFragment.isAdded()) {
            showBannerIfNeeded();
        }
    }

    @Override
    public void onCaptureStart() {
        // Hiding here sets mHasBannerHidden if the banner was visible, which blocks
        // cameraBannerShow from showing it again.
        hideBannerView();
    }

    @Override
    public void onCaptureInterrupted() {
        hideBannerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsFirstOpenCamera = true;
    }

    @Override
    public void onActivityCallback(int requestCode, int resultCode, Intent data) {
        // 4097: request code used when jumping from the banner
        if (requestCode == 4097 && resultCode == Activity.RESULT_OK) {
            // Missing data or an absent or false is_return_camera finishes the camera activity;
            // only an explicit true keeps it open. Other request codes and non-OK results are
            // ignored.
            if (data == null || !data.getBooleanExtra("is_return_camera", false)) {
                Log.i(TAG, "leave with REQ_FINISH_FROM_BANNER and not back, finish self");
                mActivity.finish();
            } else {
                Log.i(TAG, "leave with REQ_FINISH_FROM_BANNER and back, try let magic or music effect");
            }
        }
    }

    public void onReCaptureWhenExit() {
        // Restores only a banner that hideBannerView hid; it skips the network, experiment, count
        // and time checks, and mHasBannerHidden stays true afterwards.
        if (!mHasBannerHidden) {
            return;
        }
        CameraBannerInfo cameraBannerInfo = AppPreferences.getCameraBannerInfo(CameraBannerInfo.class);
        if (cameraBannerInfo == null) {
            Log.d(TAG, "onReCaptureWhenExit not show banner as null bannerInfo");
            return;
        }
        showBannerView(cameraBannerInfo.mJumpUrl, cameraBannerInfo.mActivityId, cameraBannerInfo.mMagicBannerIconUrl);
    }

    private boolean shouldShowBannerView() {
        if (mHasBannerHidden) {
            Log.d(TAG, "not show banner as has hidden banner");
            return false;
        }
        if (!NetworkUtils.isNetworkConnected(AppContextHolder.get().getAppContext())) {
            Log.d(TAG, "not show banner as net disconnect");
            return false;
        }

        if (!ABTestManager.getBoolean("enableCameraActivity")) {
            Log.d(TAG, "not show banner as enableCameraActivity not open");
            return false;
        }
        // The launch intent must carry show_banner_view set to true; a null intent means no
        // banner.
        Intent intent = mFragment.getActivity().getIntent();
        return intent != null && intent.getBooleanExtra("show_banner_view", false);
    }

    private void cameraBannerShow() {
        if (shouldShowBannerView()) {
            CameraBannerInfo cameraBannerInfo = AppPreferences.getCameraBannerInfo(CameraBannerInfo.class);
            if (cameraBannerInfo == null) {
                Log.d(TAG, "not show banner as null bannerInfo");
                return;
            }
            // view type 3: banner carries a magic face
            boolean isEffect = cameraBannerInfo.mActivityViewType == 3;
            MagicEmoji.EvdeLia evdeLia = cameraBannerInfo.mEvdeLia;
            if (isEffect && evdeLia != null) {
                // Either missing downloaded models or an unsupported magic face suppresses the
                // banner; non-effect banners or a null mEvdeLia skip this check.
                boolean needHide = EvdeLiaResourceHelper.isNeedDownloadEvdeLiaYModels(evdeLia)
                    || !PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaController().isEvdeLiaSupported(cameraBannerInfo.mEvdeLia);
                if (needHide) {
                    Log.d(TAG, "not show banner as resource not exist or magic not Supported");
                    return;
                }
            }
            // A max count of zero or less disables the banner outright.
            if (TextUtils.isEmpty(cameraBannerInfo.mJumpUrl)
                    || TextUtils.isEmpty(cameraBannerInfo.mActivityId)
                    || cameraBannerInfo.mMaxCount <= 0) {
                Log.d(TAG, "not show banner as null jumpUrl or null activityId or invalid maxCount");
                return;
            }
            String preActivityId = AppPreferences.getCameraMagicBannerPreActivityId();
            String activityId = cameraBannerInfo.mActivityId;
            //reset local cache to 0 if switch to new activity
            if (!TextUtils.equals(activityId, preActivityId)) {
                // Only the show count is reset on a new activity id; the stored click count
                // carries over.
                AppPreferences.setCameraMagicBannerPreActivityId(activityId);
                AppPreferences.setCameraMagicBannerShowCount(0);
            }
            long nowTime = System.currentTimeMillis();
            int localShowCount = AppPreferences.getCameraMagicBannerShowCount();
            int localClickCount = AppPreferences.getCameraBannerClickCount();
            Log.i(TAG, String.format("local data show=%d,click=%d", localShowCount, localClickCount));
            // Shows only while both counters are under their limits and begin <= now < end.
            // Example: mMaxCount 3 with a stored show count of 2 passes, and the display that
            // follows raises the count to 3, so later attempts fail.
            if (localShowCount < cameraBannerInfo.mMaxCount
                    && localClickCount < cameraBannerInfo.mMaxClickCount
                    && nowTime >= cameraBannerInfo.mBeginShowTime
                    && nowTime < cameraBannerInfo.mEndShowTime) {
                showBannerView(cameraBannerInfo.mJumpUrl, cameraBannerInfo.mActivityId, cameraBannerInfo.mMagicBannerIconUrl);
                return;
            }

            Log.d(TAG, String.format("not show banner max=%d, maxClick=%d, start=%d, end=%d",
                    cameraBannerInfo.mMaxCount, cameraBannerInfo.mMaxClickCount, cameraBannerInfo.mBeginShowTime, cameraBannerInfo.mEndShowTime));
        }
    }

    private void jumpToUrl(String url) {
        // The jump starts from mActivity, so a missing or finishing activity drops the tap apart
        // from the log.
        if (mActivity == null || mActivity.isFinishing()) {
            Log.w(TAG, "not jump as null activity or activity finishing");
            return;
        }

        // 给 scheme 或者 http 指定的 url 自动添加 ks_from 参数，标注 ksFrom 为相机。
        Uri uri = SafetyUriCalls.parseUriFromString(url).buildUpon()
            .appendQueryParameter("ks_from", "camera")
            .appendQueryParameter(INTENT_KEY_TAG_SOURCE, String.valueOf(TAG_SOURCE_CAMERA)).build();
        Intent magicIntent = Singleton.get(IntentRouter.class)
            .resolveIntent(mFragment.getActivity(), uri);
        // An unresolvable URL is ignored without a log.
        if (magicIntent == null) {
            return;
        }
        // These extras and overridePendingTransition(0, 0) all set animation values to zero for
        // the jump.
        magicIntent.putExtra("activityOpenExitAnimation", 0);
        magicIntent.putExtra("activityCloseEnterAnimation", 0);

        mActivity.overridePendingTransition(0, 0);
        // Request code 4097 with this as callback routes the result back to onActivityCallback.
        mActivity.startActivityForCallback(magicIntent, 4097, this);
    }

    private void showBannerView(String jumpUrl, String activityId, List<CDNUrl> magicBannerIconUrls) {
        // A new inflater is built on every call, including re-shows from onReCaptureWhenExit. The
        // stub is made visible before the image loads, while the inner layout and close button are
        // only shown in processImage's callback.
        mViewStubInflater = new ViewStubInflater(mBannerViewStub);

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) mViewStubInflater.id(R.id.camera_magic_banner_image);
        // The tag carries the activity id to the click logger and to the show counter in
        // processImage.
        simpleDraweeView.setTag(activityId);
        mBannerViewStub.setVisibility(View.VISIBLE);
        mViewStubInflater.id(R.id.camera_magic_banner_close_btn).setOnClickListener(
                v -> {
                    hideBannerView();
                    // Integer.MAX_VALUE keeps localShowCount < mMaxCount false for this activity
                    // id; only a switch to a new id resets it to 0.
                    AppPreferences.setCameraMagicBannerShowCount(Integer.MAX_VALUE);
                    CameraGuideLogger.logCloseButtonClick(activityId);
                }
        );
        processImage(magicBannerIconUrls, simpleDraweeView);
        mViewStubInflater.id(R.id.camera_magic_banner_image).setOnClickListener(
                new DuplicatedClickFilter() {
                    @Override
                    public void doClick(View v) {
                        // The click is counted before jumping. With mMaxClickCount 2, the first
                        // tap stores 1 and keeps the banner, and the second stores 2 and hides it.
                        // A null config leaves the banner up.
                        int clickTimes = AppPreferences.getCameraBannerClickCount() + 1;
                        AppPreferences.setCameraBannerClickCount(clickTimes);
                        CameraBannerInfo cameraBannerInfo = AppPreferences.getCameraBannerInfo(CameraBannerInfo.class);
                        Log.d(TAG, "banner clickTimes=" + clickTimes);
                        if (cameraBannerInfo != null && clickTimes >= cameraBannerInfo.mMaxClickCount) {
                            Log.i(TAG, "hideBannerView as click times is equal to or max then maxClickCount");
                            hideBannerView();
                        }
                        CameraGuideLogger.logImageBannerClick((String) v.getTag());
                        jumpToUrl(jumpUrl);
                    }
                }
        );
    }

    private void processImage(List<CDNUrl> magicIconUrls, SimpleDraweeView simpleDraweeView) {
        // Fresco's first-available requests try the URLs in list order and display the first one
        // that loads.
        ImageRequest[] imageRequests = ImageRequestFactory.build(magicIconUrls.toArray(new CDNUrl[magicIconUrls.size()]));
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setFirstAvailableImageRequests(imageRequests);
        builder.setAutoPlayAnimations(true)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // Observable.just has no subscribeOn, so the map runs on the thread
                        // delivering onFinalImageSet and only the subscriber moves to the main
                        // thread. Errors go to an empty consumer and are dropped.
                        Observable.just(imageInfo)
                                .map(image -> {
                                    ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
                                    // A null ImageInfo leaves the current layout params unchanged.
                                    if (image != null) {
                                        float density = ViewUtil.getDensity(mActivity);
                                        // Pixel size is multiplied by density, divided by 3 and
                                        // rounded half up, then the longer side is capped at
                                        // maxSize keeping the aspect ratio. Example at density 3
                                        // with a 300x150 image: 300x150, and if maxSize is 270,
                                        // ratio 300/270 ≈ 1.11 gives 270x135.
                                        int imageWidth = (int) ((image.getWidth() * density) / 3 + 0.5f);
                                        int imageHeight = (int) ((image.getHeight() * density) / 3 + 0.5f);
                                        int maxSize = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 90);
                                        if (imageWidth > maxSize || imageHeight > maxSize) {
                                            if (imageWidth > imageHeight) {
                                                float ratio = imageWidth / (float) maxSize;
                                                imageWidth = maxSize;
                                                imageHeight = (int) (imageHeight / ratio);
                                            } else {
                                                float ratio = imageHeight / (float) maxSize;
                                                imageWidth = (int) (imageWidth / ratio);
                                                imageHeight = maxSize;
                                            }
                                        }
                                        layoutParams.width = imageWidth;
                                        layoutParams.height = imageHeight;
                                    }
                                    return layoutParams;
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        layoutParams -> {
                                            simpleDraweeView.setLayoutParams(layoutParams);
                                            View bannerLayout = mViewStubInflater.id(R.id.camera_magic_banner_layout);
                                            ViewGroup.LayoutParams params = bannerLayout.getLayoutParams();
                                            int margin = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 17);
                                            // The outer layout is the image size plus 17 dp on
                                            // each dimension.
                                            params.height = layoutParams.height + margin;
                                            params.width = layoutParams.width + margin;
                                            bannerLayout.setLayoutParams(params);
                                            ViewUtil.setViewVisibility(bannerLayout, View.VISIBLE, true);
                                            mViewStubInflater.id(R.id.camera_magic_banner_close_btn).setVisibility(View.VISIBLE);
                                            String activityId = (String) simpleDraweeView.getTag();
                                            // Counts one display per controller instance, on the
                                            // first successful image set only, and logs the show
                                            // event with the tagged activity id.
                                            if (mIsNeedToCount) {
                                                mIsNeedToCount = false;
                                                int showCount = AppPreferences.getCameraMagicBannerShowCount();
                                                AppPreferences.setCameraMagicBannerShowCount(showCount + 1);
                                                CameraGuideLogger.logImageBannerShowEvent(activityId);
                                            }
                                            Log.d(TAG, String.format("local data show=%d,click=%d", AppPreferences.getCameraMagicBannerShowCount(), AppPreferences.getCameraBannerClickCount()));
                                        },
                                        Functions.emptyConsumer());
                    }
                });
        simpleDraweeView.setController(builder.build());
    }

    public void hideBannerView() {
        // Does nothing before the first showBannerView. mHasBannerHidden is set only when the
        // layout was actually visible, and any exception from the lookup is logged instead of
        // thrown.
        if (mViewStubInflater != null) {
            try {
                View bannerLayout = mViewStubInflater.id(R.id.camera_magic_banner_layout);
                if (bannerLayout.getVisibility() == View.VISIBLE) {
                    ViewUtil.setViewVisibility(bannerLayout, View.GONE, true);
                    mHasBannerHidden = true;
                }
            } catch (Exception e) {
                Log.logCrashStackTrace(e);
            }
        }
    }
}
