package com.velbeno.gifshow.plugin.impl.live;

/**
 * Marks a service or plugin that takes part in the live floating window (FeedHostService,
 * CommercialPlugin, RelationPlugin extend it). No caller asks anything of it through this type.
 */
public interface LiveFloatingWindowSupport {
}
