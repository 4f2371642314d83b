/*
 * Snapshot of one captured raw frame for auditing. The constructor copies each detected face's
 * track id and confidence, converts the frame to a bitmap and, if that works, schedules a
 * background task that writes the bitmap as a JPEG to a path chosen when the object was created,
 * then drops the bitmap.
 */
package com.velbeno.gifshow.camera.record.video.extractframe;

import android.graphics.Bitmap;

import com.kwai.camerasdk.DaenerysUtils;
import com.kwai.camerasdk.models.FaceData;
import com.kwai.camerasdk.video.VideoFrame;
import com.velbeno.gifshow.media.util.VPBitmapUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

import app.cache.dir.AppDirManager;
import app.thread.TaskExecutor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FrameData {
    public static final String TAG = "ExtractFrame";
    /**
     * A new JPEG path under the app files directory, chosen per instance before any image exists.
     */
    public final File mFrameImageFile = FileUtils.newJpgFile(Singleton.get(AppDirManager.class).getFilesDir());
    public final List<FrameFaceData> mFaceData;
    /**
     * Held only until saveFrame finishes; stays null if conversion failed, in which case no file
     * is written.
     */
    public Bitmap mBitmap;

    public FrameData(@NonNull VideoFrame rawFrame) {
        int faceCount = rawFrame.attributes.getFacesCount();
        mFaceData = new ArrayList<>(faceCount);
        // One entry per detected face, in the order the frame attributes list them.
        for (int i = 0; i < faceCount; ++i) {
            FaceData faceData = rawFrame.attributes.getFaces(i);
            // The track id is narrowed to int here.
            FrameFaceData frameFaceData = new FrameFaceData((int) faceData.getTrackId(), faceData.getConfidence());
            mFaceData.add(frameFaceData);
        }
        mBitmap = DaenerysUtils.toBitmap(rawFrame);
        if (mBitmap != null) {
            Log.i(TAG, "convertToBitmap success");
            // The save runs off the calling thread, so the file may not exist yet when the
            // constructor returns.
            TaskExecutor.execute(this::saveFrame);
        }
        else {
            Log.e(TAG, "convertToBitmap null");
        }
    }

    private void saveFrame() {
        try {
            // Quality 100.
            VPBitmapUtil.saveToFile(mBitmap, mFrameImageFile.getAbsolutePath(), 100);
            if (mFrameImageFile.exists()) {
                Log.i(TAG, "save to " + mFrameImageFile.getAbsolutePath());
            }
            else {
                Log.e(TAG, "image file save failed");
            }
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        // 释放内存
        mBitmap = null;
    }

    /**
     * Immutable pair of face track id and detection confidence.
     */
    public static class FrameFaceData {
        public final int mTrackId;
        public final float mConfidence;

        public FrameFaceData(int trackId, float confidence) {
            Log.i(TAG, "detect face id " + trackId + " confidence " + confidence);
            mTrackId = trackId;
            mConfidence = confidence;
        }
    }

}
