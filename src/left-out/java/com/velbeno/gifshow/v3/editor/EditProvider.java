/*
 * Static shortcuts that fetch the TextPlugin, EffectsPlugin or ImageEditorPlugin instance from
 * PluginManager on every call and pass the arguments and results through unchanged. Callers never
 * hold a plugin reference themselves, so each call goes through the manager again.
 */
package com.velbeno.gifshow.v3.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velbeno.gifshow.v3.editor.model.TextBubbleBuilder;
import com.velbeno.gifshow.v3.editor.plugin.EffectsPlugin;
import com.velbeno.gifshow.v3.editor.plugin.ImageEditorPlugin;
import com.velbeno.gifshow.v3.editor.plugin.TextPlugin;
import com.velbeno.utility.plugin.PluginManager;

import java.util.Set;

public class EditProvider {

    public static String getDisplayText(TextBubbleBuilder TextBubbleBuilder) {
        return PluginManager.get(TextPlugin.class).getDisplayText(TextBubbleBuilder);
    }

    public static Set<String> getTimeEffectsLogNames() {
        return PluginManager.get(EffectsPlugin.class).getTimeEffectsLogNames();
    }

    public static View getImageEditorView(Context context, AttributeSet attrs, int defStyle) {
        return PluginManager.get(ImageEditorPlugin.class).getImageEditorView(context, attrs, defStyle);
    }
}
