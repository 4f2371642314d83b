/*
 * Holds import duration limits for the album and decides whether a bubble should be shown for a
 * new album video. getRecommendDurationParam picks either the long-video limit in minutes or the
 * default 57-second limit, paired with a matching label. isNeedShowBubble checks a candidate media
 * item against the last remembered media and the last bubble show time, both read from
 * AppPreferences. It uses time windows from a reminder config that are converted from seconds to
 * milliseconds.
 */
package com.velbeno.gifshow.camera.utils;

import android.util.Pair;

import com.velbeno.gifshow.localwork.model.LongVideoLocalProject;
import com.velbeno.gifshow.model.config.ImportAlbumReminder;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.TimeUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import app.preferences.AppPreferences;

import java.io.File;

public final class AlbumDataUtils {
    public static final String TAG = "AlbumDataUtils";

    public static final double MAX_DURATION_IN_SECOND = 57;
    /**
     * 57 * 1000 = 57000 ms; the cast to long is exact here.
     */
    public static final long MAX_DURATION_IN_MS = (long) (MAX_DURATION_IN_SECOND * 1000);
    public static final long VIDEO_MIN_DURATION = 3000;

    /**
     * 获取设置推荐视频时长的参数
     */
    public static Pair<Long, String> getRecommendDurationParam(boolean isShowShootVideoReminderIcon) {
        // The long limit applies only when the caller shows the reminder icon and long video
        // upload is enabled; otherwise the 57-second default is used.
        boolean isLongerVideo = isShowShootVideoReminderIcon && LongVideoLocalProject.enableLongVideoUpload();

        // Example: if getMaxMinutes() returns 5, this gives 5 * 60 * 1000f = 300000 ms.
        long durationParam = isLongerVideo
                ?  (long) (LongVideoLocalProject.getMaxMinutes() * 60 * 1000f)
                : MAX_DURATION_IN_MS;

        // The label uses the minute-based string with the max minutes, or the second-based string
        // with 57, so it always matches the chosen limit.
        String durationStringParam = CommonUtil.string(isLongerVideo ?
                R.string.import_multi_media_duration_limit_minute : R.string.import_multi_media_duration_limit,
                isLongerVideo ? LongVideoLocalProject.getMaxMinutes() : (int) (MAX_DURATION_IN_SECOND));
        return new Pair<>(durationParam, durationStringParam);
    }

    /**
     * 判断相册的微视频相册按钮气泡是否需要展示。
     */
    public static boolean isNeedShowBubble(QMedia media) {
        if (media == null) {
            return false;
        }

        QMedia lastMedia = AppPreferences.getLastAlbumNewVideoMedia(QMedia.class);
        // With no stored media, these defaults let the path and created-time checks pass for a
        // candidate that has a non-empty path and a non-negative created time.
        String lastAlbumNewVideoPath = lastMedia != null ? lastMedia.path : "";
        long lastAlbumNewVideoCreatedTime = lastMedia != null ? lastMedia.created : 0;

        long lastAlbumNewVideoShowTime = AppPreferences.getLastAlbumNewVideoBubbleShowTime();

        // 最近多久出现过的 为有效 icon
        // 显示多久之后能再次显示
        ImportAlbumReminder albumReminder = AppPreferences
                .getImportAlbumReminder(ImportAlbumReminder.class);

        // Without a reminder config there are no windows to test against, so no bubble is shown.
        if (albumReminder == null) {
            Log.w(TAG, "isNeedShowAlbumNewVideoBubble... there has no AlbumReminder.");
            return false;
        }

        long remindPast = albumReminder.mRemindPast;
        long remindInterval = albumReminder.mRemindInterval;

        // The config values are in seconds; both are converted to milliseconds so they can be
        // compared with the elapsed values from CommonUtil.since.
        remindPast = TimeUtils.covertSecondToMillisecond(remindPast);
        remindInterval = TimeUtils.covertSecondToMillisecond(remindInterval);

        Log.i(TAG, "isNeedShowBubble... "
                + "lastAlbumNewVideoPath:" + lastAlbumNewVideoPath + " , "
                + "lastAlbumNewVideoCreatedTime:" + lastAlbumNewVideoCreatedTime + " , "
                + "media.path:" + media.path + " , "
                + "media.created:" + media.created + " , "
                + "media.duration: " + media.duration + " , "
                + "lastAlbumNewVideoShowTime:" + lastAlbumNewVideoShowTime + " , "
                + "remindPast:" + remindPast + " , "
                + "remindInterval:" + remindInterval);


        // Every condition must hold. The type is 1 or 2, the file exists and the duration is at
        // least VIDEO_MIN_DURATION. The path differs from the last stored one and the item was
        // created no earlier than it. It was created within remindPast of now, and at least
        // remindInterval has passed since the last bubble. Example: with remindPast 86400 s
        // (86400000 ms), an item created a day and a half ago fails.
        if ((media.type == 1 || media.type == 2)
              && !TextUtils.isEmpty(media.path)
              && new File(media.path).exists()
              && (media.duration >= VIDEO_MIN_DURATION)
              && !TextUtils.equals(media.path, lastAlbumNewVideoPath)
              && media.created >= lastAlbumNewVideoCreatedTime
              && CommonUtil.since(media.created) <= remindPast
              && CommonUtil.since(lastAlbumNewVideoShowTime) >= remindInterval) {
            return true;
        } else {
            return false;
        }
    }
}
