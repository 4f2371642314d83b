package com.velbeno.gifshow.activity;

/**
 * Base of the screens on the way to a post (recording, joining, editing).
 */
public abstract class BasePostActivity extends GifshowActivity {
}
