/*
 * Reads and writes app-wide startup configuration in the "DefaultPreferenceHelper" preferences
 * through one shared SharedPreferences handle. Four long request counters have plain getter and
 * setter pairs. Config objects are saved as serialized strings by batch methods such as
 * saveEncodeConfigResponse and saveCommonStartupConfig. They are read back one at a time by
 * getters that deserialize with the caller's Type and return null when the stored string is empty.
 * The keys a save method writes must match the keys its getters read, so renaming only one side
 * leaves the getter on its default.
 */
package app.config.prefs;

import android.content.SharedPreferences;

import com.velbeno.gifshow.media.model.CameraConfig;
import com.velbeno.gifshow.media.model.EditorSdkDecodeConfig;
import com.velbeno.gifshow.media.model.EncodeConfig;
import com.velbeno.gifshow.media.model.ImageConfig;
import com.velbeno.gifshow.media.model.KtvMvEncodeConfig;
import com.velbeno.gifshow.media.model.MessageEncodeConfig;
import com.velbeno.gifshow.media.model.PhotoMovieEncodeConfig;
import com.velbeno.gifshow.media.model.PhotoMovieTransitionEncodeConfig;
import com.velbeno.gifshow.media.model.PreviewConfig;
import com.velbeno.gifshow.model.CommonStartupConfig;
import com.velbeno.gifshow.model.ThirdPartyAuthConfig;
import com.velbeno.gifshow.model.config.CameraBannerInfo;
import com.velbeno.gifshow.model.config.HomeFansTopConfig;
import com.velbeno.gifshow.model.response.EncodeConfigResponse;

import app.resources.strings.common.store.ConfigStore;

import java.lang.reflect.Type;

public final class ConfigPrefs {
    /**
     * Uses the same preference name that BeautyPrefs passes to ConfigStore.getPreferences.
     */
    public static final SharedPreferences prefs = ConfigStore.getPreferences("DefaultPreferenceHelper");

    /**
     * Each of the four request counters returns 0 until its setter has stored a value.
     */
    public static long getFeedHotListRequestTimes() {
        return prefs.getLong("feed_hot_list_request_times", 0L);
    }

    public static long getFeedListRequestTimes() {
        return prefs.getLong("feed_list_request_times", 0L);
    }

    public static long getClcRsRequestTimes() {
        return prefs.getLong("clc_rs_request_times", 0L);
    }

    public static long getLogRequestTimes() {
        return prefs.getLong("log_request_times", 0L);
    }

    /**
     * Each setter opens its own editor and applies a single key, so updating several counters
     * issues separate asynchronous writes rather than one batch.
     */
    public static void setFeedHotListRequestTimes(long times) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("feed_hot_list_request_times", times);
        editor.apply();
    }

    public static void setFeedListRequestTimes(long times) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("feed_list_request_times", times);
        editor.apply();
    }

    public static void setClcRsRequestTimes(long times) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("clc_rs_request_times", times);
        editor.apply();
    }

    public static void setLogRequestTimes(long times) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("log_request_times", times);
        editor.apply();
    }


    // Camera Config
    public static CameraConfig getCameraConfig(Type type) {
        // When the key is absent, getString returns the "" default, so the check returns null and
        // deserialize is never called.
        String configJson = prefs.getString("CameraConfig", "");
        // The caller's Type steers deserialize, and the cast assumes a CameraConfig; any other
        // non-null result throws ClassCastException here, and the other config getters follow the
        // same pattern.
        return (configJson == null || configJson == "") ? null : (CameraConfig) ConfigStore.deserialize(configJson, type);
    }

    // Editorsdk Decode Config
    public static EditorSdkDecodeConfig getEditorsdkDecodeConfig(Type type) {
        String configJson = prefs.getString("editorsdk_decode_config", "");
        return (configJson == null || configJson == "") ? null : (EditorSdkDecodeConfig) ConfigStore.deserialize(configJson, type);
    }

    // Encode Config
    public static EncodeConfig getEncodeConfig(Type type) {
        String configJson = prefs.getString("encode_config", "");
        // Returns null when encode_config is absent; saveEncodeConfigResponse fills this key from
        // mEncodeConfig.
        return (configJson == null || configJson == "") ? null : (EncodeConfig) ConfigStore.deserialize(configJson, type);
    }

    // Image Config
    public static ImageConfig getImageConfig(Type type) {
        String configJson = prefs.getString("image_config", "");
        return (configJson == null || configJson == "") ? null : (ImageConfig) ConfigStore.deserialize(configJson, type);
    }

    // Ktv Mv Encode Config
    public static KtvMvEncodeConfig getKtvMvEncodeConfig(Type type) {
        String configJson = prefs.getString("ktv_mv_encode_config", "");
        return (configJson == null || configJson == "") ? null : (KtvMvEncodeConfig) ConfigStore.deserialize(configJson, type);
    }

    // Long Encode Config
    public static EncodeConfig getLongEncodeConfig(Type type) {
        // Reads its own key, long_encode_config, yet decodes into the same EncodeConfig class as
        // getEncodeConfig.
        String configJson = prefs.getString("long_encode_config", "");
        return (configJson == null || configJson == "") ? null : (EncodeConfig) ConfigStore.deserialize(configJson, type);
    }


    // Message Encode Config
    public static MessageEncodeConfig getMessageEncodeConfig(Type type) {
        String configJson = prefs.getString("message_encode_config", "");
        return (configJson == null || configJson == "") ? null : (MessageEncodeConfig) ConfigStore.deserialize(configJson, type);
    }

    // Photo Movie Encode Config
    public static PhotoMovieEncodeConfig getPhotoMovieEncodeConfig(Type type) {
        String configJson = prefs.getString("photo_movie_encode_config", "");
        return (configJson == null || configJson == "") ? null : (PhotoMovieEncodeConfig) ConfigStore.deserialize(configJson, type);
    }

    // Photo Movie Transition Encode Config
    public static PhotoMovieTransitionEncodeConfig getPhotoMovieTransitionEncodeConfig(Type type) {
        String configJson = prefs.getString("photo_movie_transition_encode_config", "");
        return (configJson == null || configJson == "") ? null : (PhotoMovieTransitionEncodeConfig) ConfigStore.deserialize(configJson, type);
    }

    // Preview Config
    public static PreviewConfig getPreviewConfig(Type type) {
        String configJson = prefs.getString("preview_config", "");
        return (configJson == null || configJson == "") ? null : (PreviewConfig) ConfigStore.deserialize(configJson, type);
    }


    /**
     * All twelve fields go through one editor and one apply; a null response throws
     * NullPointerException on the first field access.
     */
    public static void saveEncodeConfigResponse(EncodeConfigResponse response) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CameraConfig", ConfigStore.serialize(response.mCameraConfig));
        editor.putString("editorsdk_decode_config", ConfigStore.serialize(response.mDecodeConfig));
        editor.putString("encode_config", ConfigStore.serialize(response.mEncodeConfig));
        editor.putString("image_config", ConfigStore.serialize(response.mImageConfig));
        editor.putString("ktv_mv_encode_config", ConfigStore.serialize(response.mKtvMvEncodeConfig));
        editor.putString("long_encode_config", ConfigStore.serialize(response.mLongEncodeConfig));
        editor.putString("message_encode_config", ConfigStore.serialize(response.mMessageEncodeConfig));
        editor.putString("photo_movie_encode_config", ConfigStore.serialize(response.mPhotoMovieEncodeConfig));
        editor.putString("photo_movie_transition_encode_config", ConfigStore.serialize(response.mPhotoMovieTransitionEncodeConfig));
        editor.putString("ijk_mediaplayer_config", ConfigStore.serialize(response.mPlayerConfig));
        editor.putString("preview_config", ConfigStore.serialize(response.mPreviewConfig));
        editor.putString("photo_watermark_config", ConfigStore.serialize(response.mWatermarkEncodeConfig));
        editor.apply();
    }


    // App 第三方 Auth Config
    public static ThirdPartyAuthConfig getThirdPartyAuthConfig(Type type) {
        // Unlike the getters above, the default here is the text "null", so without a saved value
        // that text is passed to deserialize; saveCommonStartupConfig writes this key.
        String authConfigJson = prefs.getString("thirdPartyShareConfig", "null");
        return (authConfigJson == null || authConfigJson == "") ? null : (ThirdPartyAuthConfig) ConfigStore.deserialize(authConfigJson, type);
    }


    public static boolean isMagicEmoji3dEnable() {
        // Defaults to true, so it is the only boolean getter here that reads as enabled before
        // saveCommonStartupConfig has run.
        return prefs.getBoolean("magic_emoji_3d_enable", true);
    }


    public static boolean isAllowAdvPrivateOption() {
        return prefs.getBoolean("allow_adv_private_option", false);
    }

    /**
     * Returns 0 until saveCommonStartupConfig copies mDisableMusicFavorite into this key.
     */
    public static int getDisableMusicFavorite() {
        return prefs.getInt("DisableMusicFavorite", 0);
    }

    /**
     * Returns "" when unset. Because putString with a null value removes a key, saving a null
     * mMusicianPlanH5Url later brings this back to "".
     */
    public static String getKwaiMusicianPlanH5Url() {
        return prefs.getString("kwai_musician_plan_h5_url", "");
    }

    /**
     * Returns 0 when units_int has never been written.
     */
    public static int getUnitsInt() {
        return prefs.getInt("units_int", 0);
    }


    /**
     * Writes ten banner fields under flat keys in one apply. The icon URL and the mEvdeLia value
     * are serialized to strings, while the ids, counts and the two show times stay primitive.
     */
    public static void saveCameraBannerInfo(CameraBannerInfo info) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("activityId", info.mActivityId);
        editor.putInt("activityViewType", info.mActivityViewType);
        editor.putLong("beginShowTime", info.mBeginShowTime);
        editor.putLong("endShowTime", info.mEndShowTime);
        editor.putString("jumpUrl", info.mJumpUrl);
        editor.putString("magicIconCdnUrl", ConfigStore.serialize(info.mMagicBannerIconUrl));
        editor.putString("evdeLiaInfo", ConfigStore.serialize(info.mEvdeLia));
        editor.putInt("evdeLiaId", info.mEvdeLiaId);
        editor.putInt("maxClickCount", info.mMaxClickCount);
        editor.putInt("maxCount", info.mMaxCount);
        editor.apply();
    }

    /**
     * Follows the media getters: an absent key returns null before deserialize, and otherwise the
     * result is cast to HomeFansTopConfig.
     */
    public static HomeFansTopConfig getFansTopPromotionConfig(Type type) {
        String configJson = prefs.getString("fansTopPromotionConfig", "");
        return (configJson == null || configJson == "") ? null : (HomeFansTopConfig) ConfigStore.deserialize(configJson, type);
    }

    /**
     * Writes nine startup fields in one apply. Four of them, DisableMusicFavorite,
     * magic_emoji_3d_enable, kwai_musician_plan_h5_url and thirdPartyShareConfig, are read back by
     * getters in this class.
     */
    public static void saveCommonStartupConfig(CommonStartupConfig config) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("DisableMusicFavorite", config.mDisableMusicFavorite);
        // per-user key: prefix for "user" followed by the setting name
        editor.putInt(ConfigStore.getPrefix("user") + "im_emotion_latest_version", config.mEmotionLatestVersion);
        editor.putBoolean("display_wallet", config.mDisplayMyWallet);
        editor.putBoolean("magic_emoji_3d_enable", config.mMagicEmoji3DEnable);
        editor.putString("defaultTabConfig", ConfigStore.serialize(config.mDefaultTabConfig));
        editor.putString("tabConfig", ConfigStore.serialize(config.mTabConfig));
        editor.putString("thirdPartyShareConfig", ConfigStore.serialize(config.mThirdPartyShareConfig));
        editor.putString("kwai_musician_plan_h5_url", config.mMusicianPlanH5Url);
        editor.putBoolean("enable_merchant_entrance", config.mEnableMerchantEntrance);
        editor.apply();
    }
}
