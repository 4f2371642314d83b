/*
 * Implements FilterPlugin mostly by forwarding each entrance-type call to Filters,
 * FilterDownloadHelper or FilterConstants. Its own logic is downloadFilterData. That method
 * fetches grouped filters for a type, drops configs whose minimum version isn't supported and
 * stores the cleaned response in Filters. The first time for each type, it also writes the
 * response to that type's data file and starts downloads of auto-download filters. The
 * once-per-type flags live in the static sFilterPreDownload map, which every instance shares.
 */
package com.velbeno.gifshow.prettify.plugin;

import android.os.Looper;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.FilterGroup;
import com.velbeno.gifshow.model.response.FilterGroupResponse;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.plugin.impl.prettify.FilterResourceDownloadStatus;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterConfigDataHelper;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterConstants;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterDownloadHelper;
import com.velbeno.gifshow.prettify.v4.magic.filter.Filters;
import com.velbeno.gifshow.prettify.v4.prettify.PrettifyDataManager;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.io.IOUtils;

import androidx.annotation.NonNull;

import app.thread.TaskExecutor;
import app.thread.ThreadSchedulers;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FilterPluginImpl implements FilterPlugin {
    public static final String TAG = "FilterPluginImpl";

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void init(FilterEntranceType type) {
        Filters.init(type);
    }

    @Override
    public List<FilterConfig> getAllFilters(FilterEntranceType type) {
        return Filters.getAllFilterForType(type);
    }

    @Override
    public String getFilterDir() {
        return FilterConstants.getFilterDir();
    }

    @Override
    public boolean isAllFilterResExist(FilterEntranceType type) {
        return FilterDownloadHelper.isAllFilterResExist(type);
    }

    @Override
    public boolean isFilterResExist(@NonNull FilterConfig config) {
        return FilterDownloadHelper.isFilterResExist(config);
    }

    @Override
    public List<FilterConfig> getFiltersNeedDownload(FilterEntranceType type) {
        return FilterDownloadHelper.getFiltersNeedDownload(type);
    }

    @Override
    public void downloadFilterRes(List<FilterConfig> configs, FilterResourceDownloadStatus downloadStatus) {
        // Passes false as the last flag, while the pre-download path passes true;
        // FilterDownloadHelper defines what the flag means.
        FilterDownloadHelper.downloadFilters(configs, downloadStatus, false);
    }

    @Override
    public void downloadFilterRes(@NonNull FilterConfig config) {
        FilterDownloadHelper.downloadFilter(config, null);
    }

    @Override
    public String getFilterResourcePath(FilterConfig config) {
        return Filters.getFilterResourcePath(config);
    }

    @Override
    public void downloadAllFilter(FilterEntranceType filterType) {
        FilterDownloadHelper.downloadAllFilters(filterType);
    }

    @Override
    public Observable<FilterGroupResponse> updateFilterConfig(FilterEntranceType type) {
        return Filters.updateFilterConfig(type);
    }

    @Override
    public FilterConfig getFilterConfigFromFeatureId(int featureId, FilterEntranceType type) {
        return Filters.getFilterConfigFromFeatureId(featureId, type);
    }

    @Override
    public FilterConfig getFilterInfoFromFilterId(int filterId, FilterEntranceType type) {
        return Filters.getFilterInfoFromFilterId(filterId, type);
    }

    @Override
    public List<FilterConfig> getGroupedFilters(FilterEntranceType type) {
        return Filters.getGroupedFilters(type);
    }

    @Override
    public List<FilterGroup.FilterGroupInfo> getGroupsInfo(FilterEntranceType type) {
        return Filters.getGroupsInfo(type);
    }

    @Override
    public boolean hasFilterConfigs(FilterEntranceType type) {
        return Filters.hasFilterConfigs(type);
    }

    @Override
    public boolean hasFilterDataFile(FilterPlugin.FilterEntranceType type) {
        // Only checks that the file exists on disk; its content is not read.
        return FilterConstants.getFileForType(type).exists();
    }

    @Override
    public Observable<FilterGroupResponse> downloadFilterData(FilterEntranceType type) {
        // Observable.create hands the inner subscription to setDisposable, so disposing the
        // returned observable also disposes the request. The work runs on the computation
        // scheduler, and Filters is updated before onNext reaches the subscriber. Errors pass
        // through unchanged.
        return Observable.create(e -> e.setDisposable(PrettifyDataManager
                .getApiService().getFilterByGroup(type.mValue)
                .map(new ResponseFunction<>())
                .observeOn(ThreadSchedulers.computationScheduler)
                .subscribe(rsp -> {
                    FilterGroupResponse response = removeUnSupported(rsp);
                    Filters.setFilterResponse(response, type);
                    writeFileAndPreDownload(response, type);
                    e.onNext(response);
                }, ex -> e.onError(ex), e::onComplete)));
    }

    /**
     * Works on rsp.clone() and replaces mPhotoMovies and mGroups on the copy; mEnhanced is left as
     * received. Groups left with no supported filter are dropped. Example: groups A[ok,
     * unsupported] and B[unsupported] become [A[ok]].
     */
    private FilterGroupResponse removeUnSupported(FilterGroupResponse rsp) {
        FilterGroupResponse response = rsp.clone();
        //移除不支持的拍照电影
        response.mPhotoMovies = removeUnsupportedConfig(response.mPhotoMovies);
        //移除各分组中不支持的滤镜，空分组一并移除
        if (response.mGroups != null) {
            List<FilterGroup> newGroups = new ArrayList<>();
            for (FilterGroup group : response.mGroups) {
                List<FilterConfig> newFilters = removeUnsupportedConfig(group.getFilters());
                if (!CollectionUtils.isEmpty(newFilters)) {
                    newGroups.add(group);
                    group.setFilters(newFilters);
                }
            }
            response.mGroups = newGroups;
        }
        return response;
    }

    private List<FilterConfig> removeUnsupportedConfig(List<FilterConfig> filterConfigs) {
        if (filterConfigs == null) return null;
        List<FilterConfig> supportedConfigs = new ArrayList<>();
        for (FilterConfig config : filterConfigs) {
            if (FilterConfigDataHelper.isVersionSupported(config.mMinVersion)) {
                supportedConfigs.add(config);
            }
        }

        // Returns null rather than an empty list when nothing is supported, which is why callers
        // test the result with CollectionUtils.isEmpty.
        return supportedConfigs.size() > 0 ? supportedConfigs : null;
    }

    /**
     * Runs at most once per entrance type while sFilterPreDownload holds its flag. The type is
     * marked before the write and the downloads, so a later response for it skips both even if
     * this write fails.
     */
    private void writeFileAndPreDownload(FilterGroupResponse response, FilterEntranceType type) {
        if (hasPreDownload(type)) {
            return;
        }
        markPreDownloaded(type);
        // On the main thread the file write is handed to TaskExecutor. Otherwise it runs inline,
        // which is the case when called from downloadFilterData's computation-scheduler
        // subscriber.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            TaskExecutor.execute(() -> writeFilterFile(response, type));
        } else {
            writeFilterFile(response, type);
        }
        // Auto-download filters are taken from the cleaned response, and the last flag here is
        // true.
        if (type.isAutoDownloadFiltersRes()) {
            List<FilterConfig> autoDownloadFilters = response.getAutoDownloadFilters();
            FilterDownloadHelper.downloadFilters(autoDownloadFilters, null, true);
        }
    }

    /**
     * Static, so one map spans all instances; this class only ever puts true into it.
     */
    public static Map<FilterEntranceType, Boolean> sFilterPreDownload = new ConcurrentHashMap<>();

    // 每个入口类型只预下载一次
    public static boolean hasPreDownload(FilterEntranceType type) {
        // A missing key counts as not yet pre-downloaded.
        Boolean preDownload = sFilterPreDownload.get(type);
        return preDownload != null && preDownload;
    }

    public static void markPreDownloaded(FilterEntranceType type) {
        sFilterPreDownload.put(type, true);
    }

    private void writeFilterFile(FilterGroupResponse response, FilterEntranceType type) {
        // mkdir creates only the last path level, so the parent directory must already exist. If
        // the directory neither exists nor can be made, the write is skipped without notice.
        File directory = new File(getFilterDir());
        if (directory.exists() || directory.mkdir()) {
            IOUtils.writeObject(response, FilterConstants.getFileForType(type));
        }
    }

}
