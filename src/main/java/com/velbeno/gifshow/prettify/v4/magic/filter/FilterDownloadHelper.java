/*
 * Fetches and unpacks each filter's resource zip and tells listeners how it went. downloadFilter
 * first checks isFilterResExist, then claims the filter id in sDownloading; a second caller for
 * the same id is queued in sWaiting instead of starting another download. The end callbacks call
 * endDownload, which releases the id and hands back the queued listeners so they hear the same
 * outcome as the caller. Both static collections are shared by all callers.
 */
package com.velbeno.gifshow.prettify.v4.magic.filter;

import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.download.SimpleDownloadListener;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.plugin.impl.prettify.FilterResourceDownloadStatus;
import com.velbeno.gifshow.util.UnzipUtils;
import com.velbeno.utility.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The filters' resources: a filter is usable once each of its resource files is in the filter
 * directory. A download fetches the filter's zip (its first resource url, else its zip source) into
 * that directory and unpacks it there; one download per filter runs at a time.
 */
public final class FilterDownloadHelper {
    public static final String TAG = "FilterDownloadHelper";

    /**
     * Ids whose download has been claimed and not yet ended; add returning false is what tells
     * downloadFilter a download is already running.
     */
    private static final Set<Integer> sDownloading = ConcurrentHashMap.newKeySet();

    /** Listeners that asked for a filter while its download was already running; guarded by itself. */
    private static final Map<Integer, List<DownloadListener>> sWaiting = new HashMap<>();

    /** Follows one filter's download. */
    public interface DownloadListener {
        void onProgress(int downloadedBytes, float progressPercentage);

        void onCompleted(FilterConfig config);

        void onFailed(FilterConfig config, Throwable throwable);
    }

    private FilterDownloadHelper() {
    }

    /** Takes the filter off the running set and returns the listeners that waited on its download. */
    private static List<DownloadListener> endDownload(FilterConfig config) {
        // Both steps run under the lock downloadFilter takes to queue a listener, so a listener is
        // either queued before the id is released and returned here, or finds the id gone and
        // starts over.
        synchronized (sWaiting) {
            sDownloading.remove(config.mFilterId);
            List<DownloadListener> waiting = sWaiting.remove(config.mFilterId);
            // An empty list when nobody waited, so the callbacks can loop without a null check.
            return waiting != null ? waiting : new ArrayList<>();
        }
    }

    /** A filter with no resources (the "none" entry, a divider) needs none. */
    public static boolean isFilterResExist(FilterConfig config) {
        if (config == null) {
            return false;
        }
        if (config.isEmptyFilter()) {
            return true;
        }
        // Each name is relative to the filter directory; a config with an empty resource list
        // passes this loop and counts as present.
        for (String resource : config.mFilterResources) {
            if (!new File(FilterConstants.getFilterDir(), resource).exists()) {
                return false;
            }
        }
        return true;
    }

    public static List<FilterConfig> getFiltersNeedDownload(FilterPlugin.FilterEntranceType type) {
        List<FilterConfig> result = new ArrayList<>();
        for (FilterConfig config : Filters.getAllFilterForType(type)) {
            if (!isFilterResExist(config)) {
                result.add(config);
            }
        }
        return result;
    }

    /**
     * Also true when the entrance has no filters at all, since the list to download is then empty.
     */
    public static boolean isAllFilterResExist(FilterPlugin.FilterEntranceType type) {
        return getFiltersNeedDownload(type).isEmpty();
    }

    public static void downloadAllFilters(FilterPlugin.FilterEntranceType type) {
        downloadFilters(getFiltersNeedDownload(type), null, false);
    }

    /** Starts each filter's download; autoDownload keeps to the filters the server marks so. */
    public static void downloadFilters(List<FilterConfig> configs, FilterResourceDownloadStatus status,
                                       boolean autoDownload) {
        if (configs == null) {
            return;
        }
        for (FilterConfig config : configs) {
            // Null entries are skipped, and each download runs without a listener, so its outcome
            // reaches only callers queued on the same id.
            if (config != null && (!autoDownload || config.mAutoDownload)) {
                downloadFilter(config, null);
            }
        }
    }

    private static String getDownloadUrl(FilterConfig config) {
        // Order of choice: the first resource url, then the first zip source's url; null means
        // there is nothing to fetch.
        if (config.mFilterResourcesUrl != null && !config.mFilterResourcesUrl.isEmpty()) {
            return config.mFilterResourcesUrl.get(0);
        }
        if (config.mZipSourceFile != null && config.mZipSourceFile.length > 0) {
            return config.mZipSourceFile[0].mUrl;
        }
        return null;
    }

    public static void downloadFilter(FilterConfig config, DownloadListener listener) {
        if (isFilterResExist(config)) {
            if (listener != null) {
                listener.onCompleted(config);
            }
            return;
        }
        String url = getDownloadUrl(config);
        // The url is tested first, so a filter without one never claims its id in sDownloading.
        if (url == null || !sDownloading.add(config.mFilterId)) {
            if (url == null && listener != null) {
                listener.onFailed(config, new IOException("no url for filter " + config.mFilterId));
            } else if (url != null && listener != null) {
                // The id may have been released between the failed add and this lock; checking
                // again under the lock keeps a listener from being queued where no end callback
                // would call it.
                synchronized (sWaiting) {
                    if (sDownloading.contains(config.mFilterId)) {
                        sWaiting.computeIfAbsent(config.mFilterId, k -> new ArrayList<>()).add(listener);
                        return;
                    }
                }
                // The earlier download ended in between, so this call starts over: it completes at
                // once if the files are now there, or claims the id itself.
                downloadFilter(config, listener);
            }
            return;
        }
        String dir = FilterConstants.getFilterDir();
        new File(dir).mkdirs();
        // Named by filter id, e.g. filter 42 downloads to 42.zip in the filter directory, where it
        // is also unpacked.
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(url)
                .setDestinationDir(dir)
                .setDestinationFileName(config.mFilterId + ".zip")
                .setBizType("Filter");
        DownloadManager.getInstance().start(request, new SimpleDownloadListener() {
            @Override
            public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
                if (listener != null) {
                    // E.g. 512 of 2048 bytes gives 25.0; a total of 0 or less gives 0 instead of
                    // dividing by zero.
                    listener.onProgress(soFarBytes, totalBytes > 0 ? 100f * soFarBytes / totalBytes : 0f);
                }
            }

            @Override
            public void completed(DownloadTask task) {
                // The id is released before unzipping, and the queued listeners are taken now, to
                // be told the unzip's outcome along with the caller's listener.
                List<DownloadListener> waiting = endDownload(config);
                File zip = new File(task.getTargetFilePath());
                try {
                    UnzipUtils.unzipFile(zip, dir);
                    if (listener != null) {
                        listener.onCompleted(config);
                    }
                    for (DownloadListener l : waiting) {
                        l.onCompleted(config);
                    }
                } catch (IOException e) {
                    Log.w(TAG, "unzip failed: " + zip, e);
                    if (listener != null) {
                        listener.onFailed(config, e);
                    }
                    for (DownloadListener l : waiting) {
                        l.onFailed(config, e);
                    }
                } finally {
                    // Deleted whether the unzip worked or threw, so only unpacked files stay in
                    // the directory.
                    zip.delete();
                }
            }

            @Override
            public void error(DownloadTask task, Throwable e) {
                List<DownloadListener> waiting = endDownload(config);
                if (listener != null) {
                    listener.onFailed(config, e);
                }
                for (DownloadListener l : waiting) {
                    l.onFailed(config, e);
                }
            }

            @Override
            public void canceled(DownloadTask task) {
                // On a cancel only the queued listeners are told, each with its own IOException;
                // the caller's listener gets no call here.
                for (DownloadListener l : endDownload(config)) {
                    l.onFailed(config, new IOException("download canceled for filter " + config.mFilterId));
                }
            }
        });
    }
}
