/*
 * Gson model of a user's profile: nickname, gender code, location, icons, custom id, locale,
 * signature, intro, birthday, constellation and a free-form extra JSON object. Its helpers test
 * the gender code against the F, M and U constants.
 */
package com.kwai.middleware.login.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class UserProfile implements Serializable {

    public static final long serialVersionUID = -3164506322883093159L;

    @SerializedName("nickName")
    public String mNickName;

    @SerializedName("gender")
    public String mGender;  // 性别 F/M/U 参考下面的定义

    @SerializedName("location")
    public String mLocation;

    @SerializedName("icons")
    public List<String> mIcons;

    @SerializedName("cdnIcons")
    public List<CDNIcon> mCdnIcons;

    @SerializedName("userDefineId")
    public String mUserDefineId;  // 用户自定义 id

    @SerializedName("extraMap")
    public JsonObject mExtraMap;

    @SerializedName("locale")
    public String mLocale;  // 区域

    @SerializedName("signature")
    public String mSignature;  // 个性签名

    @SerializedName("introduction")
    public String mIntro;  // 简介

    @SerializedName("birthday")
    public String mBirthday;  // 生日

    @SerializedName("constellation")
    public String mConstellation;  // 星座

    public void setGender(String gender) {
        mGender = gender;
    }

    /**
     * Source-only annotation used as a namespace for the gender codes; it leaves nothing in the
     * compiled class files and does not check the values passed to setGender.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GENDER {
        String FEMALE = "F";
        String MALE = "M";
        String UNKNOWN = "U";
    }

    /**
     * Each test calls equals on the constant, so a null mGender makes all three return false,
     * including isGenderUnknown.
     */
    public boolean isMale() {
        return GENDER.MALE.equals(mGender);
    }

    public boolean isFeMale() {
        return GENDER.FEMALE.equals(mGender);
    }

    public boolean isGenderUnknown() {
        return GENDER.UNKNOWN.equals(mGender);
    }
}
