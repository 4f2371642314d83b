/*
 * Plugin contract that supplies a network-detector init module and is told when a feed's feedback
 * button appears.
 */
package com.velbeno.gifshow.plugin.impl;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.utility.plugin.Plugin;

import app.init.InitModule;

public interface NetworkDetectPlugin extends Plugin {
    InitModule newNetworkDetectorModule();
    void onFeedbackButtonShow(BaseFeed feed);
}
