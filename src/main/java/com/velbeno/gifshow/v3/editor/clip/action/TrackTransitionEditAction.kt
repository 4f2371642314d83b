/*
 * Applies a batch of transition changes to the track assets held in a list live data, and can roll
 * them back. performDoAction walks the diff list in order. For each entry it saves the asset's
 * current transition type and duration into the old-diff list, writes the new values, and pushes
 * the asset back tagged ADD_TRANSITION. performUndoAction replays that saved list, so undo depends
 * on doAction having filled it first.
 */
package com.velbeno.gifshow.v3.editor.clip.action

import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.TrackAsset
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.utility.Log

import app.livedata.list.ListLiveData2

private const val TAG = "TrackTransitionAction"

class TrackTransitionEditAction(
    private val mTrackAssetListLiveData: ListLiveData2<TrackAsset>,
    var mCurApplyAll: Boolean = false,
    var mPreApplyAll: Boolean = false,
    var mCurType: Int,
    val mTrackTransitionActionDataDiffList: List<TrackTransitionActionData> = mutableListOf(),
    val mTrackTransitionActionDataOldDiffList: ArrayList<TrackTransitionActionData> = arrayListOf(),
    isSynced: Boolean = true, isForced: Boolean = true
) : AbsEditAction<TrackAsset>(-1, mTrackAssetListLiveData, isSynced, isForced) {
    override fun performDoAction() {
        mTrackTransitionActionDataDiffList.forEach {
            // An index past the end of the list logs an error and returns from the whole method,
            // so later entries are not applied.
            if (it.mTrackIndex >= mTrackAssetListLiveData.size) {
                DebugUtil.logError(RuntimeException("TrackTransitionAction performDoAction error it:$it bigger than mTargetLiveData.size"))
                return
            }
            val asset = mTrackAssetListLiveData.get(it.mTrackIndex) ?: return

            // When the asset already has a param, that same object is reused, so its old type and
            // duration must be recorded here before lines below overwrite them.
            val param = (asset.transitionParam ?: EditorSdk2.TransitionParam()).also { param ->
                if (asset.transitionParam == null) {
                    // An asset with no transition is recorded with the data class defaults, type 0
                    // and duration 0.0, which undo later writes into a fresh param.
                    mTrackTransitionActionDataOldDiffList.add(
                        TrackTransitionActionData(mTrackIndex = it.mTrackIndex)
                    )
                } else {
                    mTrackTransitionActionDataOldDiffList.add(
                        TrackTransitionActionData(
                            param.type,
                            it.mTrackIndex,
                            param.duration
                        )
                    )
                }
            }
            // For example, an asset at index 2 holding type 5, duration 0.5, given an entry of
            // type 3, duration 1.0, records (5, 2, 0.5) and ends with type 3, duration 1.0.
            param.type = it.mTransitionType
            param.duration = it.mDuration
            asset.transitionParam = param

            mTrackAssetListLiveData.setItem(it.mTrackIndex, asset, ClipActionType.ADD_TRANSITION)

            Log.i(TAG, "doAction it:$it")
        }
    }

    override fun performUndoAction(needUndo: Boolean) {
        if (!needUndo) return
        mTrackTransitionActionDataOldDiffList.forEach {
            val asset = mTrackAssetListLiveData.get(it.mTrackIndex) ?: return

            (asset.transitionParam ?: EditorSdk2.TransitionParam().also { p ->
                asset.transitionParam = p
            }).also { param ->
                param.type = it.mTransitionType
                param.duration = it.mDuration
            }

            // Unlike doAction, no action type is passed here.
            mTrackAssetListLiveData.setItem(it.mTrackIndex, asset)

            Log.i(TAG, "undoAction it:$it")
        }
    }

    override fun checkExecutable(): Boolean {
        // Returns true unconditionally.
        return true
    }

    data class TrackTransitionActionData(
        val mTransitionType: Int = 0, val mTrackIndex: Int, val mDuration: Double = 0.0
    )
}
