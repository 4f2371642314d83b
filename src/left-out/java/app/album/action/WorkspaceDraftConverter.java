/*
 * Singleton RxJava Function that runs a WorkspaceDraft through
 * LocalAlbumUtils.convertVideoAssetDuration and then returns the same draft.
 */
package app.album.action;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.record.album.LocalAlbumUtils;

import io.reactivex.functions.Function;

public final class WorkspaceDraftConverter implements Function {

    public static final WorkspaceDraftConverter INSTANCE = new WorkspaceDraftConverter();

    private WorkspaceDraftConverter() {
    }

    @Override
    public final Object apply(Object o) {
        // Any input that is not a WorkspaceDraft fails here with ClassCastException.
        WorkspaceDraft workspaceDraft = (WorkspaceDraft) o;
        LocalAlbumUtils.convertVideoAssetDuration(workspaceDraft);
        // The draft it received comes back, not a copy.
        return workspaceDraft;
    }
}
