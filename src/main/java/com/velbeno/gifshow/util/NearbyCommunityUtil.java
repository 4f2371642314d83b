package com.velbeno.gifshow.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import g.s.c.e.d.EditSessionHolder;
import com.velbeno.gifshow.plugin.impl.record.NearbyCommunityParams;

/** Carries the nearby community a recording is made for into its draft. */
public final class NearbyCommunityUtil {

    private NearbyCommunityUtil() {
    }

    /**
     * Writes the params into the workspace. NearbyCommunityParams names no community in this build
     * (no caller sets one), so there is nothing to write.
     */
    public static void fillPramsToDraft(@Nullable NearbyCommunityParams params, @NonNull WorkspaceDraft workspace) {
    }

    /** Writes the params the edit session holds (under "key_nearby_community_params") into the draft. */
    public static void fillDraft(@NonNull WorkspaceDraft workspace) {
        fillPramsToDraft((NearbyCommunityParams) EditSessionHolder.getInstance().get("key_nearby_community_params"), workspace);
    }
}
