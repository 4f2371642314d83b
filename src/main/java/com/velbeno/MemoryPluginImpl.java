/*
 * Provides the memory plugin. It always reports itself available and builds an explicit Intent for
 * the memory preview activity.
 */
package com.velbeno;

import android.content.Context;
import android.content.Intent;

import com.velbeno.gifshow.memory.KSPostMemoryPreviewActivity;
import com.velbeno.gifshow.plugin.impl.memory.MemoryOpenParam;
import com.velbeno.gifshow.plugin.impl.memory.MemoryPlugin;

import androidx.annotation.NonNull;

public class MemoryPluginImpl implements MemoryPlugin {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public Intent buildMemoryIntent(@NonNull Context context, @NonNull MemoryOpenParam param) {
        Intent intent = new Intent(context, KSPostMemoryPreviewActivity.class);
        // Receivers must read the open parameters back under this exact key string.
        intent.putExtra("MEMORY_OPEN_PARAM_KEY", param);
        return intent;
    }
}
