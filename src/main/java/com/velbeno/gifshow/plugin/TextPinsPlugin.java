package com.velbeno.gifshow.plugin;

import com.velbeno.gifshow.v3.editor.RevertableEditor;
import com.velbeno.utility.plugin.Plugin;

/**
 * The text editor's entry as a plugin (TextPinsPluginImpl, registered by
 * TextPinsPluginImplFactory). Only the members callers reach through PinsPluginHelper.
 */
public interface TextPinsPlugin extends Plugin {
    @Override
    boolean isAvailable();

    /**
     * Whether editor is the text editor, which owns the text and subtitle ranges.
     */
    boolean instanceOfTextEditor(RevertableEditor editor);

    /** The one character a text's width is measured by (the memory texts' letter spacing is given per its width). */
    String getSingleText();
}
