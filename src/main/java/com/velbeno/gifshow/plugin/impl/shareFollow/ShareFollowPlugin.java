/*
 * Declares one entry point that starts the share-follow screen from a Context, plus int codes for
 * group operations.
 */
package com.velbeno.gifshow.plugin.impl.shareFollow;

import android.content.Context;

import com.velbeno.utility.plugin.Plugin;

public interface ShareFollowPlugin extends Plugin {
    /**
     * The five group codes are distinct values 0 to 4, with LIST_GROUP_WITH_RESULT taking 0.
     */
    public static final int EDIT_GROUP = 2;
    public static final int LIST_GROUP = 4;
    public static final int LIST_GROUP_WITH_RESULT = 0;
    public static final int NEW_GROUP = 1;
    public static final int UPDATE_GROUP = 3;

    public @interface ShareFunction {
    }

    void startShareFollowActivity(Context context);
}
