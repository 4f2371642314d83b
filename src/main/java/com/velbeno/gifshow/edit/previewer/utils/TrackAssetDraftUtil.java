/*
 * Turns draft Asset records into EditorSdk2.TrackAsset objects for the preview engine, and
 * registers an asset's files with asset and undo drafts. assetToTrackAsset checks the file and
 * copies range, transition, rotation, speed, transform and crop. It then calls setOriginVoice,
 * loadTrackAssetVisualEffect, loadTrackAssetBlur and restoreTrackAssetWesterosParam in that order
 * on the same new object. The class also builds and recognises ProbedFile objects that carry only
 * a duration and are marked by a fixed path string.
 */
package com.velbeno.gifshow.edit.previewer.utils;

import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.AuditFrame;
import com.kuaishou.edit.draft.CameraMovementParams;
import com.kuaishou.edit.draft.CropOptions;
import com.kuaishou.edit.draft.OriginalVoice;
import com.kuaishou.edit.draft.Preview;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.VisualEffect;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.undo.UndoDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.EditSdkExt;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.io.FileUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class TrackAssetDraftUtil {
    
    public static final String TAG = "TrackAssetDraftUtil";
    
    /**
     * A draft speed of 0 is replaced by this value, so a track never gets speed 0.
     */
    public static final double SPEED_NORMAL = 1;
    
    /**
     * Marker path for duration-container ProbedFile objects; isDurationContainerProbeFile matches
     * it by string equality, so a real file path equal to it would be taken for a container.
     */
    public static final String DURATION_CONTAINER_VIDEO_COMMENT = "DURATION_CONTAINER_VIDEO_COMMENT";
    
    /**
     * Reads original voice, source, type and preview from the workspace and forwards them to the
     * full overload.
     */
    public static EditorSdk2.TrackAsset assetToTrackAsset(
        @NonNull Asset asset, 
        File assetFile, 
        @NonNull Workspace workspace, 
        EditorSdk2.TrackAsset oldTrackAsset
    ){
        return assetToTrackAsset(
            asset, 
            assetFile, 
            workspace.getOriginalVoice(), 
            workspace.getSource(), 
            workspace.getType(), 
            workspace.getPreview(), 
            oldTrackAsset
        );
    }
    
    /**
     * Logs and returns null when assetFile fails FileUtils.isValidFile, so callers must handle
     * null. Each call draws a fresh random assetId, so converting the same asset twice gives
     * different ids. oldTrackAsset may be null; it is only read to carry face and beauty
     * parameters across.
     */
    public static EditorSdk2.TrackAsset assetToTrackAsset(
        @NonNull Asset asset, File assetFile, OriginalVoice originalVoice, 
        @NonNull Workspace.Source source, @NonNull Workspace.Type type, Preview preview, EditorSdk2.TrackAsset oldTrackAsset
    ){
        if (!FileUtils.isValidFile(assetFile)){
            DebugUtil.logError(new RuntimeException("assetToTrackAsset error assetFile:" + assetFile + " invalid"));
            return null;
        }
        EditorSdk2.TrackAsset trackAsset = new EditorSdk2.TrackAsset();
        trackAsset.assetId = EditorSdk2Utils.getRandomID();
        trackAsset.assetPath = assetFile.getAbsolutePath();
        // The clipped range is copied only when the draft stores a selected range.
        if (asset.hasSelectedRange()){
            trackAsset.clippedRange = EditorSdk2Utils.createTimeRange(
                asset.getSelectedRange().getStart(), 
                asset.getSelectedRange().getDuration()
            );
        }
        if (asset.hasTransition()){
            trackAsset.transitionParam = new EditorSdk2.TransitionParam();
            trackAsset.transitionParam.type = asset.getTransition().getSdkType();
            trackAsset.transitionParam.duration = asset.getTransition().getDuration();
        }
        trackAsset.rotationDeg = asset.getRotate();
        // Example: a draft speed of 0 gives 1.0, while 2 stays 2.
        trackAsset.assetSpeed = (asset.getSpeed() == 0) ? SPEED_NORMAL : asset.getSpeed();
        trackAsset.isVocal = asset.getIsVocal();
        setOriginVoice(trackAsset, originalVoice, type);
        // The transform is converted in two steps, from draft transform to common data and then to
        // the SDK transform; the crop transform below goes through the same two steps.
        if (asset.hasTransform()){
            trackAsset.assetTransform = AnimatedSubAssetDraftUtil.getAssetTransformFromCommonData(
                AnimatedSubAssetDraftUtil.convertDraftTransformToAnimatedSubAssetCommonData(asset.getTransform())
            );
        }
        if (asset.hasCropOptions()){
            EditorSdk2.CropOptions xCropOptions = new EditorSdk2.CropOptions();
            CropOptions cropOptions = asset.getCropOptions();
            xCropOptions.width = cropOptions.getWidth();
            xCropOptions.height = cropOptions.getHeight();
            xCropOptions.transform = AnimatedSubAssetDraftUtil.getAssetTransformFromCommonData(
                AnimatedSubAssetDraftUtil.convertDraftTransformToAnimatedSubAssetCommonData(cropOptions.getTransform())
            );
            trackAsset.cropOptions = xCropOptions;
        }
        loadTrackAssetVisualEffect(trackAsset, asset);
        // In album-movie workspaces, picture assets are flagged for higher-quality upscaling.
        if (type == Workspace.Type.ALBUM_MOVIE && asset.getType() == Asset.Type.PICTURE){
            trackAsset.improveHighResolutionUpscaleQuality = true;
        }
        // Restoring runs last, after every other field is filled, and prepends the old zip filter
        // to moreWesterosFaceMagicParams.
        loadTrackAssetBlur(preview, source, type, trackAsset);
        restoreTrackAssetWesterosParam(trackAsset, oldTrackAsset);
        return trackAsset;
    }
    
    /**
     * Copies face-magic, beauty, makeup and body-slimming settings from the previous track asset
     * onto the new one, and does nothing when there is no previous one. Beauty, makeup and
     * slimming are assigned by reference, so both track assets then point to the same parameter
     * objects. Each of them is copied only when the old value is non-null, so a null never
     * overwrites a value already present.
     */
    public static void restoreTrackAssetWesterosParam(
        @NonNull EditorSdk2.TrackAsset trackAsset, EditorSdk2.TrackAsset oldTrackAsset
    ){
        if (oldTrackAsset == null) return;
        EditorSdk2.WesterosFaceMagicParam zipFilterParam = PostEditorSdkUtil.getZipFilterParamFromTrackAsset(oldTrackAsset);
        if (zipFilterParam != null){
            // addItemToArrayHead is given an empty array instead of null when no face-magic params
            // exist yet.
            if (trackAsset.moreWesterosFaceMagicParams == null){
                trackAsset.moreWesterosFaceMagicParams = EditorSdk2.WesterosFaceMagicParam.emptyArray();
            }
            trackAsset.moreWesterosFaceMagicParams = EditSdkExt.addItemToArrayHead(
                    trackAsset.moreWesterosFaceMagicParams, zipFilterParam);
        }
        if (oldTrackAsset.westerosBeautyFilterParam != null){
            trackAsset.westerosBeautyFilterParam = oldTrackAsset.westerosBeautyFilterParam;
        }
        if (oldTrackAsset.westerosMakeupParam != null){
            trackAsset.westerosMakeupParam = oldTrackAsset.westerosMakeupParam;
        }
        if (oldTrackAsset.westerosBodySlimmingParam != null){
            trackAsset.westerosBodySlimmingParam = oldTrackAsset.westerosBodySlimmingParam;
        }
    }
    
    /**
     * Volume rules: KTV_MV always gives 0, even when originalVoice is set. A null originalVoice
     * keeps 1. Either mute flag gives 0. Otherwise the stored volume is used. A voice change is
     * read only outside KTV_MV and only when the draft has one.
     */
    public static void setOriginVoice(
        @NonNull EditorSdk2.TrackAsset trackAsset, OriginalVoice originalVoice, @NonNull Workspace.Type type){
        // 默认音量为1，KTV_MV 类型下静音
        double volume = 1;
        int voiceChange = 0;
        if (type == Workspace.Type.KTV_MV) {
            volume = 0;
        } else if (originalVoice != null) {
            // muteTrackAssets 或 editMuteTrackAsset 为真时静音
            volume = (originalVoice.getMuteTrackAssets() || originalVoice.getEditMuteTrackAsset()) ? 0 : originalVoice.getVolume();
            
            // 设置原声变声
            if (originalVoice.hasVoiceChange()) {
                voiceChange = originalVoice.getVoiceChange().getSdkType();
            }
        }
        trackAsset.volume = volume;
        
        // A voice-change type of 0 means none, so no audio filter is created and any existing
        // audioFilterParam is left as it is.
        if (voiceChange != 0) {
            trackAsset.audioFilterParam = EditorSdk2Utils.createAudioFilterParam(voiceChange, 0, false);
        }
    }
    
    @NonNull
    public static Asset cloneAsset(Asset asset, AssetDraft assetDraft, boolean isRegisterAssetDraftFile){
        if (asset == null || assetDraft == null){
            DebugUtil.logError(new RuntimeException("TrackAssetDraftUtilcloneAsset error asset or assetDraft is null"));
            return Asset.getDefaultInstance();
        }
        Asset.Builder assetBuilder = asset.toBuilder();
        // 同时注册关联文件
        if (isRegisterAssetDraftFile){
            // The shoot info goes through toBuilder only to read its audit frame list; nothing is
            // changed.
            List<AuditFrame> auditFrameBuilderList = assetBuilder.getShootInfo().toBuilder().getAuditFrameList();
            for (AuditFrame auditFrame : auditFrameBuilderList){
                assetDraft.registerInternalFile(auditFrame.getFile());
            }
            assetDraft.registerInternalFile(assetBuilder.getFile());
        }
        return assetBuilder.build();
    }

    /**
     * Gives "prefix_" followed by the current time in milliseconds, so two calls with the same
     * prefix in the same millisecond return the same identifier.
     */
    public static String generateAssetIdentifier(String prefix) {
        return prefix + "_" + System.currentTimeMillis();
    }
    
    /**
     * Registers the same files as cloneAsset, meaning each audit-frame file and then the main
     * file, but with the undo draft and without copying the asset.
     */
    public static void assetDraftFileRegisterToUndoDraft(@NonNull Asset asset, @NonNull UndoDraft xUndoDraft){
        List<AuditFrame> auditFrameBuilderList = asset.getShootInfo().getAuditFrameList();
        for (AuditFrame auditFrame : auditFrameBuilderList){
            xUndoDraft.registerInternalFile(auditFrame.getFile());
        }
        xUndoDraft.registerInternalFile(asset.getFile());
    }
    
    /**
     * Rebuilds the asset draft from the project in the order clear, startEdit, buildAsset,
     * commitEdit. Nothing happens when the workspace has no asset draft.
     */
    public static void saveAssetToDraft(@NonNull WorkspaceDraft workspaceDraft, @NonNull EditorSdk2.VideoEditorProject videoEditorProject) {
        AssetDraft assetDraft = workspaceDraft.getAssetDraft();
        if (assetDraft != null) {
            assetDraft.clear();
            assetDraft.startEdit();
            SmartAlbumAssetDraftGenerateUtils.buildAsset(videoEditorProject, assetDraft);
            assetDraft.commitEdit();
        }
    }
    
    public static void loadTrackAssetBlur(@NonNull Preview preview,@NonNull Workspace.Source source, 
                                   @NonNull Workspace.Type type, @NonNull EditorSdk2.TrackAsset trackAsset){
        // && binds tighter than ||, so this returns when the preview has a non-positive size, or
        // when the source is not IMPORT_MIXED and the type is neither ALBUM_MOVIE nor AI_CUT.
        // Example: an IMPORT_MIXED source with a 720x1280 preview goes on whatever the type, and
        // so does an AI_CUT type with any source.
        if ((preview.getWidth() <=0 || preview.getHeight() <=0) || (source != Workspace.Source.IMPORT_MIXED)
                && (type != Workspace.Type.ALBUM_MOVIE && type != Workspace.Type.AI_CUT)){
            return;
        }
        if (preview.getBlurPaddingArea()){
            addBlurOption(trackAsset);
        } else {
            // With blur off, any padding options already on the track asset are removed.
            trackAsset.paddingAreaOptions = null;
        }
    }
    
    /**
     * Builds one VisualEffectParam per draft effect, in the same order. An empty or null list
     * leaves trackAsset.visualEffects untouched, and a non-empty list replaces it completely.
     */
    public static void loadTrackAssetVisualEffect(
        EditorSdk2.TrackAsset trackAsset, Asset asset
    ){
        List<VisualEffect> visualEffectList = asset.getVisualEffectsList();
        if (CollectionUtils.isEmpty(visualEffectList)) return;
        EditorSdk2.VisualEffectParam[] visualEffectParams = new EditorSdk2.VisualEffectParam[visualEffectList.size()];
        for (int i = 0;i < visualEffectList.size();i++){
            VisualEffect visualEffect = visualEffectList.get(i);
            EditorSdk2.VisualEffectParam visualEffectParam = new EditorSdk2.VisualEffectParam();
            
            TimeRange visualEffectTimeRange = visualEffect.getRange();
            visualEffectParam.range = new EditorSdk2.TimeRange();
            visualEffectParam.range.start = visualEffectTimeRange.getStart();
            visualEffectParam.range.duration = visualEffectTimeRange.getDuration();
            visualEffectParam.visualEffectType = visualEffect.getSdkType();
            if (visualEffect.hasCameraMovementParams()){
                CameraMovementParams draftCameraMovementParams = visualEffect.getCameraMovementParams();
                EditorSdk2.VisualEffectCameraMovementParams cameraMovementParams = new EditorSdk2.VisualEffectCameraMovementParams();
                // Draft camera values are multiplied by 100 for the SDK, for example startX 0.25
                // becomes 25.
                cameraMovementParams.startX = draftCameraMovementParams.getStartX() * 100;
                cameraMovementParams.startY = draftCameraMovementParams.getStartY() * 100;
                cameraMovementParams.startBoxW = draftCameraMovementParams.getStartBoxW() * 100;
                cameraMovementParams.startBoxH = draftCameraMovementParams.getStartBoxH() * 100;
                cameraMovementParams.targetX = draftCameraMovementParams.getTargetX() * 100;
                cameraMovementParams.targetY = draftCameraMovementParams.getTargetY() * 100;
                cameraMovementParams.targetBoxW = draftCameraMovementParams.getTargetBoxW() * 100;
                cameraMovementParams.targetBoxH = draftCameraMovementParams.getTargetBoxH() * 100;
                visualEffectParam.setCameraMovementParams(cameraMovementParams);
            }
            visualEffectParams[i] = visualEffectParam;
        }
        trackAsset.visualEffects = visualEffectParams;
    }
    
    /**
     * 给Asset添加模糊参数
     */
    public static void addBlurOption(@NonNull EditorSdk2.TrackAsset trackAsset){
        // Replaces any existing padding options with blur of the current frame using blur type 1
        // and a fixed Gaussian radius.
        trackAsset.paddingAreaOptions = new EditorSdk2.PaddingAreaOptions();
        trackAsset.paddingAreaOptions.useCurrentFrame = true;
        // 当前帧模糊
        trackAsset.paddingAreaOptions.currentFrameBlurOptions = new EditorSdk2.BlurOptions();
        trackAsset.paddingAreaOptions.currentFrameBlurOptions.type = 1;

        // 高斯模糊半径
        trackAsset.paddingAreaOptions.currentFrameBlurOptions.gaussianBlurRadius = 0.0187f;
    }
    
    /**
     * @param duration 时长
     * @return 时长容器
     */
    public static EditorSdk2.ProbedFile getDurationContainerProbeFile(double duration){
        // The result holds only a duration and the marker path, with no real file behind it.
        EditorSdk2.ProbedFile durationObject = new EditorSdk2.ProbedFile();
        durationObject.duration = duration;
        durationObject.path = DURATION_CONTAINER_VIDEO_COMMENT;
        return durationObject;
    }

    /**
     * 判断是否是时长容器
     * @return true 代表是构造的时长容器，其path是特定的字符串
     */
    public static boolean isDurationContainerProbeFile(EditorSdk2.ProbedFile probedFile){
        // Null gives false; otherwise the answer depends only on whether the path equals the
        // marker.
        if (probedFile == null) return false;
        return DURATION_CONTAINER_VIDEO_COMMENT.equals(probedFile.path);
    }
}
