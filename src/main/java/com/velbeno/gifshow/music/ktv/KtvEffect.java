/*
 * Static catalog of karaoke voice options in two groups, voice changes (type 0) and effects (type
 * 1). Each entry holds an SDK id, name and icon resources, a headset flag and a feature id. Both
 * lists and an id lookup map are built lazily on first use, cached in static fields and guarded by
 * the class monitor. getBySdkId merges both lists into one map, and because several SDK ids occur
 * in both groups, those lookups resolve to the effect entry.
 */
package com.velbeno.gifshow.music.ktv;

import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.music.core.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KtvEffect {
    /**
     * Both defaults are 0, which matches the SDK id of the none entry that starts each list.
     */
    public static final int DEFAULT_CHANGE = 0;
    public static final int DEFAULT_EFFECT = 0;
    public static List<KtvEffect> sChangeList;
    public static List<KtvEffect> sEffectList;
    public static Map<Integer, KtvEffect> sMap;
    public final InternalFeatureId mFeatureId;
    public final int mIconRes;
    public final int mNameRes;
    public final int mSdkId;
    /**
     * True for every built-in effect entry and false for every built-in change entry.
     */
    public final boolean mSupportNoHeadset;
    public final int mType;
    public static final int TYPE_CHANGE = 0;
    public static final int TYPE_EFFECT = 1;

    public KtvEffect(int sdkId, int type, int nameRes, int iconRes, boolean supportNoHeadset, InternalFeatureId featureId) {
        this.mNameRes = nameRes;
        this.mType = type;
        this.mIconRes = iconRes;
        this.mSdkId = sdkId;
        this.mSupportNoHeadset = supportNoHeadset;
        this.mFeatureId = featureId;
    }

    /**
     * Any type other than 0, not only TYPE_EFFECT, returns the effect list. The synchronized
     * modifier and the inner block lock the same class monitor, so the nested lock is reentrant
     * and adds no second lock.
     */
    public static synchronized List<KtvEffect> getAllByType(int type) {
        List<KtvEffect> changeList;
        synchronized (KtvEffect.class) {
            changeList = type == 0 ? getChangeList() : getEffectList();
        }
        return changeList;
    }

    public static synchronized KtvEffect getBySdkId(int sdkId) {
        KtvEffect ktvEffect;
        synchronized (KtvEffect.class) {
            // The map is built once from whatever the lists hold at that moment, so entries added
            // to a list afterward never reach it.
            if (sMap != null) {
                ktvEffect = sMap.get(Integer.valueOf(sdkId));
            } else {
                List<KtvEffect> arrayList = new ArrayList<>();
                // Change entries go in first and effect entries second, so a shared id resolves to
                // the effect. For example, 3 maps to the ktv_editor_effect_popular entry rather
                // than the robot change, while 8 still maps to its change entry. An unknown id
                // returns null.
                arrayList.addAll(getAllByType(0));
                arrayList.addAll(getAllByType(1));
                sMap = new HashMap<>(arrayList.size());
                // later entries with the same sdk id replace earlier ones
                for (KtvEffect effect : arrayList) {
                    sMap.put(effect.mSdkId, effect);
                }
                ktvEffect = sMap.get(Integer.valueOf(sdkId));
            }
        }
        return ktvEffect;
    }

    public static synchronized List<KtvEffect> getChangeList() {
        List<KtvEffect> list;
        synchronized (KtvEffect.class) {
            // The cached list itself is returned, not a copy, so any caller that modifies it
            // changes what every later caller receives.
            if (sChangeList != null) {
                list = sChangeList;
            } else {
                sChangeList = new ArrayList();
                // The none entry comes first, with SDK id 0 and an UNKNOWN feature id, and callers
                // receive entries in the order they are added here.
                sChangeList.add(new KtvEffect(0, 0, R.string.none, R.drawable.ktv_icon_edit_none, false, InternalFeatureId.UNKNOWN));
                sChangeList.add(new KtvEffect(8, 0, R.string.ktv_editor_effect_banana, R.drawable.ktv_icon_edit_minions, false, InternalFeatureId.VOICE_CHANGE_MINIONS));
                sChangeList.add(new KtvEffect(4, 0, R.string.ktv_editor_effect_loli, R.drawable.ktv_icon_edit_lolita, false, InternalFeatureId.VOICE_CHANGE_LOLITA));
                sChangeList.add(new KtvEffect(5, 0, R.string.ktv_editor_effect_uncle, R.drawable.ktv_icon_edit_oldman, false, InternalFeatureId.VOICE_CHANGE_UNCLE));
                sChangeList.add(new KtvEffect(3, 0, R.string.ktv_editor_effect_robet, R.drawable.ktv_icon_edit_robot, false, InternalFeatureId.VOICE_CHANGE_ROBOT));
                sChangeList.add(new KtvEffect(10, 0, R.string.ktv_editor_effect_electronic, R.drawable.ktv_icon_edit_denon, false, InternalFeatureId.VOICE_CHANGE_ELECTRONICS));
                sChangeList.add(new KtvEffect(1, 0, R.string.ktv_editor_effect_echo, R.drawable.ktv_icon_edit_echo, false, InternalFeatureId.VOICE_CHANGE_ECHO));
                list = sChangeList;
            }
        }
        return list;
    }

    public static synchronized List<KtvEffect> getEffectList() {
        List<KtvEffect> list;
        synchronized (KtvEffect.class) {
            if (sEffectList != null) {
                list = sEffectList;
            } else {
                sEffectList = new ArrayList();
                // Effect ids reuse several change ids (0, 1, 3, 4 and 5), so an SDK id alone does
                // not tell which group an entry belongs to.
                sEffectList.add(new KtvEffect(0, 1, R.string.none, R.drawable.ktv_icon_edit_none, true, InternalFeatureId.UNKNOWN));
                sEffectList.add(new KtvEffect(13, 1, R.string.ktv_editor_effect_superstar, R.drawable.karaoke_icon_super_star, true, InternalFeatureId.KARAOKE_MIXING_SUPER_STAR));
                sEffectList.add(new KtvEffect(12, 1, R.string.ktv_editor_effect_pleasent, R.drawable.ktv_icon_edit_pleasant, true, InternalFeatureId.KARAOKE_MIXING_TUNEFUL));
                sEffectList.add(new KtvEffect(3, 1, R.string.ktv_editor_effect_popular, R.drawable.ktv_icon_edit_pop, true, InternalFeatureId.KARAOKE_MIXING_POP));
                sEffectList.add(new KtvEffect(2, 1, R.string.ktv_editor_effect_ethereal, R.drawable.karaoke_icon_light_normal, true, InternalFeatureId.KARAOKE_MIXING_CLASSIC));
                sEffectList.add(new KtvEffect(5, 1, R.string.ktv_editor_effect_reverb, R.drawable.ktv_icon_edit_rever, true, InternalFeatureId.KARAOKE_MIXING_REVERBERATION));
                sEffectList.add(new KtvEffect(1, 1, R.string.ktv_editor_effect_chorus, R.drawable.karaoke_icon_chorus, true, InternalFeatureId.KARAOKE_MIXING_CHORUS));
                sEffectList.add(new KtvEffect(4, 1, R.string.ktv_editor_effect_thick, R.drawable.ktv_icon_edit_heavy, true, InternalFeatureId.KARAOKE_MIXING_THICK));
                sEffectList.add(new KtvEffect(16, 1, R.string.ktv_editor_effect_oldradio, R.drawable.ktv_icon_edit_old_radio, true, InternalFeatureId.KARAOKE_MIXING_OLD_RADIO));
                list = sEffectList;
            }
        }
        return list;
    }
}
