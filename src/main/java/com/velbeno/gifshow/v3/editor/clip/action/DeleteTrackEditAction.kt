/*
 * Removes one clip from the track list and puts it back on undo, adjusting the previous clip's
 * transition to suit the clips that end up next to it. performDoAction keeps the removed asset.
 * When it changes the previous clip's transition, it also keeps the old value and sets a flag.
 * performUndoAction uses these to restore that transition and reinsert the same asset at the same
 * index.
 */
package com.velbeno.gifshow.v3.editor.clip.action

import app.livedata.list.ListLiveData2
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.previewer.utils.TrackAssetDraftUtil
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.editor.transition.DEFAULT_EFFECT
import com.velbeno.gifshow.v3.editor.transition.TransitionEffect

private const val TAG = "DeleteTrackAction"

class DeleteTrackEditAction(
        targetIndex: Int,
        private val mDeletedTrackAssetDuration: Double,
        private val mTrackAssetListLiveData: ListLiveData2<EditorSdk2.TrackAsset>,
        private var mTransitionToAdd: TransitionEffect? = null, //删除该TrackAsset后，对应的TransitionParam会修改到前一个片段上
        private var mDeletedTrackAsset: EditorSdk2.TrackAsset = EditorSdk2.TrackAsset(),
        var preOldTransition: EditorSdk2.TransitionParam? = null,
        canDo: Boolean = true,
        canUndo: Boolean = true
) :
        AbsEditAction<EditorSdk2.TrackAsset>(targetIndex, mTrackAssetListLiveData, canDo, canUndo) {
        private var mPreTransitionChanged = false

        override fun checkExecutable(): Boolean {

                // An index past the end is logged and rejected; otherwise the clip at that index
                // must be non-null.
                if (mTargetIndex >= mTrackAssetListLiveData.size) {
                        DebugUtil.logError(
                                RuntimeException("DeleteTrackAction " +
                                        "checkExecutable error mTargetIndex bigger than mTargetLiveData.size")
                        )
                        return false
                }

                return mTrackAssetListLiveData.get(mTargetIndex) != null
        }

        override fun performDoAction() {

                mTrackAssetListLiveData.get(mTargetIndex)?.let { deleteTrackAsset ->
                        mDeletedTrackAsset = deleteTrackAsset
                        val preAsset = mTrackAssetListLiveData.get(mTargetIndex - 1)
                        val nextAsset = mTrackAssetListLiveData.get(mTargetIndex + 1)

                        // A missing neighbour counts as length 0.0. If the previous clip and the
                        // deleted clip are both longer than 1.0 and the next one is at most 1.0 or
                        // absent, the previous clip gets the default effect. For example, lengths
                        // 3, 2 and then 0.5 take this branch.
                        if (((preAsset?.clippedRange?.duration ?: 0.0) > 1.0) && (mDeletedTrackAsset.clippedRange.duration > 1.0) &&
                                ((nextAsset?.clippedRange?.duration ?: 0.0) <= 1.0)
                        ) {
                                preOldTransition = preAsset?.transitionParam
                                mPreTransitionChanged = true
                                preAsset?.transitionParam = DEFAULT_EFFECT.toEditorTransitionParam()
                        } else if ((preAsset?.clippedRange?.duration ?: 0.0) > 1.0 && mDeletedTrackAsset.clippedRange.duration <= 1.0 && (nextAsset?.clippedRange?.duration ?: 0.0) > 1.0) {
                                preOldTransition = preAsset?.transitionParam
                                mPreTransitionChanged = true

                                preAsset?.transitionParam = mTransitionToAdd?.toEditorTransitionParam()
                        }

                        // The previous clip is written back whether or not its transition changed.
                        preAsset?.let { mTrackAssetListLiveData.setItem(mTargetIndex - 1, it, AbsEditAction.ClipActionType.ADD_TRANSITION) }

                        mTrackAssetListLiveData.removeAt(mTargetIndex, AbsEditAction.ClipActionType.DELETE)

                }
        }

        override fun performUndoAction(restoreTransition: Boolean) {
                //probedAssetFile为空时按时长生成一个
                if (mDeletedTrackAsset.probedAssetFile == null) {
                        mDeletedTrackAsset.probedAssetFile =
                                TrackAssetDraftUtil.getDurationContainerProbeFile(mDeletedTrackAssetDuration)
                }

                 // Only when asked, and only if performDoAction changed the previous clip's transition or one was supplied.
                 if(restoreTransition){
                        if (mPreTransitionChanged || preOldTransition != null) {
                                // The previous clip sits at mTargetIndex - 1 both before and after
                                // the reinsert, so restoring it first does not change which clip
                                // is touched.
                                mTrackAssetListLiveData.get(mTargetIndex - 1)?.let { asset ->
                                        asset.transitionParam = preOldTransition
                                        mTrackAssetListLiveData.setItem(mTargetIndex - 1, asset, AbsEditAction.ClipActionType.ADD_TRANSITION)
                                }
                        }
                 }

                // The asset removed by performDoAction goes back at its old index; for an action
                // rebuilt from the draft, it is the asset passed in.
                mTrackAssetListLiveData.addItem(
                        mDeletedTrackAsset,
                        mTargetIndex,
                        AbsEditAction.ClipActionType.UNDO_DELETE
                )
        }
}
