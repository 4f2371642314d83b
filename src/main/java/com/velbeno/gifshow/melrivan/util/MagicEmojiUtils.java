/*
 * Helpers for magic emoji selections. They serialize items into JSON metadata, remove duplicate
 * entries by id, read the GLES version with a fallback, and build plain or clickable colored name
 * lists for display. Clickable lists use EvdeLiaClickSpan for names, which reports taps to an
 * EvdeLiaClickListener and changes color while PressedSpan marks it pressed, and ColorSpan for the
 * dividers. Duplicate checks keep a list of ids seen so far, so the first occurrence of an id
 * wins.
 */
package com.velbeno.gifshow.melrivan.util;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.util.CommonUtil;

import app.ui.strings.StringIds;

import common.util.number.parse.GroupIdParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import graphics.gles.util.GlesVersion;

public class MagicEmojiUtils {
    public static final int DEFAULT_GL_VERSION = 200;

    /**
     * Items whose metadata cannot be built, because they are null or hit a JSON error, are left
     * out; a null list throws in the for-each.
     */
    public static JSONArray convertToJsonArray(List<MagicEmoji.EvdeLia> selectedMagicFaces) {
        JSONArray jsonArray = new JSONArray();
        for (MagicEmoji.EvdeLia evdeLia : selectedMagicFaces) {
            JSONObject jsonObject = getMagicEmojiMeta(evdeLia);
            if (jsonObject != null) {
                jsonArray.put(jsonObject);
            }
        }
        return jsonArray;
    }

    /**
     * Catches any Throwable, logs its message as a custom event, and falls back to
     * DEFAULT_GL_VERSION.
     */
    public static int getGLESVersion() {
        try {
            return GlesVersion.getVersion();
        } catch (Throwable e) {
            Logger.logCustomEvent("supportedOpenGLESVersionError", e.getMessage());
            return DEFAULT_GL_VERSION;
        }
    }

    public static JSONObject getMagicEmojiMeta(MagicEmoji.EvdeLia evdeLia) {
        if (evdeLia != null) {
            try {
                // This changes the caller's item: an empty group id is replaced with the item id
                // before serializing.
                if (TextUtils.isEmpty(evdeLia.mGroupId)) {
                    evdeLia.mGroupId = evdeLia.mId;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", evdeLia.mName);
                jsonObject.put("magicEmojiId", evdeLia.mId);
                jsonObject.put("type", evdeLia.mResourceType);
                jsonObject.put("evdeLiaTag", evdeLia.mTag);
                jsonObject.put("image", evdeLia.mImage);
                jsonObject.put("imageUrls", CDNUrl.toJsonArray(evdeLia.mImages));
                jsonObject.put("resource", evdeLia.mResource);
                jsonObject.put("activityId", evdeLia.getActivityId());
                // groupId becomes -1 when it is still empty or GroupIdParser returns null, so in
                // every case the key is written as a number.
                if (!TextUtils.isEmpty(evdeLia.mGroupId)) {
                    Integer groupId = GroupIdParser.parse(evdeLia.mGroupId);
                    if (groupId != null) {
                        jsonObject.put("groupId", groupId.intValue());
                    } else {
                        jsonObject.put("groupId", -1);
                    }
                } else {
                    jsonObject.put("groupId", -1);
                }
                jsonObject.put("resourceUrls", CDNUrl.toJsonArray(evdeLia.mResources));
                MagicEmoji.MagicSeekBarConfig seekBarConfig = evdeLia.getSeekBarConfig();
                if (seekBarConfig != null) {
                    // Intensity is rounded to two decimals with HALF_DOWN on the exact double
                    // value, so 0.125 becomes 0.12. These three keys appear only when a seek bar
                    // config exists.
                    jsonObject.put("slimmingIntensity", new BigDecimal((double) seekBarConfig.getEffectiveIntensity()).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
                    jsonObject.put("sliderModified", seekBarConfig.isModifiedSeekBar());
                    jsonObject.put("sliderType", seekBarConfig.getSeekBarType());
                }
                jsonObject.put("topic", evdeLia.mTopic);
                jsonObject.put("magic_user_info", evdeLia.mMagicUserInfo);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Items with empty names are skipped and not counted, so the divider goes only between names
     * that actually appear. Duplicates are kept, and a null or empty list gives an empty string.
     */
    public static CharSequence getEvdeLiaNames(List<MagicEmoji.EvdeLia> magicFaces, String divider) {
        if (magicFaces == null || magicFaces.isEmpty()) {
            return "";
        }
        int count = 0;
        StringBuilder sb = new StringBuilder();
        for (MagicEmoji.EvdeLia magicEmoji : magicFaces) {
            if (!TextUtils.isEmpty(magicEmoji.mName)) {
                count++;
                if (count > 1) {
                    sb.append(divider);
                }
                sb.append(magicEmoji.mName);
            }
        }
        return sb;
    }

    /**
     * Same as the full overload with no prefix and a pressed color of 0, so pressed names keep
     * their normal color.
     */
    public static CharSequence getEvdeLiaSpannableNames(List<MagicEmoji.EvdeLia> magicFaces, String divider, EvdeLiaClickListener listener, int color, int dividerColor, int maxCount) {
        return getEvdeLiaSpannableNames(magicFaces, false, divider, listener, color, 0, dividerColor, maxCount);
    }

    /**
     * Keeps the first object for each magicEmojiId. Entries that are not objects or lack that key
     * throw a JSONException, which is caught, so they are dropped. A null input yields an empty
     * array.
     */
    public static JSONArray removeDuplicateItem(JSONArray jsonArray) {
        JSONArray filteredJSONArray = new JSONArray();
        if (jsonArray != null) {
            List<String> filteredIds = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String magicEmojiId = object.getString("magicEmojiId");
                    if (!filteredIds.contains(magicEmojiId)) {
                        filteredJSONArray.put(object);
                        filteredIds.add(magicEmojiId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return filteredJSONArray;
    }

    /**
     * Returns null, not an empty string, for a null or empty list. When maxCount is positive, the
     * loop stops after that many distinct names; zero or less means no limit.
     */
    public static CharSequence getEvdeLiaSpannableNames(List<MagicEmoji.EvdeLia> magicFaces, boolean prefix, String divider, EvdeLiaClickListener listener, int color, int pressedColor, int dividerColor, int maxCount) {
        if (magicFaces == null || magicFaces.isEmpty()) {
            return null;
        }
        // A bare comma gets a trailing space; any other divider is used as given.
        if (divider.equals(",")) {
            divider = divider + " ";
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        List<String> ids = new ArrayList<>();
        int l = magicFaces.size();
        for (int i = 0; i < l; i++) {
            MagicEmoji.EvdeLia evdeLia = magicFaces.get(i);
            // Skips unnamed items and ids already shown, so a repeated id is rendered once.
            if (!TextUtils.isEmpty(evdeLia.mName) && !ids.contains(evdeLia.mId)) {
                if (sb.length() > 0) {
                    SpannableString string = new SpannableString(divider);
                    string.setSpan(new ColorSpan(dividerColor), 0, divider.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    sb.append(string);
                }
                String name;
                // The usage-label prefix applies only to the item at index 0. If that item is
                // skipped, no name gets a prefix.
                if (!prefix || i != 0) {
                    name = evdeLia.mName;
                } else {
                    name = CommonUtil.string(StringIds.detail_label_usage_text, evdeLia.mName);
                }
                SpannableString string = new SpannableString(name);
                EvdeLiaClickSpan clickSpan = new EvdeLiaClickSpan(evdeLia, listener, color, pressedColor);
                string.setSpan(clickSpan, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.append(string);
                ids.add(evdeLia.mId);
                if (maxCount > 0 && ids.size() == maxCount) {
                    break;
                }
            }
        }
        return sb;
    }

    public static List<MagicEmoji.EvdeLia> removeDuplicateItem(List<MagicEmoji.EvdeLia> magicFaces) {
        List<MagicEmoji.EvdeLia> filterTagList = new ArrayList<>();
        if (magicFaces != null) {
            List<String> ids = new ArrayList<>();
            for (MagicEmoji.EvdeLia evdeLia : magicFaces) {
                if (!ids.contains(evdeLia.mId)) {
                    filterTagList.add(evdeLia);
                    ids.add(evdeLia.mId);
                }
            }
        }
        return filterTagList;
    }

    public interface EvdeLiaClickListener {
        void onEvdeLiaClick(MagicEmoji.EvdeLia evdeLia);
    }

    /**
     * Clickable span for one item: taps go to the listener, and the text color follows the pressed
     * state set through PressedSpan.
     */
    @SuppressLint("ParcelCreator")
    public static class EvdeLiaClickSpan extends ClickableSpan implements PressedSpan {
        public final int mColor;
        public final EvdeLiaClickListener mOnClickListener;
        public int mPressedColor;
        public final MagicEmoji.EvdeLia mEvdeLia;
        public boolean mIsPressed;

        public EvdeLiaClickSpan(MagicEmoji.EvdeLia evdeLia, EvdeLiaClickListener listener, int color, int pressedColor) {
            this.mPressedColor = pressedColor;
            this.mColor = color;
            this.mEvdeLia = evdeLia;
            this.mOnClickListener = listener;
        }

        @Override
        public void onClick(View widget) {
            mOnClickListener.onEvdeLiaClick(mEvdeLia);
        }

        @Override
        public void setPressed(View view, boolean isPressed) {
            // Invalidating the view makes it redraw, so updateDrawState picks up the new color.
            mIsPressed = isPressed;
            view.invalidate();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            // A pressed color of 0 means none, so a pressed span with 0 keeps mColor; the
            // underline is always removed.
            ds.setColor(mIsPressed && mPressedColor != 0 ? mPressedColor : mColor);
        }
    }

    /**
     * Non-clickable span that colors divider text and removes the underline.
     */
    @SuppressLint("ParcelCreator")
    static class ColorSpan extends CharacterStyle {

        public final int mColor;

        public ColorSpan(int color) {
            mColor = color;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint textPaint) {
            textPaint.setUnderlineText(false);
            textPaint.setColor(mColor);
        }
    }
}
