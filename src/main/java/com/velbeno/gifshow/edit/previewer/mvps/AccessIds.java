/*
 * Two string keys, each equal to its own constant name.
 */
package com.velbeno.gifshow.edit.previewer.mvps;

public final class AccessIds {
    public static final String SUB_ASSET_LIST = "SUB_ASSET_LIST";
    public static final String VIDEO_EDITOR_PROJECT = "VIDEO_EDITOR_PROJECT";
}
