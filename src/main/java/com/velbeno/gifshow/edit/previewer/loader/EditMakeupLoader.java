/*
 * Converts the first message of an injected makeup draft into editor makeup parameters and gives
 * that one parameter object to each track asset of the injected project. Each makeup sub-feature
 * becomes two entries at the same index: a resource carrying its directory, intensity and
 * priority, and an adjust carrying its intensity and mode.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import com.kuaishou.edit.draft.Makeup;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.makeup.MakeupDraft;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class EditMakeupLoader extends PreviewLoader implements BindingCallback {
  public static final String TAG = "EditMakeupLoader";

  public MakeupDraft mMakeupDraft;
  public EditorSdk2.VideoEditorProject mProject;

  public static EditorSdk2.WesterosMakeupParam restoreFromMakeupDraft(Makeup makeup) {

    // Both arrays share this size, which keeps resources[i] and adjusts[i] describing the same
    // sub-feature. Zero sub-features give two empty arrays.
    int size = makeup.getSubFeaturesList().size();

    EditorSdk2.WesterosMakeupParam westerosMakeupParam = new EditorSdk2.WesterosMakeupParam();
    EditorSdk2.WesterosMakeupAdjust[] adjusts = new EditorSdk2.WesterosMakeupAdjust[size];
    EditorSdk2.WesterosMakeupResource[] resources = new EditorSdk2.WesterosMakeupResource[size];

    int index = 0;
    for (Makeup.SubFeatures subFeatures : makeup.getSubFeaturesList()) {
      EditorSdk2.WesterosMakeupResource resource = new EditorSdk2.WesterosMakeupResource();
      // The secondary type id serves as the resource type here and as the adjust mode below.
      resource.type = subFeatures.getSecodaryTypeId();
      resource.resourceDir = subFeatures.getResPath();
      resource.intensity = subFeatures.getIntensity();
      resource.priority = subFeatures.getPriority();
      resources[index] = resource;

      EditorSdk2.WesterosMakeupAdjust adjust = new EditorSdk2.WesterosMakeupAdjust();
      // The adjust repeats the sub-feature intensity in its indensity field, so both arrays carry
      // the same intensity for each entry.
      adjust.indensity = subFeatures.getIntensity();
      adjust.mode = subFeatures.getSecodaryTypeId();
      adjusts[index] = adjust;

      index++;
    }
    westerosMakeupParam.resources = resources;
    westerosMakeupParam.adjusts = adjusts;
    return westerosMakeupParam;
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new EditMakeupLoaderInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objects = new HashMap<>();
    if (tag.equals("injector")) {
      objects.put(EditMakeupLoader.class, new EditMakeupLoaderInjector());
    } else {
      objects.put(EditMakeupLoader.class, null);
    }
    return objects;
  }

  @Override
  public void load() {
    Makeup makeup = mMakeupDraft.getFirstMessage();
    // If there is no message, the tracks' current makeup settings stay in place.
    if (makeup == null) {
      return;
    }
    EditorSdk2.WesterosMakeupParam westerosMakeupParam = restoreFromMakeupDraft(makeup);

    for (EditorSdk2.TrackAsset trackAsset : mProject.trackAssets) {
      trackAsset.westerosMakeupParam = westerosMakeupParam;
    }
  }
}
