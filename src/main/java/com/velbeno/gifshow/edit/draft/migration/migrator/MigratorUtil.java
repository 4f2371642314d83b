package com.velbeno.gifshow.edit.draft.migration.migrator;

import com.kuaishou.edit.draft.Beauty;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.edit.previewer.utils.BeautyDraftUtil;

/**
 * Maps a beauty config id (level 0 to 5) to the draft's feature id (EDIT_BEAUTY_LEVEL_0 to _5) and back.
 */
public final class MigratorUtil {

    private MigratorUtil() {
    }

    public static int getFeatureIdFromConfigId(int configId) {
        if (configId < BeautyDraftUtil.BEAUTY_LEVEL_0 || configId > BeautyDraftUtil.BEAUTY_LEVEL_5) {
            return InternalFeatureId.EDIT_BEAUTY_LEVEL_0_VALUE;
        }
        return InternalFeatureId.EDIT_BEAUTY_LEVEL_0_VALUE + configId;
    }

    public static int getConfigIdFromDraft(Beauty beauty) {
        return BeautyDraftUtil.getBeautyConfigId(beauty.getFeatureId().getInternalValue());
    }
}
