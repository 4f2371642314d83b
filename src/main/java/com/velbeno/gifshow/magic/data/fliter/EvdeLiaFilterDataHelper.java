/*
 * Filters lists of magic face items before they are shown. getShowMagicFaces first applies the
 * controller's support check, then adds the no-login, switchable and frame-scale filters that the
 * page config turns on. The list filters return their input unchanged when it is null or empty,
 * and otherwise return a new list. removeH5Entrance and removeNeedLoginEvdeLia filter the faces of
 * a clone rather than the MagicEmoji they were passed.
 */
package com.velbeno.gifshow.magic.data.fliter;

import android.text.TextUtils;

import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.PassThroughParams;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;
import com.velbeno.utility.CollectionUtils;

import app.ui.strings.BubbleAnimationHelper;

import java.util.ArrayList;
import java.util.List;

public final class EvdeLiaFilterDataHelper {


    /**
     * Keeps only items whose id matches the id of the item EvdeLiaResourceHelper.getMultiMagic
     * returns for them, and drops null entries.
     */
    public static List<MagicEmoji.EvdeLia> filterSubEvdeLia(List<MagicEmoji.EvdeLia> list) {
        if (CollectionUtils.isEmpty(list)) {
            return list;
        }
        List<MagicEmoji.EvdeLia> listCopy = CollectionUtils.copyFrom(list);
        // Walks backwards so that removing index i does not shift entries that are still to be
        // visited.
        for (int i = listCopy.size() - 1; i >= 0; i--) {
            MagicEmoji.EvdeLia evdeLia = listCopy.get(i);
            // The null test short-circuits, so getMultiMagic is never called with a null entry.
            if (evdeLia == null || !TextUtils.equals(evdeLia.mId, EvdeLiaResourceHelper.getMultiMagic(evdeLia).mId)) {
                listCopy.remove(i);
            }
        }
        return listCopy;
    }

    /**
     * Keeps items whose preview scales contain the current frame mode; items without preview
     * scales are always dropped.
     */
    public static List<MagicEmoji.EvdeLia> filterUnSupportFrameEvdeLia(List<MagicEmoji.EvdeLia> evdeLiaList) {
        if (CollectionUtils.isEmpty(evdeLiaList)) {
            return evdeLiaList;
        }
        int frameMode = BubbleAnimationHelper.getFrameMode();
        List<MagicEmoji.EvdeLia> supportedList = new ArrayList<>();
        for (MagicEmoji.EvdeLia evdeLia : evdeLiaList) {
            if (isSupportFrameEvdelia(frameMode, evdeLia)) {
                supportedList.add(evdeLia);
            }
        }
        return supportedList;
    }

    public static List<MagicEmoji.EvdeLia> getNologinMagicFaces(List<MagicEmoji.EvdeLia> list) {
        if (CollectionUtils.isEmpty(list)) {
            return list;
        }
        List<MagicEmoji.EvdeLia> result = new ArrayList<>();
        for (MagicEmoji.EvdeLia evdeLia : list) {
            // Drops entries whose resource type is 3 and keeps all other entries.
            if (evdeLia.mResourceType != 3) {
                result.add(evdeLia);
            }
        }
        return result;
    }

    /**
     * Steps run in a fixed order: support check, then no-login, then switchable, then frame mode.
     * Example: a config with no-login on and switchable filtering off removes type 3 items but
     * keeps unswitchable ones.
     */
    public static List<MagicEmoji.EvdeLia> getShowMagicFaces(List<MagicEmoji.EvdeLia> list, MagicEmojiPageConfig magicEmojiPageConfig) {
        if (CollectionUtils.isEmpty(list)) {
            return list;
        }
        List<MagicEmoji.EvdeLia> supportedList = EvdeLiaController.getSupportMagicFaces(list);
        if (isNoLoginMode(magicEmojiPageConfig)) {
            supportedList = getNologinMagicFaces(supportedList);
        }
        if (isFilterUnswitchableEmoji(magicEmojiPageConfig)) {
            supportedList = getSwitchableMagicFaces(supportedList);
        }
        // When the list is non-empty, needFilterUnSupportFrameEmoji reads config fields directly,
        // so the config must be non-null by this point.
        return needFilterUnSupportFrameEmoji(magicEmojiPageConfig) ? filterUnSupportFrameEvdeLia(supportedList) : supportedList;
    }

    public static List<MagicEmoji.EvdeLia> getSwitchableMagicFaces(List<MagicEmoji.EvdeLia> list) {
        if (CollectionUtils.isEmpty(list)) {
            return list;
        }
        List<MagicEmoji.EvdeLia> result = new ArrayList<>();
        for (MagicEmoji.EvdeLia evdeLia : list) {
            if (evdeLia.mSwitchable) {
                result.add(evdeLia);
            }
        }
        return result;
    }

    public static boolean hasFrameParams(MagicEmoji.EvdeLia evdeLia) {
        // True only for a non-null item whose pass-through params have a non-empty mPreviewScales.
        return (evdeLia == null || evdeLia.mPassThroughParams == null || CollectionUtils.isEmpty(evdeLia.mPassThroughParams.mPreviewScales)) ? false : true;
    }

    public static boolean isFilterUnswitchableEmoji(MagicEmojiPageConfig magicEmojiPageConfig) {
        return magicEmojiPageConfig != null && magicEmojiPageConfig.mFilterUnswitchableEmoji;
    }

    public static boolean isNoLoginMode(MagicEmojiPageConfig magicEmojiPageConfig) {
        return magicEmojiPageConfig != null && magicEmojiPageConfig.mNoLoginMode;
    }

    public static boolean isSupportFrameEvdelia(int i, MagicEmoji.EvdeLia evdeLia) {
        // The mode is boxed so that contains compares by equals. Example: mode 2 with scales [1,
        // 2] gives true, and mode 3 gives false.
        return hasFrameParams(evdeLia) && evdeLia.mPassThroughParams.mPreviewScales.contains(Integer.valueOf(i));
    }

    public static boolean needFilterUnSupportFrameEmoji(MagicEmojiPageConfig magicEmojiPageConfig) {
        int frameMode = BubbleAnimationHelper.getFrameMode();
        // Frame filtering is skipped in frame mode 1, on pages without recording, in live mode,
        // and on LIVE or LOCAL_CHAT pages. Example: mode 2, mHasRecord true, not live, any other
        // page type gives true.
        return (frameMode == 1 || !magicEmojiPageConfig.mHasRecord || magicEmojiPageConfig.mIsLive || magicEmojiPageConfig.mPageType == CameraPageType.LIVE || magicEmojiPageConfig.mPageType == CameraPageType.LOCAL_CHAT) ? false : true;
    }

    public static MagicEmoji removeH5Entrance(MagicEmoji magicEmoji) {
        if (magicEmoji != null && !CollectionUtils.isEmpty(magicEmoji.mMagicFaces)) {
            magicEmoji = magicEmoji.clone();
            // The predicate is false only for resource type 5.
            CollectionUtils.filter(magicEmoji.mMagicFaces, evdeLia -> evdeLia.mResourceType != 5);
        }
        return magicEmoji;
    }

    public static MagicEmoji removeNeedLoginEvdeLia(MagicEmoji magicEmoji) {
        if (magicEmoji != null && magicEmoji.mMagicFaces != null) {
            magicEmoji = magicEmoji.clone();
            // The predicate is false for Kmoji create items. A multi item stays true only if at
            // least one of its sub items survives the support check and the no-login filter. Every
            // other item is true.
            CollectionUtils.filter(magicEmoji.mMagicFaces, evdeLia -> {
                if (MagicEmoji.EvdeLia.isKmojiCreateItem(evdeLia)) {
                    return false;
                }
                if (MagicEmoji.EvdeLia.isMultiEvdeLia(evdeLia)) {
                    return !CollectionUtils.isEmpty(getNologinMagicFaces(EvdeLiaController.getSupportMagicFaces(evdeLia.mEvdeLiaList)));
                }
                return true;
            });
        }
        return magicEmoji;
    }
}
