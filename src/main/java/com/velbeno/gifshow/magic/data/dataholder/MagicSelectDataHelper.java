/*
 * Static selection state for magic emoji: the selected entry, a position map and the clicked id.
 * reset clears the first two and sets the id to an empty string, not null.
 */
package com.velbeno.gifshow.magic.data.dataholder;

import android.util.Log;

import com.velbeno.gifshow.model.MagicEmoji;

import java.util.HashMap;
import java.util.Map;

public class MagicSelectDataHelper {
    public static final String DEBUG_TAG = "MagicSelectDataHelper";
    public static String sClickedEvdeLiaId;
    public static MagicEmoji.EvdeLia sSelectedEvdeLia;
    public static final Map<Integer, Integer> sSelectedPositionMap = new HashMap();

    public static void reset() {
        Log.i(DEBUG_TAG, "MagicSelectDataHelper reset");
        sSelectedEvdeLia = null;
        sSelectedPositionMap.clear();
        sClickedEvdeLiaId = "";
    }
}
