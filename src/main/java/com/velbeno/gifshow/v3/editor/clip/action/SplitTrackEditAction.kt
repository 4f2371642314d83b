/*
 * Cuts one clip in two and joins the halves again on undo. performDoAction shortens the clip in
 * place and adds a deep copy that holds the rest. It picks the transition at the cut by the
 * halves' lengths and records any transitions it replaces. performUndoAction adds the second
 * half's length back to the first, restores those transitions when asked, and removes the second
 * half.
 */
package com.velbeno.gifshow.v3.editor.clip.action

import app.livedata.list.ListLiveData2
import com.google.protobuf.nano.MessageNano
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.previewer.utils.TrackAssetDraftUtil
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.editor.transition.DEFAULT_EFFECT
import com.velbeno.gifshow.v3.editor.transition.TransitionEffect

private const val TAG = "SplitTrackAction"

class SplitTrackEditAction(
        targetIndex: Int,
        private val mDeletedTrackAssetDuration: Double,
        private val mTransitionEffect: TransitionEffect,
        private val mTrackAssetListLiveData: ListLiveData2<EditorSdk2.TrackAsset>,
        val mSplitTimeInTrack: Double,
        var preOldTransition: EditorSdk2.TransitionParam? = null,
        var curOldTransition: EditorSdk2.TransitionParam? = null,
        canDo: Boolean = true,
        canUndo: Boolean = true
) :
        AbsEditAction<EditorSdk2.TrackAsset>(targetIndex, mTrackAssetListLiveData, canDo, canUndo) {
        private var mPreTransitionChanged = false

        override fun checkExecutable(): Boolean {

                if (mTargetIndex >= mTrackAssetListLiveData.size) {
                        DebugUtil.logError(
                                RuntimeException("SplitTrackAction " +
                                        "checkExecutable error mTargetIndex bigger than mTargetLiveData.size")
                        )
                        return false
                }

                return mTrackAssetListLiveData.get(mTargetIndex) != null
        }

        override fun performDoAction() {
                val oldSelectAsset = mTrackAssetListLiveData.get(mTargetIndex)

                if (oldSelectAsset != null) {
                        val preAsset: EditorSdk2.TrackAsset? = mTrackAssetListLiveData.get(mTargetIndex - 1)

                        val oldClippedRange = oldSelectAsset.clippedRange
                        val oldDuration = oldClippedRange.duration

                        // mSplitTimeInTrack is measured from the clip's range start. With start 2,
                        // duration 5 and split time 3, the first half keeps start 2 and duration
                        // 3, and the second gets start 5 and duration 2.
                        val wrapDuration = mSplitTimeInTrack

                        oldClippedRange.duration = wrapDuration //前半段设置新的clip区间

                        // The copy is taken after the first half is shortened but before its
                        // transition is replaced. It is therefore independent of the original and
                        // still carries the original clip's transition to the next clip.
                        val secondAsset =
                                EditorSdk2.TrackAsset.parseFrom(MessageNano.toByteArray(oldSelectAsset))

                        // A fresh id keeps the two halves apart, since the copy would otherwise
                        // share the original's assetId.
                        secondAsset.assetId = EditorSdk2Utils.getRandomID()

                        val secondClippedRange = secondAsset.clippedRange
                        val oldWrapStart = oldSelectAsset.clippedRange.start
                        val oldWrapDuration = oldSelectAsset.clippedRange.duration
                        secondClippedRange.start = oldWrapStart + oldWrapDuration
                        secondClippedRange.duration = oldDuration - oldWrapDuration

                        // 两段duration都 > 1时使用所选转场，否则使用默认转场
                        val realTransition =
                                (if (oldSelectAsset.clippedRange.duration > 1.0 && secondClippedRange.duration > 1.0) mTransitionEffect else DEFAULT_EFFECT)
                        // The chosen transition sits at the cut, at the end of the first half; the
                        // second half keeps the outgoing one.
                        oldSelectAsset.transitionParam = realTransition.toEditorTransitionParam()

                        // A first half of at most 1.0 also resets the previous clip's transition
                        // to the default. The old value is saved and the flag that undo checks is
                        // set.
                        if (oldSelectAsset.clippedRange.duration <= 1.0 && preAsset != null) {
                                preOldTransition = preAsset.transitionParam
                                mPreTransitionChanged = true
                                preAsset.transitionParam = DEFAULT_EFFECT.toEditorTransitionParam()
                                mTrackAssetListLiveData.setItem(mTargetIndex - 1, preAsset, AbsEditAction.ClipActionType.ADD_TRANSITION)

                        }

                        // A second half of at most 1.0 likewise drops the transition it inherited,
                        // and curOldTransition keeps it. Otherwise curOldTransition keeps whatever
                        // value it already had.
                        if (secondAsset.clippedRange.duration <= 1.0) {
                                curOldTransition = secondAsset.transitionParam
                                secondAsset.transitionParam = DEFAULT_EFFECT.toEditorTransitionParam()
                        }

                        if (secondAsset.probedAssetFile == null) {
                                secondAsset.probedAssetFile =
                                        TrackAssetDraftUtil.getDurationContainerProbeFile(mDeletedTrackAssetDuration)

                        }

                        // The first half is written back before the second is inserted right after
                        // it, and both writes are tagged SPLIT.
                        mTrackAssetListLiveData.setItem(mTargetIndex, oldSelectAsset, AbsEditAction.ClipActionType.SPLIT)
                        mTrackAssetListLiveData.addItem(secondAsset, mTargetIndex + 1, AbsEditAction.ClipActionType.SPLIT)
                }
        }

        override fun performUndoAction(restoreTransition: Boolean) {
                val preTrackAsset: EditorSdk2.TrackAsset? = mTrackAssetListLiveData.get(mTargetIndex - 1)

                val oldTrackAssetF = mTrackAssetListLiveData.get(mTargetIndex)
                val oldTrackAssetS = mTrackAssetListLiveData.get(mTargetIndex + 1)

                // If either half is missing, nothing is undone.
                if (oldTrackAssetF == null || oldTrackAssetS == null) {
                        return
                }

                oldTrackAssetF.clippedRange.duration += oldTrackAssetS.clippedRange.duration // 恢复老的区间，然后再删掉后半部分
               //需要时还原之前的转场
                if (restoreTransition) {
                        preTrackAsset?.let {
                                // The previous clip is restored when this action changed it or
                                // when a value was supplied at construction.
                                if (mPreTransitionChanged || preOldTransition != null) {
                                        preTrackAsset.transitionParam = preOldTransition
                                        mTrackAssetListLiveData.setItem(mTargetIndex - 1, preTrackAsset)
                                }
                        }
                        // The first half gets curOldTransition if one was recorded, else the
                        // second half's transition, which that half took from the original clip at
                        // the split. Without restoreTransition, the first half keeps the
                        // transition chosen for the cut.
                        curOldTransition?.let {
                                oldTrackAssetF.transitionParam = it
                        } ?: let {
                                oldTrackAssetF.transitionParam = oldTrackAssetS.transitionParam

                        }
                }
                // Removing index mTargetIndex + 1 leaves the first half's index unchanged. For
                // example, halves of 3 and 2 leave a single clip of 5 at mTargetIndex.
                mTrackAssetListLiveData.removeAt(mTargetIndex + 1, AbsEditAction.ClipActionType.UNDO_SPLIT)
                mTrackAssetListLiveData.setItem(mTargetIndex, oldTrackAssetF)
        }

        override fun toString(): String {
                super.toString()
                return super.toString() + "SplitTrackEditAction(mDeletedTrackAssetDuration =${mDeletedTrackAssetDuration}, mTransitionEffect = ${mTransitionEffect}, mTrackAssetListLiveData = ${mTrackAssetListLiveData}, mSplitTimeInTrack = ${mSplitTimeInTrack}, preOldTransition = ${preOldTransition}, curOldTransition = ${curOldTransition})"
        }
}
