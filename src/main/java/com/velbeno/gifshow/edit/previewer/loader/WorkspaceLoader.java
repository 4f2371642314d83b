/*
 * Builds a fresh editor project from a workspace draft, then runs the given loaders in array order
 * on that same project object. The draft's parts, the config and the project are first put into
 * one AccessorWrapper. Each loader that is a BindingCallback has its injector fill its fields from
 * those bindings. Loaders change the project in place, so each one sees what earlier loaders
 * added.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import android.content.Context;

import com.kuaishou.edit.draft.Asset;
import com.kwai.video.clipkit.mv.KwaiMvParam;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.TrackAssetDraftUtil;

import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.Injector;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a workspace draft into an editor project: one track per asset whose file is there, then
 * the given loaders, each injected with the draft's parts ("WORKSPACE", "ASSET",
 * "LYRIC", "LOADER_CONFIG") and the project ("VIDEO_EDITOR_PROJECT"), apply their part in order.
 */
public class WorkspaceLoader {

  /** What a load gives: the project, and the MV parameters of an MV work (none otherwise). */
  public static class Result {
    public EditorSdk2.VideoEditorProject mProject;
    public KwaiMvParam mKuaiShanMvParam;
  }

  private final Context mContext;
  private final WorkspaceDraft mDraft;
  private final WorkspaceLoaderConfig mConfig;

  public WorkspaceLoader(Context context, WorkspaceDraft draft, WorkspaceLoaderConfig config) {
    mContext = context;
    mDraft = draft;
    mConfig = config;
  }

  /**
   * With no loaders, the project holds only the tracks.
   */
  public Result load() throws PreviewLoaderException {
    return load(new PreviewLoader[0]);
  }

  @SuppressWarnings("unchecked")
  public Result load(PreviewLoader[] loaders) throws PreviewLoaderException {
    EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
    AssetDraft assetDraft = mDraft.getAssetDraft();
    List<EditorSdk2.TrackAsset> tracks = new ArrayList<>();
    if (assetDraft != null) {
      for (Asset asset : assetDraft.getMessages()) {
        EditorSdk2.TrackAsset track = TrackAssetDraftUtil.assetToTrackAsset(asset,
            DraftFileManager.getInstance().getEffectiveFile(asset.getFile(), assetDraft),
            mDraft.getFirstMessage(), null);
        // A null track is dropped, so the project can have fewer tracks than the draft has assets.
        if (track != null) {
          tracks.add(track);
        }
      }
    }
    project.trackAssets = tracks.toArray(new EditorSdk2.TrackAsset[0]);

    AccessorWrapper bindings = new AccessorWrapper();
    bind(bindings, "WORKSPACE", mDraft);
    bind(bindings, "ASSET", assetDraft);
    bind(bindings, "LYRIC", mDraft.getLyricDraft());
    bind(bindings, "LOADER_CONFIG", mConfig);
    bind(bindings, "VIDEO_EDITOR_PROJECT", project);
    // A loader that throws stops the loop: the later loaders never run and no Result is returned.
    for (PreviewLoader loader : loaders) {
      // A loader that is not a BindingCallback, or whose injector is null, still runs load with
      // whatever fields it already had.
      if (loader instanceof BindingCallback) {
        Injector<PreviewLoader> injector =
            (Injector<PreviewLoader>) ((BindingCallback) loader).getObjectByTag("injector");
        if (injector != null) {
          injector.inject(loader, bindings);
        }
      }
      loader.load();
    }
    Result result = new Result();
    result.mProject = project;
    return result;
  }

  private static void bind(AccessorWrapper bindings, String name, Object value) {
    // A null part is not bound at all. For example, a draft with no lyric draft leaves "LYRIC"
    // out, so an injector that checks the name first keeps its field.
    if (value != null) {
      bindings.putByName(name, value);
    }
  }
}
