package com.velbeno.gifshow.prettify.v4.magic.filter;

import com.velbeno.gifshow.model.FilterConfigs;
import com.velbeno.gifshow.prettify.filter.repo.FilterDataType;

/** One filter list as a panel holds it: its type and the filters read for it. */
public class FilterConfigModels {
    private final FilterDataType mDataType;
    private final FilterConfigs mFilters;

    public FilterConfigModels(FilterDataType dataType, FilterConfigs filters) {
        mDataType = dataType;
        mFilters = filters;
    }

    public FilterConfigs getFilters() {
        return mFilters;
    }
}
