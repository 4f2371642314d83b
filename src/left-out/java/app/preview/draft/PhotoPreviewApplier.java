/*
 * RxJava Function that applies each incoming Pair to the WorkspaceDraft held from construction
 * through PhotosEditPreviewV3Fragment.applyPairToDraft, then emits that same draft.
 */
package app.preview.draft;

import android.util.Pair;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.previewer.PhotosEditPreviewV3Fragment;

import io.reactivex.functions.Function;

/**
 * Applies a pair onto WorkspaceDraft.
 */
public final class PhotoPreviewApplier implements Function {
    private final WorkspaceDraft draft;

    public PhotoPreviewApplier(WorkspaceDraft draft) {
        this.draft = draft;
    }

    @Override
    public final Object apply(Object pair) {
        WorkspaceDraft draft = this.draft;
        // A non-Pair input throws ClassCastException at this cast.
        PhotosEditPreviewV3Fragment.applyPairToDraft(draft, (Pair) pair);
        return draft;
    }
}
