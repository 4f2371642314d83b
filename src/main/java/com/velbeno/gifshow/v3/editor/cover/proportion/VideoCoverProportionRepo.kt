/*
 * Manages the cover aspect-ratio choice in the video editor. It decides whether cover ratio
 * adjustment is offered, builds the list of selectable ratios, and writes the chosen ratio, crop
 * size and crop position into the workspace cover draft. The available ratios come from an A/B
 * value or, when the feature switch is open, from the switch's list, as a comma-separated string
 * of "w:h" entries. Each draft change publishes a DraftProportionInfo through
 * mDraftProportionInfo, so observers see video size, ratio, cover size and transform together.
 * loadCoverProportionDraft should run before getRatioInfoList, because it fills mRatioInDraft,
 * which getRatioInfoList uses to mark the selection and then clears.
 */
package com.velbeno.gifshow.v3.editor.cover.proportion

import android.graphics.RectF
import androidx.lifecycle.MutableLiveData
import com.kuaishou.edit.draft.Transform
import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.util.PostExperimentUtils
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData
import com.velbeno.utility.Log
import com.velbeno.utility.TextUtils
import app.util.feature.config.FeatureSwitch
import app.experiment.ABTestManager
import app.preferences.AppPreferences

/**
 * A ratio setting equal to this value is treated like an empty one by isDisableRatio, which turns
 * the feature off.
 */
const val EMPTY_RATIO_STRING = "0"
/**
 * Separates entries in the ratio list setting, so "9:16,3:4" yields two ratio options.
 */
const val RATIO_STRING_DIVIDER = ","
/**
 * Separates width from height inside one ratio entry.
 */
private const val RATIO_INTEGER_DIVIDER = ":"
private const val TAG = "VideoCoverProportionRepo"

class VideoCoverProportionRepo(
    val mWorkspaceDraft: WorkspaceDraft,
    var mTimelineSavedData: TimelineSavedData
) {

    /**
     * Rebuilt from scratch on every getRatioInfoList call, and that same instance is returned, so
     * a later call changes a list a caller may still hold.
     */
    private var mRatioList = ArrayList<ProportionInfoData>()

    /**
     * Latest cover ratio state; it is written through the LiveData value setter, which must run on
     * the main thread.
     */
    var mDraftProportionInfo: MutableLiveData<DraftProportionInfo?> = MutableLiveData()

    //比例调节前的草稿中的比例
    private var mRatioInDraft: String = ""

    /**
     * One row in the ratio picker; the first row carries the localized origin label rather than a
     * w:h string.
     */
    data class ProportionInfoData(val ratioString: String, var isSelected: Boolean)

    /**
     * ratioString is empty when the cover uses the original video size.
     */
    data class DraftProportionInfo(
        val ratioString: String,
        val videoSize: Size,
        val coverSize: Size,
        val coverTransform: Transform
    )

    /**
     * Parses the "w:h" minimum, so "3:4" gives 0.75. A string that does not split into exactly two
     * parts, including an empty one, falls back to 1.0.
     */
    private fun getMinVideoRatio(): Double {
        var settingRatioString = ABTestManager.getValue(
            "enableVideoRatio",
            String::class.java, ""
        )
        /**
         * The switch value overrides the A/B value whenever the switch is open.
         */
        if (FeatureSwitch.isVideoRatioSwitchOpen()) {
            settingRatioString = FeatureSwitch.getVideoRatioString()
        }

        val settingRatioInfo = settingRatioString.split(RATIO_INTEGER_DIVIDER)
        if (settingRatioInfo.size != 2) {
            Log.e(TAG, "failed to parse min video ratio, ratio string = $settingRatioString")
            return 1.0
        }

        Log.i(
            TAG,
            "getMinVideoRatio = ${settingRatioInfo[0].toDouble() / settingRatioInfo[1].toDouble()}"
        )
        return settingRatioInfo[0].toDouble() / settingRatioInfo[1].toDouble()
    }

    /**
     * Width divided by height of the first asset's final size, so 1080x1920 gives 0.5625.
     */
    private fun getVideoRatio(): Double {
        val assetSize = mTimelineSavedData.getFinalAssetSize(0)
        Log.i(TAG, "getVideoRatio = ${assetSize.width.toDouble() / assetSize.height.toDouble()}")
        return assetSize.width.toDouble() / assetSize.height.toDouble()
    }

    /**
     * Clears videoCoverRatio, sets the crop to the full asset size, clears the crop position and
     * publishes a state with an empty ratio. If the cover draft or the param builder is null,
     * nothing is changed or published.
     */
    private fun resetToOrigin() {
        mWorkspaceDraft.coverDraft?.ensureFirstBuilder()?.videoCoverParamBuilder?.apply {
            val assetWidth = mTimelineSavedData.getFinalAssetSize(0).width
            val assetHeight = mTimelineSavedData.getFinalAssetSize(0).height
            videoCoverRatio = ""
            cropOptionsBuilder?.width = assetWidth
            cropOptionsBuilder?.height = assetHeight
            cropOptionsBuilder?.transformBuilder?.clearPositionX()
            cropOptionsBuilder?.transformBuilder?.clearPositionY()
            mDraftProportionInfo.value = DraftProportionInfo(
                videoSize = mTimelineSavedData.getFinalAssetSize(0),
                ratioString = "",
                coverSize = Size(assetWidth, assetHeight),
                coverTransform = cropOptions?.transform ?: Transform.getDefaultInstance()
            )
        }
    }

    /**
     * True for KTV and photo movie workspaces, when no ratio list is configured, or when the video
     * is narrower than the minimum ratio. A 1080x1920 video (0.5625) is disabled against "3:4"
     * (0.75), but enabled against "9:16" because the comparison is inclusive.
     */
    private fun isDisableRatio(): Boolean {

        if (mWorkspaceDraft.type == Workspace.Type.KTV_MV ||
            mWorkspaceDraft.type == Workspace.Type.KTV_SONG ||
            mWorkspaceDraft.type == Workspace.Type.PHOTO_MOVIE
        ) {
            return true
        } else {
            var enableCoverRatioSetting = ABTestManager.getValue(
                "enableCoverRatio",
                String::class.java,
                ""
            )
            if (FeatureSwitch.isVideoRatioSwitchOpen()) {
                enableCoverRatioSetting = FeatureSwitch.getCoverRatioList()
            }

            // This check has a side effect: with no ratios configured, a ratio saved earlier is
            // reset to the original size, which changes the draft and publishes state.
            if (TextUtils.isEmpty(enableCoverRatioSetting) || enableCoverRatioSetting == EMPTY_RATIO_STRING) {
                //如果没有AB，需要把草稿中比例之前的调整重置
                val ratioInDraft =
                    mWorkspaceDraft.coverDraft?.firstMessage?.videoCoverParam?.videoCoverRatio
                        ?: ""
                if (!TextUtils.isEmpty(ratioInDraft)) {
                    //恢复到原始比例
                    resetToOrigin()
                }
                return true
            }

            return !(getVideoRatio() >= getMinVideoRatio())
        }
    }

    /**
     * The experiment check runs first, so when it is off isDisableRatio is not called and its
     * draft reset does not happen.
     */
    fun enableAdjustCoverRatio(): Boolean {

        if (!PostExperimentUtils.enableVideoCoverCrop()) {
            return false
        }
        return if (isDisableRatio()) {
            false
        } else {
            true
        }
    }

    fun updateBubbleShowStatus() {
        AppPreferences.setCoverRatioBubbleShowed(true)
    }

    /**
     * Adds the origin row first, selected when no draft ratio is pending, then one row per
     * configured ratio, selected when it equals the draft ratio. With setting "9:16,3:4" and draft
     * "3:4", this gives origin false, 9:16 false, 3:4 true.
     */
    fun getRatioInfoList(): List<ProportionInfoData> {
        mRatioList.clear()

        mRatioList.add(
            ProportionInfoData(
                ratioString = CommonUtil.string(R.string.select_ratio_origin),
                isSelected = TextUtils.isEmpty(mRatioInDraft)
            )
        )

        val abCoverRatioSetting = ABTestManager.getValue(
            "enableCoverRatio",
            String::class.java,
            ""
        )

        val enableCoverRatioSetting = if (FeatureSwitch.isVideoRatioSwitchOpen()) {
            FeatureSwitch.getCoverRatioList()
        } else {
            abCoverRatioSetting
        }

        for (ratioString in enableCoverRatioSetting.split(RATIO_STRING_DIVIDER)) {
            mRatioList.add(
                ProportionInfoData(
                    ratioString = ratioString,
                    isSelected = ratioString == mRatioInDraft
                )
            )
        }

        // Clearing here means only the first call after loadCoverProportionDraft marks the saved
        // ratio; later calls select the origin row.
        mRatioInDraft = ""
        Log.i(TAG, "getRatioInfoList, ratio list = $mRatioList")
        return mRatioList
    }

    /**
     * Does nothing when the draft has no video cover param, leaving mRatioInDraft unchanged.
     */
    fun loadCoverProportionDraft() {
        mWorkspaceDraft.coverDraft?.firstMessage?.videoCoverParam?.apply {
            mRatioInDraft = videoCoverRatio

            var enableCoverRatioSetting = ABTestManager.getValue(
                "enableCoverRatio",
                String::class.java,
                ""
            )
            if (FeatureSwitch.isVideoRatioSwitchOpen()) {
                enableCoverRatioSetting = FeatureSwitch.getCoverRatioList()
            }

            // contains is a text search over the whole setting string, not a match against each
            // entry.
            if (!TextUtils.isEmpty(mRatioInDraft) && !enableCoverRatioSetting.contains(mRatioInDraft)) {
                //草稿比例不在当前可用的比例中，恢复到原始比例
                resetToOrigin()
                return
            } else {
                //载入草稿比例
                mDraftProportionInfo.value = DraftProportionInfo(
                    videoSize = mTimelineSavedData.getFinalAssetSize(0),
                    ratioString = mRatioInDraft,
                    coverSize = Size(cropOptions.width, cropOptions.height),
                    coverTransform = cropOptions.transform
                )
            }
            Log.i(
                TAG,
                "loadCoverProportionDraft, ratio in draft = $mRatioInDraft, draft proportion info = ${mDraftProportionInfo.value}"
            )
        }
    }

    fun updateCoverEditorSize(size: Size) {
        mTimelineSavedData.updateVideoCoverEditorSize(size)
    }

    /**
     * Moves the crop origin to the rect's top-left corner while keeping the current ratio and crop
     * size, then republishes the state.
     */
    fun updateDraftWithNewRect(newRect: RectF) {
        mWorkspaceDraft.coverDraft?.ensureFirstBuilder()?.videoCoverParamBuilder?.apply {
            cropOptionsBuilder?.transformBuilder?.setPositionX(newRect.left.toDouble())
            cropOptionsBuilder?.transformBuilder?.setPositionY(newRect.top.toDouble())
            mDraftProportionInfo.value = DraftProportionInfo(
                videoSize = mTimelineSavedData.getFinalAssetSize(0),
                ratioString = mDraftProportionInfo.value?.ratioString ?: "",
                coverSize = Size(cropOptions.width, cropOptions.height),
                coverTransform = cropOptions.transform
            )
            Log.i(
                TAG,
                "updateDraftWithNewRect, ratio = ${mDraftProportionInfo.value?.ratioString
                    ?: ""}, draft proportion info = ${mDraftProportionInfo.value}"
            )
        }
    }

    /**
     * The origin label resets to the full asset size. Any other ratio sets the crop height to the
     * asset height and scales the width from it.
     */
    fun updateDraftWithRatio(ratio: String, newRect: RectF) {
        mWorkspaceDraft.coverDraft?.ensureFirstBuilder()?.videoCoverParamBuilder?.apply {

            //选择原始比例时，恢复到原始比例
            if (ratio == CommonUtil.string(R.string.select_ratio_origin)) {
                resetToOrigin()
                Log.i(
                    TAG,
                    "updateDraftWithRatio, ratio = $ratio, draft proportion info = ${mDraftProportionInfo.value}"
                )
                return
            }

            videoCoverRatio = ratio

            val ratioNum = ratio.split(RATIO_INTEGER_DIVIDER)
            val assetHeight = mTimelineSavedData.getFinalAssetSize(0).height

            val proportionWidth = ratioNum[0]
            val proportionHeight = ratioNum[1]
            // With asset height 1920 and "3:4", this gives 1920 / 4 * 3 = 1440, so the crop is
            // 1440x1920. The float result is truncated by toInt.
            val cropWidth = (assetHeight / proportionHeight.toFloat() * proportionWidth.toFloat()).toInt()
            val cropHeight = assetHeight

            cropOptionsBuilder?.height = cropHeight
            cropOptionsBuilder?.width = cropWidth
            cropOptionsBuilder?.transformBuilder?.setPositionX(newRect.left.toDouble())
            cropOptionsBuilder?.transformBuilder?.setPositionY(newRect.top.toDouble())
            mDraftProportionInfo.value = DraftProportionInfo(
                videoSize = mTimelineSavedData.getFinalAssetSize(0),
                ratioString = ratio,
                coverSize = Size(cropWidth, cropHeight),
                coverTransform = cropOptions?.transform ?: Transform.getDefaultInstance()
            )
            Log.i(
                TAG,
                "updateDraftWithRatio, ratio = $ratio, draft proportion info = ${mDraftProportionInfo.value}"
            )
        }
    }

    /**
     * Later size lookups use the new object; the published state is not refreshed here.
     */
    fun updateTimelineSavedData(timelineSavedData: TimelineSavedData) {
        mTimelineSavedData = timelineSavedData
    }


}
