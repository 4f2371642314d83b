/*
 * Decides whether a video earns the configured high-quality tag name. The settings come from the
 * switch config, with an empty PublishPageSetting as the fallback. A tag is only possible when the
 * switch is on, the tag name is non-empty and the rule list is non-null. The dimensions and frame
 * rate are then tested against those rules by isHighQualityVideo. The project overload requires
 * every track asset to pass, while the int overload tests a single size.
 */
package com.velbeno.gifshow.util;

import android.text.TextUtils;

import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.activity.share.model.PublishPageSetting;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import switchconfig.SwitchConfigManager;

import java.util.ArrayList;

public final class EditorTrackAssetUtil {
    public static final String KEY_PUBLISH_PAGE_SETTING = "publish_page_settings";
    public static final String TAG = "EditorTrackAssetUtil";

    /**
     * A null or empty track list returns null, and the first asset that fails any rule ends the
     * loop with null, so the tag is returned only when all assets pass.
     */
    public static String getHighQualityTag(@NonNull EditorSdk2.VideoEditorProject project) {

        PublishPageSetting setting = SwitchConfigManager.getInstance().getValue(KEY_PUBLISH_PAGE_SETTING,
            PublishPageSetting.class, new PublishPageSetting());

        Log.i(TAG, "switch: " + setting.mHighQualitySwitch + " name: " + setting.mHighQualityTagName);
        if (!setting.mHighQualitySwitch || TextUtils.isEmpty(setting.mHighQualityTagName)
            || setting.mHighQualityVideoRules == null) {
            return null;
        }

        if (ArrayUtil.isEmpty(project.trackAssets)) {
            return null;
        }
        for (EditorSdk2.TrackAsset asset : project.trackAssets) {

            if (!isHighQualityVideo(EditorSdk2Utils.getTrackAssetWidth(asset),
                EditorSdk2Utils.getTrackAssetHeight(asset),
                EditorSdk2Utils.getTrackAssetFps(asset), setting.mHighQualityVideoRules)) {
                Log.i(TAG, "asset is not high quality");
                return null;
            }
        }
        return setting.mHighQualityTagName;
    }



    public static boolean isHighQualityVideo(int width, int height, double frameRate,
                                              @NonNull ArrayList<PublishPageSetting.HighQualityVideoRule> rules) {
        // Sides are taken regardless of orientation, so 1080x1920 and 1920x1080 both give short
        // 1080 and long 1920.
        int shortSlide = width < height ? width : height;
        int longSlide = height > width ? height : width;
        Log.d(TAG, "shortSlide: " + shortSlide + " longSlide: " + longSlide + " fps: " + frameRate);

        // Rules are tried in list order and the first match wins; an empty list returns false.
        for (PublishPageSetting.HighQualityVideoRule rule : rules) {
            Log.i(TAG, "rules-->shortSlide: " + rule.mShortSide + " longSlider: " + rule.mLongSide + " fps: " + rule.mFps);
            // A rule matches when the short side reaches its minimum and either the long side or
            // the frame rate also reaches its own; for example, with short 1080 against a rule of
            // 720, a long side below the rule still passes if the fps is high enough.
            if (shortSlide >= rule.mShortSide && longSlide >= rule.mLongSide) {
                return true;
            } else if (shortSlide >= rule.mShortSide && frameRate >= rule.mFps) {
                return true;
            }
        }
        return false;
    }

    /**
     * The int fps is widened to double when passed to isHighQualityVideo.
     */
    public static String getHighQualityTag(int width, int height, int fps) {

        Log.i(TAG, "getHighQualityTag: width: " + width + " height: " + height + " fps: " + fps);
        PublishPageSetting setting = SwitchConfigManager.getInstance().getValue(KEY_PUBLISH_PAGE_SETTING,
            PublishPageSetting.class, new PublishPageSetting());

        if (!setting.mHighQualitySwitch || com.velbeno.utility.TextUtils.isEmpty(setting.mHighQualityTagName)
            || setting.mHighQualityVideoRules == null) {
            return null;
        }

        if (isHighQualityVideo(width, height, fps, setting.mHighQualityVideoRules)) {
            return setting.mHighQualityTagName;
        }

        return null;
    }
}
