/*
 * Converts the merged response into the FilterGroupResponse that the filter code uses, wrapped in
 * a Response. Each group is routed by its filterType: normal groups are collected in order into
 * mGroups, an enhanced group supplies only its first filter as mEnhanced, and a photo-movie
 * group's filters become mPhotoMovies. Other types are skipped.
 */
package com.velbeno.gifshow.prettify.network.filter;

import com.velbeno.gifshow.model.FilterGroup;
import com.velbeno.gifshow.model.response.FilterGroupResponse;
import com.velbeno.retrofit.model.Response;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupResponseMigrater {
    public static Response<FilterGroupResponse> migrate(FilterGroupResponseAzeroth source) {
        FilterGroupResponse result = new FilterGroupResponse();
        // 普通滤镜
        List<FilterGroup> normalGroups = new ArrayList<>();

        // A null source or null data still produces a result, with an empty mGroups.
        List<FilterGroupAzeroth> groups = source != null ? source.data : null;

        if (groups != null) {
            for (FilterGroupAzeroth s : groups) {
                int type = s.mFilterType;
                switch (type) {
                    case FilterConfigAzeroth.FILTER_TYPE_NORMAL:
                        normalGroups.add(FilterGroupAzeroth.map(s));
                        break;

                    case FilterConfigAzeroth.FILTER_TYPE_ENHANCED:
                        FilterGroup sourceGroup = FilterGroupAzeroth.map(s);
                        // The enhanced group needs at least one filter for get(0). If a later
                        // enhanced or photo-movie group arrives, it overwrites the earlier value.
                        result.mEnhanced = sourceGroup.getFilters().get(0);
                        break;

                    case FilterConfigAzeroth.FILTER_TYPE_PHOTO_MOVIE:
                        FilterGroup photoMovieGroup = FilterGroupAzeroth.map(s);
                        result.mPhotoMovies = photoMovieGroup.getFilters();
                        break;
                }
            }
        }

        result.mGroups = normalGroups;
        return new Response<>(result, 0, "", "", 0L, 0L);
    }
}
