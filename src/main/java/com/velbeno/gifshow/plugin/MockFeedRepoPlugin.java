/*
 * Hands out a MockFeedRepo through the plugin layer.
 */
package com.velbeno.gifshow.plugin;

import com.velbeno.gifshow.follow.mock.feed.MockFeedRepo;
import com.velbeno.utility.plugin.Plugin;

public interface MockFeedRepoPlugin extends Plugin {

    MockFeedRepo getMockFeedRepo();
}
