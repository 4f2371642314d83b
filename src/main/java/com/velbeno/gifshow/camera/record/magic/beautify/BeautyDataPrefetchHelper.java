package com.velbeno.gifshow.camera.record.magic.beautify;

import com.velbeno.gifshow.prettify.beauty.repo.IBeautyConfigRepo;

import app.thread.TaskExecutor;

/**
 * Reads a beauty store's default and custom configs ahead of the camera page, off the main
 * thread, and hands them to the store for its next read (its static lists); clear drops them.
 */
public final class BeautyDataPrefetchHelper {

    private BeautyDataPrefetchHelper() {
    }

    public static void prefetch(IBeautyConfigRepo repo) {
        TaskExecutor.execute(() -> {
            repo.setStaticDefaultConfigs(repo.readDefaultConfigs());
            repo.setStaticCustomConfigs(repo.readCustomConfigs());
        });
    }

    public static void clear(IBeautyConfigRepo repo) {
        repo.clearStaticData();
    }
}
