/*
 * Static selection state shared across callers: the selected face, the clicked face id and a map
 * of selected positions, all cleared together by reset.
 */
package com.velbeno.gifshow.magic.data.datahub;

import android.util.Log;

import com.velbeno.gifshow.model.MagicEmoji;

import java.util.HashMap;
import java.util.Map;

public class MagicSelectDataHelper {
    public static final String DEBUG_TAG = "MagicSelectDataHelper";
    public static MagicEmoji.EvdeLia sSelectedEvdeLia;
    public static String sClickedEvdeLiaId;
    public static final Map<Integer, Integer> sSelectedPositionMap = new HashMap<>();


    public static void reset() {
        Log.i(DEBUG_TAG, "MagicSelectDataHelper reset");
        sSelectedEvdeLia = null;
        sSelectedPositionMap.clear();
        // The clicked id is reset to an empty string, not to null.
        sClickedEvdeLiaId = "";
    }
}
