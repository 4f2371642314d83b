/*
 * Describes the filter service reached through PluginManager. Nearly every member takes a
 * FilterEntranceType, so the camera and the editor each keep their own list, groups and resources.
 * A caller can check the resources (isAllFilterResExist, isFilterResExist), list the missing ones
 * with getFiltersNeedDownload, and hand them to downloadFilterRes. The config itself is fetched as
 * a FilterGroupResponse observable through updateFilterConfig or downloadFilterData.
 */
package com.velbeno.gifshow.plugin.impl.prettify;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.FilterGroup;
import com.velbeno.gifshow.model.response.FilterGroupResponse;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.List;

/** The filters of each entrance (camera, editor): their lists, resources and downloads. */
public interface FilterPlugin extends Plugin {
    void init(FilterEntranceType type);

    List<FilterConfig> getAllFilters(FilterEntranceType type);

    String getFilterDir();

    boolean isAllFilterResExist(FilterEntranceType type);

    boolean isFilterResExist(@NonNull FilterConfig config);

    List<FilterConfig> getFiltersNeedDownload(FilterEntranceType type);

    void downloadFilterRes(List<FilterConfig> configs, FilterResourceDownloadStatus downloadStatus);

    void downloadFilterRes(@NonNull FilterConfig config);

    String getFilterResourcePath(FilterConfig config);

    void downloadAllFilter(FilterEntranceType filterType);

    Observable<FilterGroupResponse> updateFilterConfig(FilterEntranceType type);

    FilterConfig getFilterConfigFromFeatureId(int featureId, FilterEntranceType type);

    FilterConfig getFilterInfoFromFilterId(int filterId, FilterEntranceType type);

    List<FilterConfig> getGroupedFilters(FilterEntranceType type);

    List<FilterGroup.FilterGroupInfo> getGroupsInfo(FilterEntranceType type);

    boolean hasFilterConfigs(FilterEntranceType type);

    boolean hasFilterDataFile(FilterEntranceType type);

    Observable<FilterGroupResponse> downloadFilterData(FilterEntranceType type);

    /**
     * Where the filters are shown; mValue is sent as the filter request's "entry". The camera's
     * filters are downloaded as soon as their list arrives.
     */
    enum FilterEntranceType {
        /**
         * The camera entrance is entry 1, and its resources are downloaded automatically.
         */
        VIDEO(1, true),
        /**
         * The editor entrance is entry 2, and its resources are downloaded only when asked for.
         */
        EDIT(2, false);

        public final int mValue;
        private final boolean mAutoDownloadFiltersRes;

        FilterEntranceType(int value, boolean autoDownloadFiltersRes) {
            mValue = value;
            mAutoDownloadFiltersRes = autoDownloadFiltersRes;
        }

        /**
         * The filter list's handling reads this value to decide whether to start the resource
         * downloads itself.
         */
        public boolean isAutoDownloadFiltersRes() {
            return mAutoDownloadFiltersRes;
        }
    }
}
