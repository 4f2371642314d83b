/*
 * Mapping function that applies each incoming File to the captured WorkspaceDraft through
 * DraftFileManager.applyWorkspaceFile, then emits that same draft.
 */
package app.draft.task;

import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import io.reactivex.functions.Function;

import java.io.File;

public final class WorkspaceFileConsumer implements Function {
    private final WorkspaceDraft workspaceDraft;

    public WorkspaceFileConsumer(WorkspaceDraft workspaceDraft) {
        this.workspaceDraft = workspaceDraft;
    }

    @Override
    public final Object apply(Object file) {
        WorkspaceDraft workspaceDraft = this.workspaceDraft;
        // Input that is not a File throws ClassCastException here, before anything is applied to
        // the draft.
        DraftFileManager.applyWorkspaceFile(workspaceDraft, (File)file);
        return this.workspaceDraft;
    }
}
