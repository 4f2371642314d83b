package com.velbeno.gifshow.plugin.impl.memory;

import android.content.Context;
import android.content.Intent;

import com.velbeno.utility.plugin.Plugin;

import d.b.a_2;

public interface MemoryPlugin extends Plugin {
    /**
     * Returns the Intent; launching it is left to the caller.
     */
    Intent buildMemoryIntent(@a_2 Context context, @a_2 MemoryOpenParam memoryOpenParam);
}
