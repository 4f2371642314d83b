package com.velbeno.gifshow.plugin.impl.edit.dordarex;

/**
 * The option the album passes to the editor plugin's smart-project view (EditPlugin.updateDordaRexView).
 * Only the type is read by the classes in the build; its fields come with its callers
 * (AlbumFragmentManager, HlgEditPluginImpl).
 */
public class DordaRexProjectOption {
}
