package com.velbeno.gifshow.edit.previewer.utils;

import androidx.annotation.Nullable;

import com.kuaishou.edit.draft.Asset;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

/**
 * A photo movie's pictures with and without a theme. Without one, each picture keeps the place and
 * scale its draft asset gives it and plays for the same time; a theme's template places and times
 * the pictures itself. The project's track assets and the draft's assets go in the same order.
 */
public final class ThemeDraftUtils {
    /** How long each picture of a photo movie plays without a theme, in seconds. */
    private static final double PIC_CLIP_DURATION = 3.0;

    private ThemeDraftUtils() {
    }

    /** How long each picture of a photo movie plays without a theme, in seconds. */
    public static double getPicClipDuration() {
        return PIC_CLIP_DURATION;
    }

    /** Gives each picture the transform of its draft asset back. */
    public static void addTransform(EditorSdk2.VideoEditorProject project, @Nullable WorkspaceDraft workspaceDraft) {
        AssetDraft assetDraft = workspaceDraft == null ? null : workspaceDraft.getAssetDraft();
        if (assetDraft == null || project.trackAssets == null) {
            return;
        }
        int count = Math.min(project.trackAssets.length, assetDraft.getCount());
        for (int i = 0; i < count; i++) {
            Asset asset = assetDraft.getMessage(i);
            if (asset.getType() == Asset.Type.PICTURE && asset.hasTransform()) {
                project.trackAssets[i].assetTransform = AnimatedSubAssetDraftUtil.getAssetTransformFromCommonData(
                        AnimatedSubAssetDraftUtil.convertDraftTransformToAnimatedSubAssetCommonData(asset.getTransform()));
            }
        }
    }

    /** Takes the transform off each picture, for the theme's template to place it. */
    public static void removeTransform(EditorSdk2.VideoEditorProject project, @Nullable WorkspaceDraft workspaceDraft) {
        AssetDraft assetDraft = workspaceDraft == null ? null : workspaceDraft.getAssetDraft();
        if (assetDraft == null || project.trackAssets == null) {
            return;
        }
        int count = Math.min(project.trackAssets.length, assetDraft.getCount());
        for (int i = 0; i < count; i++) {
            if (assetDraft.getMessage(i).getType() == Asset.Type.PICTURE) {
                project.trackAssets[i].assetTransform = null;
            }
        }
    }

    /** Each track plays for the picture clip time again, from its start. */
    public static void changeTrackDuration(EditorSdk2.VideoEditorProject project) {
        if (project.trackAssets == null) {
            return;
        }
        for (EditorSdk2.TrackAsset trackAsset : project.trackAssets) {
            trackAsset.clippedRange = EditorSdk2Utils.createTimeRange(0, PIC_CLIP_DURATION);
        }
    }
}
