/*
 * Gson fills each field from the JSON key named in its @SerializedName. A key missing from the
 * response leaves the Java default: 0, false or null.
 */
package com.velbeno.gifshow.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/** The common part of the startup config the server sends; ConfigPrefs keeps each value. */
public class CommonStartupConfig {
    @SerializedName("disableMusicFavorite")
    public int mDisableMusicFavorite;

    @SerializedName("emotionLatestVersion")
    public int mEmotionLatestVersion;

    @SerializedName("displayMyWallet")
    public boolean mDisplayMyWallet;

    @SerializedName("magicEmoji3DEnable")
    public boolean mMagicEmoji3DEnable;

    /**
     * Both tab configs stay raw Gson JsonObject trees, so their contents are not checked against
     * any shape until some code reads them.
     */
    @SerializedName("defaultTabConfig")
    public JsonObject mDefaultTabConfig;

    @SerializedName("tabConfig")
    public JsonObject mTabConfig;

    @SerializedName("thirdPartyShareConfig")
    public ThirdPartyAuthConfig mThirdPartyShareConfig;

    @SerializedName("musicianPlanH5Url")
    public String mMusicianPlanH5Url;

    @SerializedName("enableMerchantEntrance")
    public boolean mEnableMerchantEntrance;
}
