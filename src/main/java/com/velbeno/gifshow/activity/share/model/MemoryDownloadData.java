package com.velbeno.gifshow.activity.share.model;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.plugin.impl.edit.model.MemoryJsonData;

/**
 * A memory's downloaded resources as the publish plugin hands them on: the template config read from
 * the resource folder, the music, the placeholder image and the caption the share page is given.
 */
public class MemoryDownloadData {
    public MemoryJsonData mMemoryJsonData;
    public Music mMusic;
    /** The folder the config's relative paths (track assets, sub-asset templates, cover) resolve against. */
    public String mResourceRootFilePath;
    public String mPlaceHolderImageFilePath;
    public String mCaption;
}
