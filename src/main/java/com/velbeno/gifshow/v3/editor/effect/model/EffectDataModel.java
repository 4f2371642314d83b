/*
 * Serializable Gson model of an effect as described in JSON: a type code, statistics name, feature
 * id, default duration, display settings and one optional parameter block each for visual, time
 * and magic effects. The nested classes also implement Serializable, so the whole object graph can
 * be serialized.
 */
package com.velbeno.gifshow.v3.editor.effect.model;

import androidx.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EffectDataModel  implements Serializable {
    /**
     * Values for mType; EffectGroupType uses the same codes, 0 to 2, for its three groups.
     */
    public static final int NORMAL_EFFECT = 0;
    public static final int MAGIC_EFFECT = 1;
    public static final int TIME_EFFECT = 2;
    public static final int AE_EFFECT = 3;

    @SerializedName("type")
    public int mType; //0 常规特效；1 魔法特效

    @SerializedName("statisticsName")
    public String mStatisticsName;

    @SerializedName("featureId")
    public int mFeatureId;

    @SerializedName("visualEffectParam")
    public VisualEffectParam mVisualEffectParam;

    @SerializedName("timeEffectParam")
    public TimeEffectParam mTimeEffectParam;

    /**
     * The JSON key differs from the field name, so the field can be renamed as long as the key
     * still matches the incoming data.
     */
    @SerializedName("westerosFaceMagicParam")
    public MagicEffectParam mMagicEffectParam;

    @SerializedName("displayConfig")
    public DisplayConfig mDisplayConfig;

    @SerializedName("defaultDuration")
    public int mDefaultDuration;

    @IntDef({NORMAL_EFFECT, MAGIC_EFFECT, TIME_EFFECT})
    public @interface EFFECT_TYPE {

    }

    public static class VisualEffectParam implements Serializable {
        @SerializedName("type")
        public int mType;
    }

    public static class TimeEffectParam implements Serializable {
        @SerializedName("type")
        public int mType;
        @SerializedName("slowSpeed")
        public float mSlowSpeed;
    }

    public static class MagicEffectParam implements Serializable {
        @SerializedName("noNeedFaceDetect")
        public boolean mNoNeedFaceDetect;
    }

    //特效名称展示配置
    public static class DisplayConfig implements Serializable {
        @SerializedName("title")
        public String mTitle;
        @SerializedName("textColor")
        public String mTextColor;
        @SerializedName("timelineColor")
        public String mTimelineColor;
        @SerializedName("selectedTextColor")
        public String mSelectedTextColor;
        @SerializedName("showSelectBorder") //是否展示边框
        public boolean mShowSelectBorder;
    }
}
