/*
 * Builds and merges share-tag strings whose tags are separated by " #".
 */
package com.velbeno.gifshow.util;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.TextUtils;

import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.List;

public final class ShareTagUtil {
    public static final int MAGIN_MAXIMUM = 5;
    public static final String TAG_APPEND_SEPARATOR = " #";

    /**
     * Joins up to five distinct, non-empty topics in input order, and returns an empty string for
     * null or empty input.
     */
    public static String getMagicTag(List<MagicEmoji.EvdeLia> mais) {
        if (CollectionUtils.isEmpty(mais)) {
            return "";
        }
        List<String> tags = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        for (MagicEmoji.EvdeLia mai : mais) {
            if (!(mai == null || TextUtils.isEmpty(mai.mTopic) || tags.contains(mai.mTopic))) {
                // The literal 5 matches MAGIN_MAXIMUM. A sixth distinct topic ends the loop, while
                // skipped duplicates do not count toward the limit.
                if (tags.size() >= 5) {
                    break;
                }
                if (sb.length() > 0) {
                    sb.append(TAG_APPEND_SEPARATOR);
                }
                sb.append(mai.mTopic);
                tags.add(mai.mTopic);
            }
        }
        return sb.toString();
    }

    public static String joinShareTag(String oldShareTag, String shareTag) {
        if (TextUtils.isEmpty(shareTag)) {
            return oldShareTag;
        }
        if (TextUtils.isEmpty(oldShareTag)) {
            return shareTag;
        }
        // Both strings are split on the separator with whitespace trimmed, so "a #b" yields a and
        // b.
        List<String> oldShareTags = Splitter.on(TAG_APPEND_SEPARATOR).trimResults().splitToList(oldShareTag);
        List<String> shareTags = Splitter.on(TAG_APPEND_SEPARATOR).trimResults().splitToList(shareTag);
        StringBuilder nameBuilder = new StringBuilder(oldShareTag.length() + shareTag.length());
        // The old string is kept as is, and only new tags not already in it are appended; for
        // example, old "a #b" plus new "b #c" gives "a #b #c".
        nameBuilder.append(oldShareTag);
        for (String tag : shareTags) {
            if (!oldShareTags.contains(tag)) {
                nameBuilder.append(TAG_APPEND_SEPARATOR);
                nameBuilder.append(tag);
            }
        }
        return nameBuilder.toString();
    }
}
