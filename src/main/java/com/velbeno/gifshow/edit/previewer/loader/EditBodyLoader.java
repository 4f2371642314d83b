/*
 * Turns the first message of the body-slimming draft into editor slimming parameters and assigns
 * them to every track asset of the injected project. restoreFromBodyDraft builds a new parameter
 * from the message alone, so it can be called on its own. load feeds it the draft message and
 * gives the single result to all tracks.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import com.kuaishou.edit.draft.Slimming;
import com.kuaishou.edit.draft.SlimmingItem;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.body.BodyDraft;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class EditBodyLoader extends PreviewLoader implements BindingCallback {
  public BodyDraft mBodyDraft;
  public EditorSdk2.VideoEditorProject mProject;

  public static EditorSdk2.WesterosBodySlimmingParam restoreFromBodyDraft(Slimming slimming) {
    EditorSdk2.WesterosBodySlimmingParam westerosBodySlimmingParam =
        new EditorSdk2.WesterosBodySlimmingParam();
    // The adjust array is sized from getItemsCount and filled in list order, so each slimming item
    // maps to the adjust at the same position. An empty message yields a zero-length array rather
    // than null.
    EditorSdk2.WesterosBodySlimmingAdjust[] adjusts =
        new EditorSdk2.WesterosBodySlimmingAdjust[slimming.getItemsCount()];
    int index = 0;
    for (SlimmingItem item : slimming.getItemsList()) {
      EditorSdk2.WesterosBodySlimmingAdjust adjust = new EditorSdk2.WesterosBodySlimmingAdjust();
      adjust.type = item.getType();
      adjust.intensity = item.getValue();
      adjusts[index] = adjust;
      index++;
    }
    westerosBodySlimmingParam.adjusts = adjusts;

    return westerosBodySlimmingParam;
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new EditBodyLoaderInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objects = new HashMap<>();
    if (tag.equals("injector")) {
      objects.put(EditBodyLoader.class, new EditBodyLoaderInjector());
    } else {
      objects.put(EditBodyLoader.class, null);
    }
    return objects;
  }

  @Override
  public void load() {
    Slimming slimming = mBodyDraft.getFirstMessage();
    // Without a stored message, the tracks' existing slimming parameters are left untouched.
    if (slimming == null) {
      return;
    }
    EditorSdk2.WesterosBodySlimmingParam westerosBodySlimmingParam =
        restoreFromBodyDraft(slimming);
    for (EditorSdk2.TrackAsset trackAsset : mProject.trackAssets) {
      trackAsset.westerosBodySlimmingParam = westerosBodySlimmingParam;
    }
  }
}
