package com.velbeno.gifshow.v3.editor.cover;

import android.text.TextUtils;

import java.util.List;

/** What the work's video context keeps of a cover. */
public final class CoverHelper {

    private CoverHelper() {
    }

    /** The pictures a cover is made of, their indexes joined by commas ("2,3,4"); "" for none. */
    public static String buildCoverIndexInfo(List<Integer> indexes) {
        return indexes == null ? "" : TextUtils.join(",", indexes);
    }
}
