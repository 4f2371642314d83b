/*
 * Builds, once at class load, a two-way lookup between each beauty item's description string and
 * the item itself. A stored name can be turned back into an item, and inverse() gives the name for
 * an item.
 */
package com.velbeno.gifshow.prettify.utils;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.velbeno.gifshow.prettify.beauty.BeautyFilterItem;

public class BeautyItemNameMap {
    /**
     * A Guava BiMap needs unique values as well as unique keys. Putting an item already bound to
     * another key throws IllegalArgumentException, and putting an existing key replaces its
     * earlier item.
     */
    public static BiMap<String, BeautyFilterItem> sMap = HashBiMap.create();

    /**
     * Also a key in sMap, mapping back to ITEM_RESET_DEFAULT.
     */
    public static String EMPTY_NAME = BeautyFilterItem.ITEM_RESET_DEFAULT.mDescription;

    static {
        // The "_v2" suffix gives ITEM_BRIGHT_V2 a key distinct from ITEM_BRIGHT's plain
        // description, even if both descriptions are the same.
        sMap.put(BeautyFilterItem.ITEM_BRIGHT_V2.mDescription + "_v2", BeautyFilterItem.ITEM_BRIGHT_V2);
        sMap.put(BeautyFilterItem.ITEM_BRIGHT.mDescription, BeautyFilterItem.ITEM_BRIGHT);

        sMap.put(BeautyFilterItem.ITEM_SOFTEN.mDescription, BeautyFilterItem.ITEM_SOFTEN);

        sMap.put(BeautyFilterItem.ITEM_THIN_FACE.mDescription, BeautyFilterItem.ITEM_THIN_FACE);
        sMap.put(BeautyFilterItem.ITEM_JAW.mDescription, BeautyFilterItem.ITEM_JAW);
        sMap.put(BeautyFilterItem.ITEM_ENLARGE_EYE.mDescription, BeautyFilterItem.ITEM_ENLARGE_EYE);
        sMap.put(BeautyFilterItem.ITEM_WRINKLE.mDescription, BeautyFilterItem.ITEM_WRINKLE);
        sMap.put(BeautyFilterItem.ITEM_EYE_BAG.mDescription, BeautyFilterItem.ITEM_EYE_BAG);
        sMap.put(BeautyFilterItem.ITEM_BRIGHT_EYE.mDescription, BeautyFilterItem.ITEM_BRIGHT_EYE);
        sMap.put(BeautyFilterItem.ITEM_TEETH_BRIGHTEN.mDescription, BeautyFilterItem.ITEM_TEETH_BRIGHTEN);
        sMap.put(BeautyFilterItem.ITEM_THIN_NOSE.mDescription, BeautyFilterItem.ITEM_THIN_NOSE);
        sMap.put(BeautyFilterItem.ITEM_MOUTH.mDescription, BeautyFilterItem.ITEM_MOUTH);
        sMap.put(BeautyFilterItem.ITEM_THIN_CHEEKBONE.mDescription, BeautyFilterItem.ITEM_THIN_CHEEKBONE);
        sMap.put(BeautyFilterItem.ITEM_CLARITY.mDescription, BeautyFilterItem.ITEM_CLARITY);

        sMap.put(BeautyFilterItem.ITEM_STEREO.mDescription, BeautyFilterItem.ITEM_STEREO);
        sMap.put(BeautyFilterItem.ITEM_NEW_NARROW_FACE.mDescription, BeautyFilterItem.ITEM_NEW_NARROW_FACE);
        sMap.put(BeautyFilterItem.ITEM_HAIR_LINE.mDescription, BeautyFilterItem.ITEM_HAIR_LINE);

        sMap.put(BeautyFilterItem.ITEM_RESET_DEFAULT.mDescription, BeautyFilterItem.ITEM_RESET_DEFAULT);
    }
}
