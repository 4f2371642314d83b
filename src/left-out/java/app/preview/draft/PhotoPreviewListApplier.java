/*
 * RxJava Function that takes a list and hands it, with the stored BuildResult and WorkspaceDraft,
 * to PhotosEditPreviewV3Fragment.applyBuildResult. It then emits the draft, so the draft, not the
 * list, flows onward.
 */
package app.preview.draft;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.previewer.PhotosEditPreviewV3Fragment;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Applies a list onto WorkspaceDraft using the build result.
 */
public final class PhotoPreviewListApplier implements Function {
    private final PhotosEditPreviewV3Fragment.BuildResult buildResult;
    private final WorkspaceDraft draft;

    public PhotoPreviewListApplier(PhotosEditPreviewV3Fragment.BuildResult buildResult, WorkspaceDraft draft) {
        this.buildResult = buildResult;
        this.draft = draft;
    }

    @Override
    public final Object apply(Object resultList) {
        PhotosEditPreviewV3Fragment.BuildResult buildResult = this.buildResult;
        WorkspaceDraft draft = this.draft;
        // The list is cast without a check, and the build result and draft are reused on every
        // call, so repeated emissions act on the same draft.
        PhotosEditPreviewV3Fragment.applyBuildResult(buildResult, draft, (List) resultList);
        return draft;
    }
}
