package com.velbeno.gifshow.plugin;

import com.velbeno.gifshow.v3.editor.RevertableEditor;
import com.velbeno.utility.plugin.Plugin;

/**
 * The sticker editor's entry as a plugin. Only the members callers reach through
 * PinsPluginHelper.
 */
public interface StickerPinsPlugin extends Plugin {
    @Override
    boolean isAvailable();

    /**
     * Whether editor is the sticker editor, which owns the sticker ranges.
     */
    boolean instanceOfStickerEditor(RevertableEditor editor);

    /**
     * The page the sticker library opens on next time.
     */
    void setStickerLibraryHistoryPage(int page);

    /**
     * Called when an edit session ends.
     */
    void finishEdit();
}
