/*
 * Static helpers around the video editor SDK for the post-edit previewer. They pick preview size
 * limits, work out preview and export dimensions of a VideoEditorProject, hand projects to a
 * ThumbnailGenerator, and clip audio and time ranges. They also lower music volume over vocal
 * track assets and attach or remove face-magic and zip-filter params on track assets. Preview
 * width and height prefer the project's projectOutputWidth/Height when positive, else the SDK
 * computed size; the export and thumbnail helpers write those resolved values into the project,
 * and the thumbnail helpers restore them. Fill and remove of face-magic params work on the head of
 * each asset's moreWesterosFaceMagicParams array, so a removal undoes a fill only when its range
 * maps to the same assets.
 */
package com.velbeno.gifshow.edit.previewer.utils;

import android.util.Pair;

import com.kuaishou.edit.draft.ColorFilter;
import com.kuaishou.edit.draft.Workspace.Type;
import com.kwai.video.editorsdk2.EditorSdk2AE2Utils;
import com.kwai.video.editorsdk2.EditorSdk2AE2Utils.CreateAE2EffectParamRet;
import com.kwai.video.editorsdk2.EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings;
import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.EditorSdk2Utils.PreviewSizeLimitation;
import com.kwai.video.editorsdk2.RenderPosDetail;
import com.kwai.video.editorsdk2.ThumbnailGenerator;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.AudioAsset;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.AudioVolumeRange;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.TimeEffectParam;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.TimeRange;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.TrackAsset;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.VideoEditorProject;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.WesterosEffectLookupParam;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.WesterosFaceMagicParam;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.EditSdkExt;
import com.velbeno.gifshow.util.PostPreferenceUtils;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Dimension;
import com.velbeno.utility.Log;
import com.velbeno.utility.io.FileUtils;

import androidx.annotation.NonNull;

import app.util.feature.config.FeatureSwitch;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no state; every member is static, and the constants below are the values the methods
 * compare against or append to paths.
 */
public final class PostEditorSdkUtil {
    public static final String TAG = "PostEditorSdkUtil";
    public static final float ANNUL_ALBUM_MOVIE_MUSIC_FADE_TIME = 0.5f;
    public static final float LOW_VOLUME = 0.4f;
    /**
     * Short-side value that, when stored in the preview preference config, turns on the 1080
     * limitation as an alternative to the feature switch.
     */
    public static final int PREVIEW_SHORT_SIDE_LIMITATION_1080 = 1080;
    /**
     * Appended straight to an asset directory, so it carries its own leading slash, as does the
     * 720 variant below.
     */
    public static final String FACE_MAGIC_INDEX_FILE_NAME = "/params.txt";
    public static final String FACE_MAGIC_INDEX_FILE_NAME_720 = "/params_720.txt";
    /**
     * Has no leading slash because buildZipFilterParam inserts File.separator between the
     * directory and this name.
     */
    public static final String ZIP_FILTER_INDEX_FILE_NAME = "params.txt";

    /**
     * Either source is enough: the feature switch alone, or a configured short side equal to 1080,
     * enables the 1080 preview limit.
     */
    public static boolean enablePreviewSizeLimitation1080() {
        return FeatureSwitch.isPreview1080Enabled() || PostPreferenceUtils.getPreviewConfig().mPreviewShortSideLimitation == PREVIEW_SHORT_SIDE_LIMITATION_1080;
    }

    /**
     * Maps the 1080 check onto the SDK enum; when neither source enables 1080, the limit falls
     * back to 720P.
     */
    public static PreviewSizeLimitation getEditorSdkPreviewSizeLimitation() {
        PreviewSizeLimitation previewSizeLimitation;
        if (enablePreviewSizeLimitation1080()) {
            previewSizeLimitation = PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_1080P;
        } else {
            previewSizeLimitation = PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P;
        }
        return previewSizeLimitation;
    }

    /**
     * Only the first asset's size is read, so mixed-size projects report the first clip's
     * dimensions; an empty array gives 0x0, which callers must handle before dividing by it.
     */
    public static Dimension getTrackAssetListFirstDimension(@NonNull TrackAsset[] trackAssets) {
        if (ArrayUtil.isEmpty(trackAssets)) {
            return new Dimension(0, 0);
        }
        return new Dimension(EditorSdk2Utils.getTrackAssetWidth(trackAssets[0]), EditorSdk2Utils.getTrackAssetHeight(trackAssets[0]));
    }

    /**
     * The three listed workspace types always get a fixed 720P limit; every other type returns
     * null, so callers must null-check the result.
     */
    public static PreviewSizeLimitation getSpecificPreviewLimitation(Type type) {
        switch (type) {
            case KUAISHAN:
            case ALBUM_MOVIE:
            case AI_CUT:
                return PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P;
            default:
                return null;
        }
    }

    /**
     * Single-image projects keep their full computed width; any other project is limited by the
     * SDK to 720P, whatever the 1080 preview setting says.
     */
    public static int getProjectComputedWidthForExport(@NonNull VideoEditorProject videoEditorProject) {
        if (EditorSdk2Utils.isSingleImageProject(videoEditorProject)) {
            return EditorSdk2Utils.getComputedWidth(videoEditorProject);
        }
        return EditorSdk2Utils.getLimitedWidth(EditorSdk2Utils.getComputedWidth(videoEditorProject), EditorSdk2Utils.getComputedHeight(videoEditorProject), PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P);
    }

    /**
     * Must stay paired with the width method above: both take the same width, height and 720P
     * limit, so the limited pair comes from one computation.
     */
    public static int getProjectComputedHeightForExport(@NonNull VideoEditorProject videoEditorProject) {
        if (EditorSdk2Utils.isSingleImageProject(videoEditorProject)) {
            return EditorSdk2Utils.getComputedHeight(videoEditorProject);
        }
        return EditorSdk2Utils.getLimitedHeight(EditorSdk2Utils.getComputedWidth(videoEditorProject), EditorSdk2Utils.getComputedHeight(videoEditorProject), PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P);
    }

    /**
     * Uses the preview dimensions, so a positive projectOutputWidth/Height overrides the computed
     * size; a square project (width equal to height) counts as not landscape.
     */
    public static boolean isLandscapeVideo(@NonNull VideoEditorProject videoEditorProject) {
        return getProjectComputedWidthForPreview(videoEditorProject) > getProjectComputedHeightForPreview(videoEditorProject);
    }

    public static boolean isLandscapeVideo(@NonNull Size size) {
        return size.width > size.height;
    }

    /**
     * The project is mutated here and not restored: the resolved preview size is written into
     * projectOutputWidth/Height before the SDK computes the export size within maxWidth x
     * maxHeight. Calling it twice gives the same output fields, because the preview getters return
     * positive output values unchanged.
     */
    public static Pair<Integer, Integer> getExportSizeForceSetProjectOutputDimension(@NonNull VideoEditorProject videoEditorProject, int maxWidth, int maxHeight) {
        videoEditorProject.projectOutputWidth = getProjectComputedWidthForPreview(videoEditorProject);
        videoEditorProject.projectOutputHeight = getProjectComputedHeightForPreview(videoEditorProject);
        Log.i(TAG, "getExportSizeForceSetProjectOutputDimension maxWidth:" + maxWidth + ",maxHeight:" + maxHeight + ",project.projectOutputWidth:" + videoEditorProject.projectOutputWidth + ",project.projectOutputHeight:" + videoEditorProject.projectOutputHeight);
        return EditorSdk2Utils.getExportSize(videoEditorProject, maxWidth, maxHeight);
    }

    /**
     * A null project, a missing time effect or any time effect type other than 3 gives 0. Only
     * type 3 makes the start equal to the project's full computed duration.
     */
    public static double getProjectStartTime(VideoEditorProject videoEditorProject) {
        if (videoEditorProject == null) {
            return 0.0d;
        }
        TimeEffectParam timeEffectParam = videoEditorProject.timeEffect;
        return (timeEffectParam == null || timeEffectParam.timeEffectType != 3) ? 0.0d : EditorSdk2Utils.getComputedDuration(videoEditorProject);
    }

    /**
     * Multiplying by 1.0f forces float division; for example 1280 x 720 gives about 1.778. A
     * height of 0 yields Infinity or NaN rather than an exception.
     */
    public static float getProjectComputedRatio(@NonNull VideoEditorProject videoEditorProject) {
        return (getProjectComputedWidthForPreview(videoEditorProject) * 1.0f) / getProjectComputedHeightForPreview(videoEditorProject);
    }

    /**
     * A null project or a non-positive output width falls through to the SDK computed width. For
     * example, projectOutputWidth 0 uses the computed value, while 720 returns 720 directly.
     */
    public static int getProjectComputedWidthForPreview(VideoEditorProject videoEditorProject) {
        if (!(videoEditorProject == null || videoEditorProject.projectOutputWidth <= 0)) {
            return videoEditorProject.projectOutputWidth;
        }
        return EditorSdk2Utils.getComputedWidth(videoEditorProject);
    }

    /**
     * Same rule as the width getter: a positive projectOutputHeight wins, otherwise the SDK
     * computed height is used.
     */
    public static int getProjectComputedHeightForPreview(VideoEditorProject videoEditorProject) {
        if (!(videoEditorProject == null || videoEditorProject.projectOutputHeight <= 0)) {
            return videoEditorProject.projectOutputHeight;
        }
        return EditorSdk2Utils.getComputedHeight(videoEditorProject);
    }

    /**
     * Defaults to ignoring AE effects when building thumbnails.
     */
    public static void setThumbnailProject(ThumbnailGenerator thumbnailGenerator, VideoEditorProject videoEditorProject) {
        setThumbnailProject(thumbnailGenerator, videoEditorProject, true);
    }

    public static void setThumbnailProject(ThumbnailGenerator thumbnailGenerator, VideoEditorProject videoEditorProject, boolean ignoreAEEffects) {
        // A null generator or project is reported through DebugUtil as a RuntimeException and the
        // call returns without throwing, leaving the generator untouched.
        if (thumbnailGenerator == null || videoEditorProject == null) {
            DebugUtil.logError(new RuntimeException("setThumbnailProject videoEditorProject or thumbnailGenerator is null"));
            return;
        }
        // The output size is set only for the generator and restored afterwards.
        int originalWidth = videoEditorProject.projectOutputWidth;
        int originalHeight = videoEditorProject.projectOutputHeight;
        // The generator receives the resolved preview size, even when the project's own fields are
        // 0. Restoring the originals afterwards keeps a 0 meaning "use the computed size" for
        // later callers.
        videoEditorProject.projectOutputWidth = getProjectComputedWidthForPreview(videoEditorProject);
        videoEditorProject.projectOutputHeight = getProjectComputedHeightForPreview(videoEditorProject);
        thumbnailGenerator.setProject(videoEditorProject, ThumbnailGenerator.newProjectThumbnailOptionsBuilder().setIgnoreAEEffects(ignoreAEEffects).build());
        videoEditorProject.projectOutputWidth = originalWidth;
        videoEditorProject.projectOutputHeight = originalHeight;
    }

    /**
     * Mirrors setThumbnailProject but calls updateProject, with the same temporary write and
     * restore of the output size around the call.
     */
    public static void updateThumbnailProject(ThumbnailGenerator thumbnailGenerator, VideoEditorProject videoEditorProject, boolean ignoreAEEffects) {
        if (thumbnailGenerator == null || videoEditorProject == null) {
            DebugUtil.logError(new RuntimeException("setThumbnailProject videoEditorProject or thumbnailGenerator is null"));
            return;
        }
        int originalWidth = videoEditorProject.projectOutputWidth;
        int originalHeight = videoEditorProject.projectOutputHeight;
        videoEditorProject.projectOutputWidth = getProjectComputedWidthForPreview(videoEditorProject);
        videoEditorProject.projectOutputHeight = getProjectComputedHeightForPreview(videoEditorProject);
        thumbnailGenerator.updateProject(videoEditorProject, ThumbnailGenerator.newProjectThumbnailOptionsBuilder().setIgnoreAEEffects(ignoreAEEffects).build());
        videoEditorProject.projectOutputWidth = originalWidth;
        videoEditorProject.projectOutputHeight = originalHeight;
    }

    /**
     * A zip filter is recognised by having an effect lookup param, as buildZipFilterParam sets
     * one. The first such entry in array order is returned; a null asset, a null array or no match
     * gives null.
     */
    public static WesterosFaceMagicParam getZipFilterParamFromTrackAsset(TrackAsset trackAsset) {
        WesterosFaceMagicParam[] westerosFaceMagicParamArr;
        if (!(trackAsset == null || (westerosFaceMagicParamArr = trackAsset.moreWesterosFaceMagicParams) == null)) {
            for (WesterosFaceMagicParam westerosFaceMagicParam : westerosFaceMagicParamArr) {
                if (westerosFaceMagicParam.getEffectLookupParam() != null) {
                    return westerosFaceMagicParam;
                }
            }
        }
        return null;
    }

    /**
     * The clip is fitted to the audio file's length. A start at or past the end resets to 0, and
     * the duration is then cut so that start + duration does not pass the end. Example with a 30 s
     * track: start 35 and duration 10 become 0 and 10; start 25 and duration 10 become 25 and 5. A
     * new TimeRange replaces any existing clippedRange.
     */
    public static void setAudioClipTimeRange(AudioAsset audioAsset, double start, double duration) {
        double audioTrackDuration = EditorSdk2Utils.getAudioTrackDuration(audioAsset.assetPath);
        TimeRange timeRange = new TimeRange();
        if (start >= audioTrackDuration) {
            start = 0.0d;
        }
        timeRange.start = start;
        timeRange.duration = duration;
        double clipStart = timeRange.start;
        if (timeRange.duration + clipStart > audioTrackDuration) {
            timeRange.duration = audioTrackDuration - clipStart;
        }
        audioAsset.clippedRange = timeRange;
    }

    // Cuts the given range out of every range in the array; ranges lying fully inside it become null.
    public static void eliminateTimeRangeFromTimeRanges(@NonNull TimeRange timeRange, @NonNull TimeRange[] timeRangeArr) {
        // The removed span is [removedStart, removedEnd). An item ending at or before removedStart
        // is left alone. An item starting before and ending inside is cut at removedStart, so with
        // a removal of [2,5) the item [1,4) becomes [1,2). An item spanning the whole removal
        // shrinks by its length, so [1,7) becomes [1,4).
        double removedStart = timeRange.start;
        double removedEnd = timeRange.duration + removedStart;
        for (int i = 0; i < timeRangeArr.length; i++) {
            TimeRange item = timeRangeArr[i];
            double itemStart = item.start;
            double itemEnd = item.duration + itemStart;
            if (itemStart < removedStart) {
                if (itemEnd <= removedStart) {
                    continue;
                } else if (itemEnd <= removedEnd) {
                    item.duration = removedStart - itemStart;
                } else {
                    item.duration -= timeRange.duration;
                }
            } else if (removedStart > itemStart || itemStart >= removedEnd) {
                item.start -= timeRange.duration;
            } else if (itemEnd <= removedEnd) {
                // An item lying wholly inside the removed span leaves a null slot in the array,
                // which callers must skip.
                item = null;
            } else {
                // An item starting inside and ending after keeps only its tail, moved to
                // removedStart. With [2,5) removed, the item [4,9) becomes [2,6).
                item.start = removedStart;
                item.duration = itemEnd - removedEnd;
            }
            // The other branches mutate the shared TimeRange objects in place, so this write-back
            // only changes the array in the null case.
            timeRangeArr[i] = item;
        }
    }

    /**
     * Builds volume ranges on the music asset covering each run of vocal track assets in render
     * time. Any existing audioVolumeRanges are replaced, and a project with no vocal assets ends
     * with an empty array.
     */
    public static void makeAudioLowVolumeFromTrackAsset(@NonNull AudioAsset audioAsset, @NonNull VideoEditorProject videoEditorProject, float lowVolumeRatio) {
        String logPrefix = "makeAudioLowVolumeFromTrackAsset: audioVolumeRanges=";
        String tag = TAG;
        TrackAsset[] trackAssetArr = videoEditorProject.trackAssets;
        if (ArrayUtil.isEmpty(trackAssetArr)) {
            DebugUtil.logError(new RuntimeException("makeAudioLowVolumeFromTrackAsset error track asset is empty"));
            return;
        }
        // Origin sound counts as on only when the first track asset has positive volume and bit 0
        // of muteFlags is clear. Volumes of later assets are not checked.
        boolean isOriginSoundEnable = trackAssetArr[0].volume > 0.0d && (videoEditorProject.muteFlags & 1) != 1;
        List arrayList = new ArrayList();
        boolean previousIsVocal = false;
        // Consecutive vocal track assets share one volume range.
        for (int i = 0; i < videoEditorProject.trackAssets.length; i++) {
            TrackAsset modifyTrackAsset = videoEditorProject.trackAssets[i];
            TimeRange trackAssetRenderPosRangeByIndex = null;
            // If any index's render range cannot be read, the error is logged and the method
            // returns early, leaving audioVolumeRanges as they were.
            try {
                trackAssetRenderPosRangeByIndex = EditorSdk2Utils.getTrackAssetRenderPosRangeByIndex(videoEditorProject, i);
            } catch (Exception e) {
                DebugUtil.logError(e);
                return;
            }
            if (modifyTrackAsset.isVocal) {
                // Extending only adds duration, so this assumes that consecutive vocal assets are
                // contiguous in render time.
                if (previousIsVocal) {
                    TimeRange timeRange = ((AudioVolumeRange) arrayList.get(arrayList.size() - 1)).timeRange;
                    timeRange.duration += trackAssetRenderPosRangeByIndex.duration;
                } else {
                    AudioVolumeRange audioVolumeRange = new AudioVolumeRange();
                    TimeRange timeRange2 = new TimeRange();
                    timeRange2.start = trackAssetRenderPosRangeByIndex.start;
                    timeRange2.duration = trackAssetRenderPosRangeByIndex.duration;
                    audioVolumeRange.timeRange = timeRange2;
                    // The music is lowered only while origin sound is on; for example, ratio 0.4
                    // and asset volume 1.0 give 0.4, otherwise the volume stays 1.0. Each range
                    // fades over 0.5 s.
                    audioVolumeRange.volume = isOriginSoundEnable ? lowVolumeRatio * audioAsset.volume : audioAsset.volume;
                    audioVolumeRange.fadeTime = 0.5d;
                    arrayList.add(audioVolumeRange);
                }
            }
            // A non-vocal asset clears the flag, so vocal, vocal, non-vocal, vocal produces two
            // ranges: one covering the first two assets and one for the last.
            previousIsVocal = modifyTrackAsset.isVocal;
        }
        audioAsset.audioVolumeRanges = (AudioVolumeRange[]) arrayList.toArray(new AudioVolumeRange[0]);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(logPrefix);
        stringBuilder.append(Arrays.toString(audioAsset.audioVolumeRanges));
        stringBuilder.append(",originSoundEnable=");
        stringBuilder.append(isOriginSoundEnable);
        Log.d(tag, stringBuilder.toString());
    }

    /**
     * Settings are applied to the main track in list order. A null param is logged and the loop
     * goes on, so one failure does not stop later settings; the returned params are not kept here.
     */
    public static void generateAE2EffectParamsFromSettings(@NonNull VideoEditorProject videoEditorProject, @NonNull List<EditorSdk2AE2EffectSettings> list) {
        for (int i = 0; i < list.size(); i++) {
            CreateAE2EffectParamRet applyAE2EffectOnMainTrackBySettings = EditorSdk2AE2Utils.applyAE2EffectOnMainTrackBySettings(videoEditorProject, list.get(i));
            if (applyAE2EffectOnMainTrackBySettings.param == null) {
                DebugUtil.logError(new RuntimeException("AEEffectLoader load error create createAE2EffectParamRet failed error:" + applyAE2EffectOnMainTrackBySettings.error));
            }
        }
    }

    /**
     * Uses a zero start and zero duration for the track asset time range.
     */
    public static WesterosFaceMagicParam buildWesterosFaceMagicParam(@NonNull String assetDir) {
        return buildWesterosFaceMagicParam(0.0d, 0.0d, assetDir);
    }

    /**
     * indexFile is always set to the directory plus "/params.txt" without checking that the file
     * exists. indexFile720 is set only when the 720 file passes FileUtils.isValidFile.
     */
    public static WesterosFaceMagicParam buildWesterosFaceMagicParam(double start, double duration, @NonNull String assetDir) {
        WesterosFaceMagicParam westerosFaceMagicParam = new WesterosFaceMagicParam();
        westerosFaceMagicParam.assetDir = assetDir;
        westerosFaceMagicParam.indexFile = assetDir + FACE_MAGIC_INDEX_FILE_NAME;
        westerosFaceMagicParam.trackAssetTimeRange = EditorSdk2Utils.createTimeRange(start, duration);
        if (FileUtils.isValidFile(new File(assetDir + FACE_MAGIC_INDEX_FILE_NAME_720))) {
            westerosFaceMagicParam.indexFile720 = assetDir + FACE_MAGIC_INDEX_FILE_NAME_720;
        }
        return westerosFaceMagicParam;
    }

    /**
     * A null assetDir leaves indexFile unset. colorFilter must be non-null, since its intensity is
     * read and narrowed to float for the lookup param; that lookup param is what
     * getZipFilterParamFromTrackAsset later searches for.
     */
    public static WesterosFaceMagicParam buildZipFilterParam(ColorFilter colorFilter, String assetDir) {
        WesterosFaceMagicParam westerosFaceMagicParam = new WesterosFaceMagicParam();
        westerosFaceMagicParam.assetDir = assetDir;
        if (westerosFaceMagicParam.assetDir != null) {
            westerosFaceMagicParam.indexFile = westerosFaceMagicParam.assetDir + File.separator + ZIP_FILTER_INDEX_FILE_NAME;
            Log.d(TAG, westerosFaceMagicParam.indexFile);
        }
        westerosFaceMagicParam.noNeedFaceDetect = false;
        WesterosEffectLookupParam westerosEffectLookupParam = new WesterosEffectLookupParam();
        westerosEffectLookupParam.type = 0;
        westerosEffectLookupParam.dimension = 0;
        westerosEffectLookupParam.resType = 1;
        westerosEffectLookupParam.intensity = (float) colorFilter.getIntensity();
        westerosFaceMagicParam.setEffectLookupParam(westerosEffectLookupParam);
        return westerosFaceMagicParam;
    }

    /**
     * Only the asset dir, both index files and any lookup param are carried over, and the source's
     * own time range is replaced by a new one from start and duration. Fields such as
     * noNeedFaceDetect are not copied.
     */
    public static WesterosFaceMagicParam buildFromWesterosFaceMagicParamWithoutTimeRange(double start, double duration, @NonNull WesterosFaceMagicParam westerosFaceMagicParam) {
        WesterosFaceMagicParam westerosFaceMagicParam2 = new WesterosFaceMagicParam();
        westerosFaceMagicParam2.indexFile720 = westerosFaceMagicParam.indexFile720;
        westerosFaceMagicParam2.assetDir = westerosFaceMagicParam.assetDir;
        westerosFaceMagicParam2.indexFile = westerosFaceMagicParam.indexFile;
        westerosFaceMagicParam2.trackAssetTimeRange = EditorSdk2Utils.createTimeRange(start, duration);
        if (westerosFaceMagicParam.getEffectLookupParam() != null) {
            westerosFaceMagicParam2.setEffectLookupParam(westerosFaceMagicParam.getEffectLookupParam());
        }
        return westerosFaceMagicParam2;
    }

    // Adds the param to the head of every track asset covered by the render range, in each asset's own time.
    public static void fillFaceMagicParamToAlTrackAsset(double startTime, double duration, @NonNull WesterosFaceMagicParam westerosFaceMagicParam, @NonNull VideoEditorProject videoEditorProject) {
        try {
            // Converts the render-timeline start and end (startTime + duration) into a track asset
            // index and an original pts within that asset.
            RenderPosDetail renderPosDetailOfRenderPos = EditorSdk2Utils.renderPosDetailOfRenderPos(videoEditorProject, startTime);
            RenderPosDetail renderPosDetailOfRenderPos2 = EditorSdk2Utils.renderPosDetailOfRenderPos(videoEditorProject, startTime + duration);
            int trackAssetIndex = renderPosDetailOfRenderPos.getTrackAssetIndex();
            int trackAssetIndex2 = renderPosDetailOfRenderPos2.getTrackAssetIndex();
            String tag = TAG;
            Log.i(tag, "fillFaceMagicParamToAlTrackAsset trackAssetStartIndex:" + trackAssetIndex + ",trackAssetEndIndex:" + trackAssetIndex2 + ",startRenderPosDetail:" + renderPosDetailOfRenderPos + ",endRenderPosDetail:" + renderPosDetailOfRenderPos2);
            // Negative or reversed indices are logged and the method returns before any asset is
            // changed.
            if (trackAssetIndex < 0 || trackAssetIndex2 < 0 || trackAssetIndex2 < trackAssetIndex) {
                DebugUtil.logError(new RuntimeException("fillFaceMagicParamToAlTrackAsset error index"));
                return;
            }
            TrackAsset trackAsset = videoEditorProject.trackAssets[trackAssetIndex];
            TrackAsset trackAsset2 = videoEditorProject.trackAssets[trackAssetIndex2];
            // The original pts minus the clip start gives the offset inside the clipped asset. For
            // example, a clip start of 2 s and a pts of 5 s give 3 s.
            double trackAssetOriginalPtsSec = renderPosDetailOfRenderPos.getTrackAssetOriginalPtsSec();
            if (trackAsset.clippedRange != null) {
                trackAssetOriginalPtsSec -= trackAsset.clippedRange.start;
            }
            if (trackAssetIndex == trackAssetIndex2) {
                // When start and end fall in one asset, the param runs from the offset for the
                // render duration, used as is without conversion to asset time.
                WesterosFaceMagicParam buildFromWesterosFaceMagicParamWithoutTimeRange = buildFromWesterosFaceMagicParamWithoutTimeRange(trackAssetOriginalPtsSec, duration, westerosFaceMagicParam);
                trackAsset.moreWesterosFaceMagicParams = EditSdkExt.addItemToArrayHead(trackAsset.moreWesterosFaceMagicParams, buildFromWesterosFaceMagicParamWithoutTimeRange);
                Log.i(tag, "fillFaceMagicParamToAlTrackAsset westerosFaceMagicParamInProject:" + buildFromWesterosFaceMagicParamWithoutTimeRange + ",getTrackAssetOriginalPtsSec:" + renderPosDetailOfRenderPos.getTrackAssetOriginalPtsSec());
            } else {
                // The first asset is covered from the offset to its display end; a 10 s display
                // duration with a 3 s offset gives 7 s.
                WesterosFaceMagicParam buildFromWesterosFaceMagicParamWithoutTimeRange2 = buildFromWesterosFaceMagicParamWithoutTimeRange(trackAssetOriginalPtsSec, EditorSdk2Utils.getTrackAssetDisplayDuration(trackAsset) - trackAssetOriginalPtsSec, westerosFaceMagicParam);
                trackAsset.moreWesterosFaceMagicParams = EditSdkExt.addItemToArrayHead(trackAsset.moreWesterosFaceMagicParams, buildFromWesterosFaceMagicParamWithoutTimeRange2);
                // Assets strictly between the first and last are covered in full, from 0 to their
                // display duration.
                for (int i = trackAssetIndex + 1; i < trackAssetIndex2; i++) {
                    TrackAsset trackAsset3 = videoEditorProject.trackAssets[i];
                    WesterosFaceMagicParam buildFromWesterosFaceMagicParamWithoutTimeRange3 = buildFromWesterosFaceMagicParamWithoutTimeRange(0.0d, EditorSdk2Utils.getTrackAssetDisplayDuration(trackAsset3), westerosFaceMagicParam);
                    trackAsset3.moreWesterosFaceMagicParams = EditSdkExt.addItemToArrayHead(trackAsset3.moreWesterosFaceMagicParams, buildFromWesterosFaceMagicParamWithoutTimeRange3);
                }
                // The last asset is covered from its start up to the end pts, made relative to its
                // clip start in the same way as the first asset.
                double endTrackClipStartTime = trackAsset2.clippedRange != null ? trackAsset2.clippedRange.start : 0.0d;
                WesterosFaceMagicParam buildFromWesterosFaceMagicParamWithoutTimeRange4 = buildFromWesterosFaceMagicParamWithoutTimeRange(0.0d, renderPosDetailOfRenderPos2.getTrackAssetOriginalPtsSec() - endTrackClipStartTime, westerosFaceMagicParam);
                TrackAsset trackAsset4 = videoEditorProject.trackAssets[trackAssetIndex2];
                trackAsset4.moreWesterosFaceMagicParams = EditSdkExt.addItemToArrayHead(trackAsset4.moreWesterosFaceMagicParams, buildFromWesterosFaceMagicParamWithoutTimeRange4);
                Log.i(tag, "fillFaceMagicParamToAlTrackAsset startWesterosFaceMagicParam:" + buildFromWesterosFaceMagicParamWithoutTimeRange2 + ",endWesterosFaceMagicParam:" + buildFromWesterosFaceMagicParamWithoutTimeRange4 + "endTrackClipStartTime:" + endTrackClipStartTime);
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("fillFaceMagicParamToAlTrackAsset startTimeForRenderPos:");
            stringBuilder.append(startTime);
            stringBuilder.append(",durationForRenderPos:");
            stringBuilder.append(duration);
            stringBuilder.append(",startTrackStartTime:");
            stringBuilder.append(trackAssetOriginalPtsSec);
            Log.i(tag, stringBuilder.toString());
        } catch (EditorSdk2InternalErrorException e) {
            DebugUtil.logError(e);
        }
    }

    /**
     * Finds assets with getTrackAssetIndexByPts rather than the render-position lookup used when
     * filling, then removes one head param from every asset in the inclusive index range.
     */
    public static void removeFaceMagicParamFromAllTrackAsset(double startTime, double duration, @NonNull VideoEditorProject videoEditorProject) {
        int trackAssetIndexByPts = EditorSdk2Utils.getTrackAssetIndexByPts(videoEditorProject, startTime);
        int trackAssetIndexByPts2 = EditorSdk2Utils.getTrackAssetIndexByPts(videoEditorProject, startTime + duration);
        String tag = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("removeFaceMagicParamFromAllTrackAsset startTime:");
        stringBuilder.append(startTime);
        stringBuilder.append(",duration:");
        stringBuilder.append(duration);
        stringBuilder.append(",trackAssetStartIndex:");
        stringBuilder.append(trackAssetIndexByPts);
        stringBuilder.append(",trackAssetEndIndex:");
        stringBuilder.append(trackAssetIndexByPts2);
        Log.i(tag, stringBuilder.toString());
        if (trackAssetIndexByPts < 0 || trackAssetIndexByPts2 < 0 || trackAssetIndexByPts2 < trackAssetIndexByPts) {
            DebugUtil.logError(new RuntimeException("removeFaceMagicParamFromAllTrackAsset error index"));
            return;
        }
        for (int i = trackAssetIndexByPts; i <= trackAssetIndexByPts2; i++) {
            TrackAsset trackAsset = videoEditorProject.trackAssets[i];
            WesterosFaceMagicParam[] westerosFaceMagicParamArr = trackAsset.moreWesterosFaceMagicParams;
            // The array is assumed non-null; an empty array is logged as an error and that asset
            // is skipped, while the loop goes on to later assets.
            if (westerosFaceMagicParamArr.length <= 0) {
                DebugUtil.logError(new RuntimeException("removeFaceMagicParamFromAllTrackAsset error remove failed"));
            } else {
                // The head is removed whatever it holds, so this drops the most recently added
                // param, which is the one a matching fill put there.
                trackAsset.moreWesterosFaceMagicParams = EditSdkExt.deleteHeadItemFromArray(westerosFaceMagicParamArr);
            }
        }
    }
}
