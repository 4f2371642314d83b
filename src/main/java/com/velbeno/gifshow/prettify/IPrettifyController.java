package com.velbeno.gifshow.prettify;

import com.velbeno.gifshow.model.PrettyGuideInfo;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.util.resource.BaseCategory;

import java.util.List;

/**
 * One panel of the camera's prettify controller (beauty, makeup, filter, body): what
 * PrettifyController asks of each child it holds.
 */
public interface IPrettifyController {
    List<BaseCategory> getResourceCategories();

    boolean handlePrettifyGuideInfo(PrettyGuideInfo prettyGuideInfo);

    void handlePrettifyOption(PrettifyOption prettifyOption);

    boolean isFeatureDisableDynamicly();

    boolean isFeatureSelected();

    boolean isResourceExist();

    void onResourceDownloaded(BaseCategory baseCategory);
}
