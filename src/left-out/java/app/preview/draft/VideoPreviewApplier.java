/*
 * RxJava Function that passes its BuildResult, its WorkspaceDraft and each incoming list to
 * VideoEditPreviewV3Fragment.applyBuildResult, then emits the draft in place of the list.
 */
package app.preview.draft;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Applies params list to the draft using the build result.
 */
public final class VideoPreviewApplier implements Function {
    private final WorkspaceDraft draft;
    private final VideoEditPreviewV3Fragment.BuildResult buildResult;

    /**
     * The build result comes first and the draft second, the reverse of the field order.
     */
    public VideoPreviewApplier(VideoEditPreviewV3Fragment.BuildResult buildResult, WorkspaceDraft draft) {
        this.buildResult = buildResult;
        this.draft = draft;
    }

    @Override
    public final Object apply(Object params) {
        VideoEditPreviewV3Fragment.BuildResult buildResult = this.buildResult;
        WorkspaceDraft draft = this.draft;
        // Each call acts on the same stored draft, and a non-List input throws ClassCastException
        // at this cast.
        VideoEditPreviewV3Fragment.applyBuildResult(buildResult, draft, (List) params);
        return draft;
    }
}
