/*
 * Keeps the editor's per-asset sizes and its timeline range lists, and the range styles used to
 * draw those ranges. initVideoEditorInfo (video) or updatePicturesEditorInfo (pictures) fills
 * parallel width and height lists, where index i in every list refers to the same asset. The
 * compute*Proportion methods then divide one list by another at that index to convert between
 * asset pixels and on-screen editor sizes. clone shares the size lists but deep-copies the range
 * lists, and clone(RevertableEditor) then shares some of them back.
 */
package com.velbeno.gifshow.widget.adv.model;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.AnimatedSubAssetDraftUtil;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.plugin.PinsPluginHelper;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.EditSdkExt;
import com.velbeno.gifshow.util.EditorFrameAdjustUtils;
import com.velbeno.gifshow.v3.editor.RevertableEditor;
import com.velbeno.gifshow.v3.editor.text.element.EditTextBaseElement;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.CropAction;
import com.velbeno.gifshow.widget.adv.ITimelineView;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;

import common.utility.app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimelineSavedData implements Cloneable {

    public static final String TAG = "TimelineSavedData";
    /**
     * Set only by the constructor and carried into clones.
     */
    public boolean mIsPictureType;
    /**
     * Origin sizes come from the draft's first preview message for video, or from each origin
     * picture for pictures. Width and height lists are read at the same index.
     */
    public List<Integer> mOriginAssetWidthList;
    public List<Integer> mOriginAssetHeightList;
    /**
     * Final sizes come from the project's computed preview size, from a transform opaque size, or
     * from the final picture sizes. They also become the timeline thumbnail size.
     */
    public List<Integer> mFinalAssetWidthList;
    public List<Integer> mFinalAssetHeightList;
    /**
     * Player view size fitted from the origin asset size rather than the final one.
     */
    public List<Integer> mEditorOriginWidth;
    public List<Integer> mEditorOriginHeight;

    /**
     * Player view size fitted from the final asset size; the cover lists get the same values
     * unless updateVideoCoverEditorSize overrides them.
     */
    public List<Integer> mDecorationEditorFinalWidth;
    public List<Integer> mDecorationEditorFinalHeight;
    // cover
    public List<Integer> mCoverEditorFinalWidth;
    public List<Integer> mCoverEditorFinalHeight;

    public final List<DefaultRangeData> mSkipRangeDataList;
    /**
     * These three lists are not final because clone(RevertableEditor) swaps them for the source
     * instance's lists.
     */
    public List<DefaultRangeData> mStickerRangeDataList;
    public List<DefaultRangeData> mTextRangeDataList;
    public List<DefaultRangeData> mSubtitleRangeDataList;
    public final List<DefaultRangeData> mVisualEffectRangeDataList;
    public final List<DefaultRangeData> mFaceMagicEffectRangeDataList;
    public final List<DefaultRangeData> mTimeEffectRangeDataList;
    public final List<DefaultRangeData> mMagicFingerDataList;
    public final ITimelineView.TimelineConfig mTimelineConfig;

    public int mCropActionLayerCount;
    public int mEffectActionLayerCount;
    public int mEditableActionLayerCount;

    /**
     * Two sub-assets count as equal by identity, or when both are non-null and share assetId, so
     * distinct objects with the same assetId match.
     */
    public static final EditSdkExt.AdvEditModelEqualHelper<EditorSdk2.AnimatedSubAsset>
            sAnimatedSubAssetModelEqualHelper =
            (animatedSubAsset, otherAnimatedSubAsset) -> {
                if (animatedSubAsset == otherAnimatedSubAsset) {
                    return true;
                }
                if (animatedSubAsset == null || otherAnimatedSubAsset == null) {
                    return false;
                }
                return animatedSubAsset.assetId == otherAnimatedSubAsset.assetId;
            };

    /**
     * Same scheme as the sub-asset helper, keyed on the time range id.
     */
    public static final EditSdkExt.AdvEditModelEqualHelper<EditorSdk2.TimeRange>
            sTimeRangeModelEqualHelper =
            (timeRange, otherTimeRange) -> {
                if (timeRange == otherTimeRange) {
                    return true;
                }
                if (timeRange == null || otherTimeRange == null) {
                    return false;
                }
                return timeRange.id == otherTimeRange.id;
            };
    /**
     * Same scheme again, keyed on the effect id.
     */
    public static final EditSdkExt.AdvEditModelEqualHelper<EditorSdk2.VisualEffectParam> sVisualEffectParamEqualHelper =
            (visualEffect, otherTimeRange) -> {
                if (visualEffect == otherTimeRange) {
                    return true;
                }
                if (visualEffect == null || otherTimeRange == null) {
                    return false;
                }
                return visualEffect.id == otherTimeRange.id;
            };

    /**
     * Returns true when the existing node's z-index is lower than the new node's, e.g. node z 2
     * and new node z 5 gives true. A null new node or an empty opaque string on either side gives
     * false.
     */
    public static final EditSdkExt.InsertBeforeHelper<EditorSdk2.AnimatedSubAsset> sAnimatedSubAssetInsertBeforeHelper =
            (newNode, node) -> {
                if (newNode == null || TextUtils.isEmpty(node.opaque) || TextUtils.isEmpty(
                        newNode.opaque)) {
                    return false;
                }
                return AnimatedSubAssetDraftUtil.getZIndexFromAnimatedSubAsset(node.opaque)
                        < AnimatedSubAssetDraftUtil.getZIndexFromAnimatedSubAsset(
                        newNode.opaque);
            };

    /**
     * Built during class initialisation, so AppContextHolder must already hold the app context
     * when this class is first loaded. One colour fills all four slots, and only this style passes
     * an outline drawable.
     */
    public final static ITimelineView.IRangeView.RangeViewData.RangeStyle CROP_RANGE_STYLE = new ITimelineView.IRangeView.RangeViewData.RangeStyle(
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.text_selectable_range_bg),
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.text_selectable_range_bg),
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.text_selectable_range_bg),
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.text_selectable_range_bg),
            R.drawable.timeline_selected_outline_shape
            );

    /**
     * Mixes the selectable background with a gray and a parsed colour literal, and passes no
     * drawable.
     */
    public final static ITimelineView.IRangeView.RangeViewData.RangeStyle DEFAULT_RANGE_STYLE = new ITimelineView.IRangeView.RangeViewData.RangeStyle(
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.text_selectable_range_bg),
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.text_selectable_range_bg),
            CommonUtil.color(R.color.kwai_color_gray_9_alpha_80),
            Color.parseColor("#B3B31013"),
            0);

    /**
     * Unselectable text, selectable subtitle and unselectable subtitle styles each repeat a single
     * colour in all four slots.
     */
    public final static ITimelineView.IRangeView.RangeViewData.RangeStyle TEXT_UNSELECTABLE_RANGE_STYLE = new ITimelineView.IRangeView.RangeViewData.RangeStyle(
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.text_unselectable_range_bg),
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.text_unselectable_range_bg),
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.text_unselectable_range_bg),
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.text_unselectable_range_bg),
            0);

    public final static ITimelineView.IRangeView.RangeViewData.RangeStyle SUBTITLE_SELECTABLE_RANGE_STYLE = new ITimelineView.IRangeView.RangeViewData.RangeStyle(
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.subtitle_selectable_range_bg),
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.subtitle_selectable_range_bg),
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.subtitle_selectable_range_bg),
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.subtitle_selectable_range_bg),
            0);

    public final static ITimelineView.IRangeView.RangeViewData.RangeStyle SUBTITLE_UNSELECTABLE_RANGE_STYLE = new ITimelineView.IRangeView.RangeViewData.RangeStyle(
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.subtitle_unselectable_range_bg),
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.subtitle_unselectable_range_bg),
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.subtitle_unselectable_range_bg),
            ContextCompat.getColor(
                    AppContextHolder.get().getAppContext(),
                    R.color.subtitle_unselectable_range_bg),
            0);
    /**
     * Lists.newArrayList(0) builds a mutable one-element list holding 0, so index 0 exists before
     * any init. Until init, the size getters return 0 by 0, and the proportions become NaN from
     * 0f/0. These lists must stay mutable because updatePicturesEditorInfo clears them in place.
     */
    public TimelineSavedData(boolean isPictureType) {
        mOriginAssetWidthList = Lists.newArrayList(0);
        mOriginAssetHeightList = Lists.newArrayList(0);
        mFinalAssetWidthList = Lists.newArrayList(0);
        mFinalAssetHeightList = Lists.newArrayList(0);
        mEditorOriginWidth = Lists.newArrayList(0);
        mEditorOriginHeight = Lists.newArrayList(0);
        mDecorationEditorFinalWidth = Lists.newArrayList(0);
        mDecorationEditorFinalHeight = Lists.newArrayList(0);
        mCoverEditorFinalWidth = Lists.newArrayList(0);
        mCoverEditorFinalHeight = Lists.newArrayList(0);
        mStickerRangeDataList = new ArrayList<>();
        mTextRangeDataList = new ArrayList<>();
        mSubtitleRangeDataList = new ArrayList<>();
        mVisualEffectRangeDataList = new ArrayList<>();
        mFaceMagicEffectRangeDataList = new ArrayList<>();
        mTimeEffectRangeDataList = new ArrayList<>();
        mMagicFingerDataList = new ArrayList<>();
        mSkipRangeDataList = new ArrayList<>();
        mTimelineConfig = new ITimelineView.TimelineConfig();
        // base values of the crop, effect and editable action layers
        mCropActionLayerCount = 1073741823;
        mEffectActionLayerCount = -1073741824;
        // Only this counter is raised later, by updatePicturesEditorInfo; all three are copied by
        // clone.
        mEditableActionLayerCount = 0;
        mIsPictureType = isPictureType;
    }

    /**
     * Fits the asset's aspect ratio into screen short axis × display height, falling back to the
     * long axis without an activity. Example on a 1080×1920 screen: a 1000×2000 asset has ratio 2
     * > 1.78, so it is height-bound and gives 960×1920. A 1000×1000 asset is width-bound and gives
     * 1080×1080.
     */
    private Size getViewSize(int widht, int height, Activity context, Workspace.Type workspaceType) {
        int width = CommonUtil.getScreenShortAxis();
        int heigth = context != null ? ViewUtil.getDisplayHeight(context) : CommonUtil.getScreenLongAxis();
        if (height * 1.0 / widht > heigth * 1.0 / width) {
            return new Size((int) (heigth * 1.0 / (height * 1.0 / widht)), heigth);
        } else {
            return new Size(width, (int) (width * 1.0 * (height * 1.0 / widht)));
        }
    }

    /**
     * Reads final sizes from the project and origin sizes from the draft, then fits each to the
     * player view. After this, the decoration, cover and editor-origin lists are ImmutableList,
     * whose clear() throws, so updatePicturesEditorInfo must not run on this instance afterwards.
     */
    public void initVideoEditorInfo(Activity context, WorkspaceDraft workspace, Asset.ShootInfo.Resolution resolution, EditorSdk2.VideoEditorProject project) {

        mFinalAssetWidthList = Lists.newArrayList(
                PostEditorSdkUtil.getProjectComputedWidthForPreview(project));
        mFinalAssetHeightList = Lists.newArrayList(
                PostEditorSdkUtil.getProjectComputedHeightForPreview(project));

        mOriginAssetWidthList = Lists.newArrayList(workspace.getFirstMessage().getPreview().getWidth());
        mOriginAssetHeightList = Lists.newArrayList(workspace.getFirstMessage().getPreview().getHeight());
        // A zero size is only logged; execution continues, so later width divisions such as
        // computeAssetTransformProportion may divide by zero.
        if (mOriginAssetWidthList.get(0) == 0 || mOriginAssetHeightList.get(0) == 0) {
            Log.e(TAG, "original asset width or height is zero");
        }

        Size decorationEditorSize = EditorFrameAdjustUtils.getPlayerViewSize(
                mFinalAssetWidthList.get(0),
                mFinalAssetHeightList.get(0),
                context,
                resolution);
        mDecorationEditorFinalWidth = ImmutableList.of(decorationEditorSize.width);
        mDecorationEditorFinalHeight = ImmutableList.of(decorationEditorSize.height);

        // FinalEditor播放器的尺寸跟preview保持一致.
        mCoverEditorFinalWidth = ImmutableList.of(decorationEditorSize.width);
        mCoverEditorFinalHeight = ImmutableList.of(decorationEditorSize.height);

        // Fitted from the origin size, so computeEditorProportion compares the final-fitted width
        // with the origin-fitted width.
        Size editorSize = EditorFrameAdjustUtils.getPlayerViewSize(
                mOriginAssetWidthList.get(0),
                mOriginAssetHeightList.get(0),
                context,
                resolution);

        mEditorOriginWidth = ImmutableList.of(editorSize.width);
        mEditorOriginHeight = ImmutableList.of(editorSize.height);

        mTimelineConfig.mThumbnailOriginWidth = mFinalAssetWidthList.get(0);
        mTimelineConfig.mThumbnailOriginHeight = mFinalAssetHeightList.get(0);
        // The dimension is a float in pixels and is truncated to int.
        mTimelineConfig.mTimelineHeight = (int) AppContextHolder.get().getAppContext().getResources()
                .getDimension(R.dimen.range_container_height);
        mTimelineConfig.mIsSmallSize = false;
        Log.i(TAG, "initVideoEditorInfo editorWidth:" + mEditorOriginWidth + ",editorHeight:" + mEditorOriginHeight + ",resolution:" + resolution);
    }

    /**
     * Changes only the cover lists, so computeAssetCoverPreviewProportion changes while the
     * decoration-based proportions stay the same.
     */
    public void updateVideoCoverEditorSize(Size size) {
        mCoverEditorFinalWidth = ImmutableList.of(size.width);
        mCoverEditorFinalHeight = ImmutableList.of(size.height);
    }

    /**
     * A null size leaves every field as it was. Otherwise the final and decoration sizes are
     * recomputed with Resolution.NONE rather than the resolution given to initVideoEditorInfo. The
     * cover is reset to the decoration size, which discards an earlier updateVideoCoverEditorSize.
     */
    public void updateVideoFrameInfo(Size transformOpaqueSize, Activity context) {
        if (transformOpaqueSize == null) {
            return;
        }
        // update mFinalAssetWidthList, mFinalAssetHeightList
        mFinalAssetWidthList = Lists.newArrayList(transformOpaqueSize.width);
        mFinalAssetHeightList = Lists.newArrayList(transformOpaqueSize.height);

        // update mDecorationEditorFinalWidth, mDecorationEditorFinalHeight
        Size decorationEditorSize = EditorFrameAdjustUtils.getPlayerViewSize(
                mFinalAssetWidthList.get(0),
                mFinalAssetHeightList.get(0),
                context,
                Asset.ShootInfo.Resolution.NONE);
        mDecorationEditorFinalWidth = ImmutableList.of(decorationEditorSize.width);
        mDecorationEditorFinalHeight = ImmutableList.of(decorationEditorSize.height);

        // update cover size
        mCoverEditorFinalWidth = ImmutableList.of(decorationEditorSize.width);
        mCoverEditorFinalHeight = ImmutableList.of(decorationEditorSize.height);

        // not update mEditorOriginWidth, mEditorOriginHeight
        mTimelineConfig.mThumbnailOriginWidth = mFinalAssetWidthList.get(0);
        mTimelineConfig.mThumbnailOriginHeight = mFinalAssetHeightList.get(0);
    }

    /**
     * Rebuilds every size list from the view model, one entry per picture, by clearing and
     * refilling the same list objects. Those objects are the ones clone shares, so clones see the
     * change too. The final and origin loops run separately, so the two groups of lists can end up
     * with different lengths.
     */
    public void updatePicturesEditorInfo(EditPicturesViewModel viewModel, Activity activity, Workspace.Type workspaceType) {
        if (viewModel == null) {
            return;
        }

        List<Size> currentHandleSizeList = viewModel.getFinalPictureSizeList();
        mFinalAssetWidthList.clear();
        mFinalAssetHeightList.clear();

        mDecorationEditorFinalWidth.clear();
        mDecorationEditorFinalHeight.clear();
        mCoverEditorFinalWidth.clear();
        mCoverEditorFinalHeight.clear();


        for (int i = 0; i < currentHandleSizeList.size(); i++) {
            mFinalAssetWidthList.add(currentHandleSizeList.get(i).width);
            mFinalAssetHeightList.add(currentHandleSizeList.get(i).height);

            // Reading back at i is valid because the list was cleared before the loop and now
            // holds exactly i + 1 entries.
            Size viewSize = getViewSize(mFinalAssetWidthList.get(i), mFinalAssetHeightList.get(i), activity, workspaceType);
            mDecorationEditorFinalWidth.add(viewSize.width);
            mDecorationEditorFinalHeight.add(viewSize.height);
            mCoverEditorFinalWidth.add(viewSize.width);
            mCoverEditorFinalHeight.add(viewSize.height);
        }

        List<Size> originSizeList = viewModel.getOriginPictureSizeList();
        mOriginAssetWidthList.clear();
        mOriginAssetHeightList.clear();
        mEditorOriginWidth.clear();
        mEditorOriginHeight.clear();
        for (int i = 0; i < originSizeList.size(); i++) {
            mOriginAssetWidthList.add(originSizeList.get(i).width);
            mOriginAssetHeightList.add(originSizeList.get(i).height);

            Size viewSize = getViewSize(mOriginAssetWidthList.get(i), mOriginAssetHeightList.get(i), activity, workspaceType);
            mEditorOriginWidth.add(viewSize.width);
            mEditorOriginHeight.add(viewSize.height);
        }

        EditorSdk2.AnimatedSubAsset[] animatesSubAssets = viewModel.getCurrentAnimatesSubAsset();
        // The counter only grows: starting from 3 with sub-assets at z 1 and 5 gives 5, and with
        // none above 3 it stays 3.
        int maxBasicAnimationZIndex = mEditableActionLayerCount;
        for (EditorSdk2.AnimatedSubAsset animatedSubAsset : animatesSubAssets) {
            maxBasicAnimationZIndex = Math.max(
                    AnimatedSubAssetDraftUtil.getZIndexFromAnimatedSubAsset(animatedSubAsset.opaque),
                    maxBasicAnimationZIndex);
        }
        mEditableActionLayerCount = maxBasicAnimationZIndex;
    }

    /**
     * Final asset width over decoration view width, e.g. 1080 / 360 = 3.0 asset pixels per view
     * pixel.
     */
    public Float computeAssetPreviewProportion(int index) {
        return mFinalAssetWidthList.get(index) * 1.f / mDecorationEditorFinalWidth.get(index);
    }

    /**
     * Final width over origin width, e.g. a 720-wide origin transformed to 1080 gives 1.5.
     */
    public Float computeAssetTransformProportion(int index) {
        return mFinalAssetWidthList.get(index) * 1.f / mOriginAssetWidthList.get(index);
    }

    /**
     * Uses heights, unlike the other proportions.
     */
    public Float computeAssetCoverPreviewProportion(int index) {
        return (float) mFinalAssetHeightList.get(index) / (float) mCoverEditorFinalHeight.get(index);
    }

    /**
     * Final-fitted view width over origin-fitted view width.
     */
    public float computeEditorProportion(int index) {
        return mDecorationEditorFinalWidth.get(index) * 1.f / mEditorOriginWidth.get(index);
    }

    /**
     * Emits one {location, duration} object per CropAction in the skip list and skips other action
     * types, so an empty list gives "[]". A JSONException is printed, and the possibly partial
     * object is still added.
     */
    public String getCutRangesJson() {
        JSONArray rangeArray = new JSONArray();
        for (DefaultRangeData defaultRangeData : mSkipRangeDataList) {
            Action data = defaultRangeData.getExtData();
            if (data instanceof CropAction) {
                JSONObject range = new JSONObject();
                try {
                    range.put("location", data.getStartPosition());
                    range.put("duration", data.getTimeLen());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                rangeArray.put(range);
            }
        }
        return rangeArray.toString();
    }

    /**
     * Only the upper bound is checked; a negative index still throws from List.get. Out-of-range
     * indexes are logged and give -1 by -1. The bound uses the width list, and the height list is
     * assumed to be as long.
     */
    public Size getOriginAssetSize(int index) {
        if (index >= mOriginAssetWidthList.size()) {
            DebugUtil.logError(new RuntimeException("getAssetSize out of bound index:" + index + "mAssetHeightList.size:" + mOriginAssetWidthList.size()));
            return new Size(-1, -1);
        }
        return new Size(mOriginAssetWidthList.get(index), mOriginAssetHeightList.get(index));
    }

    /**
     * Bound-checked against the height list, unlike getOriginAssetSize.
     */
    public Size getFinalAssetSize(int index) {
        if (index >= mFinalAssetHeightList.size()) {
            DebugUtil.logError(new RuntimeException("getAssetSize out of bound index:" + index + "mAssetHeightList.size:" + mFinalAssetHeightList.size()));
            return new Size(-1, -1);
        }
        return new Size(mFinalAssetWidthList.get(index), mFinalAssetHeightList.get(index));
    }

    /**
     * Bound-checked against the width list, though the log message reports the height list's size.
     */
    public Size getEditorFinalSize(int index) {
        if (index >= mDecorationEditorFinalWidth.size()) {
            DebugUtil.logError(new RuntimeException("getEditorFinalSize out of bound index:" + index + "mDecorationEditorFinalHeight.size:" + mDecorationEditorFinalHeight.size()));
            return new Size(-1, -1);
        }
        return new Size(mDecorationEditorFinalWidth.get(index), mDecorationEditorFinalHeight.get(index));
    }

    /**
     * Starts from a full deep copy, then shares this instance's sticker lists back unless the
     * editor is a sticker editor, and the text and subtitle lists unless it is a text editor. Only
     * the kinds the given editor edits stay independent copies.
     */
    public TimelineSavedData clone(RevertableEditor revertableEditor) {
        TimelineSavedData savedData = clone();
        if (!PinsPluginHelper.getStickerPinsPlugin().instanceOfStickerEditor(revertableEditor)) {
            savedData.mStickerRangeDataList = mStickerRangeDataList;
        }
        if (!PinsPluginHelper.getTextPinsPlugin().instanceOfTextEditor(revertableEditor)) {
            savedData.mTextRangeDataList = mTextRangeDataList;
            savedData.mSubtitleRangeDataList = mSubtitleRangeDataList;
        }

        return savedData;
    }

    /**
     * Builds a new instance instead of calling super.clone. The size lists are shared by
     * reference, while each range is copied through DefaultRangeData.clone into the new instance's
     * own lists.
     */
    @Override
    public TimelineSavedData clone() {
        TimelineSavedData savedData = new TimelineSavedData(mIsPictureType);
        savedData.mOriginAssetWidthList = mOriginAssetWidthList;
        savedData.mOriginAssetHeightList = mOriginAssetHeightList;
        savedData.mFinalAssetWidthList = mFinalAssetWidthList;
        savedData.mFinalAssetHeightList = mFinalAssetHeightList;
        savedData.mDecorationEditorFinalHeight = mDecorationEditorFinalHeight;
        savedData.mDecorationEditorFinalWidth = mDecorationEditorFinalWidth;
        savedData.mCoverEditorFinalWidth = mCoverEditorFinalWidth;
        savedData.mCoverEditorFinalHeight = mCoverEditorFinalHeight;
        savedData.mEditorOriginWidth = mEditorOriginWidth;
        savedData.mEditorOriginHeight = mEditorOriginHeight;
        savedData.mCropActionLayerCount = mCropActionLayerCount;
        savedData.mEffectActionLayerCount = mEffectActionLayerCount;
        savedData.mEditableActionLayerCount = mEditableActionLayerCount;

        // Copies attributes into the new instance's own final config rather than sharing the
        // config object.
        savedData.mTimelineConfig.copyAttributesFrom(mTimelineConfig);

        for (DefaultRangeData rangeData : mStickerRangeDataList) {
            savedData.mStickerRangeDataList.add(rangeData.clone());
        }

        for (DefaultRangeData rangeData : mTextRangeDataList) {
            savedData.mTextRangeDataList.add(rangeData.clone());
        }

        for (DefaultRangeData rangeData : mSubtitleRangeDataList) {
            savedData.mSubtitleRangeDataList.add(rangeData.clone());
        }

        for (DefaultRangeData rangeData : mVisualEffectRangeDataList) {
            savedData.mVisualEffectRangeDataList.add(rangeData.clone());
        }

        for (DefaultRangeData rangeData : mFaceMagicEffectRangeDataList) {
            savedData.mFaceMagicEffectRangeDataList.add(rangeData.clone());
        }

        for (DefaultRangeData rangeData : mTimeEffectRangeDataList) {
            savedData.mTimeEffectRangeDataList.add(rangeData.clone());
        }

        for (DefaultRangeData rangeData : mMagicFingerDataList) {
            savedData.mMagicFingerDataList.add(rangeData.clone());
        }

        for (DefaultRangeData rangeData : mSkipRangeDataList) {
            savedData.mSkipRangeDataList.add(rangeData.clone());
        }

        return savedData;
    }

    /**
     * Collects the drawer decoration names of text actions, then sticker actions. The set drops
     * duplicates, and the array order follows HashSet iteration, not list order.
     */
    public String[] getTextAndStickerNames() {
        Set<String> decorationNames = new HashSet<>();
        List<Action> actions = new ArrayList<>();
        for (DefaultRangeData rangeData : mTextRangeDataList) {
            actions.add(rangeData.getExtData());
        }
        for (DefaultRangeData rangeData : mStickerRangeDataList) {
            actions.add(rangeData.getExtData());
        }

        for (Action action : actions) {
            if (action.getDrawer() != null) {
                decorationNames.add(action.getDrawer().getDecorationName());
            }
        }
        return decorationNames.toArray(new String[decorationNames.size()]);
    }

    /**
     * Joins, one per line, the text of every text range whose start ≤ time < end. With ranges
     * [0,2) "A" and [1,3) "B", time 1.5 gives "A\nB" and time 2 gives "B". The drawer is cast to
     * EditTextBaseElement, so a text range with another drawer type throws ClassCastException.
     */
    public String getFrameTextAtTime(double time) {
        StringBuilder result = new StringBuilder();
        for (DefaultRangeData rangeData : mTextRangeDataList) {
            if (rangeData.getExtData() != null &&
                    rangeData.getExtData().getStartPosition() <= time &&
                    rangeData.getExtData().getEndPosition() > time) {
                if (result.length() > 0) {
                    result.append("\n");
                }
                EditTextBaseElement textElement = ((EditTextBaseElement) rangeData.getExtData().getDrawer());
                result.append(textElement.getText());
            }
        }
        return result.toString();
    }

    /**
     * Returns the live list, not a copy, so callers' changes affect this instance.
     */
    public List<DefaultRangeData> getMergedMagicClonedList() {
        return mMagicFingerDataList;
    }

    /**
     * An out-of-range index yields the -1 by -1 size from getFinalAssetSize.
     */
    public boolean isFinalAssetLandscape(int index) {
        return PostEditorSdkUtil.isLandscapeVideo(getFinalAssetSize(index));
    }

    /**
     * Sized by the height list, and each entry goes through the bound-checked getter.
     */
    public List<Size> getFinalAssetSizeList() {
        List<Size> sizes = new ArrayList<>();
        for (int i = 0; i < mFinalAssetHeightList.size(); i++) {
            sizes.add(getFinalAssetSize(i));
        }
        return sizes;
    }
}
