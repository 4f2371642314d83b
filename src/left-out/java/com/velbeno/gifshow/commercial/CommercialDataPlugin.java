/*
 * Declares a plugin contract that turns a feed into an ad data wrapper, optionally with an integer
 * page type.
 */
package com.velbeno.gifshow.commercial;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.photoad.model.AdDataWrapper;
import com.velbeno.utility.plugin.Plugin;

public interface CommercialDataPlugin extends Plugin {

    AdDataWrapper buildPhotoAdDataWrapper(BaseFeed photo);

    AdDataWrapper buildPhotoAdDataWrapper(BaseFeed photo, int pageType);
}
