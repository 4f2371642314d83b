package com.velbeno.gifshow.v3.editor.clip_v2.view

/**
 * Log tag for this binder. The V2 subclass declares its own.
 */
private const val TAG = "TimelinePanelViewBinder"
