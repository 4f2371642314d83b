/*
 * Defines the fixed table of voice-change effects. Each entry ties an SDK effect id to its name
 * string, icon, log name and internal feature id. CHANGE_VOICE_LIST is keyed by that same SDK id,
 * and its insertion order sets the order of the list shown by ChangeVoiceAdapter.
 */
package com.velbeno.gifshow.v3.editor.music.voice;

import com.google.common.collect.ImmutableMap;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.edit.R;

/**
 * 人声变音特效 - 数据类
 */
public class ChangeVoiceEffect {
  /**
   * Key and SDK id of the "none" entry, which is the first entry put into CHANGE_VOICE_LIST.
   */
  public static final int VOICE_DEFAULT = 0;
  public final InternalFeatureId mFeatureId;
  public final String mLogName;
  public final int mNameRes;
  public final int mIconRes;
  public final int mSdkId;

  /**
   * @param sdkId            SDK 变音场景序号
   * @param nameRes          变音场景名字标题
   * @param iconRes          变音场景icon图标
   * @param logName          变音场景log name
   * @param customFeatureId  内部功能标识
   */
  public ChangeVoiceEffect(
          int sdkId, int nameRes, int iconRes, String logName, InternalFeatureId customFeatureId) {
    mNameRes = nameRes;
    mIconRes = iconRes;
    mSdkId = sdkId;
    mLogName = logName;
    mFeatureId = customFeatureId;
  }

  /**
   * Each key equals the mSdkId of its entry, so a lookup by SDK id returns the matching effect.
   * Guava's builder keeps the order in which entries are put and throws at build() if a key is
   * repeated.
   */
  public static final ImmutableMap<Integer, ChangeVoiceEffect> CHANGE_VOICE_LIST = ImmutableMap.<Integer, ChangeVoiceEffect>builder()
          .put(VOICE_DEFAULT,
                  new ChangeVoiceEffect(0, R.string.edit_music_voice_change_none, R.drawable.ktv_icon_edit_none_normal, "none", InternalFeatureId.UNKNOWN))
          .put(8,
                  new ChangeVoiceEffect(8,
                          R.string.edit_music_voice_change_banana,
                          R.drawable.ktv_icon_edit_minions,
                          "minions", InternalFeatureId.VOICE_CHANGE_MINIONS))
          .put(3,
                  new ChangeVoiceEffect(3, R.string.edit_music_voice_change_robot, R.drawable.ktv_icon_edit_robot, "robot", InternalFeatureId.VOICE_CHANGE_ROBOT))
          .put(4,
                  new ChangeVoiceEffect(4, R.string.edit_music_voice_change_loli, R.drawable.ktv_icon_edit_lolita, "lorie", InternalFeatureId.VOICE_CHANGE_LOLITA))
          .put(5,
                  new ChangeVoiceEffect(5, R.string.edit_music_voice_change_uncle, R.drawable.ktv_icon_edit_oldman, "uncle", InternalFeatureId.VOICE_CHANGE_UNCLE))
          .put(13,
                  new ChangeVoiceEffect(13, R.string.edit_music_voice_change_female, R.drawable.voice_icon_femalevoice_normal, "cute", InternalFeatureId.VOICE_CHANGE_FEMALE))
          .put(1,
                  new ChangeVoiceEffect(1, R.string.edit_music_voice_change_echo, R.drawable.ktv_icon_edit_echo, "echo", InternalFeatureId.VOICE_CHANGE_ECHO))
          .put(10,
                  new ChangeVoiceEffect(10, R.string.edit_music_voice_change_electronic, R.drawable.ktv_icon_edit_denon, "demon", InternalFeatureId.VOICE_CHANGE_ELECTRONICS))
          .build();

  /**
   * Maps an SDK id to its log name. For example, id 10 returns "demon" and id 0 returns "none". An
   * id that is not in the map makes get return null, and the dereference then throws
   * NullPointerException.
   */
  public static String getLogNameById(int id) {
    return CHANGE_VOICE_LIST.get(id).mLogName;
  }
}
