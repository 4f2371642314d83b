/*
 * Keeps the clip editor's track list, the video project and the workspace draft in step with each
 * other. The drafts are editing sessions: startEditor opens the asset and undo drafts, and
 * finishEditor commits or discards them. In between, syncDraft writes each edit into the asset
 * draft and pushes the matching undo record. syncProject and syncProjectWithSingleAsset push track
 * changes to the player. The load methods read durations, ranges and limits from the project and
 * draft, and loadTrackDurationList re-probes tracks whose duration is unknown, on a background
 * scheduler.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.repo

import androidx.lifecycle.MutableLiveData

import app.livedata.list.ListLiveData2
import app.photo.meta.clip.model.ImportPart
import app.thread.ThreadSchedulers

import com.kuaishou.edit.draft.Asset
import com.kuaishou.edit.draft.AssetRangeAction
import com.kuaishou.edit.draft.AssetRotateAction
import com.kuaishou.edit.draft.AssetSpeedAction
import com.kuaishou.edit.draft.AssetTransition
import com.kuaishou.edit.draft.AssetTransitionAction
import com.kuaishou.edit.draft.AssetTransitionActionData
import com.kuaishou.edit.draft.DeleteAssetAction
import com.kuaishou.edit.draft.SplitAssetAction
import com.kuaishou.edit.draft.TimeRange
import com.kuaishou.edit.draft.UndoAction
import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.base.repository.StatefulData
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.melrivan.model.VideoContext
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft
import com.velbeno.gifshow.edit.draft.model.undo.UndoDraft
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.utils.CoverDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil
import com.velbeno.gifshow.edit.previewer.utils.TrackAssetDraftUtil
import com.velbeno.gifshow.localwork.model.LongVideoLocalProject
import com.velbeno.gifshow.log.utils.ExceptionHandler
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.editor.EditorHelperContract
import com.velbeno.gifshow.v3.editor.ThumbnailHelper
import com.velbeno.gifshow.v3.editor.clip.ClipUtils
import com.velbeno.gifshow.v3.editor.clip.action.AbsEditAction
import com.velbeno.gifshow.v3.editor.clip.action.DeleteTrackEditAction
import com.velbeno.gifshow.v3.editor.clip.action.SplitTrackEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackRangeEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackRotateEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackSpeedEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackTransitionEditAction
import com.velbeno.utility.Log

import io.reactivex.Single
import io.reactivex.functions.Consumer

import java.util.HashMap
import java.util.Stack

// Marker for "no seek time recorded"
const val NONE_SEEK_TIME = -1.0

/**
 * File-level tag; the class also declares a private TAG of the same value in its companion, and
 * that one wins inside the class.
 */
const val TAG = "ClipRepo"

/**
 * Both constructor values are shared state: every method reads and mutates the project through the
 * contract and the drafts through the workspace draft.
 */
class ClipRepo(val mEditorHelperContract: EditorHelperContract, val mWorkspaceDraft: WorkspaceDraft) {

    /**
     * 当前总时长
     */
    val mTotalDuration: MutableLiveData<Double> = MutableLiveData<Double>(ClipUtils.getTotalDuration(mEditorHelperContract.videoEditProject))
    /**
     * Looked up from the workspace draft on each access rather than cached, so every call sees the
     * draft's current object.
     */
    private val assetDraft: AssetDraft
        get() = DraftGetUtils.getAssetDraft(mWorkspaceDraft)

    private val coverDraft: CoverDraft
        get() = DraftGetUtils.getCoverDraft(mWorkspaceDraft)

    private val undoDraft: UndoDraft
        get() = DraftGetUtils.getUndoDraft(mWorkspaceDraft)

    /**
     * 封面最后的Top Action
     */
    private var mStartTopAction: UndoAction? = null

    //返回 undo draft中最上层不是旋转的 UndoAction
    private fun getCoverTopAction(): UndoAction? {
        // Walks from the newest undo message to the oldest, so the first match is the latest
        // non-rotation edit.
        for (i in (undoDraft.count - 1) downTo 0) {
            // Rotations are skipped so that a rotate alone does not count as a cover change in
            // finishEditor.
            if (undoDraft.messages[i].actionCase != UndoAction.ActionCase.ASSET_ROTATE_ACTION) {
                return undoDraft.messages[i]
            }
        }
        // Null when the undo draft is empty or holds only rotations; two nulls compare equal in
        // finishEditor.
        return null
    }

    /**
     * Maps a timeline seek time to the time the player expects. Any negative input becomes -1.0,
     * which syncProject treats as "send without seeking". With the reverse time effect on, the
     * time is mirrored: total 10.0 and seek 3.0 give 7.0.
     */
    private fun getRealSeekTime(seekTime: Double): Double {
        var realSeekTime = seekTime
        if (realSeekTime < 0) {
            //无效时间拖动参数
            realSeekTime = -1.0
        } else if (hasTimeReverseEffect()) {
            val totalDuration = ClipUtils.getTotalDuration(mEditorHelperContract.videoEditProject)
            realSeekTime = totalDuration - realSeekTime
        }
        return realSeekTime
    }

    /**
     * Builds one duration per project track, in track order, so that index i here matches track i
     * and draft asset i.
     */
    private fun loadTrackDurationListFromMemory(): MutableList<Double> {
        val trackDurationList: MutableList<Double> = ArrayList<Double>()
        // Despite its name, this holds the track count.
        val duration = mEditorHelperContract.videoEditProject.trackAssets.size
        for (index in 0 until duration) {
            // The draft may hold fewer assets than the project has tracks; missing entries are
            // treated as null.
            val draftAsset: Asset? = if (index < assetDraft.messages.size) {
                assetDraft.getMessage(index)
            } else {
                null
            }
            val trackAsset = mEditorHelperContract.videoEditProject.trackAssets[index]
            val probedAssetFile = trackAsset.probedAssetFile
            // An unclipped track with a probed file takes the probe's duration first. A positive
            // draft duration comes next, and 0.0 is the fallback. Zeros are what
            // loadTrackDurationList later re-probes.
            if (trackAsset.clippedRange == null && null != probedAssetFile) {
                trackDurationList.add(probedAssetFile.duration)
            } else if (draftAsset != null && draftAsset.duration > 0) {
                trackDurationList.add(draftAsset.duration)
            } else {
                trackDurationList.add(0.0)
                // A zero caused only by a non-positive draft duration is not reported; only a
                // missing draft asset is.
                if (draftAsset == null) {
                    ExceptionHandler.handleCaughtException(RuntimeException("loadTrackDurationListFromMemory error draftAsset is null"))
                }
            }
        }
        Log.i(TAG, "loadTrackDurationListFromMemory trackDurationList:$trackDurationList")
        return trackDurationList
    }

    /**
     * Reads the project's time effect each call, so the answer follows later changes to the
     * project.
     */
    fun hasTimeReverseEffect(): Boolean {
        val timeEffect = mEditorHelperContract.videoEditProject.timeEffect
        // 3 为倒放时间特效
        return null != timeEffect && timeEffect.timeEffectType == 3
    }

    /**
     * Rebuilds the video context's import parts from the draft assets, in draft order.
     */
    fun fillVideoContextClipInfo() {
        val importParts: Array<ImportPart?> = arrayOfNulls<ImportPart>(assetDraft.count)
        var editIndex = 0
        for (draftAsset in assetDraft.messages) {
            val importPart: ImportPart = ImportPart()
            // Video maps to 1, picture to 2 and any other type to 0.
            importPart.type = when(draftAsset.getType()) {
                Asset.Type.VIDEO -> 1
                Asset.Type.PICTURE -> 2
                else -> 0
            }
            importPart.albumId = draftAsset.getAlbumId()
            importPart.rotate = draftAsset.getRotate()
            importPart.speed = draftAsset.getSpeed().toFloat()
            val draftTransition: AssetTransition = draftAsset.getTransition()
            importPart.transitionType = draftTransition.getSdkType()
            // Range values are multiplied by 1000 and truncated by toLong, so a duration of 2.5
            // becomes 2500.
            importPart.duration = (draftAsset.getSelectedRange().getDuration() * 1000).toLong()
            importPart.start = (draftAsset.getSelectedRange().getStart() * 1000).toLong()
            importParts[editIndex++] = importPart
        }
        val videoContext: VideoContext = mWorkspaceDraft.getVideoContext()
        // The cast is safe as long as every slot was filled, which holds when messages yields
        // exactly count assets.
        videoContext.getPhotoMeta().clipInfo.importParts = importParts as Array<ImportPart>
    }

    fun fillVideoContextSplitInfo(leftPart: Boolean, midPart: Boolean, mainRight: Boolean, pipRight: Boolean, transitionList: IntArray) {
        mWorkspaceDraft.getVideoContext().setSplitInfo(leftPart, midPart, mainRight, pipRight, transitionList)
    }

    /**
     * Must follow startEditor, which opened the edits on both drafts.
     */
    fun finishEditor(savedChanges: Boolean) {
        Log.i(TAG, "finishEditor savedChanges:$savedChanges")
        if (savedChanges) {
            // Compares the latest non-rotation undo action now with the one captured in
            // startEditor; any difference means a content edit happened.
            val isCoverChange: Boolean = getCoverTopAction() != mStartTopAction
            if (isCoverChange) {
                // The cover draft is opened, cleared and committed in one step so the stale cover
                // is gone before the asset changes are committed.
                coverDraft.startEdit()
                CoverDraftUtils.clearCoverDraft(coverDraft)
                coverDraft.commitEdit()
            }
            assetDraft.commitEdit()
            undoDraft.commitEdit()
        } else {
            // Discarding drops every asset and undo change since startEditor, including undo
            // records appended by syncDraft.
            assetDraft.discardEdit()
            undoDraft.discardEdit()
        }
        // The contract is notified last, after the drafts are settled.
        mEditorHelperContract.finishEditor(savedChanges)
    }

    /**
     * Rebuilds the in-memory undo stack from the draft's undo messages, using the first workspace
     * message as context.
     */
    fun loadActionStackFromDraft(targetLiveData: ListLiveData2<EditorSdk2.TrackAsset>): Stack<AbsEditAction<EditorSdk2.TrackAsset>> {
        return ClipUtils.loadActionStackFromDraft(targetLiveData, assetDraft, undoDraft, mWorkspaceDraft.getMessage(0) as Workspace)
    }

    fun loadStartTime(): Double {
        return PostEditorSdkUtil.getProjectStartTime(mEditorHelperContract.videoEditProject)
    }

    /**
     * Publishes the project's current total through mTotalDuration; observers receive it through
     * LiveData.
     */
    fun loadTotalDuration() {
        Log.i(TAG, "loadTotalDuration")
        mTotalDuration.value = ClipUtils.getTotalDuration(mEditorHelperContract.videoEditProject)
    }

    /**
     * Uses the workspace's split limit when one is set. A missing first message or a limit of 0.0
     * falls back to the long-video project limit.
     */
    fun loadTotalMaxLimitDuration(): Double {
        Log.i(TAG, "loadTotalMaxLimitDuration")
        var maxLimitDuration = mWorkspaceDraft.getFirstMessage()?.editSplitLimitDuration?: 0.0
        if (maxLimitDuration == 0.0) {
            maxLimitDuration = LongVideoLocalProject.getEditMaxLimitSeconds()
        }
        return maxLimitDuration
    }

    /**
     * Makes every track carry a clipped range and a probed file before the list is handed to the
     * editor UI.
     */
    fun loadTrackAssetList(): List<EditorSdk2.TrackAsset> {
        Log.i(TAG, "loadTrackAsset")
        val duration = mEditorHelperContract.videoEditProject.trackAssets.size
        for (index in 0 until duration) {
            val trackAsset: EditorSdk2.TrackAsset = mEditorHelperContract.videoEditProject.trackAssets[index]
            val clippedRange: EditorSdk2.TimeRange? = trackAsset.clippedRange
            // A missing range becomes start 0 with the full length. The length is the SDK display
            // duration if the track has a probe, otherwise the draft's duration for that index.
            if (clippedRange == null) {
                val draftAsset = assetDraft.getMessage(index)
                val draftDuration = draftAsset.duration
                val realDuration = if (null != trackAsset.probedAssetFile) {
                    EditorSdk2Utils.getTrackAssetDisplayDuration(trackAsset)
                } else draftDuration
                trackAsset.clippedRange = EditorSdk2.TimeRange()
                trackAsset.clippedRange.start = 0.0
                trackAsset.clippedRange.duration = realDuration
            }
        }
        // The returned list is a new list, but it holds the same track objects as the project, so
        // later edits to them show in the project.
        val trackAssetList = mEditorHelperContract.videoEditProject.trackAssets.toList()
        for (i in trackAssetList.indices) {
            // Tracks still without a probe get a placeholder probe that only carries the draft
            // duration. syncProject strips these before sending the project to the player.
            if (null == trackAssetList[i].probedAssetFile) {
                val m = TrackAssetDraftUtil.getDurationContainerProbeFile(assetDraft.getMessage(i).getDuration())
                trackAssetList[i].probedAssetFile = m
            }
        }
        return trackAssetList
    }

    /**
     * 加载每个轨道的时长，时长为0的轨道异步重新探测
     */
    fun loadTrackDurationList(): MutableLiveData<StatefulData<MutableList<Double>>> {
        // Entries of 0.0 mark tracks whose duration must be probed again.
        val trackDurationList = loadTrackDurationListFromMemory()
        // When no entry is zero, this SUCCESS value is the only one ever posted.
        val resultLiveData: MutableLiveData<StatefulData<MutableList<Double>>> = MutableLiveData<StatefulData<MutableList<Double>>>(StatefulData(StatefulData.DataState.SUCCESS, "", trackDurationList))
        if (trackDurationList.contains(0.0)) {
            val observable: Single<Unit>
            val pairList: MutableList<Pair<String, EditorSdk2.InputFileOptions>> = ArrayList<Pair<String, EditorSdk2.InputFileOptions>>()
            for (index in trackDurationList.indices) {
                // pairList stays index-aligned with trackDurationList; non-zero slots get an empty
                // path that the probe loop never reads.
                if (trackDurationList.get(index) == 0.0) {
                    val trackAsset = mEditorHelperContract.videoEditProject.trackAssets[index]
                    val inputFileOptions = EditorSdk2.InputFileOptions()
                    if (EditorSdk2Utils.isSingleImagePath(trackAsset.assetPath)) {
                        inputFileOptions.frameRate = EditorSdk2Utils.createRational(1, 2)
                    }
                    pairList.add(Pair<String, EditorSdk2.InputFileOptions>(trackAsset.assetPath, inputFileOptions))
                } else {
                    pairList.add(Pair<String, EditorSdk2.InputFileOptions>("", EditorSdk2.InputFileOptions()))
                }
            }
            // Runs on the computation scheduler and writes each probed duration into the same list
            // object that the LiveData values hold.
            observable = Single.fromCallable<Unit> {
                for (index in trackDurationList.indices) {
                    if (trackDurationList.get(index) == 0.0) {
                        trackDurationList[index] = EditorSdk2Utils.openTrackAsset(pairList[index].first, null, pairList[index].second).probedAssetFile.duration
                    }
                }
            }
                    .subscribeOn(ThreadSchedulers.COMPUTATION_SCHEDULER)
                    .observeOn(ThreadSchedulers.DEFAULT_SCHEDULER)

            // Runs on the default scheduler. It writes every duration, not only the re-probed
            // ones, into the asset draft.
            observable.subscribe(Consumer<Unit> {
                if (!assetDraft.isEditing()) {
                    assetDraft.startEdit()
                }
                for (index in trackDurationList.indices) {
                    assetDraft.getBuilder(index).setDuration(trackDurationList[index])
                }
                // Committing and then reopening saves the new durations while leaving the asset
                // draft in editing state for the rest of the session.
                assetDraft.commitEdit()
                assetDraft.startEdit()
                resultLiveData.setValue(StatefulData(StatefulData.DataState.SUCCESS, "", trackDurationList))
                Log.i(TAG, "loadTrackDurationList trackDurationList:$trackDurationList")
            }, Consumer<Throwable> {
                DebugUtil.logError(it)
                resultLiveData.setValue(StatefulData.failed(it.message))
            })
            // Observers see LOADING with the list still holding zeros until the probe result
            // replaces it with SUCCESS, or with FAILED when the probe throws.
            resultLiveData.setValue(StatefulData(StatefulData.DataState.LOADING, "", trackDurationList))
        }
        Log.i(TAG, "loadTrackDurationList trackDurationList:$trackDurationList")
        return resultLiveData
    }

    /**
     * Opens both draft edits, syncs the thumbnail generator and records the starting undo top that
     * finishEditor compares against.
     */
    fun startEditor() {
        Log.i(TAG, "startEditor")
        undoDraft.startEdit()
        assetDraft.startEdit()
        ThumbnailHelper.getInstance().syncThumbnailGeneratorProject(mEditorHelperContract.videoEditProject)
        mStartTopAction = getCoverTopAction()
    }

    /**
     * 同步数据到assetDraft与undoDraft
     */
    fun syncDraft(action: AbsEditAction<EditorSdk2.TrackAsset>, undo: Boolean, trackAssetList: ListLiveData2<EditorSdk2.TrackAsset>) {
        // On undo, the top undo record is applied back to the asset draft and then popped.
        // Otherwise the action's new state goes into the asset draft and an undo record holding
        // the old state is appended.
        Log.i(TAG, "syncDataToRepo isUndo:$undo, action:$action")
        if (undo) {
            Log.i(TAG, "\n\n\n undo \n")
            // The record must be read before removeLast; reversing these two lines would apply the
            // wrong record.
            ClipUtils.undoToAssetDraft(assetDraft, undoDraft, action)
            undoDraft.removeLast()
            Log.i(TAG, "\n undo finish" + "\n")
        } else {
            // The range, speed, delete and split branches collect the neighbouring transitions as
            // they were before the edit (previous then current) into the undo record's original
            // transitions.
            if (action is TrackRangeEditAction) {
                assetDraft.getBuilder(action.mTargetIndex).setSelectedRange(TimeRange.newBuilder().setStart(action.mCurrentTimeRange.start).setDuration(action.mCurrentTimeRange.duration).build())
                val originalAssetTransitions: MutableList<AssetTransitionActionData> = ArrayList<AssetTransitionActionData>()
                ClipUtils.actionTransition2Draft(action.preOldTransition, true, mEditorHelperContract.videoEditProject, originalAssetTransitions, action.mTargetIndex, assetDraft)
                ClipUtils.actionTransition2Draft(action.curOldTransition, false, mEditorHelperContract.videoEditProject, originalAssetTransitions, action.mTargetIndex, assetDraft)
                undoDraft.append().setAssetRangeAction(AssetRangeAction.newBuilder().setTrackIndex(action.mTargetIndex).setOriginalRange(TimeRange.newBuilder().setStart(action.mOriginTimeRange.start).setDuration(action.mOriginTimeRange.duration).build()).addAllOriginalAssetTransitions(originalAssetTransitions).build())
            } else if (action is TrackSpeedEditAction) {
                assetDraft.getBuilder(action.mTargetIndex).setSpeed(action.mNewSpeed)
                val originalAssetTransitions: MutableList<AssetTransitionActionData> = ArrayList<AssetTransitionActionData>()
                ClipUtils.actionTransition2Draft(action.preOldTransition, true, mEditorHelperContract.videoEditProject,originalAssetTransitions, action.mTargetIndex, assetDraft)
                ClipUtils.actionTransition2Draft(action.curOldTransition, false, mEditorHelperContract.videoEditProject,originalAssetTransitions, action.mTargetIndex, assetDraft)
                undoDraft.append().setAssetSpeedAction(AssetSpeedAction.newBuilder().setEditingIndex(action.mTargetIndex).setSpeed(action.mOriginSpeed).addAllOriginalAssetTransitions(originalAssetTransitions).build())
            } else if (action is TrackRotateEditAction) {
                // The rotate record stores the same degrees just written to the asset.
                assetDraft.getBuilder(action.mTargetIndex).setRotate(action.mRotateDeg)
                undoDraft.append().setAssetRotateAction(AssetRotateAction.newBuilder().setTrackIndex(action.mTargetIndex).setRotationDeg(action.mRotateDeg).build())
            } else if (action is TrackTransitionEditAction) {
                // Only the tracks listed in the diff get new transitions; the old diff list
                // becomes the undo record.
                for (transitionActionData in action.mTrackTransitionActionDataDiffList) {
                    assetDraft.getBuilder(transitionActionData.mTrackIndex)
                            .setTransition(AssetTransition.newBuilder().setSdkType(transitionActionData.mTransitionType).setDuration(transitionActionData.mDuration)
                            .build())
                }
                val originalAssetTransitions: MutableList<AssetTransitionActionData> = ArrayList<AssetTransitionActionData>()
                for (transitionActionData in action.mTrackTransitionActionDataOldDiffList) {
                    originalAssetTransitions.add(AssetTransitionActionData.newBuilder().setTrackIndex(transitionActionData.mTrackIndex).setAssetTransition(AssetTransition.newBuilder().setSdkType(transitionActionData.mTransitionType).setDuration(transitionActionData.mDuration)).build()
                    )
                }
                undoDraft.append().setAssetTransitionAction(AssetTransitionAction.newBuilder().addAllOriginalAssetTransitions(originalAssetTransitions).setPreApplyToAll(action.mPreApplyAll).setCurApplyToAll(action.mCurApplyAll).setCurType(action.mCurType).build())
            } else if (action is DeleteTrackEditAction) {
                Log.i(TAG, "\n\n\n delete\n")
                val originalAssetTransitions: MutableList<AssetTransitionActionData> = ArrayList<AssetTransitionActionData>()
                ClipUtils.actionTransition2Draft(action.preOldTransition, true, mEditorHelperContract.videoEditProject, originalAssetTransitions, action.mTargetIndex, assetDraft)
                // The asset is cloned into the undo record before it is removed, so undo can
                // insert it back at the same index.
                val asset = assetDraft.getMessage(action.mTargetIndex)
                undoDraft.append().setDeleteAssetAction(DeleteAssetAction.newBuilder().setTrackIndex(action.mTargetIndex).setAsset(TrackAssetDraftUtil.cloneAsset(asset, assetDraft, false)).addAllOriginalAssetTransitions(originalAssetTransitions).build())
                assetDraft.remove(action.mTargetIndex)
                // Runs after removal and uses the removed asset to register its files with the
                // undo draft.
                TrackAssetDraftUtil.assetDraftFileRegisterToUndoDraft(asset, undoDraft)
                Log.i(TAG, "\n delete finish" + "\n")
            } else if (action is SplitTrackEditAction) {
                Log.i(TAG, "\n\n\n splite \n")
                // Expects the project to already hold both halves, at the target index and the
                // next one; their clipped ranges are copied into the draft.
                val postTrackAsset = mEditorHelperContract.videoEditProject.trackAssets[action.mTargetIndex + 1]
                // The clone is inserted after the original and then given the second half's range
                // and transition; the original keeps its asset but takes the first half's range.
                assetDraft.insert(action.mTargetIndex + 1, TrackAssetDraftUtil.cloneAsset(assetDraft.getMessage(action.mTargetIndex), assetDraft, false))
                assetDraft.getBuilder(action.mTargetIndex + 1)
                        .setSelectedRange(TimeRange.newBuilder().setStart(postTrackAsset.clippedRange.start).setDuration(postTrackAsset.clippedRange.duration).build())
                ClipUtils.projectTransition2Draft(postTrackAsset.transitionParam, assetDraft.getBuilder(action.mTargetIndex + 1))
                val preTrackAsset = mEditorHelperContract.videoEditProject.trackAssets[action.mTargetIndex]
                assetDraft.getBuilder(action.mTargetIndex)
                        .setSelectedRange(TimeRange.newBuilder().setStart(preTrackAsset.clippedRange.start).setDuration(preTrackAsset.clippedRange.duration).build())
                val originalAssetTransitions: MutableList<AssetTransitionActionData> = ArrayList<AssetTransitionActionData>()
                ClipUtils.actionTransition2Draft(action.preOldTransition, true, mEditorHelperContract.videoEditProject, originalAssetTransitions, action.mTargetIndex, assetDraft)
                ClipUtils.actionTransition2Draft(action.curOldTransition, false, mEditorHelperContract.videoEditProject, originalAssetTransitions, action.mTargetIndex, assetDraft)
                undoDraft.append().setSplitAssetAction(SplitAssetAction.newBuilder().setTrackIndex(action.mTargetIndex).setSplitTimeInTrack(action.mSplitTimeInTrack)
                        .addAllOriginalAssetTransitions(originalAssetTransitions)
                        .build())
                Log.i(TAG, "\n split finish" + "\n")
            } else {
                // Any other action type fails loudly, and no undo record is written for it.
                throw RuntimeException("syncDataToRepo unsupported action:$action")
            }
        }
        // Runs after both the undo and the edit paths, so observers see the new total after every
        // sync.
        mTotalDuration.setValue(ClipUtils.getTotalDuration(mEditorHelperContract.videoEditProject))
    }

    /**
     * project到trackList的同步
     */
    fun syncProject(trackAssetList: ListLiveData2<EditorSdk2.TrackAsset>, seekTime: Double) {
        // Returns without touching the project when the list LiveData has no value.
        val value = trackAssetList.getValue() ?: return
        // The project takes a new array built from the current list, in list order.
        mEditorHelperContract.videoEditProject.trackAssets = value.list.toTypedArray<EditorSdk2.TrackAsset>()
        //同步给播放器前暂时移除仅保存时长的探测文件，同步后再恢复
        val map = HashMap<EditorSdk2.TrackAsset, EditorSdk2.ProbedFile>()
        // Placeholder probes are keyed by track object so each can be put back after the player
        // and thumbnail sync.
        for (trackAsset in mEditorHelperContract.videoEditProject.trackAssets) {
            if (TrackAssetDraftUtil.isDurationContainerProbeFile(trackAsset.probedAssetFile)) {
                val probedFile = trackAsset.probedAssetFile
                map.put(trackAsset, probedFile)
                trackAsset.probedAssetFile = null
            }
        }
        // -1.0 from getRealSeekTime means no seek was requested.
        var realSeekTime = getRealSeekTime(seekTime)
        if (realSeekTime == -1.0) {
            mEditorHelperContract.videoSDKPlayerView?.sendChangeToPlayer()
        } else {
            mEditorHelperContract.videoSDKPlayerView?.sendChangeToPlayer(realSeekTime)
        }
        // The thumbnail generator is synced while the placeholders are still removed.
        ThumbnailHelper.getInstance().syncThumbnailGeneratorProject(mEditorHelperContract.videoEditProject)
        val duration = mEditorHelperContract.videoEditProject.trackAssets.size
        for (index in 0 until duration) {
            val trackAsset = mEditorHelperContract.videoEditProject.trackAssets[index]
            val probedFile = map.get(trackAsset)
            // A probe is restored only if the sync left the track without one.
            if (TrackAssetDraftUtil.isDurationContainerProbeFile(probedFile ) && null == trackAsset.probedAssetFile) {
                trackAsset?.probedAssetFile = probedFile
            }
        }
    }

    /**
     * Lighter sync used while dragging a trim handle: it changes only one track's clipped range,
     * in place.
     */
    fun syncProjectWithSingleAsset(targetIndex: Int, timeRange: EditorSdk2.TimeRange, seekTime: Double) {
        val assetList = mEditorHelperContract.videoEditProject.trackAssets
        // Out-of-range indices are logged and ignored instead of thrown.
        if (targetIndex < 0 || targetIndex >= assetList.size) {
            DebugUtil.logError(IndexOutOfBoundsException("failed to sync project when dragging"))
            return
        }
        val preTrackAsset = assetList[targetIndex]
        // An unchanged range needs no project change, so only a seek is sent.
        if (preTrackAsset.clippedRange.start == timeRange.start && preTrackAsset.clippedRange.duration == timeRange.duration) {
            mEditorHelperContract.videoSDKPlayerView?.seekTo(getRealSeekTime(seekTime))
            return
        }
        // The range object is mutated in place, so the track list sharing this track sees the new
        // range too.
        preTrackAsset.clippedRange.start = timeRange.start
        preTrackAsset.clippedRange.duration = timeRange.duration
        mEditorHelperContract.videoSDKPlayerView?.sendChangeToPlayer(getRealSeekTime(seekTime))
    }

    /**
     * This TAG shadows the file-level constant for all logging inside the class.
     */
    companion object {
        private val TAG: String = "ClipRepo"
    }
}
