package com.velbeno.gifshow.prettify.filter.repo;

import com.velbeno.gifshow.model.FilterConfig;

import java.util.List;

/** The filter lists' shared steps. */
public class FilterDataManager {

    /** Appends the read filters, in their order, to the list being built. */
    public static void addAllListConfigs(List<FilterConfig> target, List<FilterConfig> configs) {
        if (configs != null) {
            target.addAll(configs);
        }
    }
}
