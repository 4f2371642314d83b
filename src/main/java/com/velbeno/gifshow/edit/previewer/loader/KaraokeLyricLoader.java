/*
 * Adjusts lyric sub-assets already in mProject for karaoke previews: it shifts their display
 * ranges by the voice offset and the selected clip start, and scales their transforms to the
 * preview width. It runs only for KTV_MV workspaces, or for KTV_SONG workspaces with more than one
 * asset, and never for re-edited drafts. All inputs come from public fields that an injector
 * fills.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import com.kuaishou.edit.draft.Karaoke;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.karaoke.KaraokeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.AnimatedSubAssetDraftUtil;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class KaraokeLyricLoader extends PreviewLoader implements BindingCallback {
  @Override
  public void load() throws PreviewLoaderException {
    Workspace.Type workspaceType = mWorkspaceDraft.getType();
    // Continues only for KTV_MV, or for KTV_SONG with at least two assets. Any other case returns
    // without changes.
    if (workspaceType != Workspace.Type.KTV_MV
        && (workspaceType != Workspace.Type.KTV_SONG || mAssetDraft.getCount() <= 1)) {
      return;
    }
    if (mWorkspaceDraft.getSource() == Workspace.Source.REEDIT) {
      return;
    }
    Karaoke karaokeMessage = mKaraokeDraft.getFirstMessage();
    // Past the type checks, the karaoke message must have an asset with at least one voice and an
    // accompaniment with a song. Otherwise the load fails.
    if (karaokeMessage == null || !karaokeMessage.hasAsset() || karaokeMessage.getAsset().getVoiceAssetsCount() == 0
        || !karaokeMessage.getAsset().hasAccompany() || !karaokeMessage.getAsset().getAccompany().hasSong()) {
      throw new PreviewLoaderException("No karaoke asset.");
    }
    // For example, a voice offset of 0.5 and a selected range starting at 10 give a timeOffset of
    // -0.5 + 10 = 9.5.
    double timeOffset = (karaokeMessage.hasGeneral()) ? -karaokeMessage.getGeneral().getVoiceOffset() : 0;
    if (workspaceType == Workspace.Type.KTV_SONG && karaokeMessage.hasClip()) {
      timeOffset += karaokeMessage.getClip().getSelectedRange().getStart();
    }
    float scaleRatio = 1.0f;
    if (workspaceType == Workspace.Type.KTV_SONG && mAssetDraft.getCount() > 1
        && karaokeMessage.getAsset().getLyricAssetsCount() > 0) {
      // If the width can't be computed directly, a size-limited copy of the project is loaded and
      // measured. If that throws, the width stays 0 and the ratio stays 1.
      int width = PostEditorSdkUtil.getProjectComputedWidthForPreview(mProject);
      if (width == 0) {
        try {
          EditorSdk2.VideoEditorProject project = EditorSdk2Utils.loadProjectWithSizeLimitation(mProject, PostEditorSdkUtil.getEditorSdkPreviewSizeLimitation());
          width = PostEditorSdkUtil.getProjectComputedWidthForPreview(project);
        } catch (EditorSdk2InternalErrorException exception) {
          exception.printStackTrace();
        }
      }
      if (width > 0) {
        // Scales relative to a 720-pixel reference: a width of 1080 gives 1.5.
        scaleRatio = width / 720.0f;
      }
    }
    for (EditorSdk2.AnimatedSubAsset subAsset : mProject.animatedSubAssets) {
      if (!AnimatedSubAssetDraftUtil.isLyricAnimatedSubAsset(subAsset.opaque)) {
        continue;
      }
      // With a timeOffset of 9.5, a lyric at start 9 with duration 2 shifts to -0.5. It is then
      // clamped to start 0 with duration 1.5, and a duration can never go below 0.
      double start = subAsset.displayRange.start;
      double duration = subAsset.displayRange.duration;
      start -= timeOffset;
      if (start < 0) {
        duration = Math.max(duration + start, 0);
        start = 0;
      }
      subAsset.displayRange = EditorSdk2Utils.createTimeRange(start, duration);

      // The ratio stays 1 outside the KTV_SONG lyric case, so the multiply changes nothing there.
      EditorSdk2.AssetTransform assetTransform = AnimatedSubAssetDraftUtil.getAnimatedSubAssetTransform(subAsset);
      if (assetTransform != null) {
        assetTransform.scaleX *= scaleRatio;
        assetTransform.scaleY *= scaleRatio;
      }
    }
  }

  public AssetDraft mAssetDraft;

  public KaraokeDraft mKaraokeDraft;

  public EditorSdk2.VideoEditorProject mProject;

  public WorkspaceDraft mWorkspaceDraft;

  @Override
  public Object getObjectByTag(String s) {
    if (s.equals("injector")) {
      return new KaraokeLyricLoaderInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String s) {
    Map<Class, Object> objects = new HashMap<>();
    if (s.equals("injector")) {
      objects.put(KaraokeLyricLoader.class, new KaraokeLyricLoaderInjector());
    } else {
      objects.put(KaraokeLyricLoader.class, null);
    }
    return objects;
  }
}
