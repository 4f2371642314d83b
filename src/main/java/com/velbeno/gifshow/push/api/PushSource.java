package com.velbeno.gifshow.push.api;

/**
 * A screen that a push channel opens: it names the channel the push came through.
 */
public interface PushSource {
    String getSource();
}
