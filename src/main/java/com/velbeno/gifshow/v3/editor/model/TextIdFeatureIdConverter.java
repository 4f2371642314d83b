package com.velbeno.gifshow.v3.editor.model;

import com.kuaishou.edit.draft.FeatureId;

import java.util.HashMap;
import java.util.Map;

/**
 * Pairs each text style's id with the feature id the edit draft stores for it. The text styles put
 * their pairs in when they register; the draft's feature id is turned back into the style's id.
 */
public final class TextIdFeatureIdConverter {

  public static final Map<String, FeatureId> TEXT_ID_FEATURE_ID_MAP = new HashMap<>();

  private TextIdFeatureIdConverter() {
  }

  /** The text style id registered for {@code featureId}, or null when none is. */
  public static String findTextIdFromFeatureId(FeatureId featureId) {
    if (featureId == null) {
      return null;
    }
    for (Map.Entry<String, FeatureId> entry : TEXT_ID_FEATURE_ID_MAP.entrySet()) {
      if (featureId.equals(entry.getValue())) {
        return entry.getKey();
      }
    }
    return null;
  }
}
