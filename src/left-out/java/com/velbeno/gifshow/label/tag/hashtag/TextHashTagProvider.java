/*
 * Builds lookup tables for tag labels. The constructor indexes label activity infos once, by
 * keyword. setQPhoto replaces the photo's tag and admin-tag tables, keyed by name, from its
 * metadata. getTag and getAdminTag read those tables and return null until setQPhoto has run with
 * a photo that has metadata. All three tables come from list2Map, so they are read-only and skip
 * entries whose key is null.
 */
package com.velbeno.gifshow.label.tag.hashtag;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.TagItem;
import com.velbeno.gifshow.activity.info.ActivityInfoUtil;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.config.ActivityInfo;
import com.velbeno.utility.CollectionUtils;

import androidx.annotation.NonNull;

import app.feed.meta.FeedMetaUtil;
import com.google.common.base.Function;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TextHashTagProvider {
    /** Label activity infos of tag type 0 or 1, keyed by keyword **/
    public final Map<String, ActivityInfo> mActivityInfos;
    /**
     * Both tag tables are null until setQPhoto succeeds, and each successful call replaces them
     * whole instead of merging.
     */
    public Map<String, TagItem> mTags;
    public Map<String, TagItem> mAdminTags;

    public TextHashTagProvider() {
        mActivityInfos = list2Map(ActivityInfoUtil.getLabelActivityInfos(), new Function<ActivityInfo, String>() {
            @Override
            public String apply(ActivityInfo activityInfo) {
                // A null info, or a tag type other than 0 or 1, yields a null key, so list2Map
                // drops it. For example, an info with mTagType 2 is never findable.
                return ((activityInfo == null || (activityInfo.mTagType != 0 && activityInfo.mTagType != 1)) ? null : activityInfo.mKeyword);
            }
        });
    }

    public ActivityInfo getActivityInfo(String keyword) {
        return mActivityInfos.get(keyword);
    }

    public TagItem getAdminTag(String label) {
        if (mAdminTags == null) {
            return null;
        }
        return mAdminTags.get(label);
    }

    public TagItem getTag(String label) {
        if (mTags == null) {
            return null;
        }
        return mTags.get(label);
    }

    public void setQPhoto(QPhoto qPhoto) {
        // A null photo or missing metadata returns early and keeps the previous tables instead of
        // clearing them.
        if (qPhoto == null) {
            return;
        }
        PhotoMeta photoMeta = FeedMetaUtil.getPhotoMeta(qPhoto.mEntity);
        if (photoMeta == null) {
            return;
        }
        mTags = list2Map(photoMeta.mTagItems, new Function<TagItem, String>() {
            @Override
            public String apply(TagItem tagItem) {
                return tagItem != null ? tagItem.mName : null;
            }
        });
        mAdminTags = list2Map(photoMeta.mAdminTagsModels, new Function<TagItem, String>() {
            @Override
            public String apply(TagItem tagItem) {
                return tagItem != null ? tagItem.mName : null;
            }
        });
    }

    @NonNull
    public static <K, V> Map<K, V> list2Map(Collection<V> collection, Function<? super V, K> function) {
        if (CollectionUtils.isEmpty(collection)) {
            return Collections.emptyMap();
        }
        // Sized to the input, although fewer entries may end up stored once null keys are skipped.
        Map<K, V> map = new HashMap<>(collection.size());
        for (V value : collection) {
            K k = function.apply(value);
            // Values whose function result is null are left out, so the map can be smaller than
            // the collection.
            if (k != null) {
                // On duplicate keys the later element overwrites the earlier one. For example, two
                // tags both named "a" keep only the second.
                map.put(k, value);
            }
        }
        // Wrapped as read-only, so callers cannot add or remove entries.
        return Collections.unmodifiableMap(map);
    }
}
