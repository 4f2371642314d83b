/*
 * Adds a karaoke work's accompaniment and recorded voices to the editor project's audio assets,
 * after the assets already there. load reads mWorkspaceDraft, mKaraokeDraft and mProject, which
 * must be injected before it runs. audio builds each asset from a draft file, and getObjectByTag
 * gives the workspace loader a new KaraokeLoaderInjector to do that injection.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import com.kuaishou.edit.draft.Karaoke;
import com.kuaishou.edit.draft.KaraokeVoiceAsset;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.karaoke.KaraokeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.BindingCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts a karaoke work's sound into the project: the accompaniment (its chosen range) and each
 * recorded voice at its place, as audio assets after those the project has. Only karaoke works
 * (KTV_MV, KTV_SONG) with a karaoke message are touched. The fields are set by
 * KaraokeLoaderInjector.
 */
public class KaraokeLoader extends PreviewLoader implements BindingCallback {
  public AssetDraft mAssetDraft;
  public KaraokeDraft mKaraokeDraft;
  public WorkspaceLoaderConfig mLoaderConfig;
  public EditorSdk2.VideoEditorProject mProject;
  public WorkspaceDraft mWorkspaceDraft;

  @Override
  public void load() throws PreviewLoaderException {
    Workspace.Type type = mWorkspaceDraft.getType();
    // Other work types and a missing karaoke draft are skipped quietly. A karaoke draft without a
    // message or asset is an error instead.
    if ((type != Workspace.Type.KTV_MV && type != Workspace.Type.KTV_SONG) || mKaraokeDraft == null) {
      return;
    }
    Karaoke karaoke = mKaraokeDraft.getFirstMessage();
    if (karaoke == null || !karaoke.hasAsset()) {
      throw new PreviewLoaderException("No karaoke asset.");
    }
    // The assets are copied into an ArrayList because the list from Arrays.asList has a fixed size
    // and add would throw. The project's audioAssets must not be null.
    List<EditorSdk2.AudioAsset> audios = new ArrayList<>(Arrays.asList(mProject.audioAssets));
    if (karaoke.getAsset().hasAccompany() && karaoke.getAsset().getAccompany().hasSong()) {
      EditorSdk2.AudioAsset accompany = audio(karaoke.getAsset().getAccompany().getSong().getFile());
      if (karaoke.getAsset().getAccompany().hasSelectedRange()) {
        com.kuaishou.edit.draft.TimeRange range = karaoke.getAsset().getAccompany().getSelectedRange();
        // The selected start and duration are taken as they are: start 30 and duration 15 give a
        // range from 30 to 45. Without a selection, clippedRange is left unset.
        accompany.clippedRange = EditorSdk2Utils.createTimeRange(range.getStart(), range.getDuration());
      }
      audios.add(accompany);
    }
    for (KaraokeVoiceAsset voice : karaoke.getAsset().getVoiceAssetsList()) {
      EditorSdk2.AudioAsset asset = audio(voice.getFile());
      if (voice.hasPosition()) {
        // A voice sets displayRange rather than clippedRange. A voice without a position gets no
        // range at all.
        asset.displayRange = EditorSdk2Utils.createTimeRange(voice.getPosition().getStart(), voice.getPosition().getDuration());
      }
      audios.add(asset);
    }
    mProject.audioAssets = audios.toArray(new EditorSdk2.AudioAsset[0]);
  }

  private EditorSdk2.AudioAsset audio(String file) {
    EditorSdk2.AudioAsset asset = new EditorSdk2.AudioAsset();
    asset.assetId = EditorSdk2Utils.getRandomID();
    // The file is resolved against the karaoke draft, and the stored path is used as it is when no
    // file comes back. mKaraokeDraft is non-null here because load returns early otherwise.
    File effective = DraftFileManager.getInstance().getEffectiveFile(file, mKaraokeDraft);
    asset.assetPath = effective != null ? effective.getAbsolutePath() : file;
    asset.volume = 1.0;
    return asset;
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new KaraokeLoaderInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objects = new HashMap<>();
    // Any other tag maps the class to null rather than leaving it out.
    objects.put(KaraokeLoader.class, tag.equals("injector") ? new KaraokeLoaderInjector() : null);
    return objects;
  }
}
