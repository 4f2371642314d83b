package com.velbeno.gifshow.edit.draft.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.edit.draft.model.workspace.Phase
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.melrivan.model.VideoContext
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File
import java.util.UUID

/**
 * Keeps the editor's draft workspace directory: the folder under which drafts of the signed-in user
 * (or the "default" one) are written and recovered.
 *
 * Each draft is a folder named by its identifier: the workspace message as last saved
 * ([WORKSPACE_FILE]), the files its messages name, the open flag ([OPEN_FLAG_FILE], the phase the
 * draft is open in, there while an edit is open and not completed) and the origin directory (the
 * workspace as last completed; a draft never completed has none). A crash leaves the open flag, and
 * [recover] finds such drafts again.
 */
class DraftFileManager private constructor() {

    /** The directory drafts go to; null until one is set. */
    @Volatile
    var workspaceDirectory: File? = null
        private set

    /**
     * Switches the workspace to [directory] once subscribed: the folder is made if missing, and a
     * path that can't be a folder fails the Completable.
     */
    fun setWorkspaceDirectory(directory: File): Completable = Completable.fromAction {
        if (!directory.isDirectory && !directory.mkdirs() && !directory.isDirectory) {
            throw IllegalStateException("can't make draft workspace $directory")
        }
        workspaceDirectory = directory
    }

    /**
     * A new draft of [type] from [source] in a folder of its own (named by a new UUID) under the
     * workspace directory, written at once with [videoContext] kept beside it.
     */
    fun create(
        type: Workspace.Type,
        source: Workspace.Source,
        taskId: String?,
        videoContext: VideoContext?
    ): WorkspaceDraft {
        val directory = workspaceDirectory ?: throw DraftEditException("no draft workspace directory")
        val workspace = Workspace.newBuilder().setType(type).setSource(source).setTaskId(taskId.orEmpty()).build()
        val draft = WorkspaceDraft(File(directory, UUID.randomUUID().toString()), workspace)
        draft.setVideoContext(videoContext ?: VideoContext())
        write(draft)
        return draft
    }

    /** Where the draft's workspace stands as it was last completed. */
    fun getOriginDirectory(draft: WorkspaceDraft): File = File(draft.rootDirectory, ORIGIN_DIRECTORY)

    /** Opens an edit of [draft] and marks it open on disk with its phase. */
    fun startEdit(draft: WorkspaceDraft): Observable<WorkspaceDraft> = Observable.fromCallable {
        draft.startEdit()
        write(draft)
        draft
    }

    /** Writes the draft as it is now; with [complete] the edit is completed as well. */
    fun saveEdit(draft: WorkspaceDraft, complete: Boolean): Observable<WorkspaceDraft> =
        if (complete) completeEdit(draft) else Observable.fromCallable {
            write(draft)
            draft
        }

    /** Keeps the edit: the draft is written, becomes its origin, and is no longer open. */
    fun completeEdit(draft: WorkspaceDraft): Observable<WorkspaceDraft> = Observable.fromCallable {
        if (draft.isEditing) {
            draft.commitEdit()
        }
        write(draft)
        val origin = getOriginDirectory(draft)
        if (!origin.isDirectory && !origin.mkdirs()) {
            throw DraftEditException("can't make $origin")
        }
        File(draft.rootDirectory, WORKSPACE_FILE).copyTo(File(origin, WORKSPACE_FILE), true)
        File(draft.rootDirectory, OPEN_FLAG_FILE).delete()
        draft
    }

    /**
     * Drops the edit: a draft completed before goes back to its origin, one never completed is
     * deleted with its folder.
     */
    fun discardEdit(draft: WorkspaceDraft): Observable<WorkspaceDraft> = Observable.fromCallable {
        if (draft.isEditing) {
            draft.discardEdit()
        }
        val origin = File(getOriginDirectory(draft), WORKSPACE_FILE)
        if (origin.isFile) {
            origin.copyTo(File(draft.rootDirectory, WORKSPACE_FILE), true)
            File(draft.rootDirectory, OPEN_FLAG_FILE).delete()
        } else {
            draft.rootDirectory.deleteRecursively()
        }
        draft
    }

    /** The drafts left open (a crash during an edit), each as it was last saved. */
    fun recover(): Observable<WorkspaceDraft> = Observable.defer {
        val folders = workspaceDirectory?.listFiles { file -> File(file, OPEN_FLAG_FILE).isFile }
        Observable.fromIterable(folders?.sortedBy { it.name }.orEmpty()).map { load(it) }
    }

    /** The phase the draft was left open in (EDIT when no flag says otherwise). */
    fun getOpenFlag(draft: WorkspaceDraft): Observable<Phase> = Observable.fromCallable {
        readFlag(draft.rootDirectory)
    }

    /**
     * The file a draft message names by [name]: an absolute path, or a name in the draft's
     * directory (as the register methods give). Null when there is no such file.
     */
    fun getEffectiveFile(name: String?, draft: BaseDraft<*, *, *>?): File? {
        if (name.isNullOrEmpty()) {
            return null
        }
        val absolute = File(name)
        if (absolute.isAbsolute) {
            return absolute.takeIf { it.exists() }
        }
        return draft?.let { File(it.directory, name) }?.takeIf { it.exists() }
    }

    /** The image a draft message names, decoded; null when the file is missing or no image. */
    fun getEffectiveBitmap(name: String?, draft: BaseDraft<*, *, *>?): Bitmap? =
        getEffectiveFile(name, draft)?.let { BitmapFactory.decodeFile(it.absolutePath) }

    /** Where the encoded work of [workspace] goes: the output folder of the workspace directory. */
    fun getOutputFile(workspace: Workspace): File {
        val directory = workspaceDirectory ?: throw DraftEditException("no draft workspace directory")
        val name = workspace.taskId.ifEmpty { UUID.randomUUID().toString() }
        return File(File(directory, "output"), name + if (workspace.type == Workspace.Type.SINGLE_PICTURE) ".jpg" else ".mp4")
    }

    /** The cover image the draft's cover keeps, if any. */
    fun getCoverFile(draft: WorkspaceDraft): File? {
        val coverDraft = draft.coverDraft
        return coverDraft.firstMessage?.let { getEffectiveFile(it.outputFile, coverDraft) }
    }

    private fun write(draft: WorkspaceDraft) {
        val root = draft.rootDirectory
        if (!root.isDirectory && !root.mkdirs()) {
            throw DraftEditException("can't make $root")
        }
        val workspace = draft.firstMessage ?: throw DraftEditException("no workspace in $root")
        File(root, WORKSPACE_FILE).writeBytes(workspace.toByteArray())
        File(root, WorkspaceDraft.VIDEO_CONTEXT_FILE).writeText(draft.videoContext.toString())
        if (draft.isEditing) {
            File(root, OPEN_FLAG_FILE).writeText(draft.phase.name)
        }
    }

    private fun load(folder: File): WorkspaceDraft {
        val draft = WorkspaceDraft(folder, Workspace.parseFrom(File(folder, WORKSPACE_FILE).readBytes()))
        draft.setPhase(readFlag(folder))
        return draft
    }

    private fun readFlag(folder: File): Phase {
        val flag = File(folder, OPEN_FLAG_FILE)
        return if (flag.isFile) Phase.valueOf(flag.readText().trim()) else Phase.EDIT
    }

    companion object {
        private const val WORKSPACE_FILE = "workspace"
        private const val OPEN_FLAG_FILE = "open_flag"
        private const val ORIGIN_DIRECTORY = "origin"

        private val instance = DraftFileManager()

        @JvmStatic
        fun getInstance(): DraftFileManager = instance
    }
}
