/*
 * One effect in the editor list: its id and display name, cover and resource URLs, local resource
 * path, download progress and state, parameters for each effect kind, and the timeline range style
 * built from its color. The numeric id alone is its identity, so equals and hashCode ignore every
 * other field. The fields other than id, names, log name and color are public and mutable, and
 * callers set them after construction.
 */
package com.velbeno.gifshow.v3.editor.effect.model;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.kwai.middleware.resourcemanager.material.cache.model.MaterialDetailInfo;
import com.velbeno.gifshow.activity.share.DownloadListener;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.widget.adv.ITimelineView;
import com.velbeno.utility.CollectionUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdvEffect {
    public static final int BLINK_COLOR = Color.parseColor("#B3FF6759");
    public static final String NONE_STR = "none";
    /**
     * Marker values stored in mVisualEffectType; EffectUtils treats AE_EFFECT as needing a
     * downloaded resource file.
     */
    public static final int NONE_EFFECT = -1;
    public static final int AE_EFFECT = -2;

    /**
     * Time effect codes; initRangeStyle compares mVisualEffectType with REVERSE for effects in the
     * time group.
     */
    public static int REPEAT = 1;
    public static int SLOW = 2;
    public static int REVERSE = 3;
    public final static int TIMELINE_DEFAULT_COLOR = Color.parseColor("#B3FF8000");

    public final int mId;
    public final String mDisplayName;
    public CDNUrl[] mCoverUrlArray;
    public List<CDNUrl> mResourceCdnUrlList;
    public String mResourcePath;
    public String mGroupName;
    public DownloadListener mDownloadListener;
    public float mDownloadRatio = 0;
    public ResourceDownloadState mDownloadState = ResourceDownloadState.NOT_START;
    public int mVisualEffectType;
    public final String mLogName;
    public EffectDataModel.VisualEffectParam mVisualEffectParam;
    public EffectDataModel.TimeEffectParam mTimeEffectParam;
    public EffectDataModel.MagicEffectParam mMagicEffectParam;
    public ITimelineView.IRangeView.RangeViewData.RangeStyle mRangeStyle;
    public final int mEffectColor;

    public final int mDefaultCover = R.drawable.placeholder;
    public EffectGroupType mEffectGroupType;

    public AEEffectConfig mAEEffectConfig;
    public MaterialDetailInfo mMaterialDetailInfo;

    /**
     * Builds a new mutable set on each call, so a caller may change it without affecting other
     * callers.
     */
    public static Set<String> getTimeEffectsLogNames() {
        Set<String> logNames = new HashSet<>();
        logNames.add("repeat");
        logNames.add("slow_motion");
        logNames.add("reverse");
        return logNames;
    }

    public AdvEffect(@NonNull String logName, int effectColor, int effectId,
                     @NonNull String displayName, List<CDNUrl> coverUrl1List, List<CDNUrl> effectResourceUrlList, @NonNull String groupName) {
        mLogName = logName;
        mEffectColor = effectColor;
        mId = effectId;
        mDisplayName = displayName;
        // When CollectionUtils.isEmpty holds for the cover list, mCoverUrlArray stays null instead
        // of becoming an empty array.
        if (!CollectionUtils.isEmpty(coverUrl1List)) {
            mCoverUrlArray = coverUrl1List.toArray(new CDNUrl[coverUrl1List.size()]);
        }
        mResourceCdnUrlList = effectResourceUrlList;
        mResourcePath = "";
        mGroupName = groupName;
    }

    public static AdvEffect getNoneEffect() {
        // Each call builds a new instance with id 0, so by id-only equality it equals any other
        // effect whose id is 0.
        AdvEffect noneEffect = new AdvEffect(AdvEffect.NONE_STR, 0, 0, CommonUtil.string(R.string.none), null, null, AdvEffect.NONE_STR);
        noneEffect.mVisualEffectType = NONE_EFFECT;
        return noneEffect;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Only the id is compared, so two effects with the same id but different names or groups
        // are equal; hashCode returns the id to match.
        if ((obj instanceof AdvEffect) && (this.mId == ((AdvEffect) obj).mId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mId;
    }

    /**
     * Example: a time-group effect with mVisualEffectType 3, which is REVERSE, gets the outline
     * drawable, and every other case passes 0 as the background resource. The effect color fills
     * three color slots and BLINK_COLOR fills the fourth.
     */
    public void initRangeStyle(EffectGroupType effectGroupType) {
        int backgroundDrawableRes = 0;
        if (effectGroupType == EffectGroupType.TimeEffect && mVisualEffectType == REVERSE) {
            backgroundDrawableRes = R.drawable.timeline_selected_outline_shape;
        }
        mRangeStyle = new ITimelineView.IRangeView.RangeViewData.RangeStyle(mEffectColor, mEffectColor,
            mEffectColor, BLINK_COLOR,
            backgroundDrawableRes);
    }

    public void setOnDownloadListener(@NonNull DownloadListener<String> listener) {
        mDownloadListener = listener;
    }

    public enum ResourceDownloadState {
        NOT_START,
        DOWNLOADING,
        FAIL,
        SUCCESS;
    }
}
