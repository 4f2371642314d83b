package com.kuaishou.gifshow.kuaishan.plugin;

import android.app.Activity;

import com.velbeno.utility.plugin.Plugin;

import app.post.camera.kuaishan.KuaiShanParams;

/**
 * The template-video maker reached from the camera page. No implementation is registered in this
 * app, so PluginManager's stand-in answers that it is not supported.
 */
public interface KuaiShanPlugin extends Plugin {

    boolean isKuaiShanSupport();

    void startKuaiShanActivity(Activity activity, KuaiShanParams params);
}
