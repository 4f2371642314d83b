/*
 * Gives the editor module registry a new FilterEditor on each request, with nothing to preload or
 * clear.
 */
package com.velbeno.gifshow.v3.editor.prettify.filter;

import android.content.Context;

import com.velbeno.gifshow.EditorPModuleRegister;

public class FilterEditorFactory extends EditorPModuleRegister.EditorModelFactory<FilterEditor> {
    @Override
    public FilterEditor newInstance() {
        return new FilterEditor();
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onPreload(Context context) {
    }
}
