/*
 * Declares logging hooks for a bottom operation bar shown with a feed: general info, a show event
 * and a click event. Each takes the bar's OperationBarInfo with its BaseFeed, both marked
 * non-null.
 */
package com.velbeno.gifshow.plugin.impl.trending;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.entity.OperationBarInfo;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

public interface TrendingLogPlugin extends Plugin {
    void logBottomOperationBarGeneralInfo(@NonNull OperationBarInfo operationBarInfo, @NonNull BaseFeed baseFeed);

    void logOnBottomOperationBarShow(@NonNull OperationBarInfo operationBarInfo, @NonNull BaseFeed baseFeed);

    void logOnBottomOperationBarClick(@NonNull OperationBarInfo operationBarInfo, @NonNull BaseFeed baseFeed);
}
