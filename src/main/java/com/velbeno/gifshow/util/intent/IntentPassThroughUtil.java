/*
 * Copies selected extras from the intent that opened one capture-flow screen into the intent or
 * bundle that will open the next screen. Each public fromXToY method first calls checkArgument,
 * which logs and returns early if either side is null. It then copies the extras specific to that
 * step and calls beforeSourceIsEdit, which runs the music, edit and share converters in that
 * order. fromEditToShare instead calls only the share converter, and fromCameraToEdit skips music
 * conversion. The Intent and Bundle overloads write the same keys. All members are static and no
 * state is kept between calls.
 */
package com.velbeno.gifshow.util.intent;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.media.util.MediaUtility;
import com.velbeno.gifshow.music.utils.MusicVideoContexts;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.ShareTagUtil;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import parcel.convert.MusicConverter;

/**
 * 这个类管辖责任：
 * <p>
 * 拍摄 -> 相册
 * 拍摄 -> 编辑
 * 相册 -> 剪辑
 * 剪辑 -> 编辑
 * 编辑 -> 发布
 * 相册 -> mix import 导入 -> 编辑
 * <p>
 */

public final class IntentPassThroughUtil {

    /**
     * Log tag shared by both checkArgument overloads and both convertMusicIntent overloads.
     */
    public static final String TAG = "IntentPenetrate";

    /**
     * The music extras themselves are not carried to the edit intent from here. Only the boolean
     * fromTag records whether the camera intent held a music object.
     */
    public static void fromCameraToEdit(Intent cameraIntent, Intent albumIntent) {
        if (!checkArgument(cameraIntent, albumIntent, "fromCameraToEdit")) {
            return;
        }

        if (!TextUtils.isEmpty(IntentUtils.getStringExtra(cameraIntent, "tag"))) {
            // 将拍摄页的 tag 拼接到已有的 tag 之后
            albumIntent.putExtra(
                    "tag", ShareTagUtil.joinShareTag(IntentUtils.getStringExtra(albumIntent, "tag"),
                            IntentUtils.getStringExtra(cameraIntent, "tag")));
        }

        // Copied unconditionally, so a camera intent without location leaves a location key with a
        // null value in the album intent.
        albumIntent.putExtra("location", cameraIntent.getSerializableExtra("location"));

        // fromTag 表示是否带有音乐
        albumIntent.putExtra("fromTag", IntentUtils.getSerializableExtra(cameraIntent, "music") != null);

        // Passing true skips convertMusicIntent, so only the edit and share extras are converted.
        beforeSourceIsEdit(cameraIntent, albumIntent, true);
    }

    /**
     * Unlike fromCameraToEdit, a non-empty camera tag replaces any tag on the album intent instead
     * of being joined to it.
     */
    public static void fromCameraToAlbum(Intent cameraIntent, Intent albumIntent) {
        if (!checkArgument(cameraIntent, albumIntent, "fromCameraToAlbum")) {
            return;
        }

        if (!TextUtils.isEmpty(IntentUtils.getStringExtra(cameraIntent, "tag"))) {
            albumIntent.putExtra(
                    "tag", IntentUtils.getStringExtra(cameraIntent, "tag"));
        }

        // 传递是否展示完整视频的参数
        albumIntent.putExtra("show_clip_full_video",
                IntentUtils.getBooleanExtra(cameraIntent, "show_clip_full_video", true));

        // A missing record_mode is written as 0, so the album intent always carries the key.
        albumIntent.putExtra("record_mode", IntentUtils.getIntExtra(cameraIntent, "record_mode", 0));

        // Becomes null in the album intent when the camera intent has no tab list.
        albumIntent.putExtra("album_tab_list", cameraIntent.getIntArrayExtra("album_tab_list"));

        // Launch timestamp taken from uptimeMillis. It stops during deep sleep, so it can only be
        // compared with other uptimeMillis readings.
        albumIntent.putExtra("start_activity_time", SystemClock.uptimeMillis());

        beforeSourceIsEdit(cameraIntent, albumIntent, false);
    }

    /**
     * Bundle counterpart of fromCameraToAlbum with the same keys, except that it writes no
     * start_activity_time. It also reports under the same name in checkArgument logs.
     */
    public static void fromCameraToAlbumBundle(Intent cameraIntent, Bundle bundle) {
        if (!checkArgument(cameraIntent, bundle, "fromCameraToAlbum")) {
            return;
        }

        if (!TextUtils.isEmpty(IntentUtils.getStringExtra(cameraIntent, "tag"))) {
            bundle.putString(
                    "tag", IntentUtils.getStringExtra(cameraIntent, "tag"));
        }

        // 传递是否展示完整视频的参数
        bundle.putBoolean("show_clip_full_video",
                IntentUtils.getBooleanExtra(cameraIntent, "show_clip_full_video", true));

        bundle.putInt("record_mode", IntentUtils.getIntExtra(cameraIntent, "record_mode", 0));

        bundle.putIntArray("album_tab_list", cameraIntent.getIntArrayExtra("album_tab_list"));

        beforeSourceIsEdit(cameraIntent, bundle, false);
    }

    /**
     * Carries only the shared music, edit and share extras.
     */
    public static void fromAlbumToEdit(Intent albumIntent, Intent editIntent) {
        if (!checkArgument(albumIntent, editIntent, "fromAlbumToEdit")) {
            return;
        }
        beforeSourceIsEdit(albumIntent, editIntent, false);
    }

    /**
     * show_clip_full_video falls back to true when the album intent lacks it, as in the camera and
     * clip steps.
     */
    public static void fromAlbumToMixImport(Intent albumIntent, Intent mixImportIntent) {
        if (!checkArgument(albumIntent, mixImportIntent, "fromAlbumToMixImport")) {
            return;
        }
        mixImportIntent.putExtra("show_clip_full_video",
                IntentUtils.getBooleanExtra(albumIntent, "show_clip_full_video", true));
        beforeSourceIsEdit(albumIntent, mixImportIntent, false);
    }

    /**
     * SOURCE is fixed to "import". photo_task_id and tag are copied even when absent, which leaves
     * null values under those keys.
     */
    public static void fromMixImportToEdit(Intent mixImportIntent, Intent editIntent) {
        if (!checkArgument(mixImportIntent, editIntent, "fromClipToEdit")) {
            return;
        }
        editIntent.putExtra("SOURCE", "import");
        editIntent.putExtra("photo_task_id", IntentUtils.getStringExtra(mixImportIntent, "photo_task_id"));
        editIntent.putExtra("tag", IntentUtils.getStringExtra(mixImportIntent, "tag"));
        beforeSourceIsEdit(mixImportIntent, editIntent, false);
    }

    public static void fromAlbumToClip(Intent albumIntent, Intent clipIntent) {
        if (!checkArgument(albumIntent, clipIntent, "fromAlbumToClip")) {
            return;
        }

        // 传递是否展示完整视频的参数
        clipIntent.putExtra("show_clip_full_video",
                IntentUtils.getBooleanExtra(albumIntent, "show_clip_full_video", true));

        beforeSourceIsEdit(albumIntent, clipIntent, false);
    }

    public static void fromClipToEdit(Intent clipIntent, Intent editIntent) {
        if (!checkArgument(clipIntent, editIntent, "fromClipToEdit")) {
            return;
        }
        beforeSourceIsEdit(clipIntent, editIntent, false);
    }

    /**
     * Runs convertShareIntent but not the music or edit converters. from_third_app defaults to
     * false, and the string and serializable extras are copied even when null.
     */
    public static void fromEditToShare(Intent editIntent, Intent shareIntent) {
        if (!checkArgument(editIntent, shareIntent, "fromEditToShare")) {
            return;
        }
        shareIntent.putExtra("share_app_package", IntentUtils.getStringExtra(editIntent, "share_app_package"));
        shareIntent.putExtra("from_third_app", IntentUtils.getBooleanExtra(editIntent, "from_third_app", false));
        shareIntent.putExtra("PUBLISH_PRODUCTS_PARAMETER",
                IntentUtils.getStringExtra(editIntent, "PUBLISH_PRODUCTS_PARAMETER"));
        shareIntent.putExtra("EDIT_PARAMETER_PHOTO", editIntent.getSerializableExtra("EDIT_PARAMETER_PHOTO"));
        convertShareIntent(editIntent, shareIntent);
    }

    /**
     * Returns the stored photo_task_id. If it is null or empty, returns a newly generated session
     * id instead. The generated id is not written back into the intent.
     */
    public static String getTaskIdAssuredly(Intent intent) {
        String taskId = IntentUtils.getStringExtra(intent, "photo_task_id");
        if (TextUtils.isEmpty(taskId)) {
            taskId = Logger.generateTaskSessionId();
        }
        return taskId;
    }

    /**
     * Callers pass skipMusic true to leave every music key out of dest. The edit and share
     * converters always run.
     */
    public static void beforeSourceIsEdit(@NonNull Intent source, @NonNull Intent dest, boolean skipMusic) {
        if (!skipMusic) {
            convertMusicIntent(source, dest);
        }
        convertEditIntent(source, dest);
        convertShareIntent(source, dest);
    }

    /**
     * Both parameters are source and destination in every caller, whatever their names. For
     * example, a null source in fromAlbumToEdit logs "fromAlbumToEdit null intent camera=true ,
     * album=false" and returns false.
     */
    public static boolean checkArgument(Intent cameraIntent, Intent albumIntent, String method) {
        if (cameraIntent != null && albumIntent != null) {
            return true;
        } else {
            DebugUtil.logError(TAG, String.format("%s null intent camera=%b , album=%b", method,
                    cameraIntent == null, albumIntent == null));
            return false;
        }
    }

    /**
     * Bundle counterpart of the Intent overload, with the same order and skip rule.
     */
    public static void beforeSourceIsEdit(@NonNull Intent source, @NonNull Bundle dest, boolean skipMusic) {
        if (!skipMusic) {
            convertMusicIntent(source, dest);
        }
        convertEditIntent(source, dest);
        convertShareIntent(source, dest);
    }

    /**
     * Same check as the Intent overload, for a Bundle destination.
     */
    public static boolean checkArgument(Intent cameraIntent, Bundle albumIntent, String method) {
        if (cameraIntent != null && albumIntent != null) {
            return true;
        } else {
            DebugUtil.logError(TAG, String.format("%s null intent camera=%b , album=%b", method,
                    cameraIntent == null, albumIntent == null));
            return false;
        }
    }

    // 目前没有需要转换的编辑参数
    public static void convertEditIntent(@NonNull Intent source, @NonNull Bundle dest) {

    }

    /**
     * The four int keys are always written, with 0 for any that are missing. whole_upload_params
     * is copied even when null.
     */
    public static void convertShareIntent(@NonNull Intent source, @NonNull Bundle dest) {
        dest.putSerializable("whole_upload_params", source.getSerializableExtra("whole_upload_params"));
        dest.putInt("mock_feed_option", IntentUtils.getIntExtra(source, "mock_feed_option", 0));
        dest.putInt("upload_restrict", IntentUtils.getIntExtra(source, "upload_restrict", 0));
        dest.putInt("camera_page_source", IntentUtils.getIntExtra(source, "camera_page_source", 0));
        dest.putInt("start_upload_page", IntentUtils.getIntExtra(source, "start_upload_page", 0));
    }

    /**
     * Does nothing when there is no music or its type is LIP. Otherwise it derives a duration and
     * a meta string from the background audio, then writes the music both as a parcelable and as a
     * serializable, along with file, start point, duration and meta.
     */
    public static void convertMusicIntent(@NonNull Intent source, @NonNull Bundle dest) {
        Music music = (Music) source.getSerializableExtra("music");
        if (music == null || music.mType == MusicType.LIP) {
            Log.i(TAG, "not convert music as null music or LIP music type, null=" + (music == null));
            return;
        }
        String bgmAudioFile = IntentUtils.getStringExtra(source, "INTENT_EXTRA_BGM_AUDIO_FILE");
        // Boxed Long that defaults to 0 when the source has no start point. The same value feeds
        // getMusicMeta and is written back to dest.
        Long bgmAudioStartMills = IntentUtils.getLongExtra(source, "INTENT_EXTRA_BGM_AUDIO_START_MILLS", 0L);

        int duration;
        // 没有音频文件时时长为 0
        if (TextUtils.isEmpty(bgmAudioFile)) {
            duration = 0;
        } else {
            // Only reached with a non-empty path. The duration is whatever MediaUtility reports
            // for that file.
            duration = MediaUtility.getAudioDuration(bgmAudioFile);
        }
        String musicMeta = MusicVideoContexts
                .getMusicMeta(music, bgmAudioStartMills, duration, true).toString();

        // 若选取了音乐，加上音乐信息和音乐路径和裁剪点
        dest.putParcelable("MUSIC_INFO_MUSIC", MusicConverter.toParcelable(music));
        // The derived duration is stored so the next screen does not have to read the audio file
        // again.
        dest.putInt("INTENT_EXTRA_BGM_AUDIO_DURATION", duration);
        dest.putString("RECORD_MUSIC_META", musicMeta);

        // 若选取了音乐，加上音乐信息和音乐路径和裁剪点
        dest.putSerializable("music", music);
        dest.putString(
                "INTENT_EXTRA_BGM_AUDIO_FILE",
                bgmAudioFile);
        dest.putSerializable(
                "music", music);
        dest.putLong(
                "INTENT_EXTRA_BGM_AUDIO_START_MILLS", bgmAudioStartMills);

    }

    // 目前没有需要转换的编辑参数
    public static void convertEditIntent(@NonNull Intent source, @NonNull Intent dest) {

    }

    /**
     * Intent counterpart of the Bundle overload above, with the same LIP and null guard and the
     * same keys.
     */
    public static void convertMusicIntent(@NonNull Intent source, @NonNull Intent dest) {
        Music music = (Music) source.getSerializableExtra("music");
        if (music == null || music.mType == MusicType.LIP) {
            Log.i(TAG, "not convert music as null music or LIP music type, null=" + (music == null));
            return;
        }
        String bgmAudioFile = IntentUtils.getStringExtra(source, "INTENT_EXTRA_BGM_AUDIO_FILE");
        Long bgmAudioStartMills = IntentUtils.getLongExtra(source, "INTENT_EXTRA_BGM_AUDIO_START_MILLS", 0L);

        int duration;
        // 没有音频文件时时长为 0
        if (TextUtils.isEmpty(bgmAudioFile)) {
            duration = 0;
        } else {
            duration = MediaUtility.getAudioDuration(bgmAudioFile);
        }
        String musicMeta = MusicVideoContexts
                .getMusicMeta(music, bgmAudioStartMills, duration, true).toString();

        // 若选取了音乐，加上音乐信息和音乐路径和裁剪点
        dest.putExtra("MUSIC_INFO_MUSIC", MusicConverter.toParcelable(music));
        dest.putExtra("INTENT_EXTRA_BGM_AUDIO_DURATION", duration);
        dest.putExtra("RECORD_MUSIC_META", musicMeta);

        // 若选取了音乐，加上音乐信息和音乐路径和裁剪点
        dest.putExtra("music", music);
        dest.putExtra(
                "INTENT_EXTRA_BGM_AUDIO_FILE",
                bgmAudioFile);
        dest.putExtra(
                "music", music);
        dest.putExtra(
                "INTENT_EXTRA_BGM_AUDIO_START_MILLS", bgmAudioStartMills);

    }

    /**
     * As in the Bundle overload, the four ints default to 0 and are always written, and
     * whole_upload_params may be copied as null.
     */
    public static void convertShareIntent(@NonNull Intent source, @NonNull Intent dest) {
        dest.putExtra("whole_upload_params", source.getSerializableExtra("whole_upload_params"));
        dest.putExtra("mock_feed_option", IntentUtils.getIntExtra(source, "mock_feed_option", 0));
        dest.putExtra("upload_restrict", IntentUtils.getIntExtra(source, "upload_restrict", 0));
        dest.putExtra("camera_page_source", IntentUtils.getIntExtra(source, "camera_page_source", 0));
        dest.putExtra("start_upload_page", IntentUtils.getIntExtra(source, "start_upload_page", 0));
    }
}
