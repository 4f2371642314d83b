/*
 * Defers one DraftFileManager.saveWorkspace call. Its five arguments are bundled when the task is
 * built, the save runs when call() is invoked, and the same WorkspaceDraft is handed back
 * afterwards.
 */
package app.draft.task;

import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.workspace.PhotoMeta2;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class WorkspaceSaveTask implements Callable {
    private final File sourceFile;

    private final PhotoMeta2 callback;

    private final File targetFile;

    private final String name;

    private final WorkspaceDraft workspaceDraft;

    public WorkspaceSaveTask(File sourceFile, PhotoMeta2 callback, File targetFile, String name, WorkspaceDraft workspaceDraft) {
        this.sourceFile = sourceFile;
        this.callback = callback;
        this.targetFile = targetFile;
        this.name = name;
        this.workspaceDraft = workspaceDraft;
    }

    @Override
    public final Object call() throws IOException {
        File sourceFile = this.sourceFile;
        PhotoMeta2 callback = this.callback;
        File targetFile = this.targetFile;
        String name = this.name;
        WorkspaceDraft workspaceDraft = this.workspaceDraft;
        DraftFileManager.saveWorkspace(sourceFile, callback, targetFile, name, workspaceDraft);
        return workspaceDraft;
    }
}
