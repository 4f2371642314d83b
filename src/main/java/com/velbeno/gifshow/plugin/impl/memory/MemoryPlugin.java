/*
 * Plugin contract that builds an Intent from a non-null Context and a non-null MemoryOpenParam.
 */
package com.velbeno.gifshow.plugin.impl.memory;

import android.content.Context;
import android.content.Intent;

import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

public interface MemoryPlugin extends Plugin {
    Intent buildMemoryIntent(@NonNull Context context, @NonNull MemoryOpenParam memoryOpenParam);
}
