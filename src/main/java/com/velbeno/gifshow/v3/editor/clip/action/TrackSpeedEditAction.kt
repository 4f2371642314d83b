/*
 * Changes one clip's playback speed and adjusts transitions by the clip's played length, which is
 * clippedRange.duration divided by speed. performDoAction stores the current speed as the origin,
 * applies the new speed, then may set a transition on this clip and on the one before it, saving
 * the transitions it replaces. performUndoAction restores the speed and, if asked, those
 * transitions. Updates go out through setItem: the previous clip first with ADD_TRANSITION, then
 * this clip with ADJUST_SPEED.
 */
package com.velbeno.gifshow.v3.editor.clip.action

import app.livedata.list.ListLiveData2
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.editor.transition.DEFAULT_EFFECT
import com.velbeno.gifshow.v3.editor.transition.TransitionEffect

private const val TAG = "TrackSpeedEditAction"

/**
 * mOriginSpeed is overwritten by every do, so undo returns to the speed read just before the
 * latest do.
 */
class TrackSpeedEditAction(targetIndex: Int,
                           val mNewSpeed: Double,
                           private val mTrackAssetListLiveData: ListLiveData2<EditorSdk2.TrackAsset>,
                           private var mTransitionToAdd: TransitionEffect? = null,
                           var mOriginSpeed:Double,
                           var curOldTransition: EditorSdk2.TransitionParam? = null,
                           var preOldTransition: EditorSdk2.TransitionParam? = null,
                           undoable: Boolean = true, redoable: Boolean = true)
    : AbsEditAction<EditorSdk2.TrackAsset>(targetIndex, mTrackAssetListLiveData, undoable, redoable) {

    private var mPreTransitionChanged = false

    /**
     * The index must be below the list size and the item non-null; a too-large index is logged and
     * rejected.
     */
    override fun checkExecutable(): Boolean {
        if (mTargetIndex >= mTrackAssetListLiveData.size) {
            DebugUtil.logError(RuntimeException("$TAG checkExecutable error mTargetIndex bigger than mTargetLiveData.size"))
            return false
        }

        return mTrackAssetListLiveData[mTargetIndex] != null
    }

    override fun performDoAction() {
        val asset = mTrackAssetListLiveData[mTargetIndex]
        if (asset != null) {
            mOriginSpeed = asset.assetSpeed
            asset.assetSpeed = mNewSpeed
            val speed = mNewSpeed
            var newTransition : TransitionEffect? = null
            // Compares played length before and after: a 3.0 range plays 3.0 at speed 1 and 0.75
            // at speed 4, so it crosses 1 downward and gets DEFAULT_EFFECT.
            if ((asset.clippedRange.duration / speed <= 1) && (asset.clippedRange.duration / mOriginSpeed > 1)) { //剪辑段调速后变为1秒及以下 使用默认转场效果
                newTransition = DEFAULT_EFFECT
            } else if (((asset.clippedRange.duration / mNewSpeed) >1) && ((asset.clippedRange.duration / mOriginSpeed) <= 1)) { //用户把转场消失的剪辑段 重新调到1秒以上 那么加转场效果
                // The reverse crossing adds mTransitionToAdd only if the next clip's range
                // duration, not divided by its speed, is over 1; a null next clip or range gives
                // Double.MIN_VALUE and fails.
                val nextAssetDuration = mTrackAssetListLiveData[mTargetIndex+1]?.clippedRange?.duration ?: Double.MIN_VALUE
                if (nextAssetDuration > 1) {
                    newTransition = mTransitionToAdd
                }
            }
            curOldTransition = asset.transitionParam
            // Reset on every do, so undo touches the previous clip only when this run changed it
            // or preOldTransition is set.
            mPreTransitionChanged = false
            if (newTransition != null) {
                // Only a clip that has a following clip gets its own transition.
                if (mTargetIndex < mTrackAssetListLiveData.size - 1) {
                    asset.transitionParam = newTransition.toEditorTransitionParam()
                }

                if (mTargetIndex > 0) {
                    // The previous clip's transition is replaced with the same effect, and its old
                    // one is kept for undo.
                    mTrackAssetListLiveData[mTargetIndex - 1]?.let {
                        preOldTransition = it.transitionParam
                        mPreTransitionChanged = true
                        it.transitionParam = newTransition.toEditorTransitionParam()
                        mTrackAssetListLiveData.setItem(mTargetIndex - 1, it, ClipActionType.ADD_TRANSITION)
                    }
                }

            }

            mTrackAssetListLiveData.setItem(mTargetIndex, asset, ClipActionType.ADJUST_SPEED)
        }
    }

    override fun performUndoAction(undoTransition: Boolean) {
        val asset = mTrackAssetListLiveData[mTargetIndex]
        if (asset != null) {
            // The clip range is not touched here; only the speed and, optionally, the transitions
            // are restored.
            asset.assetSpeed = mOriginSpeed

            if (undoTransition) {
                asset.transitionParam = curOldTransition
                if ((mPreTransitionChanged || preOldTransition != null) && mTargetIndex > 0) {
                    mTrackAssetListLiveData[mTargetIndex - 1]?.let {
                        it.transitionParam = preOldTransition
                        mTrackAssetListLiveData.setItem(mTargetIndex - 1, it, ClipActionType.ADD_TRANSITION)
                    }
                }
            }

            mTrackAssetListLiveData.setItem(mTargetIndex, asset, ClipActionType.UNDO_ADJUST_SPEED)
        }
    }
}
