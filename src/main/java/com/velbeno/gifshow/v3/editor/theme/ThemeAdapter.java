/*
 * Lists a fixed set of themes in a RecyclerView and reports taps to an ItemClickListener. A static
 * block builds the shared SCENES list once per class load and indexes each entry with a nonzero
 * feature id in a bimap, so a theme can be turned into its feature id and back. Each adapter
 * copies SCENES into its own mScenes, marks one position as selected, and plays the select
 * animation on the first bind of that position after setSelection. getMusicPath turns a theme's
 * music URI into a local file path through ResourceManager.
 */
package com.velbeno.gifshow.v3.editor.theme;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.velbeno.gifshow.album.widget.SizeAdjustableTextView;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.prettify.v4.magic.filter.InternalFilterInfo;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.utility.AnimationUtils;
import com.velbeno.utility.SafetyUriCalls;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
    /**
     * Order matters: index 0 is the "none" entry, which getSelectionScenesItemInfo treats as no
     * selection, and the positions given to the listener index this order.
     */
    public static final List<ScenesItemInfo> SCENES = new ArrayList<>();
    /**
     * Keyed by feature id. Because ScenesItemInfo does not override equals, the inverse lookup
     * finds only the exact instances held in SCENES.
     */
    public static final BiMap<Integer, ScenesItemInfo> FEATURE_ID_SCENES_ITEM_INFO_BI_MAP = HashBiMap.create();
    /**
     * setSelection resets this and the first bind of the selected row sets it, so the animation
     * plays once per selection instead of on every rebind while scrolling.
     */
    public boolean mHasPlaySelectionAnimation;
    public ItemClickListener mItemClickListener;
    /**
     * -1 means nothing is selected, since no bound position matches it.
     */
    public int mSelectionIndex = -1;
    public List<ScenesItemInfo> mScenes = new ArrayList<>();
    public EditorLogger.EditorShowLogger mEditorShowLogger;

    public interface ItemClickListener {
        void onItemSelected(int position, boolean flag, ScenesItemInfo scenesItemInfo);
    }

    public ThemeAdapter(EditorLogger.EditorShowLogger logger) {
        // Copies references, not items, so getPositionFromScenesItemInfo and the bimap see the
        // same objects as SCENES.
        this.mScenes.clear();
        this.mScenes.addAll(SCENES);
        this.mEditorShowLogger = logger;
    }

    static {
        // The "none" entry has an empty music path and feature id 0, so the bimap skips it and
        // getScenesItemInfoFromFeatureId never returns it.
        SCENES.add(new ScenesItemInfo(R.string.none, "none", 0, "", R.drawable.music_preview_none_v4, InternalFilterInfo.filter_none.mId, 0.0f, 0));
        SCENES.add(new ScenesItemInfo(R.string.theme_memory, "memory", 10, "ks://asset/music/huiyi30s.m4a", R.drawable.theme_memory, InternalFilterInfo.filter_none.mId, 1.0f, 24001));
        SCENES.add(new ScenesItemInfo(R.string.theme_layering, "layering", 23, "ks://asset/music/zhuisu30s.m4a", R.drawable.theme_layering, InternalFilterInfo.filter_shaonv.mId, 0.8f, 24012));
        SCENES.add(new ScenesItemInfo(R.string.theme_diary, "diary", 12, "ks://asset/music/riji30s.m4a", R.drawable.theme_diary, InternalFilterInfo.filter_sunny.mId, 0.85f, 24002));
        SCENES.add(new ScenesItemInfo(R.string.theme_morning, "morning", 15, "ks://asset/music/zaoan30s.m4a", R.drawable.theme_morning, InternalFilterInfo.filter_shaonv.mId, 0.8f, 24003));
        SCENES.add(new ScenesItemInfo(R.string.theme_time, "time", 9, "ks://asset/music/liunian30s.m4a", R.drawable.theme_time, InternalFilterInfo.filter_time.mId, 0.8f, 24004));
        SCENES.add(new ScenesItemInfo(R.string.theme_record, "record", 19, "ks://asset/music/jilu30s.m4a", R.drawable.theme_record, InternalFilterInfo.filter_yummy.mId, 0.8f, 24005));
        SCENES.add(new ScenesItemInfo(R.string.theme_ancient, "ancient", 16, "ks://asset/music/fugu30s.m4a", R.drawable.theme_ancient, InternalFilterInfo.filter_qiaokeli.mId, 1.0f, 24006));
        SCENES.add(new ScenesItemInfo(R.string.theme_love, "love", 13, "ks://asset/music/LOVE30s.m4a", R.drawable.theme_love, InternalFilterInfo.filter_pudding.mId, 0.8f, 24007));
        SCENES.add(new ScenesItemInfo(R.string.theme_dynamic, "dynamic", 18, "ks://asset/music/yundong30s.m4a", R.drawable.theme_dynamic, InternalFilterInfo.filter_yinhua.mId, 1.0f, 24008));
        SCENES.add(new ScenesItemInfo(R.string.theme_old_time, "old_time", 8, "ks://asset/music/jiushiguang30s.m4a", R.drawable.theme_old_time, InternalFilterInfo.filter_memory.mId, 0.85f, 24009));
        SCENES.add(new ScenesItemInfo(R.string.theme_black_white, "black_white", 17, "ks://asset/music/heibai30s.m4a", R.drawable.theme_black_white, InternalFilterInfo.filter_heibai.mId, 1.0f, 24010));
        SCENES.add(new ScenesItemInfo(R.string.theme_cloudy, "cloudy", 11, "ks://asset/music/yintian30s.m4a", R.drawable.theme_cloudy, InternalFilterInfo.filter_bailu.mId, 1.0f, 24011));

        initFeatureIdScenesItemInfoBimap();

    }

    /**
     * Puts each entry with a nonzero feature id into the bimap. The listed ids 24001 to 24012 are
     * distinct, which a BiMap needs: putting an already mapped value under a second key would
     * throw IllegalArgumentException. Running this again only re-puts the same pairs.
     */
    public static void initFeatureIdScenesItemInfoBimap() {
        for (int i = 0; i < SCENES.size(); i++) {
            ScenesItemInfo scenesItemInfo = SCENES.get(i);
            int featureId = scenesItemInfo.mFeatureId;
            if (featureId != 0) {
                FEATURE_ID_SCENES_ITEM_INFO_BI_MAP.put(Integer.valueOf(featureId), scenesItemInfo);
            }
        }
    }

    /**
     * Returns null for a null input, and returns any URI that is not scheme "ks" with host "asset"
     * unchanged. For a ks asset URI, the path part is looked up under the THEME resource category.
     * The absolute path is returned only if that file exists, otherwise null. For example, scheme
     * ks, host asset and path /music/x.m4a resolve to the THEME resource file for /music/x.m4a.
     */
    public static String getMusicPath(String str) {
        if (str == null) {
            return null;
        }
        Uri parseUriFromString = SafetyUriCalls.parseUriFromString(str);
        if (!"ks".equalsIgnoreCase(parseUriFromString.getScheme()) || !"asset".equalsIgnoreCase(parseUriFromString.getHost())) {
            return str;
        }
        File resourceFile = ResourceManager.getResourceFile(Category.THEME, parseUriFromString.getPath());
        if (resourceFile.exists()) {
            return resourceFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * Reverse lookup through the bimap; returns 0 both for the "none" entry and for any instance
     * not taken from SCENES.
     */
    public static int getFeatureIdFromScenesItemInfo(ScenesItemInfo scenesItemInfo) {
        Integer num = FEATURE_ID_SCENES_ITEM_INFO_BI_MAP.inverse().get(scenesItemInfo);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * 0 is short-circuited to null to match the unmapped "none" entry; unknown ids also give null
     * from the map.
     */
    public static ScenesItemInfo getScenesItemInfoFromFeatureId(int i) {
        if (i == 0) {
            return null;
        }
        return FEATURE_ID_SCENES_ITEM_INFO_BI_MAP.get(Integer.valueOf(i));
    }

    /**
     * Nothing here notifies the RecyclerView, so the new selection shows only on the next bind.
     * Returns this so calls can chain.
     */
    public ThemeAdapter setSelection(int i) {
        this.mSelectionIndex = i;
        this.mHasPlaySelectionAnimation = false;
        return this;
    }

    private boolean isInSelection(int i) {
        return i == this.mSelectionIndex;
    }

    /**
     * A linear search by equals, which here means identity, over mScenes; returns -1 for null or
     * when nothing matches.
     */
    public int getPositionFromScenesItemInfo(ScenesItemInfo scenesItemInfo) {
        if (scenesItemInfo == null) {
            return -1;
        }
        for (int i = 0; i < this.mScenes.size(); i++) {
            if (this.mScenes.get(i).equals(scenesItemInfo)) {
                return i;
            }
        }
        return -1;
    }

    public ScenesItemInfo getSelectionScenesItemInfo() {
        int i = this.mSelectionIndex;
        // Index 0 is the "none" entry and -1 means no selection, so both give null.
        if (i < 1) {
            return null;
        }
        return this.mScenes.get(i);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = KwaiLayoutInflater.inflate(viewGroup.getContext(), R.layout.list_item_template, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final int itemPosition = position;
        final ScenesItemInfo scenesItemInfo = this.mScenes.get(itemPosition);
        SizeAdjustableTextView sizeAdjustableTextView = viewHolder.textView;
        sizeAdjustableTextView.setText(scenesItemInfo.mNameResId);
        KwaiImageView kwaiImageView = viewHolder.imageView;
        ImageView imageView = viewHolder.indicator;
        // 0 is View.VISIBLE; the 8 used below is View.GONE.
        kwaiImageView.setVisibility(0);
        Resources resources = viewHolder.itemView.getContext().getResources();
        // Tags the row view with the theme name and its position for the show logger.
        if (this.mEditorShowLogger != null) {
            this.mEditorShowLogger.bindIdToItemView(viewHolder.itemView, new EditorLogger.EditorItemLogInfo(scenesItemInfo.mName, itemPosition));
        }
        // The "none" entry shows its drawable as is; every other theme decodes its bitmap and
        // shows it clipped to a circle.
        if (scenesItemInfo.mNameResId == R.string.none) {
            kwaiImageView.setImageResource(scenesItemInfo.mDrawableResId);
        } else {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, BitmapFactory.decodeResource(resources, scenesItemInfo.mDrawableResId));
            drawable.setCircular(true);
            kwaiImageView.setImageDrawable(drawable);
        }
        if (isInSelection(itemPosition)) {
            sizeAdjustableTextView.setSelected(true);
            kwaiImageView.setSelected(true);
            viewHolder.indicator.setVisibility(0);
            if (!this.mHasPlaySelectionAnimation) {
                this.mHasPlaySelectionAnimation = true;
                AnimationUtils.playSelectAnimation(viewHolder.itemView);
            }
        } else {
            // Rows are recycled, so every selected state set in the branch above must be cleared
            // here, or an old selection would show on another row.
            imageView.setSelected(false);
            kwaiImageView.setSelected(false);
            sizeAdjustableTextView.setSelected(false);
            imageView.setVisibility(8);
        }
        // The listener receives the position and item captured at bind time and false as its flag;
        // with no listener set, a tap does nothing.
        viewHolder.itemView.setOnClickListener(new DuplicatedClickFilter() {
            @Override // com.velbeno.gifshow.widget.DuplicatedClickFilter
            public void doClick(View view) {
                if (ThemeAdapter.this.mItemClickListener != null) {
                    ThemeAdapter.this.mItemClickListener.onItemSelected(itemPosition, false, scenesItemInfo);
                }
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.mScenes.size();
    }

    /**
     * Returns "" when the index is past the end of the list.
     */
    public String getScenesName(int i) {
        List<ScenesItemInfo> list = this.mScenes;
        return (list == null || list.size() <= i) ? "" : this.mScenes.get(i).mName;
    }

    /**
     * Immutable description of one theme: label and icon resources, a name passed to the logger, a
     * template type, a music URI resolved by getMusicPath, a filter id with its intensity, and a
     * feature id. Equality is identity, since equals is not overridden.
     */
    public static class ScenesItemInfo {
        public final int mDrawableResId;
        public final int mFeatureId;
        public final int mFilterId;
        public final float mIntensity;
        public final String mMusicPath;
        public final String mName;
        public final int mNameResId;
        public final int mTemplateType;

        public ScenesItemInfo(int nameResId, String name, int templateType, String musicPath, int drawableResId, int filterId, float intensity, int featureId) {
            this.mNameResId = nameResId;
            this.mName = name;
            this.mTemplateType = templateType;
            this.mMusicPath = musicPath;
            this.mDrawableResId = drawableResId;
            this.mFilterId = filterId;
            this.mIntensity = intensity;
            this.mFeatureId = featureId;
        }
    }

    /**
     * Looks up the preview image, the name label and the selection indicator once per inflated
     * row, so that binding can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public KwaiImageView imageView;
        public SizeAdjustableTextView textView;
        public ImageView indicator;

        public ViewHolder(View containerView) {
            super(containerView);
            this.imageView = (KwaiImageView) containerView.findViewById(R.id.preview);
            this.textView = (SizeAdjustableTextView) containerView.findViewById(R.id.name);
            this.indicator = (ImageView) containerView.findViewById(R.id.slider_indicator);
        }
    }
}
