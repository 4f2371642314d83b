/*
 * Prepares the timeline model for the editor preview from the draft and the player.
 * fillPreviewParam computes the preview output size from the player's project and writes it to
 * both the project and the draft's preview. initTimelineSavedData runs it first, then fills the
 * timeline config: length, scroll step, pixels per second, frame mode and a live time provider.
 * updateTimeLineSavedData later refreshes only the preview size and the frame info.
 */
package com.velbeno.gifshow.v3.previewer;

import android.app.Activity;

import com.kuaishou.edit.draft.Preview;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.edit.previewer.utils.ThemeDraftUtils;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.widget.adv.ITimelineView;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import common.utility.app.context.AppContextHolder;

public class EditTimelineSavedDataInitUtils {
    public static final String TAG = "EditTimelineSavedDataInitUtils";

    /**
     * Recomputes when forced, or when the draft's stored preview width is 0, which is taken as
     * never filled. Otherwise both the stored size and the project output size are left as they
     * are.
     */
    public static void fillPreviewParam(VideoSDKPlayerView videoSDKPlayerView, WorkspaceDraft draftWorkspace, boolean shouldUpdateForFixedEdit) {

        if (shouldUpdateForFixedEdit ||
            draftWorkspace.getFirstMessage().getPreview().getWidth() == 0) {
            int projectComputedWidthForPreview = PostEditorSdkUtil.getProjectComputedWidthForPreview(videoSDKPlayerView.getVideoProject());
            int projectComputedHeightForPreview = PostEditorSdkUtil.getProjectComputedHeightForPreview(videoSDKPlayerView.getVideoProject());

            //update preview
            videoSDKPlayerView.getVideoProject().projectOutputWidth = projectComputedWidthForPreview;
            videoSDKPlayerView.getVideoProject().projectOutputHeight = projectComputedHeightForPreview;
            Preview.Builder previewBuilder = draftWorkspace.ensureFirstBuilder().getPreviewBuilder();
            previewBuilder.setWidth(projectComputedWidthForPreview);
            previewBuilder.setHeight(projectComputedHeightForPreview);

            Log.i(TAG, "fillPreviewParam projectComputedWidthForPreview:" + projectComputedWidthForPreview
                    + ",projectComputedHeightForPreview:" + projectComputedHeightForPreview
            );
        }

    }

    //根据 workspaceType 进行初始化,提前获取到对应的参数
    public static void initTimelineSavedData(TimelineSavedData timelineSavedData, Activity activity,
                                             WorkspaceDraft draftWorkspace, EditorSdk2.VideoEditorProject videoEditorProject,
                                             Workspace.Type workspaceType, VideoSDKPlayerView
                                                     videoSDKPlayerView, boolean singleFrame, boolean shouldUpdateForFixedEdit) {


        //根据缩放和配比,重新计算输出分辨率
        fillPreviewParam(videoSDKPlayerView, draftWorkspace, shouldUpdateForFixedEdit);
        // Runs after fillPreviewParam, so the editor info is built once the project output size
        // has been updated.
        timelineSavedData.initVideoEditorInfo(activity, draftWorkspace, AdvEditUtil.getDraftAssetResolution(draftWorkspace.getFirstMessage()), videoEditorProject);

        boolean photoMovieOrSinglePicture;
        // AI_CUT, KUAISHAN, or a draft that has a first Kuaishan item, is always treated as video,
        // even if the project would count as a photo movie.
        if (workspaceType == Workspace.Type.AI_CUT ||
                workspaceType == Workspace.Type.KUAISHAN ||
                (draftWorkspace.getKuaishanDraft() != null && draftWorkspace.getKuaishanDraft().getFirstItem() != null)) {
            photoMovieOrSinglePicture = false;
        } else {
            photoMovieOrSinglePicture = EditorManager.isPhotoMovieOrSinglePicture(videoSDKPlayerView.getVideoProject());
        }
        // Photo content gets one clip duration per track asset, e.g. 5 pictures give five clip
        // durations; video uses the player's length.
        timelineSavedData.mTimelineConfig.mTimelineSeconds = photoMovieOrSinglePicture ?

                videoSDKPlayerView.getVideoProject().trackAssets.length * ThemeDraftUtils.getPicClipDuration() :

                videoSDKPlayerView.getVideoLength();

        timelineSavedData.mTimelineConfig.mPhotoMovieOrSinglePicWithoutTransition = photoMovieOrSinglePicture;
        // Photo content scrolls in blocks of one clip duration; video uses 0.
        timelineSavedData.mTimelineConfig.mScrollBlockSecond = photoMovieOrSinglePicture ? (float) ThemeDraftUtils.getPicClipDuration() : 0;
        //照片软视频需要进行一次特殊处理

        if (photoMovieOrSinglePicture) {
            // Scales the first asset's width by half the timeline height over the asset's height.
            // For example, 1080×1920 with a timeline height of 120 gives 1080 × 120 × 0.5 / 1920 =
            // 33.75, cut to 33.
            timelineSavedData.mTimelineConfig.mPendingPixelForPerSecond = (int)
                    (timelineSavedData.getFinalAssetSize(0).width
                            * timelineSavedData.mTimelineConfig.mTimelineHeight
                            * 0.5f / timelineSavedData.getFinalAssetSize(0).height);
        } else {
            //每秒像素为屏幕宽度的 1/7
            timelineSavedData.mTimelineConfig.mPendingPixelForPerSecond = (int) ((double) ViewUtil.getScreenWidth(AppContextHolder.get().getAppContext()) / 7);
        }

        timelineSavedData.mTimelineConfig.mSingleFrame = singleFrame;

        // Queries the player on every call, so the timeline follows the current position and play
        // state rather than a snapshot.
        timelineSavedData.mTimelineConfig.mPlayerTimeProvider = new ITimelineView.PlayerTimeProvider() {
            @Override
            public double getCurrentPlayerPlayTime() {
                return videoSDKPlayerView.getCurrentTime();
            }

            @Override
            public boolean isVideoPlaying() {
                return videoSDKPlayerView.isPlaying();
            }
        };

        // Set last, after every other config field has been filled.
        timelineSavedData.mTimelineConfig.mHasInitialized = true;
    }

    public static void updateTimeLineSavedData(TimelineSavedData timelineSavedData, Activity activity, Size currentPlaySize,
                                               WorkspaceDraft mResourceDraftWorkspace, VideoSDKPlayerView videoSDKPlayerView,

                                               boolean shouldUpdateForFixedEdit) {
        // The preview size is recomputed here only when forced, and with the flag true
        // fillPreviewParam always rewrites it.
        if (shouldUpdateForFixedEdit) {
            fillPreviewParam(videoSDKPlayerView, mResourceDraftWorkspace, shouldUpdateForFixedEdit);
        }
        timelineSavedData.updateVideoFrameInfo(currentPlaySize, activity);
    }

}
