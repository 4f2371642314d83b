package com.velbeno.gifshow.plugin.impl.trending;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.entity.OperationBarInfo;
import com.velbeno.utility.plugin.Plugin;

import d.b.a_2;

public interface TrendingLogPlugin extends Plugin {
    void logBottomOperationBarGeneralInfo(@a_2 OperationBarInfo operationBarInfo, @a_2 BaseFeed baseFeed);

    void logOnBottomOperationBarShow(@a_2 OperationBarInfo operationBarInfo, @a_2 BaseFeed baseFeed);

    void logOnBottomOperationBarClick(@a_2 OperationBarInfo operationBarInfo, @a_2 BaseFeed baseFeed);
}
