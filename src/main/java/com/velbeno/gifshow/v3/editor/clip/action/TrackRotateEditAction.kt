/*
 * Rotates one clip in the track-asset list by a quarter turn, and undo turns it back; after each
 * step, the resulting angle is copied into mRotateDeg.
 */
package com.velbeno.gifshow.v3.editor.clip.action

import app.livedata.list.ListLiveData2
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.util.DebugUtil

private const val TAG = "TrackRotateEditAction"

class TrackRotateEditAction (targetIndex: Int,
                                    private val mTrackAssetListLiveData: ListLiveData2<EditorSdk2.TrackAsset>,
                                    var mRotateDeg : Int = 0
, undoable: Boolean = true, redoable: Boolean = true): AbsEditAction<EditorSdk2.TrackAsset>(targetIndex, mTrackAssetListLiveData, undoable, redoable)  {

    /**
     * Same check as the other clip actions: the index must be below the size and the item there
     * must be non-null.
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
            // Adding 270 mod 360 turns the clip back 90 degrees: 0 becomes 270, and 90 becomes 0.
            asset.rotationDeg = (asset.rotationDeg + 270) % 360
            mRotateDeg = asset.rotationDeg
        }
    }

    override fun performUndoAction(undoTransition: Boolean) {
        val asset = mTrackAssetListLiveData[mTargetIndex]
        if (asset != null) {
            // Adding 90 mod 360 reverses the do step: 270 returns to 0.
            asset.rotationDeg = (asset.rotationDeg + 90) % 360
            mRotateDeg = asset.rotationDeg

            mTrackAssetListLiveData.setItem(mTargetIndex, asset, ClipActionType.ROTATE)
        }

    }
}
