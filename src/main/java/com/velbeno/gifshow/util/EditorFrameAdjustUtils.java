/*
 * Computes the editor player view's size, layout type and top margin from video dimensions, shoot
 * resolution and screen metrics read through ViewUtil. getPlayerViewSize uses fixed-ratio sizes
 * for portrait or square videos with a preset resolution, and otherwise aspect-fits the video
 * through autoLayoutPlayerViewSize. getPlayerViewTopMargin classifies the layout through
 * getPlayerViewLayoutType, which combines the project's computed ratio with
 * whenResolutionNoneIsFrame916, and then maps that type to a margin. hasBottomBar and
 * getEditorActivityScreenDisplayHeight infer usable height from the gap between real and display
 * screen heights. Each computation logs its inputs and result.
 */
package com.velbeno.gifshow.util;

import android.app.Activity;

import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.fullscreen.AppEnvUtils;
import com.velbeno.gifshow.model.EditorSplashImageInfo;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

public class EditorFrameAdjustUtils {

    public static final String TAG = "EditorFrameAdjustUtils";

    /**
     * Sixteen pixels serve two roles: they are subtracted from the player view width in the splash
     * ratio, and they are divided by the display width to give the tolerance in the 9:16 check.
     */
    public static final float CAPTURE_MAX_WIDTH_FILL_PIX = 16;

    /**
     * Fits against the display height reported by ViewUtil.
     */
    public static Size autoLayoutEditorPlayerViewSize(int videoWidth, int videoHeight, Activity activity) {
        return autoLayoutPlayerViewSize(videoWidth, videoHeight, activity, true);
    }

    /**
     * Fits against the editor activity height, which is the real height minus the navigation bar
     * when one is detected.
     */
    public static Size autoLayoutEditorSplashImageViewSize(int videoWidth, int videoHeight, Activity activity) {
        return autoLayoutPlayerViewSize(videoWidth, videoHeight, activity, false);
    }

    /**
     * Aspect-fits the video into screen width by available height. Example: a 1080x1920 video
     * (ratio 0.5625) on a 1080-wide, 2340-high screen gives 2340*0.5625=1316.25, which exceeds
     * 1080, so the box is 1080x1920. Both proportions are then 1.0, and the result is 1080x1920.
     */
    public static Size autoLayoutPlayerViewSize(int videoWidth, int videoHeight, Activity activity, boolean useGlobalScreenRealHeight) {
        float videoWidthHeightRatio = (float) videoWidth / (float) videoHeight;
        int screenWidth = ViewUtil.getDisplayWidth(activity);
        int screenHeightRealHeight = useGlobalScreenRealHeight ? ViewUtil.getDisplayHeight(activity) : getEditorActivityScreenDisplayHeight(activity);
        int viewHeight = 0;
        int viewWidth = 0;
        // If the video scaled to full height would be wider than the screen, width is the limit;
        // otherwise height is.
        if ((float) screenHeightRealHeight * videoWidthHeightRatio > (float) screenWidth) {
            viewWidth = screenWidth;
            viewHeight = (int) ((float) screenWidth / videoWidthHeightRatio);
        } else {
            viewWidth = (int) ((float) screenHeightRealHeight * videoWidthHeightRatio);
            viewHeight = screenHeightRealHeight;
        }

        // A second pass pins the axis with the larger video-to-view proportion to the view and
        // scales the other side of the video by that same factor. The returned size comes from
        // this pass, not from viewWidth and viewHeight.
        double widthProportion = (double) videoWidth / (double) viewWidth;
        double heightProportion = (double) videoHeight / (double) viewHeight;
        Size measureCaptureSize = new Size(0, 0);
        if (widthProportion > heightProportion) {
            measureCaptureSize.width = viewWidth;
            measureCaptureSize.height = (int) ((double) videoHeight / widthProportion);
        } else {
            measureCaptureSize.height = viewHeight;
            measureCaptureSize.width = (int) ((double) videoWidth / heightProportion);
        }
        Log.i(TAG, "autoLayoutEditorPlayerViewSize"
                + " videoWidthHeightRatio:" + videoWidthHeightRatio
                + ",screenWidth:" + screenWidth
                + ",screenHeight:" + screenHeightRealHeight
                + ",viewHeight:" + viewHeight
                + ",viewWidth:" + viewWidth
                + ",widthProportion:" + widthProportion
                + ",heightProportion:" + heightProportion);
        return measureCaptureSize;
    }

    /**
     * Status bar height, display height and hole state are only logged; the result is the real
     * height, minus the navigation bar height when hasBottomBar is true.
     */
    public static int getEditorActivityScreenDisplayHeight(@NonNull Activity activity) {
        int screenRealHeight = ViewUtil.getScreenRealHeight(activity);
        final int screenDisplayHeight = ViewUtil.getDisplayHeight(activity);
        int statusBarHeight = ViewUtil.getStatusBarHeight(activity);
        int bottomBarHeight = ViewUtil.getNavigationBarHeight(activity);
        boolean hasHole = AppEnvUtils.hasHole();
        boolean hasBottomBar = hasBottomBar(activity);
        int editorActivityDisplayHeight = 0;
        if (hasBottomBar) {
            editorActivityDisplayHeight = screenRealHeight - bottomBarHeight;
        } else {
            editorActivityDisplayHeight = screenRealHeight;
        }
        Log.i(TAG,
                "getEditorActivityScreenDisplayHeight"
                        + " screenRealHeight:" + screenRealHeight
                        + ",screenDisplayHeight:" + screenDisplayHeight
                        + ",hasHole:" + hasHole
                        + ",hasBottomBar:" + hasBottomBar
                        + ",statusBarHeight:" + statusBarHeight
                        + ",bottomBarHeight:" + bottomBarHeight
                        + ",editorActivityDisplayHeight:" + editorActivityDisplayHeight
                        + ",statusBarHeight:" + statusBarHeight
                        + ",bottomBarHeight:" + bottomBarHeight);
        return editorActivityDisplayHeight;
    }

    /**
     * If the width minus 16 pixels over the height is at most 0.5625, the method clamps to 0.5625;
     * otherwise it returns the unadjusted ratio. Examples: 1080x1920 gives 1064/1920≈0.554 and
     * returns 0.5625, while 1200x1920 gives 1184/1920≈0.617 and returns 1200/1920=0.625.
     */
    public static float getNormalizedSplashImageRatio(@NonNull EditorSplashImageInfo editorSplashImageInfo) {
        float playViewRatio = (editorSplashImageInfo.getPlayerViewWidth() - CAPTURE_MAX_WIDTH_FILL_PIX)
                * (float)1.0 / (float)editorSplashImageInfo.getPlayerViewHeight();
        if (playViewRatio <= 0.5625f) {
            return 0.5625f;
        }
        return (float)editorSplashImageInfo.getPlayerViewWidth()
                * (float)1.0 / (float)editorSplashImageInfo.getPlayerViewHeight();
    }

    /**
     * Gathers the project's computed ratio, the display width-to-height ratio, the status bar and
     * the display height, then delegates to the pure overload below.
     */
    @PostViewUtils.PlayerViewLayoutType
    public static int getPlayerViewLayoutType(Asset.ShootInfo.Resolution resolution,
                           VideoSDKPlayerView videoSDKPlayerView,
                           Activity activity,
                           float playerViewHeight){
        float assetRatio = PostEditorSdkUtil.getProjectComputedRatio(videoSDKPlayerView.getVideoProject());
        float screenRatio = (float) ViewUtil.getDisplayWidth(activity) * 1.0f / (float) ViewUtil.getDisplayHeight(activity);
        int statusBarHeight = ViewUtil.getStatusBarHeight(activity);
        int screenDisplayHeight = ViewUtil.getDisplayHeight(activity);
        Log.i(TAG, "getPlayerViewLayoutType assetRatio:" + assetRatio);
        return getPlayerViewLayoutType(resolution, assetRatio, playerViewHeight, whenResolutionNoneIsFrame916(resolution, screenRatio, assetRatio, activity), screenRatio, statusBarHeight, screenDisplayHeight);
    }

    /**
     * Presets apply only when the resolution is non-null and the video is not landscape. For a
     * 1080-wide screen, SQUARE gives 1080x1080, R_3TO4 gives 1080x1440, R_9TO16 gives 1080x1920
     * and FULL uses the display height. Any other value, including NONE, falls back to auto
     * layout.
     */
    public static Size getPlayerViewSize(int videoWidth,
                                                int videoHeight,
                                                Activity activity,
                                                Asset.ShootInfo.Resolution resolution) {
        Size viewSize = null;
        int screenWidth = ViewUtil.getDisplayWidth(activity);
        float videoRatio = (float) videoWidth * 1.0f / (float) videoHeight;
        // A ratio of exactly 1.0 (square) still counts as enabled.
        boolean resolutionEnable = !(videoRatio > 1.0f);
        if (resolution != null && resolutionEnable) {
            switch (resolution) {
                case SQUARE:
                    viewSize = new Size(screenWidth, screenWidth);
                    break;
                case R_3TO4:
                    viewSize = new Size(screenWidth, (int)((float) screenWidth * 1.0f / 0.75f));
                    break;
                case R_9TO16:
                    viewSize = new Size(screenWidth, (int)((float) screenWidth * 1.0f / (9f / 16f)));
                    break;
                case FULL:
                    viewSize = new Size(screenWidth, ViewUtil.getDisplayHeight(activity));
                    break;
                default:
                    viewSize = autoLayoutEditorPlayerViewSize(videoWidth, videoHeight, activity);
                    break;
            }
        } else {
            viewSize = autoLayoutEditorPlayerViewSize(videoWidth, videoHeight, activity);
        }
        Log.i(TAG, "getPlayerViewSize"
                + " playerViewHeight:" + viewSize.height
                + ",playerViewWidth:" + viewSize.width
                + ",screenWidth:" + screenWidth
                + ",resolution:" + resolution
                + ",resolutionEnable:" + resolutionEnable);
        return viewSize;
    }

    /**
     * PHOTO_MOVIE projects skip layout classification and are centred in the display height. Every
     * other project type is classified through getPlayerViewLayoutType and then mapped to a
     * margin.
     */
    public static int getPlayerViewTopMargin(Asset.ShootInfo.Resolution resolution,
                                             Activity activity,
                                             Workspace.Type projectType,
                                             int playerViewHeight,
                                             VideoSDKPlayerView videoSDKPlayerView) {
        final int screenRealHeight = ViewUtil.getScreenRealHeight(activity);
        final int screenDisplayHeight = ViewUtil.getDisplayHeight(activity);
        final int statusBarHeight = ViewUtil.getStatusBarHeight(activity);
        Log.i(TAG,
                "getPlayerViewTopMargin"
                        + " screenRealHeight:" + screenRealHeight
                        + ",screenDisplayHeight:" + screenDisplayHeight
                        + ",statusBarHeight:" + statusBarHeight
                        + ",type:" + projectType
                        + ",playerViewHeight:" + playerViewHeight
                        + ",resolution:" + resolution);
        if (projectType != Workspace.Type.PHOTO_MOVIE) {
            return getPlayerViewTopMargin(playerViewHeight, getPlayerViewLayoutType(resolution, videoSDKPlayerView, activity, playerViewHeight), screenRealHeight, screenDisplayHeight, statusBarHeight);
        } else {
            // Example: a display height of 2200 and a view height of 1920 give a margin of 140.
            return (screenDisplayHeight - playerViewHeight) / 2;
        }
    }

    /**
     * A bottom bar is reported only when the real-minus-display gap is neither zero nor exactly
     * the status bar, and equals the navigation bar height, alone or plus the status bar. Example:
     * real 2400, display 2256 and navigation bar 144 give true.
     */
    public static boolean hasBottomBar(@NonNull Activity activity) {
        int screenRealHeight = ViewUtil.getScreenRealHeight(activity);
        final int screenDisplayHeight = ViewUtil.getDisplayHeight(activity);
        int statusBarHeight = ViewUtil.getStatusBarHeight(activity);
        int bottomBarHeight = ViewUtil.getNavigationBarHeight(activity);
        boolean hasBottomBar = false;
        if (screenRealHeight != screenDisplayHeight
                && screenRealHeight != screenDisplayHeight + statusBarHeight
                && (screenRealHeight == screenDisplayHeight + bottomBarHeight
                || screenRealHeight == screenDisplayHeight + bottomBarHeight + statusBarHeight)) {
            hasBottomBar = true;
        }
        Log.i(TAG,
                "hasBottomBar screenRealHeight:" + screenRealHeight
                        + ",screenDisplayHeight:" + screenDisplayHeight
                        + ",statusBar:" + statusBarHeight
                        + ",hasBottomBar:" + hasBottomBar
                        + ",bottomBarHeight:" + bottomBarHeight);
        return hasBottomBar;
    }

    /**
     * Only NONE can yield true. It requires an asset ratio wider than the screen but no more than
     * 0.5625 plus 16/displayWidth; on a 1080-wide display that bound is about 0.5773.
     */
    public static boolean whenResolutionNoneIsFrame916(Asset.ShootInfo.Resolution resolution,
                                                        float screenRatio,
                                                        float assetRatio,
                                                        Activity activity) {
        boolean isFrame916 = false;
        if (resolution != Asset.ShootInfo.Resolution.NONE) {
            return isFrame916;
        }
        if (screenRatio < assetRatio
                && assetRatio <= 0.5625f + CAPTURE_MAX_WIDTH_FILL_PIX / ViewUtil.getDisplayWidth(activity)) {
            isFrame916 = true;
        }
        return isFrame916;
    }

    /**
     * Type 2 applies when the asset is no wider than the screen, or when FULL is used on a
     * non-landscape asset. Near-9:16 cases give type 3 if the view plus the status bar exceeds the
     * display height or the PostViewUtils screen check holds, and type 1 otherwise. Everything
     * else is type 0.
     */
    @PostViewUtils.PlayerViewLayoutType
    public static int getPlayerViewLayoutType(Asset.ShootInfo.Resolution resolution, float assetRatio,
                                               float playerViewHeight, boolean isMvOrSinglePictureFrameRadio9_16, float screenRatio,
                                                int statusBarHeight, int displayScreenHeight) {
        int playerViewLayoutType;
        boolean resolutionEnable = !(assetRatio > 1f);
        // Example: a 1080x2340 screen gives about 0.4615; a 0.5625 asset is wider, so this branch
        // is taken only when FULL applies.
        if (screenRatio >= assetRatio || (resolution == Asset.ShootInfo.Resolution.FULL && resolutionEnable)) {
            playerViewLayoutType = 2;
        } else if ((screenRatio < assetRatio && assetRatio <= 9.0f / 16.0f) || ((resolution == Asset.ShootInfo.Resolution.R_9TO16) && resolutionEnable) || isMvOrSinglePictureFrameRadio9_16) {
            if (playerViewHeight + (float) statusBarHeight > displayScreenHeight || PostViewUtils.isScreenRatioBetweenLAndMWithNoHole()) {
                playerViewLayoutType = 3;
            } else {
                playerViewLayoutType = 1;
            }
        } else {
            playerViewLayoutType = 0;
        }
        Log.i(TAG,
                "getPlayerViewLayoutType"
                        + " displayScreenHeight:" + displayScreenHeight
                        + ",screenRatio:" + screenRatio
                        + ",statusBarHeight:" + statusBarHeight
                        + ",resolutionEnable:" + resolutionEnable
                        + ",resolution:" + resolution
                        + ",assetRatio:" + assetRatio
                        + ",playerViewLayoutType:" + playerViewLayoutType
                        + ",isMvOrSinglePictureFrameRadio9_16:" + isMvOrSinglePictureFrameRadio9_16);
        return playerViewLayoutType;
    }

    /**
     * Type 1 sits below the status bar, and types 2 and 3 sit at the top. Type 0 and any unlisted
     * value centre on the real height; for example, real 2400 with view 1440 gives 480.
     */
    public static int getPlayerViewTopMargin(final int playerViewHeight,
                                              @PostViewUtils.PlayerViewLayoutType int playerViewLayoutType,
                                              final int screenRealHeight,
                                              final int screenDisplayHeight,
                                              final int statusBarHeight) {
        int topMargin;
        switch (playerViewLayoutType) {
            case 1:// placed just below the status bar
                topMargin = statusBarHeight;
                break;
            case 2:
            case 3:// aligned to the top of the screen
                topMargin = 0;
                break;
            default:// centered vertically on the real screen height
                topMargin = (screenRealHeight - playerViewHeight) / 2;
                break;
        }
        Log.i(TAG,
                "getPlayerViewTopMargin"
                        + " playerViewHeight:" + playerViewHeight
                        + ",playerViewLayoutType:" + playerViewLayoutType
                        + ",screenRealHeight:" + screenRealHeight
                        + ",screenDisplayHeight:" + screenDisplayHeight
                        + ",statusBarHeight:" + statusBarHeight
                        + ",topMargin:" + topMargin);
        return topMargin;
    }


}
