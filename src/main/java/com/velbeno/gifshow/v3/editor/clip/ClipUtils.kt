/*
 * Keeps the asset draft in step with the track list as clip edits are done, undone and restored.
 * actionTransition2Draft runs after an action has changed a transition in the project, saving the
 * replaced value into a list that the undo entry keeps. undoToAssetDraft reverses the newest undo
 * entry in the asset draft after the action has been undone on the track list.
 * loadActionStackFromDraft goes the other way: it pairs each entry's saved old values with the
 * asset draft's current values to build actions that can only be undone.
 */
package com.velbeno.gifshow.v3.editor.clip

import app.livedata.list.ListLiveData2
import com.kuaishou.edit.draft.Asset
import com.kuaishou.edit.draft.AssetTransition
import com.kuaishou.edit.draft.AssetTransitionActionData
import com.kuaishou.edit.draft.TimeRange
import com.kuaishou.edit.draft.UndoAction
import com.kuaishou.edit.draft.Workspace
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.edit.draft.model.DraftFileManager
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft
import com.velbeno.gifshow.edit.draft.model.undo.UndoDraft
import com.velbeno.gifshow.edit.previewer.utils.TrackAssetDraftUtil
import com.velbeno.gifshow.localwork.model.LongVideoLocalProject
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.editor.clip.action.AbsEditAction
import com.velbeno.gifshow.v3.editor.clip.action.DeleteTrackEditAction
import com.velbeno.gifshow.v3.editor.clip.action.SplitTrackEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackRangeEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackRotateEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackSpeedEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackTransitionEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackTransitionEditAction.TrackTransitionActionData
import com.velbeno.gifshow.v3.editor.transition.DEFAULT_EFFECT
import java.util.Stack

private const val TAG = "ClipUtils"

/**
 * The cut panel's bridge between the engine project, its action stack and the asset and undo
 * drafts: every clip action is written to the asset draft with an undo entry holding what it
 * replaced, so the stack can be rebuilt and undone from the drafts.
 */
object ClipUtils {

    /** The project's length in seconds, as the engine computes it. */
    @JvmStatic
    fun getTotalDuration(project: EditorSdk2.VideoEditorProject): Double =
            EditorSdk2Utils.getComputedDuration(project)

    /** The toast shown when a cut would make the work longer than it may be. */
    @JvmStatic
    fun getBeyondMaxDurationToastString(): String =
            CommonUtil.string(if (LongVideoLocalProject.enableLongVideoUpload()) R.string.clip_max_duration_limit_long
            else R.string.clip_max_duration_limit_57)

    /** A track's transition as the asset draft keeps it. */
    @JvmStatic
    fun projectTransition2Draft(transitionParam: EditorSdk2.TransitionParam?, builder: Asset.Builder) {
        // A null transition is stored as type 0 with duration 0.0 rather than left unset, so the
        // builder's transition is always replaced and never kept from before.
        builder.setTransition(AssetTransition.newBuilder()
                .setSdkType(transitionParam?.type ?: 0).setDuration(transitionParam?.duration ?: 0.0))
    }

    /**
     * An action that changed a neighbour's transition (the one before the target when isPre, else
     * the target's own) records the replaced transition in originalAssetTransitions and writes the
     * project's new one to the asset draft. A null old transition means none was changed.
     */
    @JvmStatic
    fun actionTransition2Draft(oldTransition: EditorSdk2.TransitionParam?, isPre: Boolean,
                               project: EditorSdk2.VideoEditorProject,
                               originalAssetTransitions: MutableList<AssetTransitionActionData>,
                               targetIndex: Int, assetDraft: AssetDraft) {
        if (oldTransition == null) {
            return
        }
        // With isPre the neighbour is the clip before the target, so for targetIndex 0 the index
        // is -1 and the check below returns before anything is saved.
        val index = if (isPre) targetIndex - 1 else targetIndex
        // The index must exist in both the draft and the project, because the old value goes to
        // the undo list and the new one is read from project.trackAssets. If either is too short,
        // neither is written.
        if (index < 0 || index >= assetDraft.count || index >= project.trackAssets.size) {
            return
        }
        // The replaced transition is saved under the neighbour's index, so undoToAssetDraft can
        // write it back to the same slot and transitionAt can find it when the stack is rebuilt.
        originalAssetTransitions.add(AssetTransitionActionData.newBuilder().setTrackIndex(index)
                .setAssetTransition(AssetTransition.newBuilder().setSdkType(oldTransition.type)
                        .setDuration(oldTransition.duration)).build())
        // The new value is read from the project after the action ran, so the draft receives
        // whatever the action actually left on that track.
        projectTransition2Draft(project.trackAssets[index].transitionParam, assetDraft.getBuilder(index))
    }

    /**
     * Reverts the asset draft by the undo draft's top entry, which the action wrote; the caller
     * then removes that entry. The action has already been undone on the track list.
     */
    @JvmStatic
    fun undoToAssetDraft(assetDraft: AssetDraft, undoDraft: UndoDraft, action: AbsEditAction<EditorSdk2.TrackAsset>) {
        if (undoDraft.isEmpty) {
            return
        }
        // Only the last entry is read, so this call must pair with the action just popped. Calling
        // it twice before that entry is removed would revert the same entry twice.
        val undoAction = undoDraft.getMessage(undoDraft.count - 1)
        val transitions: List<AssetTransitionActionData> = when (undoAction.actionCase) {
            UndoAction.ActionCase.ASSET_RANGE_ACTION -> {
                val range = undoAction.assetRangeAction
                assetDraft.getBuilder(range.trackIndex).setSelectedRange(range.originalRange)
                range.originalAssetTransitionsList
            }
            UndoAction.ActionCase.ASSET_SPEED_ACTION -> {
                val speed = undoAction.assetSpeedAction
                assetDraft.getBuilder(speed.editingIndex).setSpeed(speed.speed)
                speed.originalAssetTransitionsList
            }
            UndoAction.ActionCase.ASSET_ROTATE_ACTION -> {
                val rotate = undoAction.assetRotateAction
                // Rotation takes its degrees from the passed action rather than from the undo
                // entry, and writes nothing when the action is of another type. It saves no
                // transitions.
                if (action is TrackRotateEditAction) {
                    assetDraft.getBuilder(rotate.trackIndex).setRotate(action.mRotateDeg)
                }
                emptyList()
            }
            UndoAction.ActionCase.ASSET_TRANSITION_ACTION -> undoAction.assetTransitionAction.originalAssetTransitionsList
            UndoAction.ActionCase.DELETE_ASSET_ACTION -> {
                val delete = undoAction.deleteAssetAction
                // The saved asset goes back at its old index before transitions are restored, so
                // the loop below works on the full list again.
                assetDraft.insert(delete.trackIndex, delete.asset)
                delete.originalAssetTransitionsList
            }
            UndoAction.ActionCase.SPLIT_ASSET_ACTION -> {
                val split = undoAction.splitAssetAction
                // The two halves are merged. If the first has start 2 and duration 3 and the
                // second has duration 2, the second is removed and the first becomes start 2,
                // duration 5. Both ranges are read before the removal, because afterwards index
                // trackIndex + 1 holds the next clip.
                val first = assetDraft.getMessage(split.trackIndex).selectedRange
                val second = assetDraft.getMessage(split.trackIndex + 1).selectedRange
                assetDraft.remove(split.trackIndex + 1)
                assetDraft.getBuilder(split.trackIndex).setSelectedRange(TimeRange.newBuilder()
                        .setStart(first.start).setDuration(first.duration + second.duration))
                split.originalAssetTransitionsList
            }
            else -> emptyList()
        }
        // Transitions are restored last, after any insert or removal, so each saved index refers
        // to the restored list. An index the draft no longer has is skipped rather than failing.
        for (data in transitions) {
            if (data.trackIndex in 0 until assetDraft.count) {
                assetDraft.getBuilder(data.trackIndex).setTransition(data.assetTransition)
            }
        }
    }

    /**
     * Rebuilds the action stack of the undo draft's entries, oldest first, so that a reopened
     * panel can undo what the work already holds. The rebuilt actions can be undone but not done
     * again: the drafts already hold their result.
     */
    @JvmStatic
    fun loadActionStackFromDraft(targetLiveData: ListLiveData2<EditorSdk2.TrackAsset>, assetDraft: AssetDraft,
                                 undoDraft: UndoDraft, workspace: Workspace): Stack<AbsEditAction<EditorSdk2.TrackAsset>> {
        val stack = Stack<AbsEditAction<EditorSdk2.TrackAsset>>()
        // Entries are read oldest first and pushed in that order, so the newest entry ends on top
        // and is the first one undone.
        for (undoAction in undoDraft.messages) {
            val action: AbsEditAction<EditorSdk2.TrackAsset>? = when (undoAction.actionCase) {
                UndoAction.ActionCase.ASSET_RANGE_ACTION -> with(undoAction.assetRangeAction) {
                    val index = trackIndex
                    // The draft already holds the edited range, so it becomes the action's new
                    // range, and the entry's originalRange is the one undo restores. The saved
                    // transitions at index and index - 1 belong to the target and to its
                    // predecessor.
                    val current = assetDraft.getMessage(index).selectedRange
                    TrackRangeEditAction(index, targetLiveData,
                            EditorSdk2Utils.createTimeRange(current.start, current.duration), null,
                            EditorSdk2Utils.createTimeRange(originalRange.start, originalRange.duration),
                            transitionAt(originalAssetTransitionsList, index),
                            transitionAt(originalAssetTransitionsList, index - 1), false, true)
                }
                UndoAction.ActionCase.ASSET_SPEED_ACTION -> with(undoAction.assetSpeedAction) {
                    TrackSpeedEditAction(editingIndex, assetDraft.getMessage(editingIndex).speed, targetLiveData,
                            null, speed, transitionAt(originalAssetTransitionsList, editingIndex),
                            transitionAt(originalAssetTransitionsList, editingIndex - 1), false, true)
                }
                UndoAction.ActionCase.ASSET_ROTATE_ACTION -> with(undoAction.assetRotateAction) {
                    TrackRotateEditAction(trackIndex, targetLiveData, rotationDeg, false, true)
                }
                UndoAction.ActionCase.ASSET_TRANSITION_ACTION -> with(undoAction.assetTransitionAction) {
                    // The saved transitions become the old list. The new list reads the draft's
                    // current transition at each of the same indices and drops any index the draft
                    // no longer has, so the two lists can differ in length.
                    val oldList = ArrayList(originalAssetTransitionsList.map {
                        TrackTransitionActionData(it.assetTransition.sdkType, it.trackIndex, it.assetTransition.duration)
                    })
                    val newList = originalAssetTransitionsList.filter { it.trackIndex < assetDraft.count }.map {
                        val transition = assetDraft.getMessage(it.trackIndex).transition
                        TrackTransitionActionData(transition.sdkType, it.trackIndex, transition.duration)
                    }
                    TrackTransitionEditAction(targetLiveData, curApplyToAll, preApplyToAll, curType, newList, oldList, false, true)
                }
                UndoAction.ActionCase.DELETE_ASSET_ACTION -> with(undoAction.deleteAssetAction) {
                    val track = TrackAssetDraftUtil.assetToTrackAsset(asset,
                            DraftFileManager.getInstance().getEffectiveFile(asset.file, undoDraft), workspace, null)
                    // The deleted clip is rebuilt from the asset saved in the entry. Only the
                    // predecessor's saved transition is passed, since DeleteTrackEditAction
                    // changes no other neighbour's transition.
                    if (track == null) null else DeleteTrackEditAction(trackIndex, asset.duration, targetLiveData,
                            null, track, transitionAt(originalAssetTransitionsList, trackIndex - 1), false, true)
                }
                UndoAction.ActionCase.SPLIT_ASSET_ACTION -> with(undoAction.splitAssetAction) {
                    // The draft's duration at trackIndex becomes the duration SplitTrackEditAction
                    // uses for a probe file. The saved transitions at trackIndex - 1 and
                    // trackIndex fill its preOldTransition and curOldTransition.
                    SplitTrackEditAction(trackIndex, assetDraft.getMessage(trackIndex).duration, DEFAULT_EFFECT,
                            targetLiveData, splitTimeInTrack, transitionAt(originalAssetTransitionsList, trackIndex - 1),
                            transitionAt(originalAssetTransitionsList, trackIndex), false, true)
                }
                else -> null
            }
            // Entries of an unknown kind, and deletes whose clip could not be rebuilt, add
            // nothing, so the stack can hold fewer actions than the undo draft has entries.
            action?.let { stack.push(it) }
        }
        return stack
    }

    /**
     * Turns the first transition saved for the index into an engine parameter. It returns null
     * when nothing was saved there, for example for index -1, since actionTransition2Draft never
     * saves a negative index.
     */
    private fun transitionAt(list: List<AssetTransitionActionData>, index: Int): EditorSdk2.TransitionParam? =
            list.firstOrNull { it.trackIndex == index }?.assetTransition?.let {
                val param = EditorSdk2.TransitionParam()
                param.type = it.sdkType
                param.duration = it.duration
                param
            }
}
