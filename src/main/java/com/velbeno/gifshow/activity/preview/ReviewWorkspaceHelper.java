package com.velbeno.gifshow.activity.preview;

import android.content.Intent;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.share.PublishPlugin;
import com.velbeno.gifshow.activity.share.model.SharePageParam;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.encode.EncodeRequest;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.utility.plugin.PluginManager;

import io.reactivex.Observable;

/**
 * Hands a reviewed work (a draft and the project to export) on to the share page, as the editor's
 * publish does: the encode request goes into OnceDataHub and the share page is given its key.
 */
public final class ReviewWorkspaceHelper {

    private ReviewWorkspaceHelper() {
    }

    /**
     * Fills the share intent with the share page's extras for the draft's encode request (and the
     * cover, when given); the intent's own extras of the same names are replaced.
     */
    public static Observable<Intent> fillShareIntent(GifshowActivity activity, WorkspaceDraft draft,
            Intent intent, EditorSdk2.VideoEditorProject project, String coverPath) {
        return Observable.fromCallable(() -> {
            EncodeRequest request = EncodeRequest.newBuilder()
                    .setIsPhotoMovie(EditUtils.isPicturesType(draft.getType()))
                    .setWorkspace(draft.getFirstMessage())
                    .build();
            request.mVideoEncodeSDKInfo = new EncodeRequest.VideoEncodeSDKInfo();
            request.mVideoEncodeSDKInfo.mProject = project;
            SharePageParam param = SharePageParam.newBuilder(activity)
                    .setEncodeRequestKey(OnceDataHub.getInstance().putData(request))
                    .setTaskId(draft.getFirstMessage().getTaskId())
                    .setCoverPath(coverPath)
                    .build();
            intent.putExtras(PluginManager.get(PublishPlugin.class).buildShareIntent(param));
            return intent;
        });
    }
}
