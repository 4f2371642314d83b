package com.velbeno.gifshow.prettify.v4.magic.filter;

import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.utility.GlobalConfig;

import app.common.FilterResourceManager;

import java.io.File;

/**
 * Where the filters live on the device: their resources (in the folder the editor engine reads
 * colour filters from), and each entrance's cached filter list.
 */
public final class FilterConstants {

    private FilterConstants() {
    }

    public static String getFilterDir() {
        return FilterResourceManager.INSTANCE.getFilterCacheDir(GlobalConfig.CONTEXT);
    }

    /** The entrance's filter list as last fetched (a serialized FilterGroupResponse). */
    public static File getFileForType(FilterPlugin.FilterEntranceType type) {
        return new File(getFilterDir(), "filter_data_" + type.mValue);
    }
}
