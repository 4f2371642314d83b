/*
 * Static helpers that turn body-slimming state into the forms other code consumes. One builds a
 * per-type SDK value map for the live effect. Others build BodySlimmingInfo records for the edit
 * page, either from a live session or from saved RecordSlimming drafts. A gate decides whether the
 * feature is offered on a given camera page.
 */
package com.velbeno.gifshow.prettify.body;

import android.os.Build;
import android.util.Log;

import com.google.common.collect.Maps;
import com.kuaishou.edit.draft.RecordSlimming;
import com.kuaishou.edit.draft.RecordSlimmingItem;
import com.kwai.video.westeros.models.BodySlimmingAdjustType;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingConfig;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingSession;

import app.prettify.config.PrettifyHolder;
import app.preferences.AppPreferences;
import app.common.model.video.proto.BodySlimmingInfo;

import java.util.HashMap;
import java.util.Map;

public class BodySlimmingUtils {
    public static final String LOG = "body-slimming";

    /**
     * Types whose config has no effect are left out of the map entirely, not stored as zero.
     */
    public static void appendConfigIfNeeded(BodySlimmingAdjustType type, BodySlimmingConfig config, Map<BodySlimmingAdjustType, Float> map) {
        if (config.hasEffect()) {
            map.put(type, config.getSdkValue());
        }
    }

    /**
     * When the session is not in use, the existing map is cleared in place, so mConfigs must
     * already be non-null; otherwise it is replaced by a new map with at most eight entries.
     */
    public static void convert(BodySlimmingSession session, Effects.BodySlimmingEffect bodySlimmingEffect) {
        bodySlimmingEffect.mIsEnable = session.isInUsing();
        if (bodySlimmingEffect.mIsEnable) {
            HashMap<BodySlimmingAdjustType, Float> configs = Maps.newHashMap();
            appendConfigIfNeeded(BodySlimmingAdjustType.kAll, session.getGlobal(), configs);
            appendConfigIfNeeded(BodySlimmingAdjustType.kNeck, session.getNeck(), configs);
            appendConfigIfNeeded(BodySlimmingAdjustType.kHead, session.getHead(), configs);
            appendConfigIfNeeded(BodySlimmingAdjustType.kHip, session.getHip(), configs);
            appendConfigIfNeeded(BodySlimmingAdjustType.kLeg, session.getLeg(), configs);
            appendConfigIfNeeded(BodySlimmingAdjustType.kShoulder, session.getShoulder(), configs);
            appendConfigIfNeeded(BodySlimmingAdjustType.kWaist, session.getWaist(), configs);
            appendConfigIfNeeded(BodySlimmingAdjustType.kBreast, session.getBreasts(), configs);
            bodySlimmingEffect.mConfigs = configs;
        } else {
            bodySlimmingEffect.mConfigs.clear();
        }
    }

    /**
     * Items are copied by index in draft order, and the caller supplies the sequence number.
     */
    public static BodySlimmingInfo convertFromDraft(RecordSlimming slim, int i) {
        BodySlimmingInfo info = new BodySlimmingInfo();
        info.isAnyAdjusted = slim.getIsAnyAjusted();
        info.sequence = i;
        info.items = new BodySlimmingInfo.BodySlimmingItem2[slim.getItemsCount()];
        for (int i2 = 0; i2 < info.items.length; i2++) {
            RecordSlimmingItem item = slim.getItems(i2);
            info.items[i2] = new BodySlimmingInfo.BodySlimmingItem2();
            info.items[i2].name = item.getName();
            info.items[i2].value = item.getValue();
        }
        return info;
    }

    /**
     * Each real config gives one item; an unset LiveData intensity falls back to the item's
     * default, and isAnyAdjusted becomes true once any config is adjusted, for example three
     * configs with only the second adjusted give true.
     */
    public static BodySlimmingInfo convertFromSession(BodySlimmingSession bodySlimmingSession, int i) {
        BodySlimmingInfo info = new BodySlimmingInfo();
        boolean z = false;
        BodySlimmingConfig[] configs = bodySlimmingSession.getRealConfigs();
        info.items = new BodySlimmingInfo.BodySlimmingItem2[configs.length];
        for (int i2 = 0; i2 < info.items.length; i2++) {
            info.items[i2] = new BodySlimmingInfo.BodySlimmingItem2();
            Integer num = configs[i2].getIntensity().getValue();
            info.items[i2].name = configs[i2].getItem().getLoggerName();
            info.items[i2].value = num == null ? configs[i2].getItem().getDefaultIntensity() : num;
            // The condition reduces to "not yet set and this config is adjusted", so z only ever
            // goes from false to true.
            if (!(z || !configs[i2].isAdjusted())) {
                z = true;
            }
        }
        info.sequence = i;
        info.isAnyAdjusted = z;
        return info;
    }

    // Returns true when body slimming may be offered on this page.
    public static boolean isFeatureDisabledStaticly(CameraBaseFragment cameraBaseFragment, CameraPageType cameraPageType) {
        // Story mode, pages other than video or photo, and Android versions below API 21 all
        // return false before any preference is read.
        if (cameraBaseFragment.getCurrentStatus().mIsStoryMode) {
            return false;
        }
        if (cameraPageType != CameraPageType.VIDEO && cameraPageType != CameraPageType.PHOTO) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        if (!AppPreferences.isEnableBodySlimming()) {
            Log.i(LOG, "disable by startup");
            return false;
        } else if (PrettifyHolder.getParams() == null || !PrettifyHolder.getParams().isBodySlimmingDisabled()) {
            Log.i(LOG, "enable");
            return true;
        } else {
            Log.i(LOG, "disable by postConfiguration");
            return false;
        }
    }
}
