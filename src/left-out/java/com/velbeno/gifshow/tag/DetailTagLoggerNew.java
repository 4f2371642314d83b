/*
 * Builds and sends analytics events for tags shown or clicked beside a photo: topic tags, generic
 * tag items, music, magic and activity tags. Each on* method fills a new ElementPackage with
 * action2 set to ACTION2 and a JSON params string holding the tag id, name, type and highlight
 * flag. It pairs that with an area package from getAreaPackage and a content package derived from
 * the photo, then hands all three to logClick or logShow. Those two forward to Logger. The list
 * variants simply repeat the single-item show call for each element.
 */
package com.velbeno.gifshow.tag;

import com.kuaishou.android.model.mix.TagItem;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.log.ILogPage;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.config.ActivityInfo;
import com.velbeno.gifshow.util.JsonStringBuilder;
import com.velbeno.gifshow.util.LoggerUtils;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

public final class DetailTagLoggerNew {
    /**
     * Written into every element package built here, so all events from this class share one
     * action2 value.
     */
    public static final String ACTION2 = "TAG";

    /**
     * Area names chosen by getAreaPackage: a true fromComment flag gives COMMENT_FEED, and false
     * gives PHOTO_FEED.
     */
    public static final String FROM_FEED = "PHOTO_FEED";
    public static final String FROM_COMMENT = "COMMENT_FEED";

    /**
     * Keys of the JSON params string. highlight_judge is written as 1 only for activity tags and
     * as 0 for every other tag kind.
     */
    public static final String TAG_ID = "tag_id";
    public static final String TAG_NAME = "tag_name";
    public static final String TAG_TYPE = "tag_type";
    public static final String HILIGH_LIGHT_JUDGE = "highlight_judge";

    /**
     * Click entry point used by every click method here; it passes a null page.
     */
    public static void logClick(
            int action,
            ClientEvent.ElementPackage elementPackage,
            ClientEvent.AreaPackage areaPackage,
            ClientContent.ContentPackage contentPackage) {
        logClickWithPage(null, action, elementPackage, areaPackage, contentPackage);
    }

    /**
     * Forwards the action and the three packages to Logger.logClickEvent, with every other
     * argument fixed to null, 0 or false.
     */
    public static void logClickWithPage(
            ILogPage page,
            int action,
            ClientEvent.ElementPackage elementPackage,
            ClientEvent.AreaPackage areaPackage,
            ClientContent.ContentPackage contentPackage) {
        Logger.logClickEvent(null,
                null,
                null,
                action,
                0,
                elementPackage,
                areaPackage,
                contentPackage,
                null,
                false,
                null, null);
    }

    /**
     * Show entry point used by every show method here; it passes a null page.
     */
    public static void logShow(
            int action,
            ClientEvent.ElementPackage elementPackage,
            ClientEvent.AreaPackage areaPackage,
            ClientContent.ContentPackage contentPackage) {
        logShowWithPage(null, action, elementPackage, areaPackage, contentPackage);
    }

    /**
     * Forwards the page, action and packages to Logger.logShowEvent, with the remaining arguments
     * fixed to null or false.
     */
    public static void logShowWithPage(
            ILogPage page,
            int action,
            ClientEvent.ElementPackage elementPackage,
            ClientEvent.AreaPackage areaPackage,
            ClientContent.ContentPackage contentPackage) {
        Logger.logShowEvent(null,
                page,
                action,
                elementPackage,
                areaPackage,
                contentPackage,
                null, null,
                false,
                null);
    }

    /**
     * Returns a new package on each call, so callers never share one instance; for example, false
     * yields name PHOTO_FEED.
     */
    public static ClientEvent.AreaPackage getAreaPackage(boolean fromComment) {
        ClientEvent.AreaPackage areaPackage = new ClientEvent.AreaPackage();
        areaPackage.name = fromComment ? FROM_COMMENT : FROM_FEED;
        return areaPackage;
    }

    /**
     * Topic wrappers fix the tag type to TOPIC and otherwise behave like onTagItemClick and
     * onTagItemShow.
     */
    public static void onTagItemClickTopic(@NonNull TagItem tagItem, @NonNull BaseFeed photo, boolean fromComment) {
        onTagItemClick(tagItem, photo, "TOPIC", fromComment);
    }

    public static void onTagShowTopic(@NonNull TagItem tagItem, @NonNull BaseFeed photo, boolean fromComment) {
        onTagItemShow(tagItem, photo, "TOPIC", fromComment);
    }

    /**
     * An empty list logs nothing; otherwise one show event is sent per item, so three labels
     * produce three separate events.
     */
    public static void onTagsShowTopic(List<TagItem> labels, @NonNull BaseFeed photo, boolean fromComment) {
        if (CollectionUtils.isEmpty(labels)) {
            return;
        }
        for (TagItem tagItem : labels) {
            onTagItemShow(tagItem, photo, "TOPIC", fromComment);
        }
    }

    /**
     * Logs a topic known only by name, so tag_id is never written and tag_name is left out when
     * the name is empty. tagType is written as passed.
     */
    public static void onTagTopicItemShow(
            @NonNull String tagName, @NonNull BaseFeed photo,
            String tagType,
            boolean fromComment) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION2;
        JsonStringBuilder obj = JsonStringBuilder.newInstance();
        if (!TextUtils.isEmpty(tagName)) {
            obj.addProperty(TAG_NAME, tagName);
        }
        obj.addProperty(TAG_TYPE, tagType);
        obj.addProperty(HILIGH_LIGHT_JUDGE, 0);
        elementPackage.params = obj.build();

        logShow(3, elementPackage, getAreaPackage(fromComment), LoggerUtils.contentPackageFromPhoto(photo));
    }

    /**
     * Unlike onMusicTagShow, this one tolerates a null Music and returns without logging. An empty
     * id or display name drops that key; for example, a music with an id but an empty name gives
     * params with only tag_id, tag_type MUSIC and highlight_judge 0.
     */
    public static void onMusicTagClick(
            Music music,
            @NonNull BaseFeed photo,
            boolean fromComment) {
        if (music == null) {
            return;
        }
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION2;
        JsonStringBuilder obj = JsonStringBuilder.newInstance();

        if (!TextUtils.isEmpty(music.mId)) {
            obj.addProperty(TAG_ID, music.mId);
        }
        if (!TextUtils.isEmpty(music.getDisplayName())) {
            obj.addProperty(TAG_NAME, music.getDisplayName());
        }
        obj.addProperty(TAG_TYPE, "MUSIC");
        obj.addProperty(HILIGH_LIGHT_JUDGE, 0);
        elementPackage.params = obj.build();

        logClick(1, elementPackage, getAreaPackage(fromComment), LoggerUtils.contentPackageFromPhoto(photo));
    }

    /**
     * Same params as onMusicTagClick but sent as a show with action 3; music must be non-null
     * here.
     */
    public static void onMusicTagShow(
            @NonNull Music music,
            @NonNull BaseFeed photo,
            boolean fromComment) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION2;
        JsonStringBuilder obj = JsonStringBuilder.newInstance();

        if (!TextUtils.isEmpty(music.mId)) {
            obj.addProperty(TAG_ID, music.mId);
        }
        if (!TextUtils.isEmpty(music.getDisplayName())) {
            obj.addProperty(TAG_NAME, music.getDisplayName());
        }
        obj.addProperty(TAG_TYPE, "MUSIC");
        obj.addProperty(HILIGH_LIGHT_JUDGE, 0);
        elementPackage.params = obj.build();

        logShow(3, elementPackage, getAreaPackage(fromComment), LoggerUtils.contentPackageFromPhoto(photo));
    }

    /**
     * Same shape as the music methods, taking the id from evdeLia.mId and the name from
     * evdeLia.mName, with tag type MAGIC.
     */
    public static void onMagicTagClick(
            @NonNull MagicEmoji.EvdeLia evdeLia,
            @NonNull BaseFeed photo,
            boolean fromComment) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION2;
        JsonStringBuilder obj = JsonStringBuilder.newInstance();

        if (!TextUtils.isEmpty(evdeLia.mId)) {
            obj.addProperty(TAG_ID, evdeLia.mId);
        }
        if (!TextUtils.isEmpty(evdeLia.mName)) {
            obj.addProperty(TAG_NAME, evdeLia.mName);
        }
        obj.addProperty(TAG_TYPE, "MAGIC");
        obj.addProperty(HILIGH_LIGHT_JUDGE, 0);
        elementPackage.params = obj.build();

        logClick(1, elementPackage, getAreaPackage(fromComment), LoggerUtils.contentPackageFromPhoto(photo));
    }

    /**
     * Show counterpart of onMagicTagClick, identical params but sent through logShow with action
     * 3.
     */
    public static void onMagicTagShow(
            @NonNull MagicEmoji.EvdeLia evdeLia,
            @NonNull BaseFeed photo,
            boolean fromComment) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION2;
        JsonStringBuilder obj = JsonStringBuilder.newInstance();

        if (!TextUtils.isEmpty(evdeLia.mId)) {
            obj.addProperty(TAG_ID, evdeLia.mId);
        }
        if (!TextUtils.isEmpty(evdeLia.mName)) {
            obj.addProperty(TAG_NAME, evdeLia.mName);
        }
        obj.addProperty(TAG_TYPE, "MAGIC");
        obj.addProperty(HILIGH_LIGHT_JUDGE, 0);
        elementPackage.params = obj.build();

        logShow(3, elementPackage, getAreaPackage(fromComment), LoggerUtils.contentPackageFromPhoto(photo));
    }

    /**
     * Activity tags take the id from mTagId and the name from mKeyword. The type comes from
     * getActivityTagType rather than a fixed string, and highlight_judge is 1.
     */
    public static void onActivityTagItemClick(
            @NonNull ActivityInfo activityInfo,
            @NonNull BaseFeed photo,
            boolean fromComment) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION2;
        JsonStringBuilder obj = JsonStringBuilder.newInstance();

        if (!TextUtils.isEmpty(activityInfo.mTagId)) {
            obj.addProperty(TAG_ID, activityInfo.mTagId);
        }
        if (!TextUtils.isEmpty(activityInfo.mKeyword)) {
            obj.addProperty(TAG_NAME, activityInfo.mKeyword);
        }
        obj.addProperty(TAG_TYPE, getActivityTagType(activityInfo));
        obj.addProperty(HILIGH_LIGHT_JUDGE, 1);
        elementPackage.params = obj.build();

        logClick(1, elementPackage, getAreaPackage(fromComment), LoggerUtils.contentPackageFromPhoto(photo));
    }

    /**
     * Show counterpart of onActivityTagItemClick, with the same params and highlight_judge 1, sent
     * through logShow.
     */
    public static void onActivityTagShow(
            @NonNull ActivityInfo activityInfo,
            @NonNull BaseFeed photo,
            boolean fromComment) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION2;
        JsonStringBuilder obj = JsonStringBuilder.newInstance();

        if (!TextUtils.isEmpty(activityInfo.mTagId)) {
            obj.addProperty(TAG_ID, activityInfo.mTagId);
        }
        if (!TextUtils.isEmpty(activityInfo.mKeyword)) {
            obj.addProperty(TAG_NAME, activityInfo.mKeyword);
        }
        obj.addProperty(TAG_TYPE, getActivityTagType(activityInfo));
        obj.addProperty(HILIGH_LIGHT_JUDGE, 1);
        elementPackage.params = obj.build();

        logShow(3, elementPackage, getAreaPackage(fromComment), LoggerUtils.contentPackageFromPhoto(photo));
    }

    // Maps the activity's numeric tag type to the name sent in the log.
    public static String getActivityTagType(@NonNull ActivityInfo activityInfo) {
        // For example, mTagType 3 gives MUSIC, while any value outside 1 to 5, such as 0 or 6,
        // falls to UNKNOWN.
        switch (activityInfo.mTagType) {
            case 1:
                return "TOPIC";
            case 2:
                return "MMU";
            case 3:
                return "MUSIC";
            case 4:
                return "MAGIC";
            case 5:
                return "SAME_FRAME";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Generic list form of onTagsShowTopic: an empty list logs nothing, and each item is logged
     * with the caller's tagType.
     */
    public static void onTagsShow(List<TagItem> labels, @NonNull BaseFeed photo, String tagType, boolean fromComment) {
        if (CollectionUtils.isEmpty(labels)) {
            return;
        }
        for (TagItem tagItem : labels) {
            onTagItemShow(tagItem, photo, tagType, fromComment);
        }
    }

    /**
     * Pure delegate to onTagItemShow, kept as a separate name for callers.
     */
    public static void onTagShow(
            @NonNull TagItem tagItem,
            @NonNull BaseFeed photo,
            String tagType,
            boolean fromComment) {
        onTagItemShow(tagItem, photo, tagType, fromComment);
    }

    /**
     * Core TagItem click: mId becomes tag_id and mTag becomes tag_name, each only when non-empty.
     * All click methods here pass action 1 to logClick.
     */
    public static void onTagItemClick(
            @NonNull TagItem tagItem,
            @NonNull BaseFeed photo,
            String tagType,
            boolean fromComment) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION2;
        JsonStringBuilder obj = JsonStringBuilder.newInstance();

        if (!TextUtils.isEmpty(tagItem.mId)) {
            obj.addProperty(TAG_ID, tagItem.mId);
        }
        if (!TextUtils.isEmpty(tagItem.mTag)) {
            obj.addProperty(TAG_NAME, tagItem.mTag);
        }
        obj.addProperty(TAG_TYPE, tagType);
        obj.addProperty(HILIGH_LIGHT_JUDGE, 0);
        elementPackage.params = obj.build();

        logClick(1, elementPackage, getAreaPackage(fromComment), LoggerUtils.contentPackageFromPhoto(photo));
    }

    /**
     * Differs from onTagItemClick only in sending through logShow with action 3, the action every
     * show method here uses.
     */
    public static void onTagItemShow(
            @NonNull TagItem tagItem,
            @NonNull BaseFeed photo,
            String tagType,
            boolean fromComment) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION2;
        JsonStringBuilder obj = JsonStringBuilder.newInstance();

        if (!TextUtils.isEmpty(tagItem.mId)) {
            obj.addProperty(TAG_ID, tagItem.mId);
        }
        if (!TextUtils.isEmpty(tagItem.mTag)) {
            obj.addProperty(TAG_NAME, tagItem.mTag);
        }
        obj.addProperty(TAG_TYPE, tagType);
        obj.addProperty(HILIGH_LIGHT_JUDGE, 0);
        elementPackage.params = obj.build();

        logShow(3, elementPackage, getAreaPackage(fromComment), LoggerUtils.contentPackageFromPhoto(photo));
    }
}
