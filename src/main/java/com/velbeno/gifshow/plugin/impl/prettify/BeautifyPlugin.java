package com.velbeno.gifshow.plugin.impl.prettify;

import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.utility.plugin.Plugin;

import java.util.List;

/** The beauty defaults and the stored beauty parameters, reached through PluginManager. */
public interface BeautifyPlugin extends Plugin {
    BeautifyConfig getDefaultConfig(int pageType);

    List<Float> getRuddyParams();

    List<Float> getSofteningParams();

    List<Float> getWhiteningParams();
}
