/*
 * Ties a FetchFrameTask, which supplies frames, to a FrameConsumer, which batches and uploads
 * them. Both share one MultipleFrameUploadLogger and the config picked by upload type. Lifecycle
 * calls are forwarded: start, pause, resume and stop reach only the fetch task, while finish,
 * reset and destroy reach both, fetch task first. Frames arrive through offer and are wrapped as
 * BitmapInfo and queued on the consumer. Static helpers report whether the feature is on and build
 * music recommendation parameters for the editor.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

import android.content.Intent;
import android.graphics.Bitmap;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.config.BaseFrameUpload;
import com.velbeno.gifshow.model.config.FrameUpload;
import com.velbeno.gifshow.model.config.StoryFrameUpload;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import app.preferences.AppPreferences;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FrameUploadManager {
    public static final String TAG = "FrameUploadManager";
    /**
     * Read once when the class loads, so these constants do not see later preference changes.
     */
    public static final FrameUpload FRAME_UPLOAD = AppPreferences.getFrameUpload(FrameUpload.class);
    public static final StoryFrameUpload STORY_FRAME_UPLOAD = AppPreferences.getStoryFrameUpload(StoryFrameUpload.class);
    public static final String FRAME_COUNT = "frameCount";
    public final FetchFrameTask mFetchFrameTask;
    public final FrameConsumer mFrameConsumer;
    public String mTaskId;
    public MultipleFrameUploadLogger mMultipleFrameUploadLogger = new MultipleFrameUploadLogger();

    public FrameUploadManager(@NonNull FetchFrameTask fetchFrameTask, @FrameUploadType int frameUploadType, @NonNull String taskId) {
        // STORY picks the story uploader and config; any other value falls back to the master
        // uploader and the default config.
        FrameUploader frameUploader = frameUploadType == FrameUploadType.STORY ? new StoryFrameUploader() : new MasterFrameUploader();
        BaseFrameUpload baseFrameUpload = getFrameUpload(frameUploadType);
        mFetchFrameTask = fetchFrameTask;
        // The fetch task gets the same config and logger as the consumer, plus this manager.
        mFetchFrameTask.init(baseFrameUpload, mMultipleFrameUploadLogger, this);
        mFrameConsumer = new FrameConsumer(baseFrameUpload, frameUploader, mMultipleFrameUploadLogger, taskId);
        mTaskId = taskId;
    }

    /**
     * Values other than STORY, including unknown ones, return the default config.
     */
    public static BaseFrameUpload getFrameUpload(int frameUploadType) {
        switch (frameUploadType) {
            case FrameUploadType.STORY: {
                return STORY_FRAME_UPLOAD;
            }
            case FrameUploadType.DEFAULT:
            default: {
                return FRAME_UPLOAD;
            }
        }
    }

    /**
     * Puts the params from getMusicRecommendParams into the editor builder.
     */
    public static void fillEditBuilder(List<MagicEmoji.EvdeLia> evdeLiaList, int durationMs, EditPageParam.Builder builder) {
        MusicRecommendParams recommendParams = getMusicRecommendParams(evdeLiaList, durationMs);
        builder.setMusicRecommendParams(recommendParams);
    }

    /**
     * Same params as fillEditBuilder, stored under the MUSIC_RECO_PARAMS extra.
     */
    public static void fillEditIntent(List<MagicEmoji.EvdeLia> magicFaces, int durationMs, @NonNull Intent intent) {
        MusicRecommendParams recommendParams = getMusicRecommendParams(magicFaces, durationMs);
        intent.putExtra("MUSIC_RECO_PARAMS", recommendParams);
    }

    /**
     * Only the last entry of the list is used. A null or empty list, or a null last entry, leaves
     * mEvdeLiaId unset.
     */
    public static MusicRecommendParams getMusicRecommendParams(List<MagicEmoji.EvdeLia> evdeLiaList, int durationMs) {
        MusicRecommendParams recommendParams = new MusicRecommendParams();
        if (!CollectionUtils.isEmpty(evdeLiaList)) {
            MagicEmoji.EvdeLia lastEvdeLia = evdeLiaList.get(evdeLiaList.size() - 1);
            if (lastEvdeLia != null) {
                recommendParams.mEvdeLiaId = lastEvdeLia.mId;
            }
        }
        recommendParams.mPhotoDuration = durationMs;
        Log.d(TAG, "music recommend params: " + recommendParams.toString());
        return recommendParams;
    }

    public static boolean isEnableMultipleFrameUpload(@FrameUploadType int frameUploadType) {
        BaseFrameUpload frameUpload = getFrameUpload(frameUploadType);
        // A missing config or a max frame count of zero or less disables the feature.
        return frameUpload != null && frameUpload.mMaxFrameCount > 0;
    }

    public void destroy() {
        Log.d(TAG, "destroy");
        mFetchFrameTask.destroy();
        mFrameConsumer.destroy();
        clearBitmapIfDebug(mTaskId);
    }

    public void finish() {
        Log.d(TAG, "finish");
        // The fetch task is finished first, then END is posted, so frames already offered are
        // flushed in the final batch.
        mFetchFrameTask.finish();
        mFrameConsumer.finish();
    }

    public String getEditSessionId() {
        return mFrameConsumer.getEditSessionId();
    }

    @NonNull
    public MultipleFrameUploadLogger getLogger() {
        return mMultipleFrameUploadLogger;
    }

    public final long getMusicEditDelayMs() {
        return mFrameConsumer.getMusicEditDelayMs();
    }

    /**
     * Returns JSON such as {"frameCount":10}, counting frames after each upload response; returns
     * null if building the JSON fails.
     */
    public String getMusicRecoExtraInfo() {
        try {
            JSONObject musicRecoExtraInfo = new JSONObject();
            musicRecoExtraInfo.put(FRAME_COUNT, mFrameConsumer.getFrameUploadedCount());
            return musicRecoExtraInfo.toString();
        } catch (JSONException e) {
            Log.logCrashStackTrace(e);
        }
        return null;
    }

    public void offer(@NonNull Bitmap bitmap, long offset) {
        // An empty id lets the consumer keep the last non-empty id of the batch.
        offer(bitmap, offset, "");
    }

    public void pause() {
        Log.d(TAG, "pause");
        mFetchFrameTask.pause();
    }

    public void reset() {
        Log.d(TAG, "onCaptureReset");
        mMultipleFrameUploadLogger.resetFrameCostList();
        // The consumer's counters reset, but frames already queued stay for the next batch.
        mFetchFrameTask.reset();
        mFrameConsumer.reset();
        clearBitmapIfDebug(mTaskId);
    }

    public void resume() {
        Log.d(TAG, "resume");
        mFetchFrameTask.resume();
    }

    public void start() {
        Log.d(TAG, "start");
        mFetchFrameTask.start();
    }

    public void stop() {
        Log.d(TAG, "stop");
        mFetchFrameTask.stop();
    }

    public void offer(@NonNull Bitmap bitmap, long offset, String evdeLiaId) {
        BitmapInfo bitmapInfo = new BitmapInfo(bitmap, offset, evdeLiaId);
        // Only queues the frame; the upload happens later on the consumer's thread.
        mFrameConsumer.offer(bitmapInfo);
        saveBitmapIfDebug(bitmapInfo, mTaskId);
    }

    public static void clearBitmapIfDebug(String fileId) {
    }

    public static void saveBitmapIfDebug(BitmapInfo info, String fileId) {
    }

    /**
     * Source-retained IntDef that limits upload type ints to DEFAULT and STORY for lint checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FrameUploadType.DEFAULT, FrameUploadType.STORY})
    public @interface FrameUploadType {
        int DEFAULT = 0;
        int STORY = 1;
    }
}
