/*
 * Builds and caches one video editor project per template for a theme picker over a workspace
 * draft, then writes the chosen template back into the drafts. The photo list is read from the
 * asset draft at construction and passed to the plugin both to list templates and to create
 * template projects. createFinalVideoProject first clears the kuaishan and theme drafts and loads
 * a base project with no template, cached in mEditorProjectWithNoKs. It then merges each
 * downloaded template project onto that base and keeps the result in a KsProjectTask inside
 * mKsProjectTasks. saveDraft or discardDraft later commit or drop the draft edits that loading
 * started, and clear resets the cached state.
 */
package com.velbeno.gifshow.editor.theme.kuaishan

import com.google.protobuf.nano.MessageNano
import com.kuaishou.edit.draft.Cover
import com.kuaishou.edit.draft.Kuaishan
import com.kuaishou.edit.draft.Music
import com.kuaishou.edit.draft.Theme
import com.kuaishou.gifshow.kuaishan.KuaiShanPostPlugin
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.activity.preview.PreviewEncodeUtil
import com.velbeno.gifshow.melrivan.model.VideoContextUtils
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.DraftFileManager
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.loader.WorkspaceLoader
import com.velbeno.gifshow.edit.previewer.utils.ThemeDraftUtils
import com.velbeno.gifshow.editor.theme.kuaishan.utils.KsThemeUtil
import com.velbeno.gifshow.experiment.PostExperimentUtils
import com.velbeno.gifshow.models.QMedia
import com.velbeno.gifshow.v3.EditUtils
import com.velbeno.gifshow.v3.PhotoMovieUtils
import com.velbeno.utility.Log
import com.velbeno.utility.TextUtils
import com.velbeno.utility.plugin.PluginManager
import com.velbeno.utility.singleton.Singleton
import app.thread.ThreadSchedulers
import app.cache.dir.AppDirManager
import common.utility.app.context.AppContextHolder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import template.sdk.project.model.KsProject
import template.sdk.project.model.KsTemplate

class KsThemeRepo(
    private val mWorkspaceDraft: WorkspaceDraft,
) {
    /**
     * Subscription of the template list request in flight; while it is set and not disposed,
     * refreshList refuses to start another request.
     */
    private var mRefresh: Disposable? = null
    private var mPhotoList: MutableList<QMedia> = mutableListOf()
    /**
     * Looked up by mTemplateId; createFinalVideoProject adds a task only when none with that id
     * exists.
     */
    private val mKsProjectTasks: MutableList<KsProjectTask> = mutableListOf()
    /**
     * Base project loaded with the kuaishan and theme drafts emptied; it is loaded once and reused
     * until clear() drops it.
     */
    private var mEditorProjectWithNoKs: EditorSdk2.VideoEditorProject? = null

    private val mKuaiShanPlugin: KuaiShanPostPlugin =
        PluginManager.get(KuaiShanPostPlugin::class.java)

    /**
     * Cover frame saved before a template replaced it; saving "-1" restores it.
     */
    private var mThemeOriginalFile: String? = null

    init {
        initPhotoList()
    }

    /**
     * The index only advances for kept messages, because remove shifts later messages down; e.g.
     * [RECORD, BGM, RECORD] gives remove(0), then BGM moves the index to 1, then remove(1).
     */
    private fun clearRecord() {
        if (EditUtils.isShimmer(mWorkspaceDraft) && mWorkspaceDraft.musicDraft != null) {
            Log.i(TAG, "the select is shimer not need record")
            val musicDraft = DraftGetUtils.getMusicDraft(mWorkspaceDraft)
            if (!musicDraft.isEditing) {
                musicDraft.startEdit()
            }
            val iterator = musicDraft.messages.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.type == Music.Type.RECORD) {
                    Log.i(TAG, "remove record asset")
                    musicDraft.remove(index)
                } else {
                    index++
                }
            }
            musicDraft.commitEdit()
        }
    }

    /**
     * Returns at once for a task that is already built or still downloading, so a caller during a
     * download gets the task with its progress but no mVideoProject yet.
     */
    fun createFinalVideoProject(ksTemplateId: String): Observable<KsProjectTask> {
        val task = mKsProjectTasks.firstOrNull { it.mTemplateId == ksTemplateId }
        val currentTask = task ?: KsProjectTask(ksTemplateId)
        if (!mKsProjectTasks.contains(currentTask)) {
            mKsProjectTasks.add(currentTask)
        }
        Log.i(TAG, "createFinalVideoProject() start download template $ksTemplateId")
        if (currentTask.mVideoProject != null) {
            Log.i(TAG, "createFinalVideoProject() this template has created")
            return Observable.just(currentTask)
        }
        if (currentTask.mIsDownloading) {
            Log.i(TAG, "createFinalVideoProject() this template is downloading")
            return Observable.just(currentTask)
        }
        // Runs before the "-1" check, so every new task starts from cleared drafts and the cached
        // base project.
        val videoProjectNoKs = createVideoEditorProjectWithNoKs()

        // "-1" is no template: the base is copied by serializing and merging into a new project,
        // so the transform and duration changes never touch the cached base.
        if (currentTask.mTemplateId == "-1") {
            Log.i(TAG, "changeKsTheme() is empty id")
            currentTask.mIsDownloaded = true
            currentTask.mIsDownloading = false
            currentTask.mProgress = 100
            return videoProjectNoKs.map {
                val editorProject = EditorSdk2.VideoEditorProject()
                MessageNano.mergeFrom(
                    editorProject,
                    MessageNano.toByteArray(it)
                )
                if (PostExperimentUtils.isThemeOriginUseDordaRex()) {
                    PhotoMovieUtils.applyOriginThemeWithDordaRex(editorProject)
                } else {
                    ThemeDraftUtils.addTransform(editorProject, mWorkspaceDraft)
                }
                ThemeDraftUtils.changeTrackDuration(editorProject)
                currentTask.mVideoProject = editorProject
                return@map currentTask
            }
        }
        // Set when the call is made rather than on subscribe, so a second call before subscription
        // already sees the task as downloading; doFinally resets it on completion, error or
        // dispose.
        currentTask.mIsDownloading = true
        return videoProjectNoKs
            .flatMap {
                if (PostExperimentUtils.isThemeOriginUseDordaRex()) {
                    PhotoMovieUtils.removeOriginThemeWithDordaRex(it)
                }
                mKuaiShanPlugin.createKuaiShanProject("KuaiShanTheme", currentTask.mTemplateId, mPhotoList)
            }
            .observeOn(ThreadSchedulers.defaultScheduler)
            .map { result ->
                currentTask.mProgress = result.first as Int
                // Emissions without a project only update mProgress and pass the task on; only the
                // emission carrying a project builds mVideoProject.
                result.second ?: return@map currentTask
                currentTask.mKsProject = result.second as KsProject
                result.second?.sdkProject
                val editorProject = EditorSdk2.VideoEditorProject()
                ThemeDraftUtils.removeTransform(editorProject, mWorkspaceDraft)
                // Copies the template's sdk project into a fresh project and then merges the base
                // project into it; this relies on mEditorProjectWithNoKs, which the upstream map
                // sets before it emits.
                MessageNano.mergeFrom(editorProject, MessageNano.toByteArray(result.second?.sdkProject))
                KsThemeUtil.mergeToKsProject(editorProject, mEditorProjectWithNoKs!!)
                currentTask.mVideoProject = editorProject
                currentTask
            }
            .doFinally {
                currentTask.mIsDownloading = false
            }
    }

    /**
     * Frees the messages of both projects and drops the task; an unknown id does nothing.
     */
    fun clearTask(templateId: String) {
        mKsProjectTasks.firstOrNull { it.mTemplateId == templateId }?.run {
            // 清理其它任务
            Log.i(TAG, "clear un used task $mTemplateId")
            mVideoProject?.clear()
            mKsProject?.sdkProject?.clear()
            mKsProjectTasks.remove(this)
        }
    }

    fun cancelAllDownloads() {
        // Cancels by the same source string that createFinalVideoProject passes as its scene name.
        mKuaiShanPlugin.cancelAllDownloads(DOWNLOAD_SOURCE_TYPE)
    }

    /**
     * With the base project dropped, the next createFinalVideoProject clears the drafts and loads
     * the base again.
     */
    fun clear() {
        mRefresh?.dispose()
        mRefresh = null
        mKsProjectTasks.clear()
        mEditorProjectWithNoKs = null
        mThemeOriginalFile = null
    }

    /**
     * "-1" by default or for a theme without a feature id, "-2" for a theme with one, and the
     * kuaishan draft's external feature id overrides both; e.g. a theme with a feature id plus
     * external "123" gives "123".
     */
    fun recoverTemplateIdFromDraft(): String {
        var ksTemplateId = "-1"
        if (mWorkspaceDraft.themeDraft.firstMessage != null) {
            val theme = mWorkspaceDraft.themeDraft.firstMessage as Theme
            ksTemplateId = if (theme.hasFeatureId()) {
                "-2"
            } else {
                "-1"
            }
        }
        mWorkspaceDraft.kuaishanDraft?.let {
            val kuaishan = it.firstMessage as Kuaishan?
            kuaishan?.run {
                if (featureId?.external != null) {
                    ksTemplateId = featureId.external
                }
            }
        }
        return ksTemplateId
    }

    /**
     * While a request is live this returns an empty observable that completes with no items;
     * doOnSubscribe records the subscription and doFinally clears it.
     */
    fun refreshList(): Observable<List<KsTemplate>> {
        if (mRefresh != null && !mRefresh!!.isDisposed) {
            Log.i(TAG, "refreshList ignore this")
            return Observable.empty()
        }
        Log.i(TAG, "refreshList")
        return mKuaiShanPlugin.getTemplate(mPhotoList.size)
            .observeOn(ThreadSchedulers.defaultScheduler)
            .doFinally {
                mRefresh = null
            }.doOnSubscribe {
                mRefresh = it
            }
    }

    /**
     * Drops the pending edits, such as those createVideoEditorProjectWithNoKs starts when it
     * clears the drafts.
     */
    fun discardDraft() {
        mWorkspaceDraft.kuaishanDraft?.run {
            if (isEditing) {
                mWorkspaceDraft.kuaishanDraft?.discardEdit()
            }
        }
        mWorkspaceDraft.themeDraft?.run {
            if (isEditing) {
                mWorkspaceDraft.themeDraft?.discardEdit()
            }
        }
    }

    fun saveDraft(templateId: String) {
        val isNone = templateId == "-1" // -1 是无
        // The cover is updated for every id, even when no task is found below.
        updateCoverDraft(isNone)

        val videoContext = mWorkspaceDraft.videoContext
        if (PostExperimentUtils.isThemeOriginUseDordaRex()) {
            PhotoMovieUtils.clearOriginThemeWithDordaRex(DraftGetUtils.getDordaRexDraft(mWorkspaceDraft))
        }
        // Commits the already cleared drafts, so no template is kept, and removes the theme id
        // from the photo meta.
        if (isNone) {
            mWorkspaceDraft.kuaishanDraft?.run {
                if (isEditing) {
                    mWorkspaceDraft.kuaishanDraft?.commitEdit()
                }
            }
            mWorkspaceDraft.themeDraft?.run {
                if (isEditing) {
                    mWorkspaceDraft.themeDraft?.commitEdit()
                }
            }
            if (PostExperimentUtils.isThemeOriginUseDordaRex()) {
                PhotoMovieUtils.saveOriginThemeWithDordaRex(DraftGetUtils.getDordaRexDraft(mWorkspaceDraft))
            }
            VideoContextUtils.setKsThemeId(videoContext.photoMeta, null)
            return
        }
        val task = mKsProjectTasks.firstOrNull { it.mTemplateId == templateId }
        // Nothing was built for this id, so pending edits are dropped and both drafts stay as they
        // were before editing.
        if (task == null) {
            Log.i(TAG, "saveDraft task is null")
            mWorkspaceDraft.kuaishanDraft?.run {
                if (isEditing) {
                    mWorkspaceDraft.kuaishanDraft?.discardEdit()
                }
            }
            mWorkspaceDraft.themeDraft?.run {
                if (isEditing) {
                    mWorkspaceDraft.themeDraft?.discardEdit()
                }
            }
            return
        }
        // A task without a KsProject, e.g. one still downloading, writes nothing; record music is
        // removed only after fillKuaiShanDraft emits.
        task.mKsProject?.run {
            VideoContextUtils.setKsThemeId(videoContext.photoMeta, task.mTemplateId)
            val result = mKuaiShanPlugin.fillKuaiShanDraft(mWorkspaceDraft, this)
                .subscribe({
                    clearRecord()
                    Log.i(TAG, "fillKuaiShanDraft $it")
                }, {
                    Log.e(TAG, "saveDraft", it)
                })
            result ?: Log.e(TAG, "saveDraft: project from selected task is null")
        }
    }

    /**
     * Returns the cached base at once; otherwise it starts edits on both drafts and empties them,
     * so the loaded project has no theme or template.
     */
    private fun createVideoEditorProjectWithNoKs(): Observable<EditorSdk2.VideoEditorProject> {
        mEditorProjectWithNoKs?.run {
            return Observable.just(this)
        }

        // 先清空快闪草稿
        if (mWorkspaceDraft.kuaishanDraft != null && !mWorkspaceDraft.kuaishanDraft!!.isEditing) {
            mWorkspaceDraft.kuaishanDraft?.startEdit()
        }
        mWorkspaceDraft.kuaishanDraft?.clear()

        // 先清空主题草稿
        if (mWorkspaceDraft.themeDraft != null && !mWorkspaceDraft.themeDraft!!.isEditing) {
            mWorkspaceDraft.themeDraft?.startEdit()
        }
        mWorkspaceDraft.themeDraft?.clear()

        // 先点空theme
        return Observable.fromCallable {
            // Loading runs on the computation scheduler and the result is handled on the default
            // scheduler.
            WorkspaceLoader(
                AppContextHolder.get().appContext,
                mWorkspaceDraft,
                PreviewEncodeUtil.getWorkspaceLoaderConfig()
            ).load().mProject
        }.subscribeOn(ThreadSchedulers.computationScheduler)
            .observeOn(ThreadSchedulers.defaultScheduler)
            .map {
                // Output size comes from the size computed during loading.
                it.projectOutputWidth = it.privateData.computedWidth
                it.projectOutputHeight = it.privateData.computedHeight
                mEditorProjectWithNoKs = it
                it
            }
    }

    /**
     * Assets whose effective file does not resolve are skipped, so the list can be shorter than
     * the asset draft.
     */
    private fun initPhotoList() {
        val assetDraft = DraftGetUtils.getAssetDraft(mWorkspaceDraft)
        val supplier = assetDraft.getMessages()
        for (asset in supplier) {
            val file = DraftFileManager.getInstance().getEffectiveFile(asset.file, assetDraft)
            if (file != null) {
                val qMedia = QMedia(0L, file.absolutePath, asset.getDuration().toLong(), 0L, 0)
                mPhotoList.add(qMedia)
            }
        }
    }

    /**
     * E.g. saving a template while the cover frame is "a.jpg" stores "a.jpg" in mThemeOriginalFile
     * and blanks the frame; saving "-1" later puts "a.jpg" back, or "" if nothing was stored.
     */
    private fun updateCoverDraft(isNone: Boolean) {
        val coverDraft = mWorkspaceDraft.coverDraft ?: return
        if (!coverDraft.isEditing) {
            coverDraft.startEdit()
        }
        val builder = coverDraft.ensureFirstBuilder() as Cover.Builder
        if (isNone) {
            // 使用theme前面的首帧
            builder.originalFrameFile = if (!TextUtils.isEmpty(mThemeOriginalFile)) mThemeOriginalFile else ""
            builder.outputFile = ""
        } else {
            // 去掉theme的首帧，备份第一次的首帧
            val ensureFirstBuilder = coverDraft.ensureFirstBuilder() as Cover.Builder
            val originalFrameFile = ensureFirstBuilder.originalFrameFile
            // 删除修改后的封面
            builder.outputFile = ""
            if (!TextUtils.isEmpty(originalFrameFile)) {
                mThemeOriginalFile = originalFrameFile
                // 删除之前theme的首帧
                builder.originalFrameFile = ""
            }
        }
        coverDraft.commitEdit()
    }
}

/**
 * Source type for cancelAllDownloads.
 */
const val DOWNLOAD_SOURCE_TYPE: String = "KuaiShanTheme"

@JvmField
val ORIGIN_STYLE_PATH = Singleton.get(
    AppDirManager::class.java
).getRootSubDir(".ai_cut_resource")
    .absolutePath + "/test_theme"

private const val TAG = "KsThemeRepo"
