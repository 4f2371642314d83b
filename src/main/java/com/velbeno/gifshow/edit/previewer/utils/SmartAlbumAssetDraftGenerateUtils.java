/*
 * Converts the tracks of an editor SDK project into asset entries of an asset draft. buildAsset
 * appends one entry per project track in track order, while insertAsset places a given array of
 * tracks starting at an index. Both copy each track's type, file, rotation, speed, range,
 * transition, transform, album id and crop options. They then call buildTrackAssetVisualEffect to
 * turn the track's visual effects into draft visual effects on the same asset builder.
 */
package com.velbeno.gifshow.edit.previewer.utils;

import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.AssetTransition;
import com.kuaishou.edit.draft.CameraMovementParams;
import com.kuaishou.edit.draft.CropOptions;
import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.VisualEffect;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

public class SmartAlbumAssetDraftGenerateUtils {
    public static final String TAG = "SmartAlbumAssetDraftGenerateUtils";

    public static void buildAsset(@NonNull EditorSdk2.VideoEditorProject videoEditorProject,
                                  @NonNull AssetDraft videoAssetDraft) {

        for (EditorSdk2.TrackAsset videoTrack : videoEditorProject.trackAssets) {

            EditorSdk2.CropOptions cropOptions = videoTrack.cropOptions;
            // A CropOptions builder is set on every asset; when the track has no crop options, it
            // stays empty instead of being left out.
            CropOptions.Builder builderCropOptions = CropOptions.newBuilder();
            if (cropOptions != null) {
                builderCropOptions.setWidth(cropOptions.width);
                builderCropOptions.setHeight(cropOptions.height);
                builderCropOptions.setTransform(AnimatedSubAssetDraftUtil.getDraftTransformFromAssetTransform(cropOptions.transform));
            }

            // The type is PICTURE for a single-image path and VIDEO otherwise. The same asset path
            // is both registered as the file and stored as the album id. A missing transition
            // becomes the default AssetTransition instance.
            Asset.Builder assetBuilder = videoAssetDraft.append()
                    .setType(EditorSdk2Utils.isSingleImagePath(videoTrack.assetPath) ? Asset.Type.PICTURE : Asset.Type.VIDEO)
                    .setFile(videoAssetDraft.registerExternalFile(videoTrack.assetPath, false))
                    .setRotate(videoTrack.rotationDeg)
                    .setSpeed(videoTrack.assetSpeed)
                    .setIsVocal(videoTrack.isVocal)
                    .setTransition(videoTrack.transitionParam == null ? AssetTransition.getDefaultInstance() : DraftUtils.createAssetTransition(videoTrack.transitionParam.type, videoTrack.transitionParam.duration))
                    .setTransform(AnimatedSubAssetDraftUtil.getDraftTransformFromAssetTransform(videoTrack.assetTransform))
                    .setAlbumId(videoTrack.assetPath)
                    .setCropOptions(builderCropOptions);
            // The clipped range arrives as a start and a duration and is passed on as the start
            // and the start plus the duration; for example, start 2 with duration 3 gives 2 and 5.
            // Without a clipped range, no selected range is set.
            if (videoTrack.clippedRange != null) {
                assetBuilder.setSelectedRange(DraftUtils.createTimeRange(videoTrack.clippedRange.start, videoTrack.clippedRange.start + videoTrack.clippedRange.duration));
            }
            buildTrackAssetVisualEffect(assetBuilder, videoTrack);
            Log.i(TAG, "buildAsset videoAssetPath:" + videoTrack.assetPath);
        }
        Log.i(TAG, "buildAsset width:" + videoEditorProject.projectOutputWidth + ",height:" + videoEditorProject.projectOutputHeight);
    }

    public static void insertAsset(@NonNull AssetDraft videoAssetInsertDraft,
                                     @NonNull EditorSdk2.TrackAsset[] videos, int insertIndex) {
        // offset counts the tracks already inserted, so the tracks keep their array order. For
        // example, insertIndex 2 with three tracks fills positions 2, 3 and 4.
        int offset = 0;
        for (EditorSdk2.TrackAsset videoTrack : videos) {
            EditorSdk2.CropOptions cropOptions = videoTrack.cropOptions;
            CropOptions.Builder builderCropOptions = CropOptions.newBuilder();
            if (cropOptions != null) {
                builderCropOptions.setWidth(cropOptions.width);
                builderCropOptions.setHeight(cropOptions.height);
                builderCropOptions.setTransform(AnimatedSubAssetDraftUtil.getDraftTransformFromAssetTransform(cropOptions.transform));
            }

            // Unlike buildAsset, this path reads clippedRange and transitionParam without a null
            // check, so every track passed here needs both set.
            Asset.Builder assetBuilder = videoAssetInsertDraft
                    .insert(insertIndex + offset)
                    .setType(EditorSdk2Utils.isSingleImagePath(videoTrack.assetPath) ? Asset.Type.PICTURE : Asset.Type.VIDEO)
                    .setFile(videoAssetInsertDraft.registerExternalFile(videoTrack.assetPath, false))
                    .setRotate(videoTrack.rotationDeg)
                    .setSpeed(videoTrack.assetSpeed)
                    .setSelectedRange(DraftUtils.createTimeRange(videoTrack.clippedRange.start, videoTrack.clippedRange.start + videoTrack.clippedRange.duration))
                    .setTransition(DraftUtils.createAssetTransition(videoTrack.transitionParam.type, videoTrack.transitionParam.duration))
                    .setTransform(AnimatedSubAssetDraftUtil.getDraftTransformFromAssetTransform(videoTrack.assetTransform))
                    .setAlbumId(videoTrack.assetPath)
                    .setCropOptions(builderCropOptions);
            buildTrackAssetVisualEffect(assetBuilder, videoTrack);
            offset++;
            Log.i(TAG, "buildAsset videoAssetPath:" + videoTrack.assetPath);
        }
    }

    /**
     * 从EditorSdk2.VisualEffectParam转草稿的VisualEffect
     */

    public static void buildTrackAssetVisualEffect(Asset.Builder builder, EditorSdk2.TrackAsset videoInfo) {
        // Each effect becomes one VisualEffect, added to the asset builder in array order. An
        // empty array only logs a warning and adds nothing.
        EditorSdk2.VisualEffectParam[] visualEffectParams = videoInfo.visualEffects;
        if (ArrayUtil.isEmpty(visualEffectParams)) {
            Log.w(TAG, "buildVisualEffect smart album visual effect not exist");
        } else {

            for (EditorSdk2.VisualEffectParam visualEffectParam : visualEffectParams) {
                VisualEffect.Builder visualEffectBuilder = VisualEffect.newBuilder();
                FeatureId.Builder featureIdBuilder = FeatureId.newBuilder();
                // The SDK's numeric effect id is stored as its decimal string in the external
                // feature id.
                featureIdBuilder.setExternal(String.valueOf(visualEffectParam.id));

                EditorSdk2.VisualEffectCameraMovementParams rawCameraMovementParams = visualEffectParam.getCameraMovementParams();
                // SDK 中传过来的参数，取值范围为 [0, 100]，草稿中存储的是[0,1]
                CameraMovementParams.Builder cameraMovementParamsBuilder = CameraMovementParams.newBuilder();
                // The cast to float comes before the division, so a startX of 33 gives 0.33
                // instead of truncating to 0. A targetBoxW of 100 gives 1.0.
                cameraMovementParamsBuilder.setStartX(((float) rawCameraMovementParams.startX) / 100);
                cameraMovementParamsBuilder.setStartY(((float) rawCameraMovementParams.startY) / 100);
                cameraMovementParamsBuilder.setStartBoxW(((float) rawCameraMovementParams.startBoxW) / 100);
                cameraMovementParamsBuilder.setStartBoxH(((float) rawCameraMovementParams.startBoxH) / 100);
                cameraMovementParamsBuilder.setTargetX(((float) rawCameraMovementParams.targetX) / 100);
                cameraMovementParamsBuilder.setTargetY(((float) rawCameraMovementParams.targetY) / 100);
                cameraMovementParamsBuilder.setTargetBoxW(((float) rawCameraMovementParams.targetBoxW) / 100);
                cameraMovementParamsBuilder.setTargetBoxH(((float) rawCameraMovementParams.targetBoxH) / 100);

                visualEffectBuilder
                        .setFeatureId(featureIdBuilder)
                        .setSdkType(visualEffectParam.visualEffectType)
                        .setCameraMovementParams(cameraMovementParamsBuilder);

                // The effect range keeps the SDK's start and duration form, unlike the asset's
                // selected range, which is built from a start and an end. Without a range, the
                // effect gets no range.
                if (visualEffectParam.range != null) {
                    TimeRange.Builder builderTimeRange = TimeRange.newBuilder();
                    builderTimeRange.setStart(visualEffectParam.range.start)
                            .setDuration(visualEffectParam.range.duration);
                    visualEffectBuilder.setRange(builderTimeRange);
                }
                builder.addVisualEffects(visualEffectBuilder);
                Log.i(TAG, ",visualEffectType:" + visualEffectParam.visualEffectType + ",timeRange:" + visualEffectParam.range);
            }

        }
    }

}
