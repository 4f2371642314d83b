/*
 * Builds a VideoContext record describing a saved photo and stores it for the target file through
 * VideoContextManager. The main entry first reads the description key already on the target file.
 * Without a key starting with "GIFSHOW ", it makes a new key from the current user's id, fills the
 * record from the capture state and writes the key back before saving. With such a key, it saves a
 * basic record only if none is stored yet; generateVideoContextOfPhotoFile builds the basic record
 * for both paths.
 */
package com.velbeno.gifshow.util;

import android.content.Context;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.melrivan.model.ExifInfo;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.melrivan.util.MagicEmojiUtils;
import com.velbeno.gifshow.core.VideoContextManager;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.record.MakeupConfig;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import app.gson.config.GsonHolder;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhotoVideoContexts {

    /**
     * 在调用此方法之前，对于非相机拍摄的图片，需要把相关的exif信息拷贝到targetFile上，否则信息不全。
     */
    public static VideoContext savePhotoStatisticsInfo(@NonNull Context context,
                                                       @NonNull File targetFile,
                                                       @NonNull File photoFile,
                                                       CurrentStatus status,
                                                       int cameraId) {
        try {
            VideoContext videoContext;
            String key = VideoContextManager.parseKeyFromDescription(targetFile.getPath());
            // A null key, or one not starting with "GIFSHOW ", takes the full path. status may be
            // null, and each block that reads it then leaves its field unset or empty.
            if (key == null || !key.startsWith("GIFSHOW ")) {
                key = VideoContextManager.generateDescriptionByUserId(QCurrentUser.me().getId());

                videoContext = generateVideoContextOfPhotoFile(key, targetFile, photoFile, cameraId);
                // 对于非相机拍摄的图片，这个地方一些其他的信息是不全的。
                videoContext.setFaceDetectorType(2);

                // With effect state present, a null meta clears the magic emoji; with no effect
                // state the field is left untouched.
                MagicEmoji.EvdeLia evdeLia = status != null ? status.mEvdeLia : null;
                if (null != evdeLia) {
                    JSONObject magicEmojiMeta = MagicEmojiUtils.getMagicEmojiMeta(evdeLia);
                    if (null == magicEmojiMeta) {
                        videoContext.setMagicEmoji(null);
                    } else {
                        try {
                            JSONArray jsonArray = new JSONArray();
                            jsonArray.put(magicEmojiMeta);
                            videoContext.setMagicEmoji(jsonArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The filter list is always set, as an empty array when there is no filter or its
                // JSON is null.
                JSONArray jsonArray = new JSONArray();
                FilterConfig filterConfig = status != null ? status.mFilterConfig : null;
                if (null != filterConfig) {
                    JSONObject object = filterConfig.getJson(1);
                    if (null != object) {
                        jsonArray.put(object);
                    }
                }
                videoContext.setRecordFilters(jsonArray);

                BeautifyConfig beautifyConfig = status != null ? status.mBeautifyConfig : null;
                if (null != beautifyConfig) {
                    BeautifyConfig config = beautifyConfig;
                    // Example: mId -1 stores the JSON of null and record beauty false; mId 0
                    // stores the config with false; mId 3 stores the config with true.
                    if (config.mId < 0) {
                        config = null;
                    }
                    videoContext.setBeautifyConfig(GsonHolder.AbTestJsonConverter.toJson(config));
                    videoContext.setRecordBeauty(beautifyConfig.mId > 0);
                }
                MakeupConfig makeupConfig = status != null ? status.mMakeupConfig : null;
                JSONArray makeupJsonArray = new JSONArray();
                // A JSONException part-way leaves makeupJsonArray empty, since makeupObject is
                // added only after all sub-configs; the array is set either way.
                if (null != makeupConfig) {
                    try {
                        JSONObject makeupObject = new JSONObject();
                        makeupObject.put("segmentIndex", 1);
                        makeupObject.put("primaryTypeNew", makeupConfig.mSuiteId);
                        JSONArray subJsonArray = new JSONArray();
                        for (MakeupConfig.SubConfig subConfig : makeupConfig.mSubConfigs) {
                            JSONObject subObject = new JSONObject();
                            subObject.put("secondaryTypeNew", subConfig.mPartId);
                            subObject.put("thirdType", subConfig.mMaterialId);
                            subObject.put("value", MathUtil.doubleValue(2, subConfig.mIntensity));
                            subJsonArray.put(subObject);
                        }
                        makeupObject.put("secondaries", subJsonArray);
                        makeupObject.put("isMaleFit", makeupConfig.mIsMaleFit);
                        makeupObject.put("isAnyAdjusted", makeupConfig.mIsAnyAdjusted);
                        makeupJsonArray.put(makeupObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                videoContext.setMakeups(makeupJsonArray);

                // cameraId -1, as the short overload passes, skips this step; 0 gives false and
                // any other non-negative id gives true.
                if (cameraId >= 0) {
                    videoContext.setCamera(cameraId != 0);
                }
                if (status != null) {
                    videoContext.setUltraWideUsed(status.mUltraWideOn);
                }

                // The key goes into the file description before the record is saved, so a repeat
                // call takes the other branch, finds the stored record and returns null.
                VideoContextManager.saveKeyToDescription(targetFile.getPath(), key);
                VideoContextManager.getInstance().save(targetFile, videoContext.toString());
                return videoContext;
            } else {
                // 文件已带有描述 key 时，仅在尚未保存过上下文的情况下保存
                if (TextUtils.isEmpty(VideoContextManager.getInstance().get(context, targetFile.getAbsolutePath()))) {
                    // Keeps the existing key and stores only the basic record, with no
                    // capture-state fields.
                    videoContext = generateVideoContextOfPhotoFile(key, targetFile, photoFile, cameraId);
                    VideoContextManager.getInstance().save(targetFile, videoContext.toString());
                    return videoContext;
                }
            }
        } catch (Exception exception) {
            Logger.onError("addphotocontext", exception);
        }
        // Null means a keyed file already had a record, or a step threw; exceptions are logged
        // under "addphotocontext".
        return null;
    }

    /**
     * With no status and cameraId -1, only the face detector type and the empty filter and makeup
     * arrays are added to the basic record.
     */
    public static void savePhotoStatisticsInfo(@NonNull Context context, @NonNull File targetFile, @NonNull File photoFile) {
        savePhotoStatisticsInfo(context, targetFile, photoFile, null, -1);
    }

    /**
     * Sets the meta key, the album from the name of the target's parent directory, the absolute
     * path, and EXIF read from the target file.
     */
    public static VideoContext generateVideoContextOfPhotoFile(String key, @NonNull File targetFile, @NonNull File photoFile, int cameraId) {
        VideoContext videoContext = new VideoContext();
        videoContext.setMeta(key);
        videoContext.setAlbum(targetFile.getParentFile().getName());
        videoContext.setFilePath(targetFile.getAbsolutePath());
        videoContext.setExif(ExifInfo.parseFromFile(targetFile));
        return videoContext;
    }
}
