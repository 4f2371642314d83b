/*
 * Trims one clip in a track-asset list to a new time range and keeps transitions in step with the
 * clip's length. performDoAction saves the clip's first range and its outgoing transition, writes
 * the new range, then may set a transition on this clip and on the one before it.
 * performUndoAction puts the saved range and transitions back. Each change is posted through
 * setItem with an action type, so observers can tell range edits from transition edits.
 */
package com.velbeno.gifshow.v3.editor.clip.action

import app.livedata.list.ListLiveData2
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.editor.transition.DEFAULT_EFFECT
import com.velbeno.gifshow.v3.editor.transition.TransitionEffect

private const val TAG = "TrackRangeAction"

/**
 * mOriginTimeRange stays empty (duration 0) until the first do fills it; curOldTransition and
 * preOldTransition hold what undo restores.
 */
class TrackRangeEditAction(targetIndex: Int,
                           private val mTrackAssetListLiveData: ListLiveData2<EditorSdk2.TrackAsset>,
                           val mCurrentTimeRange: EditorSdk2.TimeRange,
                           private var mTransitionToAdd: TransitionEffect? = null,
                           var mOriginTimeRange:EditorSdk2.TimeRange = EditorSdk2.TimeRange(),
                           var curOldTransition: EditorSdk2.TransitionParam? = null,
                           var preOldTransition: EditorSdk2.TransitionParam? = null,
                           undoable: Boolean = true, redoable: Boolean = true)
    : AbsEditAction<EditorSdk2.TrackAsset>(targetIndex, mTrackAssetListLiveData, undoable, redoable) {

    /**
     * Set when do overwrites the previous clip's transition, so undo knows to restore that clip.
     */
    private var mPreTransitionChanged = false

    /**
     * Executable only when the index is below the list size and the item there is non-null; an
     * index that is too large is logged before returning false.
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
            val clippedRange = asset.clippedRange
            // Only the first run captures the original range, so a redo still restores to the
            // range from before any trim.
            if (mOriginTimeRange.duration == 0.0) {
                mOriginTimeRange = EditorSdk2Utils.createTimeRange(clippedRange.start, clippedRange.duration)
            }
            clippedRange.start = mCurrentTimeRange.start
            clippedRange.duration = mCurrentTimeRange.duration
            val newRange = mCurrentTimeRange
            var newTransition : TransitionEffect? = null
            // Crossing 1 downward switches to DEFAULT_EFFECT: an original of 3.0 trimmed to 0.8
            // gives 0.8 <= 1 and 3.0 > 1.
            if ((newRange.duration <= 1) && (mOriginTimeRange.duration > 1)) { //剪辑段被Trim到1秒及以下 使用默认转场效果
                newTransition = DEFAULT_EFFECT
            } else if ((mCurrentTimeRange.duration >1) && (mOriginTimeRange.duration <= 1)) { //用户把转场消失的剪辑段 重新Trim到1秒以上 那么加转场效果
                // A null next clip or range yields Double.MIN_VALUE, which fails the > 1 test, so
                // no transition is added; an original of 0.5 trimmed to 2.0 with a next clip of
                // 1.5 adds mTransitionToAdd.
                val nextAssetDuration = mTrackAssetListLiveData[mTargetIndex+1]?.clippedRange?.duration ?: Double.MIN_VALUE
                if (nextAssetDuration > 1) {
                    newTransition = mTransitionToAdd
                }
            }
            // Saved before any change so undo can put the outgoing transition back.
            curOldTransition = asset.transitionParam
            if (newTransition != null) {
                // The last clip has no following clip, so its own transition is left as it was.
                if (mTargetIndex < mTrackAssetListLiveData.size - 1) {
                    asset.transitionParam = newTransition.toEditorTransitionParam()
                }

                if (mTargetIndex > 0) {
                    // The previous clip's transition leads into this clip, so it gets the same
                    // effect, and its old value is kept for undo.
                    mTrackAssetListLiveData[mTargetIndex - 1]?.let {
                        preOldTransition = it.transitionParam
                        mPreTransitionChanged = true
                        it.transitionParam = newTransition.toEditorTransitionParam()
                        mTrackAssetListLiveData.setItem(mTargetIndex - 1, it, ClipActionType.ADD_TRANSITION)
                    }
                }

            }
            // Posted after the previous clip's ADD_TRANSITION update, if there was one.
            mTrackAssetListLiveData.setItem(mTargetIndex, asset, ClipActionType.ADJUST_RANGE)
        }
    }

    override fun performUndoAction(undoTransition: Boolean) {
        val asset = mTrackAssetListLiveData[mTargetIndex]
        if (asset != null) {
            val clippedRange = asset.clippedRange
            clippedRange.start = mOriginTimeRange.start
            clippedRange.duration = mOriginTimeRange.duration
            // When undoTransition is false, only the range is restored and both transitions stay
            // as do left them.
            if (undoTransition) {
                asset.transitionParam = curOldTransition
                if ((mPreTransitionChanged || preOldTransition != null) && mTargetIndex > 0) {
                    mTrackAssetListLiveData[mTargetIndex - 1]?.let {
                        it.transitionParam = preOldTransition
                        mTrackAssetListLiveData.setItem(mTargetIndex - 1, it, ClipActionType.ADD_TRANSITION)
                    }
                }
            }
            mTrackAssetListLiveData.setItem(mTargetIndex, asset, ClipActionType.UNDO_ADJUST_RANGE)
        }
    }
}
