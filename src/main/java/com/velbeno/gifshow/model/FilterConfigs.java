package com.velbeno.gifshow.model;

import java.util.ArrayList;
import java.util.List;

/** The filters a filter repo read, in list order, with the groups they fall into. */
public class FilterConfigs {
    public List<FilterConfig> mFilterConfigs = new ArrayList<>();
    public List<FilterGroup.FilterGroupInfo> mGroupInfos = new ArrayList<>();
}
