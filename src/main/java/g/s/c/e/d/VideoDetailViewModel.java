package g.s.c.e.d;

import android.content.Intent;

import com.kwai.video.clipkit.mv.KwaiMvParam;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.VideoEditorSession;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.loader.WorkspaceLoader;
import com.velbeno.gifshow.model.MultiplePhotosProject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The edit session: init readies the editing SDK (true once ready) with its session and player,
 * load opens the edit page's intent (or a built project) in it, and the loaded project goes to
 * those subscribed to the loader result; unload drops the loaded work, finish also the SDK objects.
 */
public interface VideoDetailViewModel {

    Observable<Boolean> init();

    Observable<Boolean> init(EditorSdk2Utils.PreviewSizeLimitation previewLimit);

    Observable<Boolean> init(VideoEditorSession sdkSession, PreviewPlayer player,
            WorkspaceLoader.Result loaderResult, EditorSdk2Utils.PreviewSizeLimitation previewLimit);

    void load(Intent intent);

    void load(EditorSdk2.VideoEditorProject project);

    void load(EditorSdk2.VideoEditorProject project, KwaiMvParam kuaiShanMvParam);

    void unload();

    void finish();

    void setPostingDraft(WorkspaceDraft postingDraft);

    Disposable subscribeLoaderResult(Consumer<WorkspaceLoader.Result> onNext, Consumer<? super Throwable> onError);

    VideoEditorSession getSdkSession();

    PreviewPlayer getPlayer();

    MultiplePhotosProject getPhotoProject();

    void setPhotoProject(MultiplePhotosProject photoProject);
}
