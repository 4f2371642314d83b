/*
 * Decides whether each editor hint bubble may appear, and builds invisible anchor views that place
 * those bubbles over editor buttons. The checks combine persisted flags and counters in
 * AppPreferences, experiment switches, the workspace type, and static task ids that remember which
 * task already showed a bubble. Several checks defer to others. The music tip yields to the
 * auto-select-music, clip, subtitle and cover-guide tips. The cover-guide and cover-ratio tips
 * yield to the clip tip, and the clip tip yields to the directly-post tip. A task-id check only
 * starts refusing after its setter has stored that id.
 */
package com.velbeno.gifshow.v3;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.Theme;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.music.MusicUtils;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.music.AutoSelectMusicTool;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.gifshow.v3.editor.text.EditorTextUtils;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import app.experiment.ABTestManager;
import app.preferences.AppPreferences;

import java.util.List;

public class EditBubbleUtils {
    public static final String TAG = "EditBubbleUtils";
    //如果同一个taskId再次启动，提示气泡将不再展示
    public static final int BUBBLE_SHOW_COUNT = 5;
    public static final int BUBBLE_SHOW_DURATION = 3000;
    /**
     * Inclusive bounds on the asset count for canShowKsThmeTip, so a photo movie with 2 through 11
     * assets qualifies and one with 1 or 12 does not.
     */
    public static final int THEME_SHOW_MAX_COUNT = 11;
    public static final int THEME_SHOW_MIN_COUNT = 2;
    /**
     * Each of these task-id fields starts empty and changes only through its setter. Its check
     * refuses the bubble while the incoming taskId equals the stored one, so a repeated task id
     * gets no second bubble of that kind.
     */
    public static String sLastCropBubbleTaskId = "";
    public static String sLastFineTuningBubbleTaskId = "";
    public static String sLastReorderBubbleTaskId = "";
    public static String sLastMusicBubbleTaskId = "";

    /**
     * Needs all three conditions at once. workspace must be non-null because its type is read.
     */
    public static boolean canShowCropTip(String taskId, WorkspaceDraft workspace) {
        return !AppPreferences.isPhotoCropBubbleShowed() && !isPicturesOrPictureMovieType(workspace.getType()) && !sLastCropBubbleTaskId.equals(taskId);
    }

    public static boolean canShowFineTuningTip(String taskId, @NonNull WorkspaceDraft workspace) {
        return com.velbeno.gifshow.util.PostExperimentUtils.isFineTuningEnable() && !isPicturesOrPictureMovieType(workspace.getType()) && !AppPreferences.isPhotoFineTuningBubbleShowed() && !sLastFineTuningBubbleTaskId.equals(taskId);
    }

    /**
     * Pairs with showCoverMaterialGuideTipPlusOne: the persisted count is compared against an
     * experiment-supplied maximum, so a maximum of 0 never allows the tip.
     */
    public static boolean canShowCoverMaterialGuideTip() {
        int showCount = AppPreferences.getCoverMaterialGuideBubbleCount();
        int maxCount = com.velbeno.gifshow.util.PostExperimentUtils.getEditCoverMaterialGuideTipCount();
        return showCount < maxCount;
    }

    /**
     * Call once per displayed cover material bubble. With a maximum of 3, the tip is allowed at
     * counts 0, 1 and 2 and refused after this has run three times.
     */
    public static void showCoverMaterialGuideTipPlusOne() {
        int showCount = AppPreferences.getCoverMaterialGuideBubbleCount();
        AppPreferences.setCoverMaterialGuideBubbleCount(showCount + 1);
    }

    /**
     * Every clause must hold, including a workspace type of ATLAS or LONG_PICTURE and a task id
     * different from the last reorder-bubble task.
     */
    public static boolean canShowReorderTip(String taskId, WorkspaceDraft workspace) {
        return !isPicturesOrPictureMovieType(workspace.getType()) && !AppPreferences.isPicturesReorderBubbleShowed() && (!sLastReorderBubbleTaskId.equals(taskId)) && (workspace.getType() == Workspace.Type.ATLAS || workspace.getType() == Workspace.Type.LONG_PICTURE);
    }

    /**
     * Reads the static isDirectlyPublishBtnShowing flag at call time, so the same workspace can
     * give different answers as that flag changes. Outside the full-screen layout this always
     * returns false.
     */
    public static boolean canShowDirectlyPostTip(Workspace firstWorkspace) {
        if (firstWorkspace == null) {
            return false;
        }
        if (com.velbeno.gifshow.util.PostExperimentUtils.isFullScreenEditLayout()) {
            return EditorActivityUtils.isDirectlyPublishBtnShowing && !AppPreferences.isDirectlyPostTipShown();
        }
        return false;
    }

    /**
     * The checks run in priority order. Any higher-priority tip that can show wins first, then
     * come the persisted click flag, the task id and the show count, and finally the draft
     * content. draftTheme must be non-null because its first message is read.
     */
    public static boolean canShowMusicTip(String taskId, WorkspaceDraft workspace, MusicDraft draftMusic, ThemeDraft draftTheme) {
        if (canShowAutoSelectMusicTip(workspace)) {
            return false;
        }
        if (canShowClipTip(workspace.getFirstMessage())) {
            return false;
        }
        if (canShowSubtitleTip(workspace)) {
            return false;
        }
        if (canShowCoverGuideTip(workspace.getFirstMessage())) {
            return false;
        }
        if (AppPreferences.isEditOperationMusicBubbleClicked()) {
            return false;
        }
        // Unlike the other task-id checks, an empty or null taskId is refused here outright.
        if (TextUtils.isEmpty(taskId) || sLastMusicBubbleTaskId.equals(taskId)) {
            return false;
        }
        int showCount = AppPreferences.getEditOperationMusicBubbleShowCount();
        // With BUBBLE_SHOW_COUNT at 5, a stored count of 0 to 4 passes, and from 5 on the tip is
        // suppressed.
        if (showCount >= BUBBLE_SHOW_COUNT) {
            return false;
        }

        if (EditorMusicUtils.getDraftBackgroundMusic(draftMusic) != null) {
            return false;
        }
        if (workspace.getType() == Workspace.Type.KUAISHAN || workspace.getSource() == Workspace.Source.KUAI_SHAN) {
            return false;
        }
        Theme firstTheme = draftTheme.getFirstMessage();
        // Theme music blocks the tip only for PHOTO_MOVIE; any other type with theme music still
        // falls through to true.
        if (firstTheme != null && firstTheme.getMusicsCount() > 0 && firstTheme.getMusics(0) != null) {
            if (workspace.getType() == Workspace.Type.PHOTO_MOVIE) {
                //相册电影
                return false;
            }
        }

        return true;
    }

    public static boolean canShowAutoSelectMusicTip(WorkspaceDraft workspace) {
        return !AppPreferences.isAutoSelectMusicBubbleShowed() && AutoSelectMusicTool.shouldAutoApplyBackgroundMusic(workspace);
    }

    public static boolean canShowCoverGuideTip(Workspace workspace) {
        return !canShowClipTip(workspace) && !AppPreferences.isCoverGuideBubbleShowed() && com.velbeno.gifshow.util.PostExperimentUtils.isEditCoverGuideTipEnable();
    }

    public static boolean canShowVideoCoverRatioTip(Workspace workspace, float videoRatio) {
        if (workspace == null) {
            return false;
        }
        //如果裁剪气泡提示展示了，让位不再展示封面气泡
        if (canShowClipTip(workspace)) {
            return false;
        }
        if (com.velbeno.gifshow.util.PostExperimentUtils.enableVideoCoverCrop() && !AppPreferences.isVideoEditCoverRatioBubbleShowed() && workspace.getType() != Workspace.Type.KTV_MV && workspace.getType() != Workspace.Type.KTV_SONG && workspace.getType() != Workspace.Type.PHOTO_MOVIE) {
            // The tip needs a non-empty cover-ratio config that is not "0". The ratio threshold
            // then comes from a second config of the form "a:b".
            String coverRatioConfig = ABTestManager.getValue("enableCoverRatio", String.class, "");
            if (!TextUtils.isEmpty(coverRatioConfig) && !"0".equals(coverRatioConfig)) {
                String selectRatio = ABTestManager.getValue("enableVideoRatio", String.class, "");
                String[] splits = selectRatio.split(":");
                float selectNum = 1F;
                // A value without exactly one colon, including an empty config, leaves the
                // threshold at 1. For "9:16" the threshold becomes 0.5625, so a videoRatio of 0.6
                // passes and 0.5 does not.
                if (splits.length == 2) {
                    selectNum = Float.parseFloat(splits[0]) / Float.parseFloat(splits[1]);
                }
                return videoRatio >= selectNum;
            }
        }
        return false;
    }

    /**
     * The experiment switch is checked before the null check, so with the experiment off even a
     * null workspace returns false.
     */
    public static boolean canShowClipTip(Workspace workspace) {
        //如果当前A/B实验是关闭，则不展示
        if (!PostExperimentUtils.enableNewEditCut()) {
            return false;
        }
        if (workspace == null || canShowDirectlyPostTip(workspace)) {
            return false;
        }
        if (EditBubbleUtils.isPicturesOrPictureMovieType(workspace.getType())) {
            return false;
        }
        boolean isVideoOrSlide = workspace.getType() == Workspace.Type.VIDEO || workspace.getType() == Workspace.Type.LONG_VIDEO;
        // Sums Asset.getDuration over all assets. For example, 0.4 + 0.8 = 1.2 exceeds 1 and
        // allows the tip, while a single 0.9 asset does not.
        double totalDuration = 0;
        for (Asset asset : workspace.getAssetsList()) {
            totalDuration += asset.getDuration();
        }
        // The experiment picks which persisted click flag counts as already seen. Once the chosen
        // flag is set, the clip tip stops for good.
        boolean isRotateEnable = com.velbeno.gifshow.util.PostExperimentUtils.enableEditAddSpeedAndFrameAdjust()?AppPreferences.isEditClipSupportSpeedRotateClicked():AppPreferences.isEditClipPanelV2IconClicked();
        return !isRotateEnable && isVideoOrSlide && totalDuration > 1;
    }

    /**
     * Needs audio recognition to be enabled for the workspace type, no recorded subtitle click,
     * and a non-null music draft that yields a draft music from getDraftMusicByType with false.
     */
    public static boolean canShowSubtitleTip(WorkspaceDraft workspace) {
        if (!EditorTextUtils.isEnableAudioRecognition(workspace.getType())) {
            return false;
        }
        if (AppPreferences.isEditSubtitleBubbleClicked()) {
            return false;
        }
        if (workspace.getMusicDraft() == null) {
            return false;
        }

        return MusicUtils.getDraftMusicByType(workspace.getMusicDraft(), false) != null;
    }

    public static boolean canShowKsThmeTip(WorkspaceDraft workspace) {
        // The tip needs the experiment on, no pending auto-select-music tip, and isKsThemeGuide
        // returning true.
        if (!com.velbeno.gifshow.util.PostExperimentUtils.enablePhotoMovieKsTheme() || canShowAutoSelectMusicTip(workspace) || !AppPreferences.isKsThemeGuide()) {
            return false;
        }
        if (workspace.getType() != Workspace.Type.PHOTO_MOVIE) {
            return false;
        }
        if (workspace.getAssetDraft() == null) {
            return false;
        }
        //素材数量在范围内才展示
        int assetCount = workspace.getAssetDraft().getMessages().size();
        // Example: 5 assets lies within 2..11 and returns true.
        return assetCount >= THEME_SHOW_MIN_COUNT && assetCount <= THEME_SHOW_MAX_COUNT;
    }

    public static void setLastMusicBubbleTaskId(String taskId) {
        sLastMusicBubbleTaskId = taskId;
    }

    public static void setLastCropBubbleTaskId(String taskId) {
        sLastCropBubbleTaskId = taskId;
    }

    public static void setLastFineTuningBubbleTaskId(String taskId) {
        sLastFineTuningBubbleTaskId = taskId;
    }

    public static void setLastReorderBubbleTaskId(String taskId) {
        sLastReorderBubbleTaskId = taskId;
    }


    /**
     * Only records the show event; it does not mark the fine-tuning bubble as shown in
     * preferences.
     */
    public static void logFineTuningBubble() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "ADJUST_DATAIL_GUIDE_POPUP";

        Logger.logShowEvent(4, elementPackage, null);
    }

    /*图片或则相册电影*/
    public static boolean isPicturesOrPictureMovieType(Workspace.Type type) {
        return EditUtils.isPicturesType(type) || type == Workspace.Type.PHOTO_MOVIE;
    }

    /**
     * Builds an invisible view whose width is an odd multiple of the slot width, so its horizontal
     * centre sits over the middle of slot index. A bubble anchored to its centre therefore points
     * at that item. topLayout must be a RelativeLayout, and the new view is added to it.
     */
    public static View getBottomAnchorView(RelativeLayout.LayoutParams params, EditorManager.EditorItemModel anchorItem, List<EditorManager.EditorItemModel> items, Context activity, View topLayout) {
        if (CollectionUtils.isEmpty(items) || anchorItem == null) {
            Log.d("EditBubbleUtils", "getAnchorView editorManager is null");
            return null;
        }
        int index = items.indexOf(anchorItem);
        if (index < 0) {
            return null;
        }
        int itemWidth = CommonUtil.dimen(R.dimen.dimen_60dp);
        // For index 2 with 60dp slots, the width is 5 × 60 = 300dp and its centre is 150dp, the
        // middle of the third slot (120 to 180dp).
        int bubbleWidth = itemWidth * (index * 2 + 1);
        if (itemWidth * items.size() > params.width) {
            // When the items overflow the available width, each slot becomes params.width / size
            // by integer division. For example, 300px over 6 items gives 50px slots, and index 1
            // gets a width of 150px.
            bubbleWidth = params.width / items.size() * (index * 2 + 1);
        }
        View anchorView = new View(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bubbleWidth, params.height);
        layoutParams.leftMargin = params.leftMargin;
        layoutParams.bottomMargin = params.bottomMargin;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        anchorView.setLayoutParams(layoutParams);
        ((RelativeLayout) topLayout).addView(anchorView);
        return anchorView;
    }

    /**
     * Works like getBottomAnchorView, but slot widths and gaps come from EditNewLayoutUtils, and
     * the anchor switches to right alignment when it would be wider than the screen.
     */
    public static View getNewLayoutBottomAnchorView(RelativeLayout.LayoutParams params, EditorManager.EditorItemModel anchorItem, List<EditorManager.EditorItemModel> items, Context activity, View topLayout) {
        if (CollectionUtils.isEmpty(items) || anchorItem == null) {
            Log.d("EditBubbleUtils", "getAnchorView editorManager is null");
            return null;
        }
        int index = items.indexOf(anchorItem);
        if (index < 0) {
            return null;
        }
        Pair<Integer, Integer> itemMargin = EditNewLayoutUtils.getItemMargin(items.size());
        boolean isLeftAlignButton = true;
        // The centre lands at second + (index + 0.5) × item size + index × first, which is the
        // middle of item index after a leading padding of second and gaps of first.
        int bubbleWidth = 2 * itemMargin.second + (2 * index + 1) * EditNewLayoutUtils.FULL_SCREEN_ITEM_SIZE + (2 * index) * itemMargin.first;
        int screenWidth = CommonUtil.getScreenShortAxis();
        if (bubbleWidth > screenWidth) {
            // Mirrors the anchor to the right edge: the new width is 2 × screen − width, whose
            // centre is the same distance from the left edge when the right edge meets the screen.
            // For example, width 1200 on a 1080 screen becomes 960, centred at 600.
            bubbleWidth -= 2 * (bubbleWidth - screenWidth);
            isLeftAlignButton = false;
        }
        View anchorView = new View(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bubbleWidth, params.height);
        if (isLeftAlignButton) {
            layoutParams.leftMargin = params.leftMargin;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        } else {
            layoutParams.rightMargin = params.rightMargin;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        }
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        layoutParams.bottomMargin = params.bottomMargin;
        anchorView.setLayoutParams(layoutParams);
        ((RelativeLayout) topLayout).addView(anchorView);
        return anchorView;
    }

    public static View getRightAnchorView(RelativeLayout.LayoutParams params, EditorManager.EditorItemModel anchorItem, List<EditorManager.EditorItemModel> items, Context activity, View topLayout) {
        if (CollectionUtils.isEmpty(items) || anchorItem == null) {
            Log.d("EditBubbleUtils", "getAnchorView editorManager is null");
            return null;
        }
        int index = items.indexOf(anchorItem);
        if (index < 0) {
            return null;
        }
        int offsetRight = CommonUtil.dip2px(40);
        int offsetTop = CommonUtil.dip2px(66);
        // A fixed 40dp-wide anchor whose height is an odd multiple of 66dp, so its vertical centre
        // sits at (index + 0.5) × 66dp, over item index in a right-side column. For example, index
        // 1 gives a height of 198dp, centred at 99dp.
        int bubbleHeight = offsetTop * (index * 2 + 1);
        View anchorView = new View(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(offsetRight, bubbleHeight);
        layoutParams.rightMargin = params.rightMargin;
        layoutParams.topMargin = params.topMargin;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        anchorView.setLayoutParams(layoutParams);
        ((RelativeLayout) topLayout).addView(anchorView);
        return anchorView;
    }
}
