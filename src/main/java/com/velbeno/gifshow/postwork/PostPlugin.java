package com.velbeno.gifshow.postwork;

import com.velbeno.utility.plugin.Plugin;

/**
 * The post (encode and upload) plugin, reached through PluginManager, with the members its callers
 * use; PostPluginImpl implements it.
 */
public interface PostPlugin extends Plugin {

    /** Drops the shoot session in progress, so the next camera page starts a new one. */
    void discardCurrentPostSession();

    /**
     * Sets the flag that lets one page enter the editor and tells whether it was clear before: only
     * the first caller after resetEnterFlag gets true.
     */
    boolean checkAndSetEnterFlag();

    /** Clears the editor-enter flag (a page calls it when it shows again). */
    void resetEnterFlag();

    /** The app's post works, with the encode manager that encodes them. */
    PostWorkManager getPostWorkManager();
}
