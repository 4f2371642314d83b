/*
 * Collects face-bearing camera frames during recording, grouped per recorded segment, and hands
 * them to the edit page as audit frames. onEffectDescriptionUpdated sets the sampling interval.
 * onCaptureStart opens a segment list, and onProgressUpdate requests a raw frame each time that
 * interval has passed. onRawFrameCaptured appends frames with faces to the open list, and
 * onCaptureStop moves that list into mAllSegmentExtractFrames, while onRemoveLastSegment and
 * onCaptureReset discard segments. In same-frame or follow-shoot mode,
 * prepareIntentForPreviewActivityInWorkThread converts the lists to AuditFrame messages and passes
 * them through OnceDataHub.
 */
package com.velbeno.gifshow.camera.record.video.extractframe;

import com.kuaishou.edit.draft.AuditFrame;
import com.kuaishou.edit.draft.FaceInfo;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.melrivan.ICaptureRawFrameListener;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

import androidx.annotation.NonNull;

import app.evdelia.bridge.EffectDescriptionBridge;

import java.util.ArrayList;
import java.util.List;

// 抽帧分两阶段
// 首先从拍摄开始获取摄像头的原始数据，从中提取出每帧数据、是否检测到人脸，构建出一个挑选集合；
// 然后进入剪辑页时将这些帧作为审核帧信息传递
public class ExtractFrameController extends RecordController implements EffectDescriptionUpdatedListener,
        ICaptureRawFrameListener {
    /**
     * Floor for the sampling interval, applied in onEffectDescriptionUpdated.
     */
    public static final long EXTRACT_FRAME_MIN_INTERVAL_MS = 1000;
    public static final String TAG = "ExtractFrame";
    /**
     * Set when a frame is requested, not when it arrives, so progress callbacks that come before
     * the frame returns do not send extra requests.
     */
    public long mLastExtractFrameTime;
    /**
     * List for the segment being recorded; null between segments, so frames that arrive then are
     * dropped.
     */
    public List<FrameData> mCurrentSegmentFrames;
    /**
     * One list per finished segment, in recording order; fillCurrentStatus shares this same list
     * object with CurrentStatus.
     */
    public List<List<FrameData>> mAllSegmentExtractFrames = new ArrayList<>();
    /**
     * Interval in ms; -1 turns extraction off, otherwise it is at least 1000, e.g. a configured
     * 300 becomes 1000 and 2500 stays 2500; its default 0 also keeps extraction off until an
     * effect description arrives.
     */
    public long mExtractFrameInterval;


    public ExtractFrameController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment cameraFragment) {
        super(cameraPageType, cameraFragment);
    }

    /**
     * The frame comes back asynchronously through onRawFrameCaptured; with no camera helper
     * nothing is requested and the timestamp is left unchanged.
     */
    private void extractFrame() {
        if (mCameraHelper != null) {
            Log.i(TAG, "extractFrame");
            mLastExtractFrameTime = Utils.now();
            mCameraHelper.captureRawFrame(this);
        }
    }

    private boolean isNeedExtractFrame() {
        return mExtractFrameInterval > 0 && Utils.since(mLastExtractFrameTime) >= mExtractFrameInterval;
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        // Passes the live list, so later segment changes are visible through CurrentStatus.
        currentStatus.mAllSegmentExtractFrames = mAllSegmentExtractFrames;
    }

    @Override
    public void onCaptureReset() {
        mCurrentSegmentFrames = null;
        mAllSegmentExtractFrames.clear();
    }

    @Override
    public void onCaptureStart() {
        // The list is created before the first request so a frame asked for here has a place to
        // land.
        mCurrentSegmentFrames = new ArrayList<>();
        if (isNeedExtractFrame()) {
            extractFrame();
        }
    }

    @Override
    public void onCaptureStop() {
        // Clears the timestamp so the next segment's first check does not measure from the
        // previous segment's last request.
        mLastExtractFrameTime = 0;
        // The null check makes a repeated stop, or a stop without a start, add nothing.
        if (mCurrentSegmentFrames != null) {
            mAllSegmentExtractFrames.add(mCurrentSegmentFrames);
            mCurrentSegmentFrames = null;
        }
    }

    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot) {
        // Extraction is enabled only when the effect asks for capture for content check; any other
        // description, including null, sets -1.
        if (effectDescription != null && effectDescription.hasCaptureOriginalConfig()
                && effectDescription.getCaptureOriginalConfig().getCaptureForContentCheck()) {
            mExtractFrameInterval = Math.max(effectDescription.getCaptureOriginalConfig().getFrameInterval(), EXTRACT_FRAME_MIN_INTERVAL_MS);
        }
        else {
            mExtractFrameInterval = -1;
        }
        Log.i(TAG, "current extract frame interval is " + mExtractFrameInterval);
    }

    @Override
    public void onProgressUpdate(int progressIndex, float progress) {
        if (isNeedExtractFrame()) {
            extractFrame();
        }
    }

    @Override
    public void onRawFrameCaptured(@NonNull VideoFrame rawFrame) {
        Log.i(TAG, "onRawFrameCaptured");
        if (rawFrame.data == null) {
            Log.e(TAG, "rawFrame.data is null");
            return;
        }
        if (rawFrame.attributes == null) {
            Log.e(TAG, "rawFrame.attributes is null");
            return;
        }
        //检查到人脸才记录
        if (rawFrame.attributes.getFacesCount() <= 0) {
            Log.i(TAG, "no face detected");
            return;
        }
        // Read into a local once so the null check and the add use the same list even if stop or
        // remove clears the field in between.
        List<FrameData> currentFrames = mCurrentSegmentFrames;
        if (currentFrames != null) {
            // The FrameData constructor copies the face data and starts writing the image file.
            FrameData frameData = new FrameData(rawFrame);
            currentFrames.add(frameData);
        }
    }

    @Override
    public void onRemoveLastSegment() {
        // Discards any segment in progress as well as the last finished one; with no finished
        // segments only the open list is dropped.
        mCurrentSegmentFrames = null;
        if (!mAllSegmentExtractFrames.isEmpty()) {
            mAllSegmentExtractFrames.remove(mAllSegmentExtractFrames.size() - 1);
        }
    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder, RecordInfo recordInfo) {
        CurrentStatus status = mFragment.getCurrentStatus();
        if (status.mIsSameFrame || status.mIsFollowShootMode) {
            // One inner list per segment keeps segment positions aligned; a segment without face
            // frames yields an empty list.
            List<List<AuditFrame>> frames = new ArrayList<>(mAllSegmentExtractFrames.size());
            for (List<FrameData> segmentFrames : mAllSegmentExtractFrames) {
                List<AuditFrame> auditFrames = new ArrayList<>();
                if (segmentFrames != null) {
                    for (FrameData frame : segmentFrames) {
                        // Uses the path reserved when the FrameData was created; the image itself
                        // is written by a background task.
                        AuditFrame.Builder auditFrameBuilder = AuditFrame.newBuilder().setFile(frame.mFrameImageFile.getAbsolutePath());
                        for (FrameData.FrameFaceData faceData : frame.mFaceData) {
                            FaceInfo faceInfo = FaceInfo.newBuilder().setFaceId(faceData.mTrackId).setConfidence(faceData.mConfidence).build();
                            auditFrameBuilder.addFaceInfo(faceInfo);
                        }
                        auditFrames.add(auditFrameBuilder.build());
                    }
                }
                frames.add(auditFrames);
            }
            // The outer list is empty only when no segment was recorded; in that case the intent
            // gets no audit frame info.
            if (!frames.isEmpty()) {
                builder.setIntentAuditFrameInfo(OnceDataHub.getInstance().putData(frames));
            }
        }
    }

    @Override
    public void afterEffectRestore(EffectDescription desc, EffectSlot effectSlot) {
        // Hands the restored effect to the bridge together with this listener.
        EffectDescriptionBridge.notifyEffectDescriptionUpdated(this, desc, effectSlot);
    }
}
