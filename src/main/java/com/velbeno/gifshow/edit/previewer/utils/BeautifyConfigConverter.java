/*
 * Converts beauty settings between the draft Beauty message, the local BeautifyConfig and the
 * photo-meta ActionHost record. Draft values are 100 times smaller than config fields, so reading
 * a draft multiplies by FACT_NORMALIZE and writing one divides by it. Both directions name parts
 * through BeautifyConfigMap.sMap and move values through Gson, so config field names must match
 * that map's keys.
 */
package com.velbeno.gifshow.edit.previewer.utils;

import com.google.common.collect.BiMap;
import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.kuaishou.edit.draft.Beauty;
import com.kuaishou.edit.draft.FeatureId;
import com.velbeno.gifshow.plugin.impl.prettify.BeautifyPlugin;
import com.velbeno.gifshow.prettify.v5.beautify.model.BeautifyPart;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.util.MathUtil;
import com.velbeno.utility.plugin.PluginManager;

import app.gson.config.GsonHolder;
import base.sdk.proto.photo.meta.ActionHost;

import java.util.HashMap;
import java.util.Map;

public final class BeautifyConfigConverter {

  /**
   * Example: a draft value of 0.35 is 35 in a config, and 35 is written back as 0.35.
   */
  public static final float FACT_NORMALIZE = 100f;

  @Deprecated
  public static BeautifyConfig convertFromDraftToBeautifyConfig(Beauty beauty, int id) {
    // An absent or item-less draft, like a negative id, yields a default-constructed config.
    if (beauty == null || beauty.getItemCount() == 0) {
      return new BeautifyConfig();
    }
    if (id >= 0) {
      BiMap<BeautifyPart, String> serverToLocal = BeautifyConfigMap.sMap.inverse();

      Map<String, Float> map = Maps.newHashMap();
      for (Beauty.Item item : beauty.getItemList()) {
        // Enum.valueOf resolves the item id by constant name and throws IllegalArgumentException
        // if BeautifyPart has no constant of that name.
        map.put(serverToLocal.get(BeautifyPart.valueOf(item.getId().toString())), (item.getValue() * FACT_NORMALIZE));
      }

      // Round-trip through JSON so each config picks the fields it knows.
      String json = GsonHolder.GSON.toJson(map);
      BeautifyConfig.SmoothSkinConfig smoothSkinConfig =
          GsonHolder.GSON.fromJson(json, new TypeToken<BeautifyConfig.SmoothSkinConfig>(){}.getType());
      BeautifyConfig.DeformConfig deformConfig =
          GsonHolder.GSON.fromJson(json, new TypeToken<BeautifyConfig.DeformConfig>(){}.getType());

      BeautifyConfig config = new BeautifyConfig();
      config.mSmoothSkinConfig = smoothSkinConfig;
      config.mDeformConfig = deformConfig;
      // Kept so convertToDraftBeauty can later fetch the default config for this id.
      config.mId = id;
      config.mBrightItem = beauty.getBrightItem();
      return config;
    } else {
      return new BeautifyConfig();
    }
  }

  /**
   * Requires a non-null draft. Values stay on the draft scale, and hasAdjusted is the OR of every
   * item's flag, so it is false when there are no items.
   */
  public static ActionHost convertFromDraftToPhotoMetaBeauty(Beauty beauty, int featureId) {
    ActionHost.BeautyItem[] itemList = new ActionHost.BeautyItem[beauty.getItemCount()];
    boolean hasAdjusted = false;
    for (int i = 0; i < beauty.getItemCount(); i++) {
      Beauty.Item item = beauty.getItem(i);
      itemList[i] = new ActionHost.BeautyItem();
      itemList[i].idValue = item.getIdValue();
      itemList[i].id = item.getId().toString();
      itemList[i].value = MathUtil.floatValue(2, item.getValue());
      itemList[i].isAdjusted = item.getIsAdjusted();
      hasAdjusted |= item.getIsAdjusted();
    }
    ActionHost result = new ActionHost();
    result.featureId = featureId;
    result.hasAdjusted = hasAdjusted;
    result.items = itemList;
    return result;
  }

  /**
   * Requires a non-null config. Deform items come before smooth-skin items, order within each
   * group follows HashMap iteration, and keys absent from BeautifyConfigMap are dropped.
   */
  public static Beauty convertToDraftBeauty(BeautifyConfig mConfig, int featureId) {
    Beauty.Builder beautyBuilder = Beauty.newBuilder();
    beautyBuilder.setFeatureId(FeatureId.newBuilder().setInternalValue(featureId));
    beautyBuilder.setBrightItem(mConfig.mBrightItem);

    Map<String, Float> pullValueMap = convertToMap(mConfig.mDeformConfig);
    BeautifyConfig defaultConfig = PluginManager.get(BeautifyPlugin.class)
        .getDefaultConfig(mConfig.mId);
    // With no default for mConfig.mId this map is empty, so every item is written with isAdjusted
    // false.
    Map<String, Float> defaultPullValueMap =
        defaultConfig == null ? new HashMap<>() : convertToMap(defaultConfig.mDeformConfig) ;
    for (Map.Entry<String, Float> valueEntry : pullValueMap.entrySet()) {
      if (BeautifyConfigMap.sMap.containsKey(valueEntry.getKey())) {
        String key = valueEntry.getKey();
        // Adjusted only when a default exists and the value differs from it.
        boolean isAdjusted = defaultPullValueMap.containsKey(key)
            && !valueEntry.getValue().equals(defaultPullValueMap.get(key));
        beautyBuilder.addItem(newDraftItem(
            BeautifyConfigMap.sMap.get(valueEntry.getKey()),
            valueEntry.getValue() / FACT_NORMALIZE,
            isAdjusted));
      }
    }

    Map<String, Float> filterValueMap = convertToMap(mConfig.mSmoothSkinConfig);
    Map<String, Float> defaultFilterValueMap =
        defaultConfig == null ? new HashMap<>() : convertToMap(defaultConfig.mSmoothSkinConfig);
    for (Map.Entry<String, Float> valueEntry : filterValueMap.entrySet()) {
      if (BeautifyConfigMap.sMap.containsKey(valueEntry.getKey())) {
        String key = valueEntry.getKey();
        // Float.equals compares exactly, so any difference from the default, however small, counts
        // as adjusted.
        boolean isAdjusted = defaultFilterValueMap.containsKey(key)
            && !valueEntry.getValue().equals(defaultFilterValueMap.get(key));
        beautyBuilder.addItem(newDraftItem(BeautifyConfigMap.sMap.get(valueEntry.getKey()),
            valueEntry.getValue() / FACT_NORMALIZE,
            isAdjusted));
      }
    }

    return beautyBuilder.build();
  }

  /**
   * Gson round-trip of an object's serialized fields into a name-to-Float map; it works only when
   * every serialized field parses as a number.
   */
  public static Map<String, Float> convertToMap(Object object) {
    String json = GsonHolder.GSON.toJson(object);
    return GsonHolder.GSON
        .fromJson(json, new TypeToken<HashMap<String, Float>>(){}.getType());
  }

  /**
   * The part is stored only by its numeric mId, so mId must match the draft's id enum numbering
   * for getId() to name the same part when the item is read back.
   */
  public static Beauty.Item newDraftItem(BeautifyPart part, float value, boolean isAdjusted) {
    return Beauty.Item.newBuilder()
        .setIdValue(part.mId)
        .setValue(value)
        .setIsAdjusted(isAdjusted)
        .build();
  }

}
