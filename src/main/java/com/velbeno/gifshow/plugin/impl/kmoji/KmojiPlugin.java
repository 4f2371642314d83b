/*
 * Plugin interface for the kmoji feature: it builds the kmoji page intent from a KmojiPageParam,
 * gives the first user kmoji image path and fills or checks magic emoji items.
 */
package com.velbeno.gifshow.plugin.impl.kmoji;

import android.content.Context;
import android.content.Intent;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

public interface KmojiPlugin extends Plugin {

    /**
     * Extra key of the kmoji result data.
     */
    public static final String KMOJI_RESULT_DATA = "KMOJI_RESULT_DATA";

    /**
     * Both arguments are NonNull, so pass a built KmojiPageParam.
     */
    Intent buildKmojiActivityIntent(@NonNull Context context, @NonNull KmojiPageParam kmojiPageParam);

    /**
     * Annotated NonNull, so callers may use the path without a null check.
     */
    @NonNull
    String getFirstUserKmojiImageFilePath();

    void fillExclusiveKmojiEvdeLiaItem(MagicEmoji.EvdeLia evdeLia, int index);

    boolean isKmojiMagicFacefilled(MagicEmoji.EvdeLia evdeLia);

    boolean isExclusiveKmojiExist();
}
