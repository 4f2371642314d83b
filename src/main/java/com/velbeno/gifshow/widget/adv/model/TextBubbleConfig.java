/*
 * Holds the settings for one text bubble style: colors, background image and thumbnail resources,
 * content insets, scale mode, size limits and the lists it may appear in. Instances are made
 * through Builder, whose build passes every field to the private constructor, or through
 * parseFrom. parseFrom converts a serialized TextBubbleConfigInner by resolving file names to
 * drawable ids, swapping two inset slots and scaling the insets by screen density. A banner built
 * without a positive width is handed to TextLayoutHelper during construction. All fields are
 * public and mutable, so callers read and change them directly.
 */
package com.velbeno.gifshow.widget.adv.model;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.edit.draft.FeatureId;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.widget.adv.util.TextLayoutHelper;
import com.velbeno.utility.Log;

import common.utility.app.context.AppContextHolder;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TextBubbleConfig {
    /**
     * Log tag used by getImageResId.
     */
    public final static String TAG = "TextBubbleConfig";

    /**
     * Names that getImageResId maps straight to the bundled kuang_18 and kuang_19 drawables
     * instead of looking them up; they are public and not final, so reassigning them changes which
     * names match.
     */
    public static String KUANG_18_RES_NAME = "kuang_18";
    public static String KUANG_19_RES_NAME = "kuang_19";

    public TextBubbleConfig() {
    }

    /**
     * Copies each argument into its field; contentPadding is stored by reference, so later changes
     * to the caller's array show up in this config.
     */
    private TextBubbleConfig(int textColor, int backgroundColor,
                             int imageResId, int bannerWidth,
                             int strokeColor, int startColor, int endColor,
                             boolean isBanner, String resName, ScaleMode scaleMode,
                             int[] contentPadding, int defaultSize, int minSize, int type, int radius,
                             int controllerType, float leftRightLimit, float topBottomLimit, int maxTextLength, boolean canHorizontalMove, int maxWidth, int maxHeight, int bannerHeight, Paint.Align mTextAlign, int thumbnailResId, int allowedLines, FeatureId featureId, int showInWhereFlag) {
        this.mTextColor = textColor;
        this.backgroundColor = backgroundColor;
        this.imageResId = imageResId;
        this.bannerWidth = bannerWidth;
        this.strokeColor = strokeColor;
        this.mStartColor = startColor;
        this.mEndColor = endColor;
        this.isBanner = isBanner;
        this.imageResName = resName;
        this.scaleMode = scaleMode;
        this.contentCapInsets = contentPadding;
        this.mDefaultTextSize = defaultSize;
        this.mMinTextSize = minSize;
        this.type = type;
        this.radius = radius;
        this.mControllerType = controllerType;
        this.mLeftRightLimit = leftRightLimit;
        this.mTopBottomLimit = topBottomLimit;
        this.mMaxTextLength = maxTextLength;
        this.mCanHorizontalMove = canHorizontalMove;
        this.mMaxWidth = maxWidth;
        this.mMaxHeight = maxHeight;
        this.mBannerHeight = bannerHeight;
        this.mTextAlign = mTextAlign;
        this.thumbnailResId = thumbnailResId;
        this.mAllowedLines = allowedLines;
        this.mFeatureId = featureId;
        this.mShowInWhereFlag = showInWhereFlag;

        // Runs last so TextLayoutHelper.initTextSize receives a config whose fields are all set;
        // banners with a positive width skip it.
        if (this.isBanner && this.bannerWidth <= 0) {
            TextLayoutHelper.initTextSize(this);
        }
    }

    /**
     * JSON form mapped by Gson through the SerializedName keys, which parseFrom turns into a full
     * config; scaleMode and textAlign are numeric codes, while imageName and thumbnailName are
     * file names with an extension.
     */
    public static class TextBubbleConfigInner implements Serializable {

        @SerializedName("scaleMode")
        public int scaleMode;

        @SerializedName("contentCapInsets")
        public int[] contentCapInsets;

        /**
         * Hex color without the leading '#', which parseFrom prepends before calling
         * Color.parseColor.
         */
        @SerializedName("textColorString")
        public String textColorString;

        @SerializedName("textAlign")
        public int textAlign;

        @SerializedName("imageCapInsets")
        public int[] imageCapInsets;

        @SerializedName("imageName")
        public String imageName;

        @SerializedName("textDirection")
        public int textDirection;

        @SerializedName("thumbnailName")
        public String thumbnailName;
    }

    /**
     * Any failure in here, such as a bad color string, an insets array shorter than four or an
     * unknown scaleMode, is caught and printed and null is returned, so callers must check for
     * null.
     */
    public static TextBubbleConfig parseFrom(TextBubbleConfigInner inner) {
        try {
            TextBubbleConfig config = new TextBubbleConfig();
            config.mTextColor = Color.parseColor("#" + inner.textColorString);
            // Cuts at the first dot, so "kuang_18.png" becomes "kuang_18"; a null name or one with
            // no dot throws here, making the whole result null.
            String imageResName = inner.imageName.substring(0, inner.imageName.indexOf("."));
            config.imageResName = imageResName;
            config.mTextAlign = TextLayoutHelper.getTextAlign(inner.textAlign);
            config.imageResId = getImageResId(config.imageResName);

            // The thumbnail is optional: an empty name, or one with no dot or a dot at the start,
            // leaves thumbnailResId at 0, and getIdentifier also returns 0 when no drawable has
            // that name.
            if (!TextUtils.isEmpty(inner.thumbnailName)) {
                int dotIndex = inner.thumbnailName.indexOf(".");
                if (dotIndex > 0) {
                    String thumbnailResName = inner.thumbnailName.substring(0, dotIndex);
                    config.thumbnailResId = AppContextHolder.get().getAppContext().getResources().getIdentifier(thumbnailResName, "drawable", AppContextHolder.get().getAppContext().getPackageName());
                }
            }
            config.contentCapInsets = inner.contentCapInsets;

            // Missing insets become four zeros so the swap and scaling below still run.
            if (config.contentCapInsets == null) {
                config.contentCapInsets = new int[4];
            }

            // swap the second and fourth inset
            int top = config.contentCapInsets[1];
            config.contentCapInsets[1] = config.contentCapInsets[3];
            config.contentCapInsets[3] = top;

            DisplayMetrics displayMetrics = AppContextHolder.get().getAppContext().getResources().getDisplayMetrics();
            // Density factor scaled so 480 dpi gives 1.6; at 320 dpi it is 320 / 480 * 1.6, about
            // 1.067, so an inset of 30 becomes 32.
            float kx = displayMetrics.densityDpi / (480f) * 1.6f;
            expandDistance(config.contentCapInsets, kx);

            // Uses the int overload below, whose exception for an unknown id is caught above and
            // makes the result null.
            config.scaleMode = ScaleMode.valueOf(inner.scaleMode);
            return config;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scales the passed array in place and truncates toward zero, e.g. 7 with kx 1.6 gives 11.2,
     * stored as 11.
     */
    public static void expandDistance(int[] ppts, float kx) {
        for (int i = 0; i < ppts.length; i++) {
            ppts[i] = (int) (ppts[i] * kx);
        }
    }

    /**
     * The two kuang names resolve to compile-time ids; any other name is looked up among the app's
     * drawables, giving 0 if none matches. The resulting id is logged in every case.
     */
    public static int getImageResId(String resName) {
        int resId;
        if (KUANG_18_RES_NAME.equals(resName)) {
            resId = R.drawable.kuang_18;
        } else if (KUANG_19_RES_NAME.equals(resName)) {
            resId = R.drawable.kuang_19;
        } else {
            resId = AppContextHolder.get().getAppContext().getResources().getIdentifier(resName, "drawable", AppContextHolder.get().getAppContext().getPackageName());
        }
        Log.i(TAG, "getImageResId resName:" + resName + ",resId:" + resId);
        return resId;
    }

    /**
     * True only when the feature id's internal value is TEXT_BANNER_MEMORY; a missing feature id
     * or any other value gives false.
     */
    public static boolean supportEmptyText(@androidx.annotation.NonNull TextBubbleConfig config) {
        if (config.mFeatureId == null) {
            return false;
        }
        final FeatureId featureId = config.mFeatureId;
        switch (featureId.getInternal()) {
            case TEXT_BANNER_MEMORY:
                return true;
            default:
                return false;
        }
    }

    /**
     * Each constant carries the numeric id that serialized configs use, so existing ids must keep
     * their values when constants are added or reordered.
     */
    public enum ScaleMode {
        NONE(0),
        HORIZONTAL(1),
        VERTICAL(2),
        BOTH(3),
        FREE(4),
        ;

        public int id;

        ScaleMode(int id) {
            this.id = id;
        }

        /**
         * Linear search over values() by id, e.g. 3 gives BOTH; an id with no match throws
         * IllegalStateException instead of returning null.
         */
        public static ScaleMode valueOf(int id) {
            for (ScaleMode scaleMode : ScaleMode.values()) {
                if (scaleMode.id == id) {
                    return scaleMode;
                }
            }
            throw new IllegalStateException("Cannot find scale mode, value=" + id);
        }
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getThumbnailResId() {
        return thumbnailResId;
    }

    /**
     * Holds one value per constructor argument, with defaults of no scaling, Integer.MAX_VALUE
     * text length, horizontal moving allowed, one allowed line and the COVER and TEXT list flags.
     * Each setter returns the builder for chaining.
     */
    public static class Builder {
        public int mTextColor;
        public int mBackgroundColor;
        public int mImageResId;
        public int mBannerWidth;
        public int mStrokeColor;
        public int mStartColor = 0;
        public int mEndColor = 0;
        public boolean mIsBanner;
        public String mImageResName;
        public ScaleMode mScaleMode = ScaleMode.NONE;
        public int[] mContentCapInsets;
        public int mDefaultTextSize = 0;
        public int mMinTextSize = 0;
        public int mType = 0;
        public int mRadius;
        public int mControllerType;
        public float mLeftRightLimit;
        public float mTopBottomLimit;
        public int mMaxTextLength = Integer.MAX_VALUE;
        public boolean mCanHorizontalMove = true;
        public int mMaxWidth;
        public int mMaxHeight;
        public Paint.Align mTextAlign;
        public int mBannerHeight;
        public int mThumbnailResId = 0;
        public int mAllowedLines = 1;
        public FeatureId mFeatureId;
        public int mShowInWhereFlag = TextListFlag.COVER | TextListFlag.TEXT;

        public Builder setAllowedLines(int allowedLines) {
            this.mAllowedLines = allowedLines;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.mBackgroundColor = backgroundColor;
            return this;
        }

        public Builder setBanner(boolean banner) {
            this.mIsBanner = banner;
            return this;
        }

        public Builder setBannerHeight(int bannerHeight) {
            this.mBannerHeight = bannerHeight;
            return this;
        }

        public Builder setBannerWidth(int bannerWidth) {
            this.mBannerWidth = bannerWidth;
            return this;
        }

        public Builder setCanHorizontalMove(boolean canHorizontalMove) {
            this.mCanHorizontalMove = canHorizontalMove;
            return this;
        }

        public Builder setContentCapInsets(int[] contentCapInsets) {
            this.mContentCapInsets = contentCapInsets;
            return this;
        }

        public Builder setControllerType(int controllerType) {
            this.mControllerType = controllerType;
            return this;
        }

        public Builder setDefaultTextSize(int size) {
            this.mDefaultTextSize = size;
            return this;
        }

        public Builder setEndColor(int endColor) {
            this.mEndColor = endColor;
            return this;
        }

        public Builder setFeatureId(FeatureId featureId) {
            this.mFeatureId = featureId;
            return this;
        }

        public Builder setImageResId(int imageResId) {
            this.mImageResId = imageResId;
            return this;
        }

        public Builder setImageResName(String imageResName) {
            this.mImageResName = imageResName;
            return this;
        }

        public Builder setLeftRightLimit(float leftRightLimit) {
            this.mLeftRightLimit = leftRightLimit;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            this.mMaxHeight = maxHeight;
            return this;
        }

        public Builder setMaxTextLength(int maxTextLength) {
            this.mMaxTextLength = maxTextLength;
            return this;
        }

        public Builder setMaxWidth(int maxWidth) {
            this.mMaxWidth = maxWidth;
            return this;
        }

        public Builder setMinTextSize(int size) {
            this.mMinTextSize = size;
            return this;
        }

        public Builder setRadius(int radius) {
            this.mRadius = radius;
            return this;
        }

        public Builder setScaleMode(ScaleMode scaleMode) {
            this.mScaleMode = scaleMode;
            return this;
        }

        public Builder setShowInWhereFlag(int flag) {
            this.mShowInWhereFlag = flag;
            return this;
        }

        public Builder setStartColor(int startColor) {
            this.mStartColor = startColor;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.mStrokeColor = strokeColor;
            return this;
        }

        public Builder setTextAlign(Paint.Align textAlign) {
            this.mTextAlign = textAlign;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.mTextColor = textColor;
            return this;
        }

        public Builder setThumbnailResId(int thumbnailResId) {
            this.mThumbnailResId = thumbnailResId;
            return this;
        }

        public Builder setTopBottomLimit(float topBottomLimit) {
            this.mTopBottomLimit = topBottomLimit;
            return this;
        }

        public Builder setType(int type) {
            this.mType = type;
            return this;
        }

        /**
         * Each call creates a new config from the current values; the inset array is not copied,
         * so the builder and every config built from it share one array.
         */
        public TextBubbleConfig build() {
            TextBubbleConfig textDecorationConfig = new TextBubbleConfig(mTextColor, mBackgroundColor, mImageResId, mBannerWidth,
                    mStrokeColor, mStartColor, mEndColor, mIsBanner, mImageResName,
                    mScaleMode, mContentCapInsets, mDefaultTextSize, mMinTextSize, mType, mRadius, mControllerType, mLeftRightLimit, mTopBottomLimit, mMaxTextLength, mCanHorizontalMove, mMaxWidth, mMaxHeight, mBannerHeight, mTextAlign, mThumbnailResId, mAllowedLines, mFeatureId, mShowInWhereFlag);
            return textDecorationConfig;
        }

    }

    public int getImageResId() {
        return imageResId;
    }

    public String getImageResName() {
        return imageResName;
    }

    /**
     * Returns the stored array itself, so a caller's changes alter this config.
     */
    public int[] getContentPadding() {
        return contentCapInsets;
    }

    /**
     * A new zero-filled array of four on each call, independent of the config's fields.
     */
    public int[] getImagePadding() {
        return new int[4];
    }

    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int mTextColor;
    public int backgroundColor;
    public int imageResId;
    public int bannerWidth;
    public boolean isBanner;
    public int strokeColor;
    public int mStartColor = 0;
    public int mEndColor = 0;
    public String imageResName;
    public ScaleMode scaleMode;
    /**
     * Four insets; parseFrom stores them swapped and density-scaled, while Builder passes its
     * array through as given.
     */
    public int[] contentCapInsets;
    public int mDefaultTextSize = 0;
    public int mMinTextSize = 0;
    public int type = 0;
    public int radius;
    public int mControllerType;
    public float mLeftRightLimit;
    public float mTopBottomLimit;
    public int mMaxTextLength = Integer.MAX_VALUE;
    public boolean mCanHorizontalMove = true;
    public int mMaxWidth;
    public int mMaxHeight;
    public Paint.Align mTextAlign;
    public int mBannerHeight;
    public int thumbnailResId = 0;
    /**
     * Starts at 0 for configs from the no-arg constructor or parseFrom, unlike Builder's default
     * of 1.
     */
    public int mAllowedLines;
    public FeatureId mFeatureId;
    /**
     * Bit set of TextListFlag values; the default COVER | TEXT is 1 | 16 = 17.
     */
    public int mShowInWhereFlag = TextListFlag.COVER | TextListFlag.TEXT;

    /**
     * Source-only constants on separate bits (1, 16, 256), so several can be OR-ed into one
     * mShowInWhereFlag value without overlapping.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextListFlag {
        int COVER = 1;
        int TEXT = 16;
        int SUBTITLE = 256;
    }
}
