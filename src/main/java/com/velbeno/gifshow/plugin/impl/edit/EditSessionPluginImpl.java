/*
 * Plugin entry point that gives each caller a new EditSessionImpl built around the given
 * EditSessionHolder, exposed as a VideoDetailViewModel; it always reports itself available.
 */
package com.velbeno.gifshow.plugin.impl.edit;

import com.kuaishou.android.post.session.EditSessionPlugin;

import androidx.annotation.NonNull;

import g.s.c.e.d.EditSessionHolder;
import g.s.c.e.d.VideoDetailViewModel;

public class EditSessionPluginImpl implements EditSessionPlugin {

    public EditSessionPluginImpl() {
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @NonNull
    @Override
    public VideoDetailViewModel newInstance(@NonNull EditSessionHolder postSession) {
        return new EditSessionImpl(postSession);
    }
}
