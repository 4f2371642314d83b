/*
 * Builds click and custom analytics events for the album screens and passes each one to the logger
 * returned by AlbumSdkInner.INSTANCE.getLogger(). Extra parameters are flattened into a JSON
 * string by getParamJsonString before they are attached to an element package. clickButtonLog is
 * the shared path for clickNextButtonLog, albumSimpleClickLog and logSelectPage, while the other
 * click methods assemble their own packages. Custom events carry timing or thumbnail-cache counts.
 * The thumbnail-cache count runs on the SDK's io scheduler, not on the caller's thread. The class
 * keeps no mutable state, so its methods can be called in any order.
 */
package com.velbeno.gifshow.album.util;

import android.text.TextUtils;
import android.util.Pair;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.album.impl.AlbumSdkInner;
import com.velbeno.gifshow.album.repo.MediaUtilKt;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import app.album.util.CrashReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlbumLogger {
    public static final String CLICK_NAME_CLOSE = "close";
    public static final String CLICK_NAME_CLICK_NEXT = "click_next";
    public static final String CLICK_NAME_BUTTON_TYPE = "button_type";
    public static final String CLICK_NAME_BUTTON_TYPE_ABLED = "abled";
    public static final String CLICK_NAME_BUTTON_TYPE_UNABLED = "unabled";
    public static final String CLICK_NAME_PREVIEW_PICTURE = "preview_picture";
    public static final String CLICK_NAME_PREVIEW_VIDEO = "preview_video";
    /**
     * The pick and cancel prefixes are joined to a media type string in clickSelectImageItem, so
     * isSelect true with type "video" gives the name "pick_video".
     */
    public static final String CLICK_NAME_PICK_PREFIX = "pick_";
    public static final String CLICK_NAME_CANCEL_PREFIX = "cancel_";
    public static final String CLICK_POSITION = "click_position";
    public static final String CLICK_POSITION_BOTTOM = "bottom";
    public static final String CLICK_POSITION_PHOTO = "photo";
    /**
     * Both key formats take a type key from albumPreviewClose's maps, so "picture" becomes
     * "select_picture_cnt" here and "cancel_picture_cnt" with the unselect format.
     */
    public static final String SELECT_KEY_FORMAT = "select_%s_cnt";
    public static final String UNSELECT_KEY_FORMAT = "cancel_%s_cnt";
    public static final String CELL_TYPE_CUSTOM = "custom";
    public static final String CELL_TYPE_PHOTO = "picture";
    public static final String CELL_TYPE_VIDEO = "video";
    public static final String ACTION_SWITCH_PHOTO = "SWITCH_PHOTO";
    public static final String SLIDE_DOWN_PACKUP = "SLIDE_DOWN_PACKUP";
    public static final String CELL_TYPE_KEY = "cell_type";

    public static final String TAG = "AlbumLogger";

    @SafeVarargs
    public static String getParamJsonString(Pair<String, Object> ... pairs) {
        JSONObject jsonObject = new JSONObject();
        // The try covers the whole loop, so a failure on any pair discards every pair and the
        // result is an empty string, not a partial object.
        try {
            for (Pair<String, Object> pair : pairs) {
                // A later pair with the same key overwrites an earlier one, and with Android's
                // org.json a null value removes the key, so (cell_type, null) leaves it out of the
                // JSON.
                jsonObject.put(pair.first, pair.second);
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            CrashReporter.reportException(e);
            return "";
        }
    }

    /**
     * This variant has the same rules as the varargs form and takes the list-building callers'
     * pairs, for example [(click_position, "photo")] giving {"click_position":"photo"}.
     */
    public static String getParamJsonString(List<Pair<String, Object>> params) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (Pair<String, Object> pair : params) {
                jsonObject.put(pair.first, pair.second);
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            CrashReporter.reportException(e);
            return "";
        }
    }

    /**
     * Element and click types are both fixed at 1, and content is passed through as given, so a
     * null content package leaves the event without one.
     */
    public static void clickButtonLog(int action, String name, ClientContent.ContentPackage content, Map<String, String> params) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = action;
        elementPackage.name = name;
        elementPackage.type = 1;
        // With null params, elementPackage.params stays at its default value instead of becoming
        // "{}"; an empty map still produces "{}".
        if (params != null) {
            ArrayList<Pair<String, Object>> pairList = new ArrayList<>(params.size());
            for (Map.Entry<String, String> param : params.entrySet()) {
                pairList.add(new Pair<>(param.getKey(), param.getValue()));
            }
            elementPackage.params = getParamJsonString(pairList);
        }
        final ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        clickEvent.type = 1;
        clickEvent.elementPackage = elementPackage;
        clickEvent.contentPackage = content;
        AlbumSdkInner.INSTANCE.getLogger().logEvent(clickEvent);
    }

    /**
     * This is the only event here that sets a url package, with page number 187, and it sends an
     * empty content package.
     */
    public static void albumSlideDown() {
        final ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = SLIDE_DOWN_PACKUP;

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();

        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page = 187;

        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        event.type = 1;
        event.elementPackage = elementPackage;
        event.contentPackage = contentPackage;
        event.urlPackage = urlPackage;
        AlbumSdkInner.INSTANCE.getLogger().logEvent(event);
    }

    public static void albumPreviewSwitchPhoto(String cellType, int index) {
        ClientEvent.ElementPackage element = new ClientEvent.ElementPackage();
        element.action2 = ACTION_SWITCH_PHOTO;
        // The params JSON holds a single key, for example {"cell_type":"video"}.
        element.params = getParamJsonString(new Pair<>(CELL_TYPE_KEY, cellType));

        ClientContent.ContentPackage content = new ClientContent.ContentPackage();

        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        // The preview index is carried in the event's direction field, not in
        // elementPackage.index.
        event.direction = index;
        event.type = 1;
        event.elementPackage = element;
        event.contentPackage = content;
        AlbumSdkInner.INSTANCE.getLogger().logEvent(event);
    }

    public static void clickNextButtonLog(String buttonType) {
        Map<String, String> params = new HashMap<>();
        // A null or empty button type falls back to "abled", so a call with null logs params
        // {"button_type":"abled"}.
        if (buttonType == null || buttonType.isEmpty()) {
            buttonType = CLICK_NAME_BUTTON_TYPE_ABLED;
        }
        params.put(CLICK_NAME_BUTTON_TYPE, buttonType);
        clickButtonLog(406, CLICK_NAME_CLICK_NEXT, null, params);
    }

    /**
     * There is no content package. The name field takes the caller's type string, and both count
     * maps are merged into one params object.
     */
    public static void albumPreviewClose(String type, Map<String, Integer> selectCount, Map<String, Integer> cancelCount) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 406;
        elementPackage.name = type;
        elementPackage.type = 1;
        ArrayList<Pair<String, Object>> pairList = new ArrayList<>(4);
        if (selectCount != null) {
            for (Map.Entry<String, Integer> entry : selectCount.entrySet()) {
                // With selectCount {picture=2} and cancelCount {video=1}, params become
                // {"select_picture_cnt":2,"cancel_video_cnt":1}; either map may be null and is
                // then skipped.
                final String key = String.format(SELECT_KEY_FORMAT, entry.getKey());
                pairList.add(new Pair<>(key, entry.getValue()));
            }
        }
        if (cancelCount != null) {
            for (Map.Entry<String, Integer> entry : cancelCount.entrySet()) {
                final String key = String.format(UNSELECT_KEY_FORMAT, entry.getKey());
                pairList.add(new Pair<>(key, entry.getValue()));
            }
        }
        elementPackage.params = getParamJsonString(pairList);
        final ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        clickEvent.type = 1;
        clickEvent.elementPackage = elementPackage;
        AlbumSdkInner.INSTANCE.getLogger().logEvent(clickEvent);
    }

    public static void albumSimpleClickLog(String name) {
        clickButtonLog(406, name, null, null);
    }

    public static void clickPreviewImageItem(@QMedia.MediaType int type, int index, String position) {
        Log.d(TAG, "clickPreviewImageItem() called with: type = [" + type + "], index = [" + index + "]");
        // A negative index still writes the debug line above but logs no event.
        if (index < 0) return;
        String itemName;
        // types 2 and 1 are videos, 0 is a picture
        if (type == 2 || type == 1) {
            itemName = CLICK_NAME_PREVIEW_VIDEO;
        } else if (type == 0) {
            itemName = CLICK_NAME_PREVIEW_PICTURE;
        } else {
            // Any other media type is still logged, under the name "unknown".
            itemName = "unknown";
        }
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 406;
        elementPackage.name = itemName;
        elementPackage.index = index;
        elementPackage.type = 1;
        ArrayList<Pair<String, Object>> pairList = new ArrayList<>(1);
        // A null position drops the click_position key, leaving params as {}.
        pairList.add(new Pair<>(CLICK_POSITION, position));
        elementPackage.params = getParamJsonString(pairList);
        ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        clickEvent.type = 1;
        clickEvent.elementPackage = elementPackage;
        AlbumSdkInner.INSTANCE.getLogger().logEvent(clickEvent);
    }

    public static void clickSelectImageItem(String type, int index, boolean isSelect) {
        Log.d(TAG, "clickSelectImageItem() called with: "
                + "type = [" + type + "], index = [" + index + "], select = [" + isSelect + "]");
        // As in clickPreviewImageItem, negative indexes are dropped after the debug log, and this
        // event carries no params.
        if (index < 0) return;
        String content = (isSelect ? CLICK_NAME_PICK_PREFIX : CLICK_NAME_CANCEL_PREFIX) + type;
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 406;
        elementPackage.name = content;
        elementPackage.index = index;
        elementPackage.type = 1;

        final ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        clickEvent.type = 1;
        clickEvent.elementPackage = elementPackage;
        AlbumSdkInner.INSTANCE.getLogger().logEvent(clickEvent);
    }

    public static void logTakePhoto() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "CLICK_TAKE_PICTURE";
        elementPackage.type = 1;
        ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        clickEvent.type = 1;
        clickEvent.elementPackage = elementPackage;
        AlbumSdkInner.INSTANCE.getLogger().logEvent(clickEvent);
    }

    /**
     * The duration is sent as readable text such as "costTime = 120", not as JSON.
     */
    public static void logCreateCost(long costTime) {
        AlbumSdkInner.INSTANCE.getLogger().logCustomEvent(
                "album_create_cost",
                "costTime = " + costTime
        );
    }

    public static void logSelectPage(@AlbumConstants.AlbumMediaType int type) {
        Log.d(TAG, "logSelectPage: type=" + type);
        String actionName = null;
        // Type 0 maps to the video tab, 1 to the picture tab and 2 to the all tab.
        if (type == 0) {
            actionName = "click_video_tab";
        } else if (type == 1) {
            actionName = "click_picture_tab";
        } else if (type == 2) {
            actionName = "click_all_tab";
        } else {
            Log.e(TAG, "logSelectPage: wrong type");
        }
        // Only an unrecognised type leaves actionName null, so that case logs an error and sends
        // no event.
        if (TextUtils.isEmpty(actionName)) {
            return;
        }

        clickButtonLog(406, actionName, null, null);
    }

    public static void logSwapItem() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "CHANGE_PICTURE_INDEX";
        elementPackage.type = 1;
        ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        clickEvent.type = 1;
        clickEvent.elementPackage = elementPackage;
        AlbumSdkInner.INSTANCE.getLogger().logEvent(clickEvent);
    }

    public static void logVideoThumbnailDecodeTime(int decodeCount, long averageTimeMs, boolean isNewUi) {
        // A zero or negative average sends nothing, so a call made before any decode was timed is
        // ignored.
        if (averageTimeMs > 0) {
            JsonObject params = new JsonObject();
            params.addProperty("totalCnt", decodeCount);
            params.addProperty("averageTimeMs", averageTimeMs);
            params.addProperty("isNewUi", isNewUi);
            AlbumSdkInner.INSTANCE.getLogger().logCustomEvent(
                    "album_video_thumbnail_decode_time",
                    params.toString());
        }
    }

    /**
     * @param images    图片列表
     * @param w         缩率图的宽
     * @param h         缩率图的高
     * @param isNewUi   是否是新的相册
     */
    public static void logVideoThumbnailCacheInfo(@NonNull Collection<QMedia> images,
                                                  int w, int h, boolean isNewUi) {
        // The caller's collection is copied first, so the background task works on its own list
        // and later changes to the caller's collection do not reach it.
        List<QMedia> videos = new ArrayList<>(images);
        AlbumSdkInner.INSTANCE.getSchedulers().io()
                .scheduleDirect(() -> {
                    // The list is filtered with a predicate that matches media type 1 before
                    // counting, and totalCnt uses the list's size after this call.
                    CollectionUtils.filter(videos, e -> e.type == 1);

                    int systemHasCacheCount = 0;
                    int localHasCacheCount = 0;
                    // Each media item is counted at most once. If its mThumbnailFile exists it is
                    // counted as a system cache hit, and only otherwise is the local jpg cache for
                    // path, w and h checked.
                    for (QMedia media : videos) {
                        File file = media.mThumbnailFile;
                        if (file != null && file.exists()) {
                            systemHasCacheCount++;
                        } else {
                            File defaultCacheFile = MediaUtilKt.getLocalCacheJpgFile(new File(media.path), w, h);
                            if (defaultCacheFile.exists()) {
                                localHasCacheCount++;
                            }
                        }
                    }

                    JsonObject params = new JsonObject();
                    params.addProperty("totalCnt", videos.size());
                    params.addProperty("hasLocalCacheCnt", localHasCacheCount);
                    params.addProperty("hasSystemCacheCnt", systemHasCacheCount);
                    // Because the two counts never overlap, this difference is never negative; for
                    // example 10 videos with 3 system and 4 local hits give noCacheCnt 3.
                    params.addProperty("noCacheCnt", videos.size() - systemHasCacheCount - localHasCacheCount);
                    params.addProperty("isNewUi", isNewUi);
                    AlbumSdkInner.INSTANCE.getLogger().logCustomEvent(
                            "album_video_thumbnail_cache_info",
                            params.toString());
                });
    }
}
