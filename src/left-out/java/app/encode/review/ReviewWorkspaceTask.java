/*
 * RxJava Function that receives an encode-request builder and hands it to
 * ReviewWorkspaceHelper.processEncodeBuilder. The workspace type, workspace, activity, share-page
 * builder, workspace draft and file fixed at construction go along with it, and the function emits
 * whatever that helper returns. It fits downstream of a step that emits an EncodeRequest.Builder,
 * such as ReviewEncodeTask.
 */
package app.encode.review;

import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.preview.ReviewWorkspaceHelper;
import com.velbeno.gifshow.activity.share.model.SharePageParam;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.encode.EncodeRequest;

import io.reactivex.functions.Function;

import java.io.File;

public final class ReviewWorkspaceTask implements Function {
    private final Workspace.Type workspaceType;
    private final Workspace workspace;
    private final GifshowActivity activity;
    private final SharePageParam.Builder shareBuilder;
    private final WorkspaceDraft draft;
    private final File file;

    public ReviewWorkspaceTask(Workspace.Type type, Workspace workspace, GifshowActivity activity,
                               SharePageParam.Builder shareBuilder, WorkspaceDraft draft, File file) {
        this.workspaceType = type;
        this.workspace = workspace;
        this.activity = activity;
        this.shareBuilder = shareBuilder;
        this.draft = draft;
        this.file = file;
    }

    @Override
    public final Object apply(Object encodeBuilder) {
        // The input is cast to EncodeRequest.Builder, so an upstream value of another type throws
        // ClassCastException here; the emitted value's type is decided by the helper.
        return ReviewWorkspaceHelper.processEncodeBuilder(this.workspaceType, this.workspace, this.activity, this.shareBuilder, this.draft, this.file, (EncodeRequest.Builder) encodeBuilder);
    }
}
