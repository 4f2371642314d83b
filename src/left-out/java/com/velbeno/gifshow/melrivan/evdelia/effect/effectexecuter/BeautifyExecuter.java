/*
 * Turns a beautify configuration into face-effect commands for the SDK's face magic controller.
 * setBeautify either clears all beauty state or builds a single batch. Clearing covers the stored
 * effect, the beauty and deform effect types, and the intensity cache. A batch holds deform
 * intensities first, then skin intensities, each scaled from config integers to floats. Each
 * intensity is queued only if it moved from the last value cached in mEffectCommands. Deform
 * commands come only after setDeformJsonPath has stored a path, and a description that disables
 * custom beautify wipes the stored effect and the cache.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.effectexecuter;

import android.content.Context;
import android.os.Build;

import com.kwai.video.westeros.models.BatchEffectCommand;
import com.kwai.video.westeros.models.EffectCommand;
import com.kwai.video.westeros.models.EffectCommandType;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.kwai.video.westeros.models.EffectType;
import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.evdelia.MagicSDK;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IBeautifyExecuter;
import com.velbeno.gifshow.melrivan.model.DeformItem;
import com.velbeno.gifshow.melrivan.util.BeautyUtil;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BeautifyExecuter extends EffectExecuter implements IBeautifyExecuter {

  public static final String TAG = "MagicSDK_Beautify";
  /**
   * Divisor that turns config integers into command floats, so a soften of 60 becomes 0.6.
   */
  public static final int INTENSITY_UNIT = 100;

  /**
   * Last intensity queued for each command name: the enum name, or "Deform" plus the mode for
   * deform items. Clearing it makes every value count as changed on the next call.
   */
  public Map<String, Float> mEffectCommands = new ConcurrentHashMap<>(40);
  /**
   * Path last handed to the resource manager; setDeform treats an empty value as having no deform
   * data.
   */
  public String mDeformJsonPath;

  public BeautifyExecuter(Context context, MagicSDK magicSDK) {
    super(context, magicSDK);
  }

  public static boolean isDeviceSupported() {
    // Below API 18 (Jelly Bean MR2) setBeautify returns at once, so nothing is stored or sent.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
  }

  @Override
  public void applyEffect(Effects effects) {
    // A null Effects is passed on as a null beautify, which takes the clearing path in
    // setBeautify.
    setBeautify(effects == null ? null : effects.mBeautifyEffect);
  }

  @Override
  public boolean isCustomBeautifyDisabled() {
    return (mEffectDescription != null && mEffectDescription.getDisableCustomBeautify());
  }

  @Override
  public boolean isCustomDeformDisabled() {
    return (mEffectDescription != null && mEffectDescription.getDisableCustomDeform());
  }

  @Override
  public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot) {
    super.onEffectDescriptionUpdated(effectDescription, effectSlot);
    // Runs after the base class has stored the new description, so the flag check reads it;
    // dropping the cache means the next accepted config resends every intensity.
    if (isCustomBeautifyDisabled()) {
      Log.i(TAG, "disable beautify");
      mMagicSDK.getEffects().mBeautifyEffect = null;
      mEffectCommands.clear();
    }
  }

  @Override
  public void setBeautify(Effects.BeautifyEffect beautify) {
    if (!isDeviceSupported()) {
      return;
    }
    if (getFaceMagicController() == null) {
      return;
    }

    BeautifyConfig beautifyConfig = beautify == null ? null : beautify.mBeautifyConfig;
    // A missing config, or one that reports itself not efficacious, is treated as turning beauty
    // off.
    if (beautifyConfig == null || !beautifyConfig.isEfficacious()) {
      if (mMagicSDK.getEffects().mBeautifyEffect == null) {
        // beauty effect is already cleared
        return;
      }
      Log.i(TAG, "setBeauty beautifyConfig null");
      // Turning off disables both beauty and deform types and empties the cache, so a later config
      // resends all its values even if they match the old ones.
      mMagicSDK.getEffects().mBeautifyEffect = null;
      mMagicSDK.setEffectEnable(EffectType.kEffectTypeBeauty, false);
      mMagicSDK.setEffectEnable(EffectType.kEffectTypeDeform, false);
      mEffectCommands.clear();
      return;
    }
    // The effect is stored before commands are built, so it is recorded even when no value changed
    // and the batch goes out empty.
    mMagicSDK.getEffects().mBeautifyEffect = beautify;
    BatchEffectCommand.Builder builder = BatchEffectCommand.newBuilder();
    // Deform and skin commands share one builder and are sent as one batch, with deform commands
    // first.
    setDeform(builder, BeautyUtil.convertToDeformItems(beautifyConfig, beautify.mIsBeautyV4Upgrade));
    setBeauty(builder, beautifyConfig);
    sendBatchEffectCommand(builder.build());
  }

  @Override
  public void setDeformJsonPath(String deformJsonPath) {
    // The file is checked first, so a missing file leaves the previous path in place.
    boolean exist = new File(deformJsonPath).exists();
    Log.i(TAG, "setDeformJsonPath = [" + deformJsonPath + "] , exist = " + exist + " , mDeformJsonPath = " + mDeformJsonPath);
    if (getResourceManager() == null || !exist) {
      return;
    }
    // Setting the same path again is skipped, so the resource manager only sees real changes.
    if (TextUtils.equals(deformJsonPath, mDeformJsonPath)) {
      return;
    }
    getResourceManager().setDeformJsonPath(deformJsonPath);
    // Stored only after the resource manager has been given it; setDeform needs this to be
    // non-empty to produce any deform command.
    mDeformJsonPath = deformJsonPath;
  }

  private void setBeauty(@NonNull BatchEffectCommand.Builder builder, BeautifyConfig beautifyConfig) {
    Boolean inUsing;

    BeautifyConfig.SmoothSkinConfig smoothSkinConfig = beautifyConfig.mSmoothSkinConfig;
    // Each value is divided by INTENSITY_UNIT, for example mEyeBag 25 gives 0.25.
    float soften = smoothSkinConfig.mSoften / (float) INTENSITY_UNIT;
    float brightEye = smoothSkinConfig.mBright / (float) INTENSITY_UNIT;
    float teethBr = smoothSkinConfig.mTeethBrighten / (float) INTENSITY_UNIT;
    float eyeBr = smoothSkinConfig.mEyeBrighten / (float) INTENSITY_UNIT;
    float lipsBr = smoothSkinConfig.mBeautifyLips / (float) INTENSITY_UNIT;
    float eyeBag = smoothSkinConfig.mEyeBag / (float) INTENSITY_UNIT;
    float wrinkle = smoothSkinConfig.mWrinkle / (float) INTENSITY_UNIT;
    float noseShadow = smoothSkinConfig.mNoseShadow / (float) INTENSITY_UNIT;
    float ruddy = smoothSkinConfig.mRuddy / (float) INTENSITY_UNIT;
    float clarity = smoothSkinConfig.mClarity / (float) INTENSITY_UNIT;
    float stereo = smoothSkinConfig.mStereo / (float) INTENSITY_UNIT;

    //如果所有美颜全为零不应用美颜效果
    inUsing = soften != 0f || brightEye != 0f || teethBr != 0f ||
      eyeBr != 0f || lipsBr != 0f || eyeBag != 0f ||
      wrinkle != 0f || noseShadow != 0f || ruddy != 0f ||
      clarity != 0f || stereo != 0f;

    // With every value at zero the beauty type is turned off and no command is built; the cache is
    // left as it was, so earlier values remain the basis for later comparisons.
    if (!inUsing) {
      Log.i(TAG, "setBeauty beautifyConfig all 0");
      mMagicSDK.setEffectEnable(EffectType.kEffectTypeBeauty, false);
      return;
    }
    Log.i(TAG, "setBeauty effect");
    mMagicSDK.setEffectEnable(EffectType.kEffectTypeBeauty, true);

    setSoften(builder, soften);
    setBright(builder, brightEye);
    // ruddy is only applied when a bright item is set
    if (!TextUtils.equals(beautifyConfig.mBrightItem, "")) {
      setRuddy(builder, ruddy);
    }
    setTeethBrightenEffectCommand(builder, teethBr);
    setEyeBrightenEffectCommand(builder, eyeBr);
    setBeautyLipsEffectCommand(builder, lipsBr);
    setEyeBagEffectCommand(builder, eyeBag);
    setWrinkleEffectCommand(builder, wrinkle);
    setNoseShadowEffectCommand(builder, noseShadow);
    // When the config does not enable them, clarity and stereo are skipped entirely and their
    // cached values stay unchanged.
    if (beautifyConfig.mEnableClarityAndStereo) {
      setClarityEffectCommand(builder, clarity);
      setStereoEffectCommand(builder, stereo);
    }
  }

  /**
   * Like each per-feature setter below, this adds one command only when updateIntensity reports a
   * change, and otherwise leaves the builder untouched.
   */
  private void setBeautyLipsEffectCommand(@NonNull BatchEffectCommand.Builder builder, float lipsIntensity) {
    if (!updateIntensity(EffectCommandType.kSetBeautifyLips.name(), lipsIntensity)) {
      return;
    }
    builder.addCommands(
      EffectCommand.newBuilder()
        .setCommandType(EffectCommandType.kSetBeautifyLips)
        .setBeautifyLipsIntensity(lipsIntensity)
        .build());
  }

  private void setBright(@NonNull BatchEffectCommand.Builder builder, float brightIntensity) {
    if (!updateIntensity(EffectCommandType.kSetBright.name(), brightIntensity)) {
      return;
    }
    Log.i(TAG, "setBright " + brightIntensity);
    builder.addCommands(
      EffectCommand.newBuilder()
        .setCommandType(EffectCommandType.kSetBright)
        .setBright(brightIntensity)
        .build());
  }

  private void setClarityEffectCommand(BatchEffectCommand.Builder builder, float clarityIntensity) {
    if (!updateIntensity(EffectCommandType.kSetBeautifyClarity.name(), clarityIntensity)) {
      return;
    }

    builder.addCommands(
      EffectCommand.newBuilder()
        .setCommandType(EffectCommandType.kSetBeautifyClarity)
        .setClarityIntensity(clarityIntensity)
        .build());
  }

  private void setDeform(BatchEffectCommand.Builder builder, List<DeformItem> deformItems) {

    // Deform needs both items and a path from setDeformJsonPath; if either is missing, the deform
    // type is turned off and nothing is queued.
    if (CollectionUtils.isEmpty(deformItems) || TextUtils.isEmpty(mDeformJsonPath)) {
      Log.i(TAG, "disable deform");
      mMagicSDK.setEffectEnable(EffectType.kEffectTypeDeform, false);
      return;
    }
    mMagicSDK.setEffectEnable(EffectType.kEffectTypeDeform, true);

    // Stays true only while every item's intensity is exactly zero.
    boolean isAnyZeroValue = true;

    for (DeformItem deformItem : deformItems) {
      // Each deform mode has its own cache key, "Deform" plus the mode, so modes are compared
      // separately.
      if (updateIntensity("Deform" + deformItem.getDeformMode(), deformItem.mIntensity)) {
        Log.d(TAG, "setDeform : " + deformItem.toString());
        builder.addCommands(
          EffectCommand.newBuilder()
            .setCommandType(EffectCommandType.kSetDeformIntensity)
            .setDeformIndensity(deformItem.mIntensity)
            .setDeformMode(deformItem.getDeformMode())
            .build());
      }
      if (deformItem.mIntensity != 0f) {
        isAnyZeroValue = false;
      }
    }

    // Commands already queued in this loop still go out with the batch; only the deform type is
    // turned off.
    if (isAnyZeroValue) {
      Log.i(TAG, "all deforms are 0, disable deform");
      mMagicSDK.setEffectEnable(EffectType.kEffectTypeDeform, false);
    }
  }

  private void setEyeBagEffectCommand(BatchEffectCommand.Builder builder, float eyeBagIntensity) {
    if (!updateIntensity(EffectCommandType.kSetEyeBagRemove.name(), eyeBagIntensity)) {
      return;
    }
    builder.addCommands(
      EffectCommand.newBuilder()
        .setCommandType(EffectCommandType.kSetEyeBagRemove)
        .setEyeBagRemoveIntensity(eyeBagIntensity)
        .build());
  }

  private void setEyeBrightenEffectCommand(BatchEffectCommand.Builder builder, float eyeBrightenIntensity) {
    if (!updateIntensity(EffectCommandType.kSetEyeBrighten.name(), eyeBrightenIntensity)) {
      return;
    }
    builder.addCommands(
      EffectCommand.newBuilder()
        .setCommandType(EffectCommandType.kSetEyeBrighten)
        .setEyeBrightenIntensity(eyeBrightenIntensity)
        .build());
  }

  private void setNoseShadowEffectCommand(BatchEffectCommand.Builder builder, float noseShadowIntensity) {
    if (!updateIntensity(EffectCommandType.kSetNoseShadow.name(), noseShadowIntensity)) {
      return;
    }
    builder.addCommands(
      EffectCommand.newBuilder()
        .setCommandType(EffectCommandType.kSetNoseShadow)
        .setNoseShadowIntensity(noseShadowIntensity)
        .build());
  }

  private void setRuddy(BatchEffectCommand.Builder builder, float ruddyIntensity) {
    // Ruddy is cached and sent under the second-bright command type.
    if (!updateIntensity(EffectCommandType.kSetBeautifySecondBright.name(), ruddyIntensity)) {
      return;
    }
    Log.i(TAG, "setRuddy " + ruddyIntensity);
    builder.addCommands(
      EffectCommand.newBuilder()
        .setCommandType(EffectCommandType.kSetBeautifySecondBright)
        .setBeautifySecondBrightIntensity(ruddyIntensity)
        .build());
  }

  private void setSoften(BatchEffectCommand.Builder builder, float softenIntensity) {
    if (!updateIntensity(EffectCommandType.kSetSoften.name(), softenIntensity)) {
      return;
    }
    Log.i(TAG, "setSoften " + softenIntensity);
    builder.addCommands(
      EffectCommand.newBuilder()
        .setCommandType(EffectCommandType.kSetSoften)
        .setSoften(softenIntensity)
        .build());
  }

  private void setStereoEffectCommand(@NonNull BatchEffectCommand.Builder builder, float stereoIntensity) {
    // Stereo uses the face-shadow command type as its cache key and command.
    if (!updateIntensity(EffectCommandType.kSetBeautifyFaceShadow.name(), stereoIntensity)) {
      return;
    }
    builder.addCommands(
      EffectCommand.newBuilder()
        .setCommandType(EffectCommandType.kSetBeautifyFaceShadow)
        .setFaceShadowIntensity(stereoIntensity)
        .build());
  }

  private void setTeethBrightenEffectCommand(BatchEffectCommand.Builder builder, float teethBrightenIntensity) {
    if (!updateIntensity(EffectCommandType.kSetTeethBrighten.name(), teethBrightenIntensity)) {
      return;
    }
    builder.addCommands(
      EffectCommand.newBuilder()
        .setCommandType(EffectCommandType.kSetTeethBrighten)
        .setTeethBrightenIntensity(teethBrightenIntensity)
        .build());
  }

  private void setWrinkleEffectCommand(BatchEffectCommand.Builder builder, float smoothingIndensity) {
    if (!updateIntensity(EffectCommandType.kSetWrinkleRemove.name(), smoothingIndensity)) {
      return;
    }
    builder.addCommands(
      EffectCommand.newBuilder()
        .setCommandType(EffectCommandType.kSetWrinkleRemove)
        .setWrinkleRemoveIntensity(smoothingIndensity)
        .build());
  }

  /**
   * Records the value and returns true when nothing is cached yet or the change exceeds 0.01. For
   * example, after 0.50 a new 0.505 differs by 0.005, so it returns false and nothing is sent,
   * while 0.52 would be cached and sent.
   */
  private boolean updateIntensity(@NonNull String commandName, float value) {
    Float lastValue = mEffectCommands.get(commandName);
    // only send a command when its intensity actually changed
    if (lastValue == null || Math.abs(value - lastValue) > 0.01F) {
      mEffectCommands.put(commandName, value);
      return true;
    }
    return false;
  }
}
