/*
 * For each face magic effect in the injected draft, resolves its asset directory to a file and
 * builds a face magic parameter from that path. The parameter, with the effect's start and
 * duration, goes to PostEditorSdkUtil, which fills it into the injected project's track assets.
 * Effects whose directory can't be resolved are logged and skipped, so the rest still load.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import com.kuaishou.edit.draft.FaceMagicEffect;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.effect.FaceMagicEffectDraft;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.util.DebugUtil;

import app.resources.strings.inject.core.BindingCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceMagicEffectLoader extends PreviewLoader implements BindingCallback {
  public static final String TAG = "FaceMagicEffectLoader";

  public EditorSdk2.VideoEditorProject mProject;
  public FaceMagicEffectDraft mFaceMagicEffectDraft;

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new FaceMagicEffectLoaderInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objects = new HashMap<>();
    if (tag.equals("injector")) {
      objects.put(FaceMagicEffectLoader.class, new FaceMagicEffectLoaderInjector());
    } else {
      objects.put(FaceMagicEffectLoader.class, null);
    }
    return objects;
  }

  @Override
  public void load() {
    // Every message is applied, each with its own time range, not just the first one.
    List<FaceMagicEffect> effectList = mFaceMagicEffectDraft.getMessages();
    for (FaceMagicEffect effect : effectList) {
      File faceMagicDir =
          DraftFileManager.getInstance().getEffectiveFile(effect.getAssetDir(), mFaceMagicEffectDraft);
      // An unresolved directory is reported to DebugUtil.logError as a new RuntimeException, and
      // the loop moves on to the next effect.
      if (faceMagicDir == null) {
        DebugUtil.logError(new RuntimeException("FaceMagicEffectLoader load faceMagicAssetDir is null"));
        continue;
      }

      EditorSdk2.WesterosFaceMagicParam faceMagicParam =
          PostEditorSdkUtil.buildWesterosFaceMagicParam(faceMagicDir.getPath());
      PostEditorSdkUtil.fillFaceMagicParamToAlTrackAsset(
          effect.getRange().getStart(), effect.getRange().getDuration(), faceMagicParam, mProject);
    }
  }
}
