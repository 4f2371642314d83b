/*
 * Restores the beauty settings stored in an injected draft onto every track asset of an injected
 * editor project. The injector returned by getObjectByTag fills both fields, and load then
 * converts the draft's first message once and assigns that same parameter object to each track
 * asset.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import com.kuaishou.edit.draft.Beauty;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.beauty.EditBeautyDraft;
import com.velbeno.gifshow.edit.previewer.utils.BeautyDraftUtil;
import com.velbeno.utility.Log;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class EditBeautyLoader extends PreviewLoader implements BindingCallback {
  public static final String TAG = "EditBeautyLoader";

  public EditBeautyDraft mEditBeautyDraft;
  public EditorSdk2.VideoEditorProject mProject;

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new EditBeautyLoaderInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objects = new HashMap<>();
    if (tag.equals("injector")) {
      objects.put(EditBeautyLoader.class, new EditBeautyLoaderInjector());
    } else {
      // Unknown tags still map this class, to null, so the returned map always holds exactly one
      // entry.
      objects.put(EditBeautyLoader.class, null);
    }
    return objects;
  }

  @Override
  public void load() {
    Log.d(TAG, "load");
    Beauty feature = mEditBeautyDraft.getFirstMessage();
    // With no stored beauty message, the project's track assets keep whatever beauty parameters
    // they already had.
    if (feature == null) {
      return;
    }
    Log.d(TAG, "editBeauty...: " + feature.getItemList().toString());
    EditorSdk2.WesterosBeautyFilterParam westerosBeautyFilterParam =
        BeautyDraftUtil.restoreFromBeautyDraft(feature);
    // Every track gets the same parameter instance, so a later change to it is seen by all tracks.
    for (EditorSdk2.TrackAsset trackAsset : mProject.trackAssets) {
      trackAsset.westerosBeautyFilterParam = westerosBeautyFilterParam;
    }
  }
}
