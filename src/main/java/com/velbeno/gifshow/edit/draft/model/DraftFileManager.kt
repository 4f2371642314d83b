package com.velbeno.gifshow.edit.draft.model

import io.reactivex.Completable
import java.io.File

/**
 * Keeps the editor's draft workspace directory: the folder under which drafts of the signed-in user
 * (or the "default" one) are written and recovered.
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

    companion object {
        private val instance = DraftFileManager()

        @JvmStatic
        fun getInstance(): DraftFileManager = instance
    }
}
