/*
 * Sizes a video editor project's output from its track assets and records that size in a workspace
 * draft. onResize picks a target height-to-width ratio from previewSizeType, or hands off to
 * onResizeWithOriginSize, which derives the size from the assets alone. Both resize methods give
 * each asset with non-zero dimensions a blurred padding area and write the result into
 * projectOutputWidth and projectOutputHeight, which savePreviewToDraft later reads.
 */
package com.velbeno.gifshow.edit.previewer.utils;

import com.kuaishou.edit.draft.Preview;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

public class PreviewDraftUtil {
    public static final String LOG = "PreviewDraftUtil";
    public static final float THREE_TO_FOUR_RATIO = 1.33333337f;
    public static final float FOUR_TO_THREE_RATIO = 0.75f;
    public static final float NINE_TO_SIXTEEN_RATIO = 1.77777779f;
    public static final float ONE_TO_ONE_RATIO = 1.0f;
    public static final float MAX_HEIGHT_WIDTH_RATIO = 2.22222233f;

    // Fills the padding area with a blurred copy of the current frame
    public static void addBlur(EditorSdk2.TrackAsset trackAsset) {
        // A fresh PaddingAreaOptions replaces whatever the asset had, so calling this twice on one
        // asset leaves a single blur setup.
        trackAsset.paddingAreaOptions = new EditorSdk2.PaddingAreaOptions();
        trackAsset.paddingAreaOptions.useCurrentFrame = true;
        trackAsset.paddingAreaOptions.currentFrameBlurOptions = new EditorSdk2.BlurOptions();
        trackAsset.paddingAreaOptions.currentFrameBlurOptions.type = 1;
        trackAsset.paddingAreaOptions.currentFrameBlurOptions.gaussianBlurRadius = 0.0187f;
    }

    /**
     * Types 2, 3 and 5 give a height-over-width ratio of 1.78, 1.33 and 0.75, and type 4 gives a
     * square; type 1 and any other type take the origin-size path.
     */
    public static Size onResize(int previewSizeType, @NonNull EditorSdk2.VideoEditorProject videoEditorProject) {
        if (previewSizeType == 1) {
            return onResizeWithOriginSize(videoEditorProject);
        }
        int maxHeight = 0;
        int maxWidth = 0;

        float ratio;
        for(EditorSdk2.TrackAsset trackAsset : videoEditorProject.trackAssets) {
            int assetWidth = EditorSdk2Utils.getTrackAssetWidth(trackAsset);
            int assetHeight = EditorSdk2Utils.getTrackAssetHeight(trackAsset);
            if (assetWidth != 0 && assetHeight != 0) {
                ratio = (float)assetHeight / (float)assetWidth;
                switch(previewSizeType) {
                    case 2:
                    case 3:
                    case 5:
                        // Portrait or square assets raise the height bound and landscape ones
                        // raise the width bound. After the loop a non-zero height wins, so
                        // landscape widths count only when no asset is portrait or square.
                        if (ratio >= 1.0F) {
                            maxHeight = Math.max(maxHeight, assetHeight);
                        } else {
                            maxWidth = Math.max(maxWidth, assetWidth);
                        }
                        break;
                    case 4:
                        // Keeps one running square side, the largest dimension seen so far,
                        // carried forward through maxWidth.
                        maxHeight = Math.max(maxWidth, Math.max(assetWidth, assetHeight));
                        maxWidth = maxHeight;
                        break;
                }

                addBlur(trackAsset);
            }
        }
        ratio = 1.0F;
        switch(previewSizeType) {
            case 2:
                ratio = 1.77777779F;
                break;
            case 3:
                ratio = 1.33333337F;
                break;
            case 4:
                break;
            case 5:
                ratio = 0.75F;
                break;
            default:
                // Unknown types reach this point after the loop has already added blur; the
                // origin-size path sets the blur again and recomputes the size.
                return onResizeWithOriginSize(videoEditorProject);
        }
        Size resultSize = new Size(0, 0);
        // With type 2 and a 1080x1920 asset, the height is 1920 and the width is (int)(1920 /
        // 1.7777778) = 1080. With only a 1920x1080 asset, the width is 1920 and the height is
        // 3413. With no sized asset, the project gets 0x0.
        if (maxHeight > 0) {
            resultSize.height = maxHeight;
            resultSize.width = (int) ((float) maxHeight / ratio);
        } else {
            resultSize.height = (int) ((float) maxWidth * ratio);
            resultSize.width = maxWidth;
        }
        videoEditorProject.projectOutputWidth = resultSize.width;
        videoEditorProject.projectOutputHeight = resultSize.height;
        Log.i(LOG, "onResizeWithOriginStyle: ratio = " + ratio + ", maxWidth = " + maxWidth +
                ", maxHeight = " + maxHeight + ", projectOutputWidth = " + videoEditorProject.projectOutputWidth + ", projectOutputHeight = " + videoEditorProject.projectOutputHeight);
        return resultSize;
    }

    /**
     * The width is the widest asset, and the height is that width times the tallest ratio, so the
     * two can come from different assets.
     */
    public static Size onResizeWithOriginSize(EditorSdk2.VideoEditorProject videoEditorProject) {
        float maxRatio = 0.0F;
        float maxWidth = 0.0F;
        EditorSdk2.TrackAsset[] trackAssets = videoEditorProject.trackAssets;

        for(EditorSdk2.TrackAsset trackAsset : trackAssets) {
            int assetWidth = EditorSdk2Utils.getTrackAssetWidth(trackAsset);
            int assetHeight = EditorSdk2Utils.getTrackAssetHeight(trackAsset);
            if (assetWidth != 0 && assetHeight != 0) {
                float ratio = (float)assetHeight / (float)assetWidth;
                if (ratio > maxRatio) {
                    maxRatio = ratio;
                }

                if ((float)assetWidth > maxWidth) {
                    maxWidth = (float)assetWidth;
                }

                addBlur(trackAsset);
            }
        }

        // Assets of 720x1280 and 1080x1080 give a width of 1080, a ratio of 1.78 and a size of
        // 1080x1920. A single 500x2000 asset has a ratio of 4, which is capped to give 500x1111.
        if (maxRatio >= 2.22222233F) {
            maxRatio = 2.22222233F;
        }

        Size resultSize = new Size((int)maxWidth, (int)(maxWidth * maxRatio));
        videoEditorProject.projectOutputWidth = resultSize.width;
        videoEditorProject.projectOutputHeight = resultSize.height;
        Log.i(LOG, "onResize: maxRatio = " + maxRatio + ", maxWidth = " + maxWidth
                + ", projectOutputWidth = " + videoEditorProject.projectOutputWidth + ", projectOutputHeight = " + videoEditorProject.projectOutputHeight);
        return resultSize;
    }



    /**
     * The edit is always started and committed, but the first Preview builder gets the size and
     * blur flag only when both output dimensions are positive. A 0x0 result therefore leaves that
     * builder unchanged.
     */
    public static void savePreviewToDraft(@NonNull WorkspaceDraft workspaceDraft, @NonNull EditorSdk2.VideoEditorProject videoEditorProject) {
        workspaceDraft.getPreviewDraft().startEdit();
        Preview.Builder firstBuilder = workspaceDraft.getPreviewDraft().ensureFirstBuilder();
        if (videoEditorProject.projectOutputWidth > 0 && videoEditorProject.projectOutputHeight > 0) {
            firstBuilder.setWidth(videoEditorProject.projectOutputWidth)
                .setHeight(videoEditorProject.projectOutputHeight)
                .setBlurPaddingArea(true);
        }

        workspaceDraft.getPreviewDraft().commitEdit();
    }
}
