/*
 * Picks frame times across a list of image and video tracks, grabs a thumbnail bitmap at each time
 * and hands each bitmap to the frame upload manager, all on the computation scheduler. start()
 * runs fetchFrameManual, which builds an editor project from the tracks, plans positions within
 * the inherited frame budget, sorts them by time and passes them to fetchFrame. The thumbnail
 * generator is created in the constructor and released in doFinally, under the same lock that
 * fetchFrame holds while using it, so disposing the chain stops further grabs.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.ThumbnailGenerator;
import com.kwai.video.editorsdk2.VideoEditorSession;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.media.util.VPBitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

import edit.session.core.state.holder.EditSessionHolder;
import app.thread.ThreadSchedulers;

import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImportSourceFrameTask extends FetchFrameTask {

    public static final String TAG = "ImportSourceFrameTask";

    /**
     * A track's position in this list must equal its mTrackIndex, because buildProject stores
     * assets by list position and calculateThumbnailSize looks them up by mTrackIndex.
     */
    public List<TrackInfo> mTrackInfoList;

    /**
     * Null when no edit session or SDK session existed at construction, in which case fetchFrame
     * returns before grabbing anything; after construction it is only used and cleared while
     * holding this object's lock.
     */
    public ThumbnailGenerator mThumbnailGenerator;

    public ImportSourceFrameTask(List<TrackInfo> trackInfoList) {
        mTrackInfoList = trackInfoList;

        if (EditSessionHolder.hasInstance()) {
            VideoEditorSession videoEditorSession = EditSessionHolder.getInstance().getEditor().getSdkSession();
            if (videoEditorSession != null) {
                mThumbnailGenerator = videoEditorSession.createThumbnailGenerator(
                        CommonUtil.context(), 0.5, 150, 200, 10000000);
            }
        }
    }

    @Override
    public void start() {
        fetchFrameManual(mTrackInfoList);
    }

    /**
     * Pause, resume, stop, reset and finish do nothing, so once started the fetch runs until it
     * ends or destroy() disposes it.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void reset() {

    }

    @Override
    public void finish() {

    }

    @Override
    public void destroy() {
        RxObservableUtils.dispose(mCompositeDisposable);
    }

    private void fetchFrameManual(@NonNull List<TrackInfo> trackInfoList) {
        Log.d(TAG, "fetchFrameManual start");
        // The returned Observable is discarded by the empty consumer, so only completion or error
        // matters; any exception thrown inside, including the empty-track one, is only logged by
        // the error consumer.
        mCompositeDisposable.c(Observable.fromCallable(() -> {
            List<PosInfo> posInfoList = new ArrayList<>();
            List<TrackInfo> videoTrackList = new ArrayList<>();
            List<TrackInfo> imageTrackList = new ArrayList<>();
            final EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
            final int maxFrameCount = mFrameUploadParam.mMaxFrameCount;

            buildProject(project, trackInfoList, imageTrackList, videoTrackList);

            // trackAssets has one entry per input track, so this fires only for an empty list; the
            // throw still runs doFinally and releases the generator.
            if (project.trackAssets.length == 0) {
                Log.e(TAG, "fetchFrameManual no trackAssets");
                throw new IllegalArgumentException("trackAssets is empty");
            } else {
                // Over budget, only the first maxFrameCount tracks are sampled, with one midpoint
                // frame each for images and videos alike; otherwise every image gets a midpoint
                // and the remaining budget is split among the videos.
                if (trackInfoList.size() > maxFrameCount) {
                    calculateThumbnailPosForTrackSizeExcessMaxFrame(trackInfoList, posInfoList, maxFrameCount);
                } else {
                    calculateThumbnailPosForTrackSizeUnderMaxFrame(imageTrackList, videoTrackList, posInfoList, maxFrameCount);
                }
                Log.d(TAG, "total thumbnail size: " + posInfoList.size());

                // PosInfo orders by position alone, so frames are grabbed and offered in time
                // order across all tracks.
                Collections.sort(posInfoList);
                fetchFrame(project, posInfoList);
            }
            return Observable.just(true);
        }).doFinally(() -> {
            mLogger.logTotalFrameCost();
            releaseThumbnailGenerator();
        }).subscribeOn(ThreadSchedulers.computationScheduler).subscribe(Functions.emptyConsumer(),
                e -> Log.e(TAG, "fetchFrameManual error", e)));

    }

    private void buildProject(EditorSdk2.VideoEditorProject project, List<TrackInfo> trackInfoList, List<TrackInfo> imageList, List<TrackInfo> videoList) {
        // Each asset is clipped from 0 for its track's duration; tracks with mType 0 go to the
        // image list and every other type to the video list.
        project.trackAssets = new EditorSdk2.TrackAsset[trackInfoList.size()];
        for (int i = 0; i < trackInfoList.size(); i++) {
            EditorSdk2.TrackAsset trackAsset = new EditorSdk2.TrackAsset();
            TrackInfo trackInfo = trackInfoList.get(i);
            EditorSdk2.TimeRange timeRange = new EditorSdk2.TimeRange();
            timeRange.start = 0;
            timeRange.duration = trackInfo.mDuration;
            trackAsset.clippedRange = timeRange;
            trackAsset.assetPath = trackInfo.mFilePath;
            project.trackAssets[i] = trackAsset;
            if (trackInfo.mType == 0) {
                imageList.add(trackInfo);
            } else {
                videoList.add(trackInfo);
            }
        }
    }

    private void calculateThumbnailPosForTrackSizeExcessMaxFrame(
            List<TrackInfo> trackInfoList, List<PosInfo> posInfoList, int maxFrameCount) {
        for (TrackInfo trackInfo : trackInfoList.subList(0, maxFrameCount)) {
            double pos = trackInfo.mStartTime + (trackInfo.mDuration / 2.0);
            posInfoList.add(buildPosInfo(pos, trackInfo));
        }
    }

    private void calculateThumbnailPosForTrackSizeUnderMaxFrame(
            List<TrackInfo> imageTrackList, List<TrackInfo> videoTrackList,
            List<PosInfo> posInfoList, int maxFrameCount) {
        for (TrackInfo trackInfo : imageTrackList) {
            double pos = trackInfo.mStartTime + (trackInfo.mDuration / 2.0);
            Log.d(TAG, "image track pos: " + pos);
            posInfoList.add(buildPosInfo(pos, trackInfo));
        }
        if (videoTrackList.isEmpty()) {
            return;
        }
        // 取整，实际视频抽帧数量可能小于 maxFrameCount
        int availableVideoFrameNumber = maxFrameCount - imageTrackList.size();
        // Here trackInfoList.size() is at most maxFrameCount, so the budget left after images is
        // at least the number of videos and each video gets at least one slot. Example: budget 10
        // with 2 images and 3 videos leaves 8, giving 2 per track with remainder 2.
        int thumbnailPerTrack = availableVideoFrameNumber / videoTrackList.size();
        Log.d(TAG, "thumbnailsPerTrack: " + thumbnailPerTrack);
        int needAdjustNum = availableVideoFrameNumber % videoTrackList.size();
        Log.d(TAG, "needAdjustNum: " + needAdjustNum);
        for (TrackInfo trackInfo : videoTrackList) {
            int adjustedThumbnailPerTrack = thumbnailPerTrack;
            // The first needAdjustNum videos take one extra slot, so in the example the three
            // videos get 3, 3 and 2, using all 8.
            if (needAdjustNum > 0) {
                adjustedThumbnailPerTrack++;
            }
            needAdjustNum--;
            Log.d(TAG, "adjustedThumbnailPerTrack: " + adjustedThumbnailPerTrack);
            // 每一段间隔时长，最小是 mFrameUploadParam.mInterval
            double pos;
            // Frames are spaced duration / (n + 1) apart, but never closer than mInterval / 1000.
            // Example: duration 9 with n 2 gives frames at start+3 and start+6; with a floor of 5
            // the frames fall at start+5, then start+10, which the end check below drops.
            double interval = trackInfo.mDuration / (adjustedThumbnailPerTrack + 1);
            interval = Math.max(interval, mFrameUploadParam.mInterval / 1000f);
            // 每一段间隔时长不小于视频本身的时长，取中间帧
            if (trackInfo.mDuration <= interval) {
                pos = trackInfo.mStartTime + ((trackInfo.mDuration) / 2.0);
                posInfoList.add(buildPosInfo(pos, trackInfo));
            } else {
                for (int i = 0; i < adjustedThumbnailPerTrack; i++) {
                    pos = trackInfo.mStartTime + (i + 1) * interval;
                    if (pos >= (trackInfo.mStartTime + trackInfo.mDuration)) {
                        break;
                    } else {
                        posInfoList.add(buildPosInfo(pos, trackInfo));
                    }
                }
            }
        }
    }

    private PosInfo buildPosInfo(double pos, @NonNull TrackInfo trackInfo) {
        int type = trackInfo.mType;
        String filePath = trackInfo.mFilePath;
        int trackIndex = trackInfo.mTrackIndex;
        PosInfo posInfo;
        // Type 0 takes its rotation from the picture file; other types read the video rotation
        // metadata, which is only queried from API 17 upward and otherwise stays 0.
        if (type == 0) {
            int degrees = VPBitmapUtil.readPictureDegree(filePath);
            posInfo = new PosInfo(pos, degrees, trackIndex, trackInfo.mFilePath);
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            int rotation = 0;
            try {
                // If setDataSource throws, the finally block still releases the retriever, and the
                // exception ends the whole fetch.
                retriever.setDataSource(filePath);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    String rotationString = retriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    Log.e("Rotation", String.valueOf(rotationString));
                    // Missing rotation metadata counts as 0. Non-numeric rotation metadata makes
                    // parseInt throw, which ends the whole fetch in the error consumer.
                    rotation = rotationString == null ? 0 : Integer.parseInt(rotationString);
                }
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    Log.e(TAG, "retriever release error", e);
                }
            }
            posInfo = new PosInfo(pos, rotation, trackIndex, trackInfo.mFilePath);
        }
        return posInfo;
    }

    private Pair<Integer, Integer> calculateThumbnailSize(EditorSdk2.VideoEditorProject project, int index) {
        int trackAssetHeight = EditorSdk2Utils.getTrackAssetHeight(project.trackAssets[index]);
        int trackAssetWidth = EditorSdk2Utils.getTrackAssetWidth(project.trackAssets[index]);
        int baseWidth = 300;
        int width = baseWidth, height = baseWidth;
        // The short side is fixed at 300 and the long side is scaled with integer math. Example: a
        // 1080-wide, 1920-high asset gives 300 x 533 (576000 / 1080, truncated), and equal sides
        // give 300 x 300.
        if (trackAssetHeight > trackAssetWidth) {
            height = baseWidth * trackAssetHeight / trackAssetWidth;
        } else {
            width = baseWidth * trackAssetWidth / trackAssetHeight;
        }
        Log.d(TAG, "fetchFrameManual: "
                + "width: " + width + ", "
                + "height: " + height + ", "
                + "maxFrameCount: " + mMaxFrameCount + ", "
                + "trackAssetHeight: " + trackAssetHeight + ", "
                + "trackAssetWidth: " + trackAssetWidth);
        return new Pair<>(width, height);
    }

    private void fetchFrame(EditorSdk2.VideoEditorProject project, List<PosInfo> posInfoList) {
        Log.d(TAG, "fetchFrame: start");
        // The project is installed once before the loop; with a null generator the method returns
        // without calling finish().
        synchronized (this) {
            if (mThumbnailGenerator == null) {
                return;
            }
            PostEditorSdkUtil.setThumbnailProject(mThumbnailGenerator, project);
        }
        for (int i = 0; i < posInfoList.size(); i++) {
            long timeNow = Utils.now();

            PosInfo posInfo = posInfoList.get(i);
            Pair<Integer, Integer> size = calculateThumbnailSize(project, posInfo.mTrackIndex);
            int width = size.first, height = size.second;
            double pos = posInfo.mPos;
            // destroy() disposes the chain, which runs doFinally and nulls the generator. Checking
            // on each pass, under the same lock as the release, stops the loop after that.
            Bitmap bitmap;
            synchronized (this) {
                if (mThumbnailGenerator == null) return;
                bitmap = mThumbnailGenerator.getThumbnailSync(
                        mThumbnailGenerator.newRequestBuilder()
                                .setUseMetadataRetriever(true)
                                .setThumbnailSize(width, height)
                                .setPositionByRenderPositionSec(pos)
                                .build()).getThumbnailBitmap();
            }

            // A null bitmap is skipped, with neither its cost logged nor the frame offered; the
            // timestamp is pos × 1000 truncated to a long, so 2.5 gives 2500.
            if (bitmap != null) {
                long timeCost = Utils.since(timeNow);
                Log.d(TAG, "fetchFrameManual timeCost: " + timeCost
                        + ", pos: " + pos + ", index: " + i + ", threadId: " + Thread.currentThread().getId());
                mLogger.addFrameCost(timeCost);
                mFrameUploadManager.offer(bitmap, (long) (pos * 1000));
            }
        }

        // Reached only when the loop runs to the end; both early returns skip it.
        mFrameUploadManager.finish();
    }

    private void releaseThumbnailGenerator() {
        // Shares fetchFrame's lock, so the release cannot happen in the middle of a grab; nulling
        // the field makes the loop's next check stop it.
        synchronized (this) {
            if (mThumbnailGenerator != null) {
                mThumbnailGenerator.release();
                mThumbnailGenerator = null;
            }
        }
    }

    /**
     * One planned frame, holding a position, a rotation, an index into project.trackAssets and a
     * file path; equal positions compare as equal.
     */
    private static class PosInfo implements Comparable<PosInfo> {
        public double mPos;
        public int mRotation;
        public int mTrackIndex;
        public String mTrackPath;

        public PosInfo(double pos, int rotation, int trackIndex, @NonNull String trackPath) {
            this.mPos = pos;
            this.mRotation = rotation;
            this.mTrackIndex = trackIndex;
            this.mTrackPath = trackPath;
        }

        @Override
        public int compareTo(@NonNull PosInfo posInfo) {
            return Double.compare(this.mPos, posInfo.mPos);
        }
    }
}
