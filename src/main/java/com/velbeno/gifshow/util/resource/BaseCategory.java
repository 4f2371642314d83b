package com.velbeno.gifshow.util.resource;

import com.velbeno.gifshow.util.resource.response.BaseConfigResponse;

/**
 * A kind of downloadable resource (filter, sticker, theme, magic model ...) as ResourceManager
 * handles it: where it lives on disk, where its zip comes from in a config response, and how it
 * is unpacked, checked and logged.
 */
public interface BaseCategory {

    /** The resource's name, also the folder or file name it unpacks to. */
    String getResourceName();

    /** Path of the resource on disk. */
    String getResourceDir();

    /** Folder the downloaded zip is unpacked into. */
    String getUnzipDir();

    /** URL of the first download, from the config; empty when the config offers none. */
    String getInitDownloadUrl(BaseConfigResponse config);

    /** URL to retry the download with, from the config. */
    String getRetryDownloadUrl(BaseConfigResponse config);

    /** True when the config offers a newer resource than the one on disk. */
    boolean needDownload(BaseConfigResponse config);

    boolean isNeedUnzip();

    /** True when the unpacked folder is renamed to getResourceName(). */
    boolean needRename();

    boolean needAddNoMediaFile();

    /** True when the download URLs come from the ylab model config rather than the main one. */
    boolean useYcnnModelConfig();

    /** Charset of the names inside the zip. */
    String getCharset();

    /** True when the unpacked resource matches its checksum. */
    boolean checkMd5();

    /** Records that the resource is downloaded. */
    void markHaveDownloaded();

    /** Deletes files of older versions of the resource. */
    void removeOutdatedFiles();

    /** Event tag the download is logged under. */
    String getEventUrl();

    /** Id the download is logged under. */
    String getDownloadId();

    int getRetryTimes();
}
