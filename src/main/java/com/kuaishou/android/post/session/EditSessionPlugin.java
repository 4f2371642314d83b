package com.kuaishou.android.post.session;

import com.velbeno.utility.plugin.Plugin;

import g.s.c.e.d.EditSessionHolder;
import g.s.c.e.d.VideoDetailViewModel;

/** Makes the edit session that an edit session holder keeps. */
public interface EditSessionPlugin extends Plugin {

    VideoDetailViewModel newInstance(EditSessionHolder postSession);
}
