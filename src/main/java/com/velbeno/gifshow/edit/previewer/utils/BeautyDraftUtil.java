/*
 * Restores an editor SDK beauty filter parameter from a draft Beauty. restoreFromBeautyDraft maps
 * the draft's feature id to a level, turns the draft into a BeautifyConfig through
 * BeautifyConfigConverter, scales smooth-skin fields back to fractions and adds the deform
 * parameters built by convertToSDKDeformParamMaps. isEnabledEditBeauty separately decides from a
 * workspace draft whether beauty editing applies.
 */
package com.velbeno.gifshow.edit.previewer.utils;

import androidx.annotation.NonNull;

import com.kuaishou.edit.draft.Beauty;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.melrivan.model.DeformItem;
import com.velbeno.gifshow.melrivan.util.BeautyUtil;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyPlugin;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.utility.plugin.PluginManager;

import java.util.HashMap;
import java.util.Map;

public class BeautyDraftUtil {

  public static final String TAG = "BeautyDraftUtil";

  public static final int BEAUTY_LEVEL_0 = 0;
  public static final int BEAUTY_LEVEL_1 = 1;
  public static final int BEAUTY_LEVEL_2 = 2;
  public static final int BEAUTY_LEVEL_3 = 3;
  public static final int BEAUTY_LEVEL_4 = 4;
  public static final int BEAUTY_LEVEL_5 = 5;

  /**
   * A null config gives an empty map. Otherwise each deform item becomes one param keyed by its
   * deform mode, so a later item with the same mode replaces an earlier one. The post-beauty
   * version's needV4 flag is passed to BeautyUtil.
   */
  public static Map<Integer, EditorSdk2.DeformParam> convertToSDKDeformParamMaps(BeautifyConfig beautifyConfig) {
    Map<Integer, EditorSdk2.DeformParam> map = new HashMap<>();
    if (beautifyConfig != null) {
      for (DeformItem item : BeautyUtil.convertToDeformItems(beautifyConfig, PluginManager.get(PrettifyPlugin.class)
        .getPostBeautyVersion()
        .needV4())) {
        EditorSdk2.DeformParam param = new EditorSdk2.DeformParam();
        param.mode = item.getDeformMode();
        param.intensity = item.mIntensity;
        map.put(item.getDeformMode(), param);
      }
    }
    return map;
  }

  /**
   * False for the KUAISHAN or AI_CUT workspace types and for the KUAI_SHAN source, true for every
   * other draft.
   */
  public static boolean isEnabledEditBeauty(WorkspaceDraft draft) {
    return draft.getType() != Workspace.Type.KUAISHAN &&
        draft.getSource() != Workspace.Source.KUAI_SHAN &&
        draft.getType() != Workspace.Type.AI_CUT;
  }

  // Maps a draft feature id to its beauty level.
  public static int getBeautyConfigId(int feature) {
    // Ids 27002 to 27006 give levels 1 to 5 and any other id gives 0, which is still non-negative,
    // so the converter never takes its negative-id branch for ids from here.
    switch (feature) {
      case 27002:
        return BEAUTY_LEVEL_1;
      case 27003:
        return BEAUTY_LEVEL_2;
      case 27004:
        return BEAUTY_LEVEL_3;
      case 27005:
        return BEAUTY_LEVEL_4;
      case 27006:
        return BEAUTY_LEVEL_5;
      default:
        return BEAUTY_LEVEL_0;
    }
  }

  @NonNull
  public static EditorSdk2.WesterosBeautyFilterParam restoreFromBeautyDraft(@NonNull Beauty beauty) {
    EditorSdk2.WesterosBeautyFilterParam filterParam = new EditorSdk2.WesterosBeautyFilterParam();
    filterParam.beautifyVersion = PluginManager.get(PrettifyPlugin.class).getPostBeautyVersion().getNumber();
    // The level only gates the converter and is stored as mId; all values come from the draft
    // items.
    BeautifyConfig beautifyConfig = BeautifyConfigConverter.convertFromDraftToBeautifyConfig(beauty, getBeautyConfigId(beauty.getFeatureId().getInternalValue()));

    BeautifyConfig.SmoothSkinConfig config = beautifyConfig.mSmoothSkinConfig;
    // Config fields are on the 0 to 100 scale, so a draft value of 0.35 becomes 35 and is divided
    // back to 0.35 here.
    filterParam.softenIntensity = config.mSoften / 100.0f;
    filterParam.brightIntensity = config.mBright / 100.0f;
    filterParam.eyeBrightenIntensity = config.mEyeBrighten / 100.0f;
    filterParam.teethBrightenIntensity = config.mTeethBrighten / 100.0f;
    filterParam.eyeBagRemoveIntensity = config.mEyeBag / 100.0f;
    filterParam.wrinkleRemoveIntensity = config.mWrinkle / 100.0f;
    filterParam.beautifyLipsIntensity = config.mBeautifyLips / 100.0f;
    filterParam.noseShadowIntensity = config.mNoseShadow / 100.0f;

    // The stereo setting feeds the SDK's face-shadow intensity.
    filterParam.faceShadowIntensity = config.mStereo / 100.0f;
    filterParam.clarityIntensity = config.mClarity / 100.0f;

    filterParam.deformParams = convertToSDKDeformParamMaps(beautifyConfig);
    return filterParam;
  }

}
