/*
 * Declares a single check that reports whether a given AndroidX fragment is the comments fragment.
 */
package com.velbeno.gifshow.plugin.impl.comment;

import androidx.fragment.app.Fragment;

import com.velbeno.utility.plugin.Plugin;

public interface CommentFragmentPlugin extends Plugin {

    boolean isCommentsFragment(Fragment fragment);
}
